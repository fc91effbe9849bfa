/*
 * Gives app.util code the name DimenUtils for util.DimenUtils, unchanged.
 */
package app.util

typealias DimenUtils = util.DimenUtils
