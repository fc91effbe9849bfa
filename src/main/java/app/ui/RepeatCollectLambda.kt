/*
 * Each time the fragment reaches CREATED, starts collecting its product state, and cancels that
 * collection when the fragment drops below CREATED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.base.subscribe.module.product.MultProductFragment

suspend fun RepeatCollectLambda(fragment: MultProductFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        StateFlowCollectLambda(
            fragment
        )
    }
}
