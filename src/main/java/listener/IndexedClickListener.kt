/*
 * Exposes app.listeners.IndexedClickListener under package listener by the same name.
 */
package listener

typealias IndexedClickListener = app.listeners.IndexedClickListener
