package request

/** A team server answer that is not a success; message is the server's status code. */
class BusinessException(code: String) : Exception(code)
