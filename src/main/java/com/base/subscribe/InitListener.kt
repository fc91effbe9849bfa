/*
 * Host-side hooks the subscription module calls while it sets itself up.
 */
package com.base.subscribe

import report.CountHolder

// 订阅模块初始化过程中交给宿主的回调
interface InitListener {
    fun initAntiFraud()

    fun initOaId()

    fun onPromotionPlanLoaded(promotionPlan: CountHolder)
}
