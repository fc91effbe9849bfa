/*
 * Dialog for entering a template name. Confirm trims the text and, for a non-blank name, launches
 * CheckTemplateExistsLambda in viewModelScope with templateIndex. ConfirmResultHandler receives
 * the result and either shows a toast or calls onConfirm and dismisses. Callers set currentName
 * before show(), which copies it into the field, syncs the confirm button and fixes the window
 * width.
 */
package app.watermark.edit

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Window
import androidx.lifecycle.viewModelScope
import app.util2.ViewClickBinder
import com.quarolia.zsxc.databinding.DialogWatermarkNameEditBinding
import com.quarolia.zsxc.watermark.ui.WatermarkEditViewModel
import kotlinx.coroutines.launch
import util.DimenUtils

class WatermarkNameEditDialog(
    context: Context,
    val viewModel: WatermarkEditViewModel,
    val templateIndex: Int
) : Dialog(context, 2132082991) {

    /**
     * Keeps the constructor's context as given; ConfirmResultHandler uses it for its toast and
     * show() uses it for the dp conversion.
     */
    val ownerContext: Context = context

    /**
     * The first access, in init, inflates the binding; with no parent, the view is attached only
     * through setContentView.
     */
    val binding: DialogWatermarkNameEditBinding by lazy {
        DialogWatermarkNameEditBinding.inflate(
            LayoutInflater.from(ownerContext),
            null,
            false
        )
    }

    /**
     * Read only in show(), so changing it while the dialog is open does not update the field.
     */
    var currentName: String? = null
    var onConfirm: ((String) -> Unit)? = null
    /**
     * Only the cancel button invokes this; back press and touches outside close the dialog without
     * calling it.
     */
    var onCancel: (() -> Unit)? = null

    init {
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.apply {
            ViewClickBinder.bind(btnCancel) {
                // Dismissing first means onCancel runs with the dialog already closed.
                dismiss()
                onCancel?.invoke()
            }

            // The name is trimmed first. A blank name does nothing and leaves the dialog open.
            // Otherwise ConfirmResultHandler decides from the name check of this template type
            // whether to confirm and close.
            ViewClickBinder.bind(btnConfirm) {
                val newName = etTemplateName.text?.toString()?.trim()
                if (!newName.isNullOrBlank()) {
                    // The check runs in viewModelScope, so it continues if the dialog closes first
                    // and is cancelled only together with the ViewModel.
                    viewModel.viewModelScope.launch {
                        CheckTemplateExistsLambda(viewModel, templateIndex, newName,
                            ConfirmResultHandler(this@WatermarkNameEditDialog, newName))()
                    }
                }
            }

            etTemplateName.apply {
                // 监听文本变化，控制确定按钮状态
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // The isNullOrBlank check disables the button for whitespace-only input,
                        // matching the trimmed test on confirm.
                        val hasText = !s.isNullOrBlank()
                        btnConfirm.isEnabled = hasText
                        btnConfirm.alpha = if (hasText) 1.0f else 0.5f
                    }
                })
            }
        }
    }

    override fun show() {
        // 设置当前名称
        binding.etTemplateName.setText(currentName)
        
        // 初始化确定按钮状态
        val hasText = !currentName.isNullOrEmpty()
        // setText has already run the watcher; these lines overwrite its result with an
        // isNullOrEmpty test, so a whitespace-only name leaves the button enabled, though
        // confirming it still does nothing.
        binding.btnConfirm.isEnabled = hasText
        binding.btnConfirm.alpha = if (hasText) 1.0f else 0.5f

        // 设置弹窗宽度
        super.show()
        // Only the width is changed here, after super.show(); the height keeps its layout value.
        window?.let { window ->
            val layoutParams = window.attributes
            layoutParams.width = DimenUtils.dpToPx(ownerContext, 260f)
            window.attributes = layoutParams
        }

        // 设置EditText的焦点变化监听
        binding.etTemplateName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 获得焦点时清空文本
                binding.etTemplateName.setText("")
            }
        }
    }
}
