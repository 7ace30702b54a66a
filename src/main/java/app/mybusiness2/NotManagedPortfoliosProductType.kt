/*
 * Singleton ProductType2 whose name is the key for not managed portfolios.
 */
package app.mybusiness2

object NotManagedPortfoliosProductType : ProductType2 {
    override val name: String = "notManagedPortfolios"
}
