package rto.tags

/**
 * Tags de layout para crear el RTO propio de Under Basket Accounts.
 *
 */
internal data class SimpleRtoUnderAccountsBasketsTags(
    val viewTag: CharSequence = "simpleUnderBasketAccounts"
)
