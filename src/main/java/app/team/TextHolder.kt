package app.team

/**
 * Mutable text box; text stays null until a caller assigns it.
 */
internal class TextHolder(var text: String? = null)
