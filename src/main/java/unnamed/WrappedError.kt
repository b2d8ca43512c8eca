/*
 * An Error subclass carrying a message and an optional cause.
 */
package unnamed

internal class WrappedError(message: String,cause: Throwable?) : Error(message,cause)
