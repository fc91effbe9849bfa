/*
 * Builds a looping banner by reporting the real items repeated loopCount times and mapping each
 * position back to a real index with modulo. BannerDriver raises mCount near either end to add
 * loops.
 */
package com.lib.banner

import androidx.recyclerview.widget.RecyclerView

abstract class BannerAdapter<VH:RecyclerView.ViewHolder>: RecyclerView.Adapter<VH>() {

    internal var mCount = 2

    val loopCount:Int
        get() = when{
            isSingleItem -> if (mCount <= 2) 3 else mCount
            else -> if (mCount < 2) 2 else mCount
        }

    val isSingleItem
        get() = getRealCount() == 1

    abstract fun getRealCount():Int

    final override fun getItemCount(): Int {
        val realCount = getRealCount()
        // Example: 4 real items with mCount 2 give 8 positions, and position 5 binds item 1. A
        // single real item always gives 1 position.
        val total = realCount * loopCount
        return when{
            isSingleItem -> 1
            total <= 0 -> 0
            total < 3 -> 3
            else -> total
        }
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val idx = position % getRealCount()
        bindItem(holder,idx)
    }

    abstract fun bindItem(holder: VH,position: Int)

}
