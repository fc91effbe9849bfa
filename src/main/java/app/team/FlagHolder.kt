package app.team

/**
 * Mutable boolean box that starts false until a caller sets it.
 */
internal class FlagHolder(var enabled: Boolean = false)
