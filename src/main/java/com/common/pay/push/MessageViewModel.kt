package com.common.pay.push

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import app.config.BuildConfigFlags
import app.storage.ResultState
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class MessageViewModel : ViewModel() {
    private var page = 1
    private val PAGE_SIZE = 10
    val messageListLiveData: MutableLiveData<ResultState<List<PushMessage>>> by lazy {  //消息列表
        MutableLiveData()
    }

    val resultLiveData: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData()
    }


    val readStateLiveData: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData()
    }


    val unreadCountLiveData: MutableLiveData<ResultState<Int>> by lazy {  //未读数量
        MutableLiveData()
    }


    //查询未读数量
    fun loadUnreadCount() {
        viewModelScope.launch {
            try {
                val count = PayPush.getUnReadCount()
                if (BuildConfigFlags.DEBUG_LOG) {
                    Log.e("message", "get unread count : $count")
                }
                // A negative count is treated as no answer: observers get the default state
                // instead of a number.
                if (count >= 0) {
                    unreadCountLiveData.postValue(ResultState(body = count))
                } else {
                    unreadCountLiveData.postValue(ResultState(state = -1))
                }
            } catch (e: Exception) {
                // A failure is posted with code -1 and the exception, so observers can tell it
                // apart from a count of zero.
                unreadCountLiveData.postValue(ResultState(state = -1, exception = e))
            }
        }
    }


    //分页加载消息列表
    fun loadMessages(refresh: Boolean) {
        // The page number advances only when refresh is true. Otherwise the current page is
        // requested again.
        if (refresh) {
            page++
        }
        viewModelScope.launch {
            try {
                val list = PayPush.getMessageList(page, PAGE_SIZE)
                if (list.isNotEmpty()) {
                    messageListLiveData.postValue(ResultState(body = list))
                    val anyUnread = list.any { !it.isRead }
                    if (anyUnread) {
                        EventBus.getDefault().post(PushEvent().apply {
                            hasUnread = true
                        })
                    }
                } else {
                    // An empty page steps the counter back, so the next call asks for the same
                    // page again. An empty list is still posted so observers always get a result.
                    page--
                    messageListLiveData.postValue(ResultState(body = listOf()))
                }

            } catch (e: Exception) {
                // A failed request also steps the counter back, so a retry asks for the same page.
                page--
                messageListLiveData.postValue(ResultState(state = -1, exception = e))
            }
        }
    }
}
