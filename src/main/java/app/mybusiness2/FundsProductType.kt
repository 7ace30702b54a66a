/*
 * Singleton ProductType2 whose name is the key for the funds category.
 */
package app.mybusiness2

object FundsProductType : ProductType2 {
    override val name: String = "funds"
}
