package teamintro

/** Posted when the pay page sends the user to the team intro page. */
class OpenTeamIntroEvent
