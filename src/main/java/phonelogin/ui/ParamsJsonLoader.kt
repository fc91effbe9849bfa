package phonelogin.ui

class ParamsJsonLoader : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        return com.google.gson.internal.q_2.u(PhoneLoginConstants.paramsJson.value)
    }
}
