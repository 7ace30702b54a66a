package rto.tags

/**
 * Tags de layout para crear el RTO propio de Under Basket Cards.
 *
 */
internal data class SimpleRtoUnderCardsBasketsTags(
    val viewTag: CharSequence = "simpleUnderBasketCards"
)
