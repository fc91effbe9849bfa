/*
 * Mutable box for one nullable String, null unless given at construction.
 */
package app.team

class TextHolder(var text: String? = null)
