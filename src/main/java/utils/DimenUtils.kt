/*
 * Makes util.DimenUtils reachable from the utils package under the same name.
 */
package utils

typealias DimenUtils = util.DimenUtils
