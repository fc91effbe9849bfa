/*
 * Function object that launches CancelRenewalCoroutine on the fragment's lifecycleScope and
 * returns Unit at once, without waiting for it.
 */
package app.subscribe.ui

import androidx.lifecycle.lifecycleScope
import app.renewal.CancelRenewalCoroutine
import com.base.subscribe.module.renewal.frag.AutoRenewalFrag
import kotlinx.coroutines.launch

class AutoRenewalLambda(val frag: AutoRenewalFrag) : () -> Any? {
    override fun invoke(): Any? {
        frag.lifecycleScope.launch { CancelRenewalCoroutine(frag).run() }
        return Unit
    }
}
