/*
 * Request data with a state string and an item count that may be null.
 */
package app.basket4

data class BasketTransactionRequestModel(
    val state: String,
    val itemsCount: Int?
)
