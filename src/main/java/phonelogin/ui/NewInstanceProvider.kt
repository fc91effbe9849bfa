/*
 * Function object that builds a new LazyHolder on each call, sharing none between callers.
 */
package phonelogin.ui

object NewInstanceProvider : (() -> LazyHolder) {
    override fun invoke(): LazyHolder {
        return LazyHolder()
    }
}
