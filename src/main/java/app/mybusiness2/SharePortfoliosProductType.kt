/*
 * Singleton ProductType2 whose name is the key for share portfolios products.
 */
package app.mybusiness2

object SharePortfoliosProductType : ProductType2 {
    override val name: String = "sharePortfolios"
}
