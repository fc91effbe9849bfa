/*
 * Runs the call held in the holder's errorListener field and returns its login result, or null
 * when that field is unset.
 */
package phonelogin.ui

import com.callaren.phonelogin.data.OneKeyLoginResultBean

class OneKeyLoginRunner constructor(callbackHolder: CallbackHolder) {
    val owner: CallbackHolder = callbackHolder

    suspend fun run(): OneKeyLoginResultBean? {
        val call = owner.errorListener

        if (call != null) {
            return call.call()
        }
        return null
    }
}
