package loading

import com.product.base.network.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import request.BusinessException
import result.RequestResult

typealias AppLoadState<T> = RequestResult<T>

/** A state holder for one team request; it starts as Loading until a result is published. */
fun createLoadState(): MutableStateFlow<RequestResult<Any?>> = MutableStateFlow(RequestResult.Loading())

/**
 * Runs block in scope and hands callback Loading, then Success with the response's result, or
 * Error: a BusinessException whose message is the server code when the response is not a
 * success, or whatever block threw.
 */
fun <T> launchLoad(
    scope: CoroutineScope,
    block: suspend () -> BaseResponse<T>,
    callback: (RequestResult<T?>) -> Unit
): Job = scope.launch {
    callback(RequestResult.Loading())
    val state: RequestResult<T?> = try {
        val response = block()
        if (response.isSuccess()) {
            RequestResult.Success(response.result)
        } else {
            RequestResult.Error(BusinessException(response.code.toString()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        RequestResult.Error(e)
    }
    callback(state)
}
