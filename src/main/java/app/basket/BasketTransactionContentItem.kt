/*
 * Holds one basket transaction row; as a data class, equality, hashCode and copy cover all six
 * fields.
 */
package app.basket

data class BasketTransactionContentItem(val id: Long,
                                        val title: String,
                                        val customerName: String,
                                        val state: String,
                                        val amount: String,
                                        val showErrorIcon: Boolean)
