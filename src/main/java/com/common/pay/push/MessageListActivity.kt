/*
 * Shows push messages in a RecyclerView under a title bar, loading them through MessageViewModel.
 * The first load is loadMessages(false); after that, each bind of the last row calls
 * loadMessages(true). Each non-empty page is appended to the end of the list. An empty page
 * replaces clickAction with a no-op, so no further loads are triggered.
 */
package com.common.pay.push

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.pay.R

/** The message center: the server's push messages, a page at a time. */
class MessageListActivity : AppCompatActivity() {
    private val viewModel by lazy { ViewModelProvider(this)[MessageViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = MessageAdapter { MessageDetailActivity.start(this, it) }
        adapter.clickAction = { viewModel.loadMessages(true) }
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setTitledContent(getString(R.string.message_center_title), list)
        viewModel.messageListLiveData.observe(this) { result ->
            val page = result.body ?: return@observe
            if (page.isEmpty()) {
                adapter.clickAction = {}
            } else {
                val start = adapter.messages.size
                adapter.messages.addAll(page)
                adapter.notifyItemRangeInserted(start, page.size)
            }
        }
        viewModel.loadMessages(false)
    }
}
