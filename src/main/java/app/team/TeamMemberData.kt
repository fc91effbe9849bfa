/*
 * Team member record in which only the name can be reassigned after construction.
 */
package app.team

class TeamMemberData(
    val id: Long,
    var name: String,
    val isOwner: Boolean,
    val headerUrl: String,
    val isEnabled: Boolean
)
