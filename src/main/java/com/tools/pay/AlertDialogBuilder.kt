/*
 * Builds a dialog in code: a white card with rounded corners that holds a centred message and a
 * button. The button stays hidden until setPositiveButton is called. The setters return this so
 * calls can be chained. The window is transparent and 4/5 of the screen wide. A click on the
 * button always dismisses the dialog, after running the caller's listener when one is given.
 */
package com.tools.pay

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

// 支付sdk的提示对话框：一段提示文字和一个按钮
class AlertDialogBuilder(context: Context) : BaseDialog(context) {
    private val messageView = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        textSize = 15f
        gravity = Gravity.CENTER
    }
    private val positiveView = TextView(context).apply {
        textSize = 16f
        gravity = Gravity.CENTER
        // Hidden until setPositiveButton gives it text and a listener.
        visibility = View.GONE
    }

    init {
        val padding = dpToPx(24).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The bottom padding is halved because the button adds a top margin of the same half.
            setPadding(padding, padding, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dpToPx(12)
            }
            addView(messageView)
            addView(positiveView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(48).toInt()).apply {
                topMargin = padding / 2
            })
        }
        setContentView(content)
        // A transparent window lets the card's rounded corners show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        window?.setLayout(context.resources.displayMetrics.widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setMessage(message: CharSequence?): AlertDialogBuilder {
        messageView.text = message
        return this
    }

    fun setPositiveButton(text: CharSequence?, listener: View.OnClickListener?): AlertDialogBuilder {
        positiveView.text = text
        positiveView.visibility = View.VISIBLE
        // Each call replaces the previous click handling; a null listener just dismisses.
        positiveView.setOnClickListener { v ->
            if (listener != null) handleClick(listener, this, v) else onPositiveClicked(this, v)
        }
        return this
    }

    companion object {
        @JvmStatic
        fun handleClick(builder: AlertDialogBuilder, v: View?) {
            builder.dismiss()
        }

        @JvmStatic
        fun handleClick(listener: View.OnClickListener, builder: AlertDialogBuilder, v: View) {
            // The caller's listener runs before the dialog is dismissed.
            listener.onClick(v)
            builder.dismiss()
        }

        @JvmStatic
        fun onPositiveClicked(builder: AlertDialogBuilder, v: View?) {
            builder.dismiss()
        }

        @JvmStatic
        fun onNegativeClicked(builder: AlertDialogBuilder, v: View?) {
            // Only dismisses; no negative button is built in this dialog.
            builder.dismiss()
        }
    }
}
