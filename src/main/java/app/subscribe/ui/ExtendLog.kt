/*
 * Gives Logger2 the name ExtendLog, so both names refer to one class.
 */
package app.subscribe.ui

typealias ExtendLog = Logger2
