package phone.login

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/** The views of the phone-number page (pl_frag_input_phone_layout). */
class PhoneInputPage(
    @JvmField val root: View,
    @JvmField val rootLayout: LinearLayout,
    @JvmField val inputLayout: LinearLayout,
    @JvmField val etInputPhone: AppCompatEditText,
    @JvmField val btnGetVerify: AppCompatTextView,
    @JvmField val checkView: AppCompatImageView,
    @JvmField val tvOtherLogin: AppCompatTextView,
    @JvmField val ivClose: AppCompatImageView
)
