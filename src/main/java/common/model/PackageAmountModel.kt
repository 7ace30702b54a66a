/*
 * Holds an amount with its currency, plus an optional rate and unit.
 */
package common.model

data class PackageAmountModel(
    val amount: Int,
    val currency: String,
    val currencyRate: String?,
    val currencyUnit: Int?,
)
