/*
 * Singleton ProductType2 whose name is the key for the accounts category.
 */
package app.mybusiness2

object AccountsProductType : ProductType2 {
    override val name: String = "accounts"
}
