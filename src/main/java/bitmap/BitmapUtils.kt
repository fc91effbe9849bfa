/*
 * Lets code in package bitmap refer to utils.BitmapUtils directly.
 */
package bitmap

typealias BitmapUtils = utils.BitmapUtils
