/*
 * Singleton ProductType2 whose name is the key for the pensions category.
 */
package app.mybusiness2

object PensionsProductType : ProductType2 {
    override val name: String = "pensions"
}
