package rto.tags

/**
 * Tags disponibles para colocar en el RTO Under Basket.
 */
internal data class RtoUnderBasket(
    val card: CharSequence = "underBasketCards",
    val account: CharSequence = "underBasketAccount"
)
