/*
 * Account and country flags for a special prices query; isInternalBankAccount defaults to false
 * and stays mutable, isPolandCountry defaults to true.
 */
package poland.transfer

data class SpecialPricesRequest(
    val isOriginAccountPolishCurrency: Boolean,
    var isInternalBankAccount: Boolean = false,
    val isDestinationAccountPolishCurrency: Boolean,
    val isCreditAccountOwner: Boolean,
    val isCreditAccountTrusted: Boolean,
    val isPolandCountry: Boolean = true,
)
