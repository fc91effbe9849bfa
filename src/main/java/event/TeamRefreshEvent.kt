package event

/** Posted when the team page finds the user no longer signed in to a team. */
class TeamRefreshEvent
