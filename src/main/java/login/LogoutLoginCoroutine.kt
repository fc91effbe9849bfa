package login

import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

/** Logs the user out at the pay server, or with [unregister] deletes the account; true on success. */
class LogoutLoginCoroutine(private val unregister: Boolean = false) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        if (unregister) PaySdk.unregister() else PaySdk.logout()
}
