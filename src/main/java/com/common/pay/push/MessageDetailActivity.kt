package com.common.pay.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.pay.entity.PushMessage

/** One push message: its title and content. */
class MessageDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val text = TextView(this)
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = intent.getStringExtra("content")
        setContentView(text)
    }

    companion object {
        fun start(context: Context, message: PushMessage) {
            context.startActivity(
                Intent(context, MessageDetailActivity::class.java)
                    .putExtra("title", message.title)
                    .putExtra("content", message.content)
            )
        }
    }
}
