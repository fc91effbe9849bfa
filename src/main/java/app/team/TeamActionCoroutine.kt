package app.team

import request.AdConfigResult

/**
 * Passes the result to onSubmit unchanged and returns when onSubmit does.
 */
internal suspend fun teamActionCoroutine(
    onSubmit: (res: AdConfigResult<Unit>) -> Unit,
    res: AdConfigResult<Unit>
) {
    onSubmit(res)
}
