package phonelogin.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.subscribe.ui.LoginWarnLambda
import phone.login.LoginWarnBinding

/** The phone-login warning: its view is built by LoginWarnLambda; agree runs onAgree, both buttons close it. */
class LoginWarnDialog(context: Context, private val onAgree: () -> Unit) : Dialog(context) {
    val binding: LoginWarnBinding by lazy { LoginWarnLambda(this, 1)() as LoginWarnBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.agree.setOnClickListener { dismiss(); onAgree() }
        binding.cancel.setOnClickListener { dismiss() }
    }
}
