/*
 * Groups one saving term's details into an immutable value built from the name, rate and tenor
 * models; dates stay plain strings, and only lastCapitalizationDate is nullable.
 */
package app.savings.model

data class SavingTermDetailsModel(
    val name: SavingTermDetailsNameModel,
    val number: String,
    val depositRateData: SavingTermDetailsDepositRateDataModel,
    val currentBalance: TermBalance,
    val renewal: Boolean,
    val interestCapitalization: Boolean,
    val openingDate: String,
    val nextCapitalizationDate: String,
    val tenor: SavingTermDetailsTenorModel,
    val interestRateIncreased: Boolean,
    val lastCapitalizationDate: String?
)
