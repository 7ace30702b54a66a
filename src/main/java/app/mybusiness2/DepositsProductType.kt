/*
 * Singleton ProductType2 whose name is the key for the deposits category.
 */
package app.mybusiness2

object DepositsProductType : ProductType2 {
    override val name: String = "deposits"
}
