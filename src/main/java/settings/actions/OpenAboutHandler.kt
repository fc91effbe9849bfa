/*
 * Text-row click handler that opens AboutActivity from the fragment's host activity, and does
 * nothing when no activity is attached.
 */
package settings.actions

import android.content.Intent
import com.quarolia.zsxc.AboutActivity
import com.quarolia.zsxc.settings.SettingFragment

class OpenAboutHandler(private val fragment: SettingFragment) : (Int, TextItem) -> Unit {
    override fun invoke(position: Int, item: TextItem) {
        val ctx = fragment.activity ?: return
        ctx.startActivity(
            Intent(
                ctx,
                AboutActivity::class.java
            )
        )
    }

}
