package com.tools.pay.entity

// 斗拱支付下单结果
class DouGongPayData
