package unnamed

/**
 * Abstract and adds no members; it only joins the oe0 base with fh0.
 */
abstract class ne0 : oe0(), fh0
