/*
 * Holds a banner's title and its description text.
 */
package com.base.subscribe.bean

class BannerInfo(val title: String, val describe: String)
