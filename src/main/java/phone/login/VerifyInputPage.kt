package phone.login

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.callaren.phonelogin.widget.PlHideBordView

/** The views of the SMS-code page (pl_frag_input_verify_layout). */
class VerifyInputPage(
    @JvmField val root: PlHideBordView,
    @JvmField val btnGetSubmit: AppCompatTextView,
    @JvmField val etInputVerify: AppCompatEditText,
    @JvmField val ivClose: AppCompatImageView,
    @JvmField val llInputArea: LinearLayout,
    @JvmField val llInputVerifyArea: LinearLayout,
    @JvmField val llVerifyParent: LinearLayout,
    @JvmField val pageRoot: PlHideBordView,
    @JvmField val tvPhoneInfo: AppCompatTextView,
    @JvmField val tvResetGetVerify: AppCompatTextView,
    @JvmField val tvTitle: AppCompatTextView,
    @JvmField val viewHolder: View
)
