/*
 * Acts as a RecyclerView adapter for MultiViewHolder in which every callback is final, so
 * subclasses cannot replace any of them. It reports zero items, and each other callback throws
 * NullPointerException. The attach, detach and recycle callbacks first run the base
 * RecyclerView.Adapter handling and only then throw.
 */
package com.base.subscribe.widget.multiadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * recycler view适配器
 */
open class MultiAdapter :
    RecyclerView.Adapter<MultiViewHolder>() {
    // No view type is handled here, so every view operation fails with a NullPointerException.
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder
    {
        throw NullPointerException()
    }

    final override fun onBindViewHolder(holder: MultiViewHolder, position: Int)
    {
        throw NullPointerException()
    }

    final override fun getItemViewType(position: Int): Int
    {
        throw NullPointerException()
    }

    final override fun onViewAttachedToWindow(holder: MultiViewHolder)
    {
        super.onViewAttachedToWindow(holder)
        holder.itemViewType
        throw NullPointerException()
    }

    final override fun onViewDetachedFromWindow(holder: MultiViewHolder)
    {
        super.onViewDetachedFromWindow(holder)
        holder.itemViewType
        throw NullPointerException()
    }

    final override fun getItemCount(): Int
    {
        // With a count of zero, RecyclerView has no position to create, bind or ask a type for, so
        // normal layout never reaches the throwing callbacks.
        return 0
    }

    final override fun onViewRecycled(holder: MultiViewHolder)
    {
        super.onViewRecycled(holder)
        throw NullPointerException()
    }
}
