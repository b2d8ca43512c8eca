/*
 * Appends one element to an Appendable, with a given transform taking priority over null,
 * CharSequence, Char and toString handling.
 */
package unnamed

object TextAppender {
    @JvmStatic
    fun <T> appendElement(appendable: Appendable, t: T, transform: ((T) -> CharSequence)?) {
        if (transform != null) {
            appendable.append(transform(t))
        } else if (t == null || t is CharSequence) {
            appendable.append(t as CharSequence?)
        } else if (t is Char) {
            appendable.append(t)
        } else {
            appendable.append(t.toString())
        }
    }
}
