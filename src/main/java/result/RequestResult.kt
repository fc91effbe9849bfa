package result

/** Outcome of a server request: its data, the failure, or still loading. */
sealed class RequestResult<out T> {
    class Success<out T>(val data: T) : RequestResult<T>() {
        val value: T get() = data
        val configData: T get() = data
    }

    class Error<out T>(val error: Throwable) : RequestResult<T>() {
        val exception: Throwable get() = error
        val throwable: Throwable get() = error
    }

    class Loading<out T>(val progress: Any? = null) : RequestResult<T>()
}
