/*
 * Suspending call that saves PaySdk.isOnSubscribe into the shared BooleanRef for later readers.
 */
package app.pay.ui

import com.tools.pay.PaySdk
import kotlin.jvm.internal.Ref

class IsOnSubscribeLambda(resultRef: Ref.BooleanRef) {
    private val resultRef = resultRef

    suspend operator fun invoke() {
        resultRef.element = PaySdk.isOnSubscribe()
    }
}
