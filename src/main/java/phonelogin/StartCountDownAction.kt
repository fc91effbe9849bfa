package phonelogin

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import kotlinx.coroutines.CoroutineScope

/** A new code cannot be asked for while the countdown runs. */
class StartCountDownAction(
    private val textView: AppCompatTextView,
    private val verifyFrag: PlVerifyInputFrag
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        textView.isEnabled = false
    }
}
