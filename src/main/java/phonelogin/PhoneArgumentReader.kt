package phonelogin

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag

/** The phone number the input page passed on (EXTRA_PHONE). */
class PhoneArgumentReader(private val verifyFrag: PlVerifyInputFrag) : () -> String {
    override fun invoke(): String =
        verifyFrag.arguments?.getString(PlVerifyInputFrag.EXTRA_PHONE) ?: ""
}
