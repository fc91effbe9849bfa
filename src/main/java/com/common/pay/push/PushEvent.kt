package com.common.pay.push

/** EventBus event: the message list holds unread messages. */
class PushEvent {
    var hasUnread = false
}
