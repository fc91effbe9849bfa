/*
 * Exposes app.util.GsonHolder in the util package under the same name.
 */
package util

typealias GsonHolder = app.util.GsonHolder
