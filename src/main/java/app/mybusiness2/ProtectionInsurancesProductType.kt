/*
 * Singleton ProductType2 whose name is the key for protection insurances products.
 */
package app.mybusiness2

object ProtectionInsurancesProductType : ProductType2 {
    override val name: String = "protectionInsurances"
}
