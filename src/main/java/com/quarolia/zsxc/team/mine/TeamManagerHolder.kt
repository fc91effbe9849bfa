/*
 * Carries the item type, showActions flag, inflated view and callbacks from onCreateViewHolder to
 * the typed row holder built from them.
 */
package com.quarolia.zsxc.team.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.team.TeamCallbacks

class TeamManagerHolder(
    val viewType: TeamManagerAdapter.ItemType,
    val showActions: Boolean,
    itemView: View,
    val optionListener: TeamCallbacks
) : RecyclerView.ViewHolder(itemView) {

    val view: View = itemView
}
