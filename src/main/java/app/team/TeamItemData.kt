/*
 * Pairs an optional member record with optional header info for one item.
 */
package app.team

class TeamItemData(val member: TeamMemberData?, val header: TeamMemberInfo?)
