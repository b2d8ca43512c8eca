/*
 * Provides a single shared marker object meaning no decision has been made yet.
 */
package unnamed

object DecisionSymbols {
    @JvmField
    val undecidedMarker: Any = TextHolder("NO_DECISION")
}
