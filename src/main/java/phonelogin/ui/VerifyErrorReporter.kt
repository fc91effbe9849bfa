package phonelogin.ui

import flow.CoroutineScopeHolder

object VerifyErrorReporter {
    suspend fun report(scope: CoroutineScopeHolder, error: Throwable) {
        ErrorLogger.log("verify", error.message ?: "Unkown Error")
    }
}
