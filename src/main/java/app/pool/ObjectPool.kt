/*
 * Keeps one backing object in value, picked by the constructor: the caller's list with type 0, a
 * SharedPreferences store when the int argument is 2, or otherwise an ArrayDeque used as a pool.
 * acquire and release treat value as a queue, reusing polled elements and calling create only when
 * the queue is empty. getList, isEmptyOrSingle and the type 0 toString treat value as a list, so
 * each method only works with the matching constructor.
 */
package app.pool

import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper
import java.util.ArrayDeque
import java.util.Queue

abstract class ObjectPool<T> : PoolSource {

    val value: Any
    val type: Int

    constructor(value: List<Any>) {
        type = 0
        this.value = value
    }

    constructor(maxPoolSize: Int) {
        type = maxPoolSize
        if (maxPoolSize != 2) {
            value = ArrayDeque<Any>(20)
            return
        }

        val appContext = PhoneLoginHelper.application
        val prefs = appContext.getSharedPreferences(
            "sp_phone_login_device_uuid",
            Context.MODE_PRIVATE
        )
        value = prefs
    }

    final override fun getList(): List<Any> {
        return (value as List<Any>)
    }

    final override fun isEmptyOrSingle(): Boolean {
        return (value as List<*>).let {
            // True for an empty list, or for exactly one element whose own isEmptyOrSingle is
            // true, so nested single-element sources are checked down to the innermost; that
            // element must be a PoolSource or the cast throws.
            it.isEmpty() || (it.size == 1 && (it[0] as PoolSource).isEmptyOrSingle())
        }
    }

    fun acquire(): T {
        return (value as Queue<T>).poll() ?: create()
    }

    final override fun toString(): String {
        return when (type) {
            0 -> {
                val result = StringBuilder()
                val list = value as List<*>
                if (list.isNotEmpty()) {
                    result.append("values=${list.toTypedArray().contentToString()}")
                }
                result.toString()
            }
            else -> super.toString()
        }
    }
    fun release(element: T) {
        val queue = value as Queue<T>
        // Elements released while 20 are already queued are dropped, so release never grows the
        // queue past 20.
        if (queue.size < 20) queue.offer(element)
    }
    // 待实现的创建逻辑
    abstract fun create(): T
}
