package phonelogin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.subscribe.ui.ViewFactoryAction
import phone.login.LoginVerifyBinding

/** Asks to accept the agreements before a login; agree runs [onAgree]. */
class LoginDialogHost(context: Context, private val onAgree: () -> Any) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ViewFactoryAction(this, 2)() as LoginVerifyBinding
        setContentView(binding.root)
        binding.cancel.setOnClickListener { dismiss() }
        binding.agree.setOnClickListener {
            dismiss()
            onAgree()
        }
    }
}
