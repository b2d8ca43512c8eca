/*
 * Unchecked exception type with an empty constructor and a message-only constructor.
 */
package unnamed

class AppRuntimeException : RuntimeException {
    constructor() : super()
    constructor(detailMessage: String) : super(detailMessage)
}
