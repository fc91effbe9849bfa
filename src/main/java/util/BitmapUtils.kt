/*
 * Exposes utils.BitmapUtils in the util package under the same name.
 */
package util

typealias BitmapUtils = utils.BitmapUtils
