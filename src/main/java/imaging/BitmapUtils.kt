/*
 * Gives utils.BitmapUtils a name in the imaging package.
 */
package imaging

typealias BitmapUtils = utils.BitmapUtils
