/*
 * One merchant entry with id and name; logo and periodicity fields may be null.
 */
package bills

data class GarvoVanSummaryMerchantModel(
    val id: String,
    val name: String,
    val logo: String?,
    val periodicity: String?,
    val periodicityDescription: String?
)
