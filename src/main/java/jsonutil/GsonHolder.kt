/*
 * Gives app.util.GsonHolder a name inside the jsonutil package.
 */
package jsonutil

typealias GsonHolder = app.util.GsonHolder
