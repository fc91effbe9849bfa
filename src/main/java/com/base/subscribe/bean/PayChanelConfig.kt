package com.base.subscribe.bean

// 页面支持的支付渠道，顺序即优先级
class PayChanelConfig(val supportPayChanelList: List<Int>)
