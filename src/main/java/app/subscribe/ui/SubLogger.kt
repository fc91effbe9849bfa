/*
 * Gives Logger2 the name SubLogger, so both names refer to one class.
 */
package app.subscribe.ui

typealias SubLogger = Logger2
