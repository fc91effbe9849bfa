/*
 * Logs an error's message under "verify", with fallback text when it is null.
 */
package phonelogin.ui

import kotlinx.coroutines.CoroutineScope

object VerifyErrorReporter {
    suspend fun report(scope: CoroutineScope, error: Throwable) {
        ErrorLogger.log("verify", error.message ?: "Unkown Error")
    }
}
