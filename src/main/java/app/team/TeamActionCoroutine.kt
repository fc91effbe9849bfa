/*
 * Suspend wrapper that hands the given result straight to onSubmit.
 */
package app.team

import result.RequestResult

internal suspend fun teamActionCoroutine(
    onSubmit: (res: RequestResult<*>) -> Unit,
    res: RequestResult<*>
) {
    onSubmit(res)
}
