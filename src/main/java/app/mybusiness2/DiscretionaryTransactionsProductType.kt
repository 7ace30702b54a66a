/*
 * Singleton ProductType2 whose name is the key for discretionary transactions products.
 */
package app.mybusiness2

object DiscretionaryTransactionsProductType : ProductType2 {
    override val name: String = "discretionaryTransactions"
}
