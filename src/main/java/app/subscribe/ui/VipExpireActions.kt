/*
 * Callback whose kind picks the action: kind 0 ignores its argument, other kinds cast it to String
 * and store it in target's ObjectRef.
 */
package app.subscribe.ui

import kotlin.jvm.internal.Ref

class VipExpireActions(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // 点击时不做处理
            0 -> Unit
            else -> {
                val tag = it as String
                (target as Ref.ObjectRef<String>).element = tag
            }
        }
    }
}
