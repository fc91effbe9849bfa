/*
 * Shows a text entry screen whose title, hint and starting text come from intent extras and
 * returns its result through an ActivityResultLauncher. start packs the type, title, default value
 * and modified flag into the intent. initView reads them back after createContentView has set
 * binding, so that order must hold. Taps on the title text go to TextEditClickListener with the
 * input type and this activity.
 */
package com.quarolia.camera.home

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import com.product.base.BaseTranslateStatusBarActivity
import com.quarolia.zsxc.R
import com.quarolia.zsxc.ad.AdHomeFunctionActivity
import com.quarolia.zsxc.databinding.ActivityTextEditBinding
import app.home.TextEditClickListener

class TextEditActivity : BaseTranslateStatusBarActivity() {
    lateinit var binding: com.quarolia.zsxc.databinding.ActivityTextEditBinding
    var value: String? = null
    companion object {
        const val DEFAULT_TYPE = 0

        fun start (
            activity: AdHomeFunctionActivity,
            type : Int,
            title: String,
            defValue: String,
            modified: Boolean,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, TextEditActivity::class.java).apply {
                putExtra("type", type)
                putExtra("title", title)
                putExtra("value", defValue)
                putExtra("modified", modified)
            }
            resultLauncher.launch(intent)
        }
    }
    override fun createContentView(): View {
        val inflate = com.quarolia.zsxc.databinding.ActivityTextEditBinding.inflate(layoutInflater)
        val rootView = inflate.getRoot()
        binding = inflate
        return rootView
    }
    override fun initView() {
        // A missing intent or type extra falls back to 17; only type 15 switches the hint to the
        // info prompt.
        val inputType = intent?.getIntExtra("type", 17) ?: 17
        binding.toolbar.updateStatusBarHeight()
        binding.toolbar.setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.toolbar.setTitle(intent?.getStringExtra("title") ?: "")
        binding.editText.setHint(getString(if (inputType == 15) R.string.input_info else R.string.input_text))
        value = intent?.getStringExtra("value")
        // The default value fills the field only when modified is true; otherwise the field starts
        // empty and shows the hint.
        if (intent?.getBooleanExtra("modified", false) == true) {
            binding.editText.setText(value ?: "")
        }
        binding.titleText.setOnClickListener(TextEditClickListener(inputType, 0, this))
        binding.editText.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
