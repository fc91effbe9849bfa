package com.common.pay.push

import com.common.pay.base.ui.BaseTranslateStatusBarActivity

/**
 * 消息中心
 */
class PushMessageActivity : BaseTranslateStatusBarActivity()
