package request

/** The team user is signed out or has no team (code 0), so the team pages give way to the intro page. */
class PayErrorInfo(code: Int) : Exception(code.toString())
