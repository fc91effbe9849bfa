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
import result.AdConfigResult

/** Runs team and pay requests and turns their answers into AdConfigResult states. */
object AppInitializer {

    /** Called as a view model starts (HomeViewModel); nothing to prepare, the clients come from Hilt. */
    fun setup() {}

    fun newFlow(): MutableStateFlow<AdConfigResult<Any?>> = createLoadState()

    fun <T> createStateFlow(): MutableStateFlow<AdConfigResult<T>> = MutableStateFlow(AdConfigResult.Loading())

    /** Loading, then the outcome of block (see outcome). */
    fun createFlow(block: suspend () -> Any?): Flow<AdConfigResult<Any?>> = flow {
        emit(AdConfigResult.Loading())
        emit(outcome(block))
    }

    fun launchRequest(
        scope: CoroutineScope,
        block: suspend () -> Any?,
        callback: (AdConfigResult<Any?>) -> Unit
    ): Job = scope.launch {
        callback(AdConfigResult.Loading())
        callback(outcome(block))
    }

    /**
     * A server answer gives Success with its result, or Error with a BusinessException carrying
     * its code; any other value is a Success itself; a throw is an Error.
     */
    private suspend fun outcome(block: suspend () -> Any?): AdConfigResult<Any?> = try {
        val value = block()
        if (value !is BaseResponse<*>) {
            AdConfigResult.Success(value)
        } else if (value.isSuccess()) {
            AdConfigResult.Success(value.result)
        } else {
            AdConfigResult.Error(BusinessException(value.code.toString()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        AdConfigResult.Error(e)
    }
}
