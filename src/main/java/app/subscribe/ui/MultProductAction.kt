/*
 * Base class whose instances are equal only when they share the same concrete class and the same
 * creation millisecond, set once at construction.
 */
package app.subscribe.ui

abstract class MultProductAction {
    val createdAt = System.currentTimeMillis()

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MultProductAction
        if (createdAt != other.createdAt) return false
        return true
    }

    final override fun hashCode() = createdAt.hashCode()
}
