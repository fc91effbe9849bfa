package core

import com.product.base.network.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import loading.createLoadState
import request.BusinessException
import result.RequestResult

/** Runs team and pay requests and turns their answers into RequestResult states. */
object AppInitializer {

    /** Called as a view model starts (HomeViewModel); nothing to prepare, the clients come from Hilt. */
    fun setup() {}

    fun newFlow(): MutableStateFlow<RequestResult<Any?>> = createLoadState()

    fun <T> createStateFlow(): MutableStateFlow<RequestResult<T>> = MutableStateFlow(RequestResult.Loading())

    /** Loading, then the outcome of block (see outcome). */
    fun createFlow(block: suspend () -> Any?): Flow<RequestResult<Any?>> = flow {
        emit(RequestResult.Loading())
        emit(outcome(block))
    }

    fun launchRequest(
        scope: CoroutineScope,
        block: suspend () -> Any?,
        callback: (RequestResult<Any?>) -> Unit
    ): Job = scope.launch {
        callback(RequestResult.Loading())
        callback(outcome(block))
    }

    /**
     * A server answer gives Success with its result, or Error with a BusinessException carrying
     * its code; any other value is a Success itself; a throw is an Error.
     */
    private suspend fun outcome(block: suspend () -> Any?): RequestResult<Any?> = try {
        val value = block()
        if (value !is BaseResponse<*>) {
            RequestResult.Success(value)
        } else if (value.isSuccess()) {
            RequestResult.Success(value.result)
        } else {
            RequestResult.Error(BusinessException(value.code.toString()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        RequestResult.Error(e)
    }
}
