package com.quarolia.zsxc.team

import android.os.Bundle
import android.view.View
import app.location.AppPrefs
import com.product.base.BaseTranslateStatusBarActivity

/** Team page that needs the login token: without one it closes at once. */
abstract class RequireTokenActivity : BaseTranslateStatusBarActivity() {

    abstract fun inflateContentView(): View

    override fun createContentView(): View = inflateContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        val hasToken = AppPrefs.getInstance(this).hasLoginToken()
        super.onCreate(savedInstanceState)
        if (!hasToken) {
            finish()
        }
    }
}
