/*
 * Immutable result holder with an optional body, a state code, a failure code and an exception;
 * defaultState builds one whose state is -1.
 */
package app.storage

data class ResultState<T>(
    val body: T? = null,
    val state: Int = 1,
    val failCode: Int = -1,
    val exception: Exception? = null,
) {
    companion object Factory {
        fun defaultState(): ResultState<Any> {
            return ResultState(
                state = -1,
                failCode = -1,
                exception = null,
            )
        }
    }
}
