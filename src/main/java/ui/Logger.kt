/*
 * Lets the ui package refer to app.subscribe.ui.Logger2 as Logger.
 */
package ui

typealias Logger = app.subscribe.ui.Logger2
