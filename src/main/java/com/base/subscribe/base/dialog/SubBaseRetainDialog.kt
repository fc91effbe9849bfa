package com.base.subscribe.base.dialog

import androidx.fragment.app.DialogFragment

// 订阅页退出挽留弹窗的基类
abstract class SubBaseRetainDialog : DialogFragment()
