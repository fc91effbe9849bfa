/*
 * Makes app.util.GsonHolder reachable from the request package under the same name.
 */
package request

typealias GsonHolder = app.util.GsonHolder
