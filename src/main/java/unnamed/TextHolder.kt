/*
 * Wraps a string so that its string form is that text.
 */
package unnamed

internal class TextHolder(val text: String) {
    override fun toString() = text
}
