package app.listener

import android.view.View
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.quarolia.zsxc.watermark.RecentTemplatesAdapter
import phone.login.PhoneInputPage
import app.watermark.model.WatermarkData

// Shared click listener; kind selects how target and extra handle the click.
class DispatchClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    /**
     * target and extra must match the casts for the given kind. Any kind other than 1 is
     * treated as the adapter case (no caller builds the splash-ad kind 0 any more).
     */
    override fun onClick(v: View) {
        when (this.kind) {
            1 -> PlPhoneInputFrag.handleClick(this.target as PhoneInputPage, this.extra as PlPhoneInputFrag, v)
            else -> {
                val adapter = this.target as RecentTemplatesAdapter
                val item = this.extra as WatermarkData
                // A null onItemClick ignores the click.
                adapter.onItemClick?.invoke(item)
            }
        }
    }
}
