/*
 * Bundles what a platform needs to pay: activity, sku, custom data, user name.
 */
package com.tools.pay.platform

import android.app.Activity
import com.tools.pay.entity.Sku

class PayRequest(
    val activity: Activity?,
    val sku: Sku,
    val customData: Map<String, Any?>?,
    val userName: String?
)
