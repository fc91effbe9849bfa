/*
 * Stores each received id in result, replacing any earlier value; both kind branches do the same
 * assignment.
 */
package app.subscribe.ui

import kotlin.jvm.internal.Ref

class RefStringSetter(
    private val kind: Int,
    private val result: Ref.ObjectRef<String>,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> result.element = id
            else -> result.element = id
        }
    }
}
