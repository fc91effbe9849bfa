package com.common.pay.sub

import com.base.subscribe.module.renewal.RenewalManagerActivity

// 应用内的续费管理页
class SubRenewalManagerActivity : RenewalManagerActivity()
