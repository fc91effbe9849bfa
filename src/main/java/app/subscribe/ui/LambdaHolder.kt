/*
 * Holds three nullable callback slots, all null until a caller assigns them.
 */
package app.subscribe.ui

class LambdaHolder {

    var onConfirm: ((Nothing) -> Unit)? = null

    var onDismiss: ((Throwable) -> Unit)? = null

    var coroutineBlock: (suspend () -> Any?)? = null
}
