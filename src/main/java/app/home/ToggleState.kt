/*
 * Holds a single mutable flag, false until set.
 */
package app.home

class ToggleState {
    var enabled: Boolean = false
}
