/*
 * Callbacks a team screen raises for member selection, renames, dissolution, refresh and logout.
 */
package app.team

/**
 * Team callback interface.
 */
interface TeamCallbacks {
  fun onMemberSelected(member: TeamMemberData)
  fun onNameChanged(name: String)
  fun onNicknameChanged(nickname: String)
  fun onTeamDissolved()
  fun onRefresh()
  fun logout()
}
