/*
 * Exposes click.ClickUtils in the utils package under the same name.
 */
package utils

typealias ClickUtils = click.ClickUtils
