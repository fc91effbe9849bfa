package phonelogin.ui

object NewInstanceProvider : (() -> AdEventListener) {
    override fun invoke(): AdEventListener {
        return AdEventListener()
    }
}
