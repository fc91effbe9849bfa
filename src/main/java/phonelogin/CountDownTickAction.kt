package phonelogin

import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/** Shows the seconds left before a new code can be asked for. */
class CountDownTickAction(
    private val textView: AppCompatTextView,
    private val verifyFrag: PlVerifyInputFrag
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        textView.text = verifyFrag.getString(verifyFrag.retryTextRes ?: R.string.str_pl_count_time_reset, seconds)
    }
}
