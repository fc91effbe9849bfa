/*
 * Exposes app.listeners.IndexedClickListener again, this time under package listeners.
 */
package listeners

typealias IndexedClickListener = app.listeners.IndexedClickListener
