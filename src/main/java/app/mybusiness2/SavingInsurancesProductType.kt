/*
 * Singleton ProductType2 whose name is the key for saving insurances products.
 */
package app.mybusiness2

object SavingInsurancesProductType : ProductType2 {
    override val name: String = "savingInsurances"
}
