/*
 * Banner container built on ConstraintLayout, with a nested generic PagerAdapter whose page
 * objects are the page Views themselves. autoPlay defaults to off and playInterval to 0. The
 * constructor is protected, so only subclasses can create instances.
 */
package com.global.pay.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

class BannerView protected constructor(context: Context) : ConstraintLayout(context) {

    class BannerAdapter<DisplayView : View, Data>() : PagerAdapter() {
        override fun getCount(): Int {
            throw NullPointerException()
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // This match holds only when instantiateItem returns the page view itself as the key
            // object.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            throw NullPointerException()
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast requires each page key to be a View; any other object would throw
            // ClassCastException here.
            container.removeView(`object` as View)
        }
    }

    var autoPlay: Boolean = false
    var playInterval: Int = 0

    fun setIndicatorViewHeight(height: Int) {
        throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
    }

}
