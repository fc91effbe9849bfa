/*
 * Runs clickAction only when more than intervalMillis have passed since the time in lastClickTime,
 * and stores the new time on each accepted click; listeners sharing one LongRef debounce together.
 */
package app.util2

import android.view.View
import kotlin.jvm.internal.Ref

class DebounceClickListener(
        val lastClickTime: Ref.LongRef,
        val intervalMillis: Long,
        val clickAction: (View) -> Unit
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.element > intervalMillis) {
                lastClickTime.element = currentTime
                clickAction(v!!)
            }
        }
    }
