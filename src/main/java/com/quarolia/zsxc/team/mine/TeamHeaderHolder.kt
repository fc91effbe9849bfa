/*
 * View holder for a team header row, exposing its binding, created lazily from itemView, and the
 * TeamCallbacks passed in by whoever creates it.
 */
package com.quarolia.zsxc.team.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.databinding.ItemTeamManagerHeaderBinding
import app.team.TeamCallbacks

class TeamHeaderHolder(itemView: View, val optionListener: TeamCallbacks) :
    RecyclerView.ViewHolder(itemView) {
    val headerView: View get() = itemView

    val binding: ItemTeamManagerHeaderBinding by lazy {
        ItemTeamManagerHeaderBinding.bind(itemView)
    }
}
