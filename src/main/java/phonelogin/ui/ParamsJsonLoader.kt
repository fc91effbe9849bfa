/*
 * Hashes PhoneLoginHelper.params, serialized to JSON by Gson, with AppHelpers.md5 on each call.
 */
package phonelogin.ui

class ParamsJsonLoader : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return app.util.AppHelpers.md5(com.google.gson.Gson().toJson(com.callaren.phonelogin.PhoneLoginHelper.params))
    }
}
