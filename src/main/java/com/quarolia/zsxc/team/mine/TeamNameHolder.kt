/*
 * Holds the team-name row for TeamManagerAdapter. showActions decides whether its icon is visible,
 * and the view binding is created lazily on first access and reused on every later bind.
 */
package com.quarolia.zsxc.team.mine

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarolia.zsxc.databinding.ItemTeamManagerNameBinding
import app.team.TeamCallbacks

class TeamNameHolder(
    val showActions: Boolean,
    itemView: View,
    val optionListener: TeamCallbacks
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    val view: View = itemView

    val binding by lazy {
        ItemTeamManagerNameBinding.bind(view)
    }
}
