/*
 * Returns the current appSecret from PhoneLoginHelper.params each time it is invoked.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

class ParamsValueGetter : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.appSecret
    }
}
