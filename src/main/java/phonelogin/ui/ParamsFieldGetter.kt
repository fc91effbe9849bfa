/*
 * Function object that returns PhoneLoginHelper.params.appKey each time it is invoked.
 */
package phonelogin.ui

import com.callaren.phonelogin.PhoneLoginHelper

internal class ParamsFieldGetter : () -> Any? {
    override fun invoke(): Any? {
        return PhoneLoginHelper.params.appKey
    }
}
