/*
 * Renders a team-management list whose row kind is fixed by position alone. Index 0 is a header
 * row, index 1 is the team-name row, and every later index is a member row, each drawn from a
 * TeamItemData in the shared items list. getItemViewType turns a position into an ItemType value,
 * onCreateViewHolder maps that value back to a layout and a typed holder, and onBindViewHolder
 * picks its branch from the holder's class. The caller owns items and must keep the header and
 * name entries at indices 0 and 1, because updateTeamName edits index 1 in place. showActions is
 * handed to the name and member holders to decide whether their icon and delete button appear.
 */
package com.quarolia.zsxc.team.mine

import app.ui.listener.ActionClickListener
import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DispatchClickListener
import com.bumptech.glide.Glide
import com.quarolia.zsxc.R
import app.team.MemberDeleteClickListener
import app.team.TeamCallbacks
import app.team.TeamHeaderClickListener
import app.team.TeamItemData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TeamManagerAdapter(
    private val optionListener: TeamCallbacks,
    private val showActions: Boolean,
    val items: ArrayList<TeamItemData>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Throws when items has fewer than two entries, and changes nothing but the redraw when index
     * 1 has no header. Only that one row is rebound, so the rest of the list keeps its state.
     */
    fun updateTeamName(name: String) {
        items[1].header?.name = name
        notifyItemChanged(1)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type depends only on position, not on item content. For example, 0 gives HEADER (0), 1
     * gives NAME (1), and 5 falls through to MEMBER (2). These ints must match ItemType, which
     * onCreateViewHolder uses to map them back.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                ItemType.HEADER.value
            }
            1 -> {
                ItemType.NAME.value
            }
            else -> {
                ItemType.MEMBER.value
            }
        }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen from the concrete holder class that onCreateViewHolder built for
        // this position's type.
        when (holder) {
            is TeamHeaderHolder -> {
                val info = items[position]
                val header = info.header
                with(holder.binding) {
                    nameText.text = info.member?.name
                    // A timestamp of -1 selects the "not bought" text. A null header or timestamp
                    // becomes 0 here, so it takes the date branch and shows "--" instead.
                    if ((header?.timestamp ?: 0L) == -1L) {
                        expireDate.text = holder.itemView.context.getString(
                            R.string.team_manager_has_not_bought_team,
                        )
                    } else {
                        val dateString = if (header?.timestamp != null) {
                            // A new formatter is built on every bind. It turns the
                            // epoch-millisecond timestamp into a year/month/day string in the
                            // device's default locale.
                            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(
                                Date(header.timestamp)
                            ) ?: "--"
                        } else {
                            "--"
                        }
                        val booleanText = holder.itemView.context.getString(
                            R.string.team_manager_purchased_team,
                            dateString
                        )
                        val spannableString = SpannableStringBuilder(booleanText)
                        // Finds the date inside the localized sentence so that only the date is
                        // coloured. If the resource text doesn't contain it, indexOf returns -1,
                        // no span is set, and the sentence shows in plain colour.
                        val dateStartIndex = booleanText.indexOf(dateString)
                        val dateEndIndex = dateStartIndex + dateString.length
                        if (dateStartIndex >= 0) {
                            spannableString.setSpan(
                                ForegroundColorSpan(holder.itemView.context.resources.getColor(R.color.theme_text_blue)),
                                dateStartIndex, dateEndIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        expireDate.text = spannableString
                    }
                    // A missing URL is passed as an empty string, so Glide is still called for
                    // this view.
                    Glide.with(holder.itemView)
                        .load(info.member?.headerUrl ?: "")
                        .into(headerImage)

                    // For the owner, the action button is hidden only when the timestamp is -1.
                    // The owner also gets different label, colour and background resources from
                    // other members.
                    if (info.member?.isOwner == true) {
                        teamType.text = holder.itemView.context.getText(R.string.name_creator)
                        if ((header?.timestamp ?: 0L) == -1L) {
                            actionButton.visibility = View.GONE
                        } else {
                            actionButton.visibility = View.VISIBLE
                        }

                        actionButton.text =
                            holder.itemView.context.getText(R.string.team_manager_join_team)
                        actionButton.setTextColor(
                            holder.itemView.context.getColor(R.color.theme_text_blue)
                        )
                        actionButton.background =
                            holder.itemView.context.getDrawable(R.drawable.selector_team_manager_item_item_action_button_text)
                    } else {
                        teamType.text = holder.itemView.context.getText(R.string.name_member)
                        actionButton.text =
                            holder.itemView.context.getText(R.string.team_manager_join_team_btn)
                        actionButton.setTextColor(
                            holder.itemView.context.getColor(R.color.default_black)
                        )
                        actionButton.background =
                            holder.itemView.context.getDrawable(R.drawable.selector_team_manager_item_item_join_button_text)
                    }
                    // Listeners are reassigned on every bind. A recycled view therefore acts on
                    // the item it currently shows, not on one it showed before.
                    actionButton.setOnClickListener(
                        TeamHeaderClickListener(
                            info,
                            holder,
                        )
                    )
                    cameraButton.setOnClickListener(
                        app.dialog3.ActionClickListener(
                            4,
                            holder,
                        )
                    )
                    headerImage.setOnClickListener(
                        ActionClickListener(
                            5,
                            holder,
                        )
                    )
                }
            }
            is TeamNameHolder -> {
                val info = items[position]
                with(holder.binding) {
                    nameText.text = info.header?.name
                    // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays
                    // the same whether or not actions are allowed.
                    iconImage.visibility = if (holder.showActions) View.VISIBLE else View.INVISIBLE
                    iconImage.setOnClickListener(DispatchClickListener(7, holder))
                }
            }
            is TeamMemberHolder -> {
                val info = items[position]
                with(holder.binding) {
                    // The status line appears only when the member's isEnabled is true.
                    statusText.visibility =
                        if (info.member?.isEnabled == true) View.VISIBLE else View.GONE

                    // A missing header fills both placeholders with "0".
                    statusText.text = holder.itemView.context.getString(
                        R.string.team_manager_member_time_number,
                        (info.header?.status ?: 0).toString(),
                        (info.header?.type ?: 0).toString()
                    )
                    nameText.text = info.member?.name

                    Glide.with(holder.itemView)
                        .load(info.member?.headerUrl ?: "")
                        .into(headerImage)

                    if (info.member?.isOwner == true) {
                        teamType.text = holder.itemView.context.getText(R.string.name_creator)
                    } else {
                        teamType.text = holder.itemView.context.getText(R.string.name_member)
                    }

                    // The delete button shows only when actions are allowed and the row is not the
                    // owner's. The listener is still attached while the button is GONE.
                    if (holder.showActions && info.member?.isOwner != true) {
                        deleteButton.visibility = View.VISIBLE
                    } else {
                        deleteButton.visibility = View.GONE
                    }
                    deleteButton.setOnClickListener(
                        MemberDeleteClickListener(info, holder)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Maps the int back to an ItemType. An unknown value becomes NONE, which then takes the
        // else branches and produces a member row.
        val itemType = ItemType.values().firstOrNull { it.value == viewType } ?: ItemType.NONE
        // Layout resource ids for header, name and member rows
        val view = LayoutInflater.from(parent.context).inflate(
            when (itemType) {
                ItemType.HEADER -> 2131558580
                ItemType.NAME -> 2131558582
                else -> 2131558581
            },
            parent,
            false
        )
        // Bundles the type, flag, view and callbacks into one holder. The holder returned is a
        // typed one built from those fields, so this bundle is never bound itself.
        val holder = TeamManagerHolder(itemType, showActions, view, optionListener)
        return when (holder.viewType) {
            ItemType.HEADER -> TeamHeaderHolder(holder.view, holder.optionListener)
            ItemType.NAME -> TeamNameHolder(holder.showActions, holder.view, holder.optionListener)
            else -> TeamMemberHolder(holder.showActions, holder.view, holder.optionListener)
        }
    }

    /**
     * HEADER, NAME and MEMBER must keep the values 0, 1 and 2, which getItemViewType hands out by
     * position.
     */
    enum class ItemType(val value: Int) {
        NONE(-1),
        HEADER(0),
        NAME(1),
        MEMBER(2),
    }
}
