/*
 * Singleton ProductType2 whose name is the key for the loans category.
 */
package app.mybusiness2

object LoansProductType : ProductType2 {
    override val name: String = "loans"
}
