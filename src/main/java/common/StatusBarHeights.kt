/*
 * Alias exposing util.StatusBarHeights under the common package name.
 */
package common

typealias StatusBarHeights = util.StatusBarHeights
