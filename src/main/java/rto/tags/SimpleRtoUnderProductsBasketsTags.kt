package rto.tags

/**
 * Tags de layout para crear el RTO propio de Under Basket Products.
 *
 */
internal data class SimpleRtoUnderProductsBasketsTags(
    val viewTag: CharSequence = "simpleUnderBasketProducts"
)
