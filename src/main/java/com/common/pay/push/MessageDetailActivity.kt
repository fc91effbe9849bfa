/*
 * Shows one push message as a padded text view under a title bar. start copies the message's title
 * and content into intent extras under the keys title and content, and onCreate reads the same
 * keys back, so both must change together. setTitledContent, which the message list also uses,
 * stacks a Toolbar over the given view and makes that the whole content.
 */
package com.common.pay.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.common.pay.R
import com.tools.pay.entity.PushMessage

/** One push message: its title and content. */
class MessageDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        val padding = (16 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = intent.getStringExtra("content")
        setTitledContent(intent.getStringExtra("title"), text)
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

/** The page's content under a title bar whose back arrow closes the page (the theme has no action bar). */
internal fun AppCompatActivity.setTitledContent(title: CharSequence?, content: View) {
    val bar = Toolbar(this)
    bar.title = title
    bar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
    bar.setNavigationOnClickListener { finish() }
    val page = LinearLayout(this)
    page.orientation = LinearLayout.VERTICAL
    page.addView(bar)
    // The bar, added without params, gets LinearLayout's vertical defaults of full width and
    // wrapped height; the content takes the remaining space.
    page.addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    setContentView(page)
}
