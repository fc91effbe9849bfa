package app.team

import result.AdConfigResult

/**
 * Passes the result to onSubmit unchanged and returns when onSubmit does.
 */
internal suspend fun teamActionCoroutine(
    onSubmit: (res: AdConfigResult<*>) -> Unit,
    res: AdConfigResult<*>
) {
    onSubmit(res)
}
