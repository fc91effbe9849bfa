/*
 * Lets code in this package refer to Logger2 as SubLogUtil.
 */
package com.common.pay.ui

typealias SubLogUtil = app.subscribe.ui.Logger2
