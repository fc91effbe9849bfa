/*
 * No-argument action that starts ALiLoginActivity from a SubFeatureFragment's context.
 */
package app.subscribe.ui

import android.content.Intent
import com.base.subscribe.module.login.ALiLoginActivity
import com.base.subscribe.module.product.SubFeatureFragment
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class LoginNavigationLambda(
    private val fragment: SubFeatureFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // When the fragment is detached its context is null, and the action then does nothing.
        fragment.context?.let { context ->
            val intent = Intent(context, ALiLoginActivity::class.java)
            context.startActivity(intent)
        }
    }
}
