package com.base.subscribe.widget.multiadapter

import androidx.recyclerview.widget.RecyclerView

/**
 * reyclerAdapter适配器itemview
 */
class MultiViewHolder protected constructor() : RecyclerView.ViewHolder(noItemView())

// Hands a null item view to the ViewHolder constructor, which rejects it.
@Suppress("UNCHECKED_CAST")
private fun <T> noItemView(): T = null as T
