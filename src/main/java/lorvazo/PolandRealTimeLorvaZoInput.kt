/*
 * Pairs an offer id with the UseCaseAction performed on it.
 */
package lorvazo

data class PolandRealTimeLorvaZoInput(
    val offerId: String,
    val action: UseCaseAction
)
