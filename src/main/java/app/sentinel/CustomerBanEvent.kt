package app.sentinel

/**
 * The server asks to ban the customer; banId is the identifier to store and confirm.
 */
data class CustomerBanEvent(val banId: String)
