package unnamed

/**
 * A failed request: the server's code and message, or a local code (-100) with a readable message.
 */
class ApiException(private val code: Int, message: String? = null) : RuntimeException(message) {

    /**
     * -100 is the local failure code; HomeRepository turns it into unlock code -1.
     */
    fun getErrorCode(): Int = code

    fun getErrorMessage(): String? = message
}
