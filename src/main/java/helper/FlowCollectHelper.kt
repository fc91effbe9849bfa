/*
 * The same app.flow.FlowCollectHelper, named inside package helper.
 */
package helper

typealias FlowCollectHelper = app.flow.FlowCollectHelper
