package app.subscribe.ui

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda

/**
 * Holds optional confirm, dismiss and coroutine callbacks; each may stay null.
 */
class LambdaHolder {

    var onConfirm: Lambda<*>? = null

    var onDismiss: Lambda<*>? = null

    var coroutineBlock: SuspendLambda? = null
}
