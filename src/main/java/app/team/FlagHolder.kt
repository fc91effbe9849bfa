/*
 * Mutable box for one Boolean flag, false unless set at construction.
 */
package app.team

class FlagHolder(var enabled: Boolean = false)
