/*
 * Makes app.flow.FlowCollectHelper reachable under this package's own name.
 */
package flowutil

typealias FlowCollectHelper = app.flow.FlowCollectHelper
