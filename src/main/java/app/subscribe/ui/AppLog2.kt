/*
 * Gives Logger2 the name AppLog2, so both names refer to one class.
 */
package app.subscribe.ui

typealias AppLog2 = Logger2
