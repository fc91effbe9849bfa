package app.team

/**
 * Team member information.
 */
class TeamMemberInfo(
  var name: String,
  val type: Int,
  var status: Int,
  val timestamp: Long
)
