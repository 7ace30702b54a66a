/*
 * Groups a timestamp string with two status results, each a code and a description.
 */
package app.sendmoney.models

data class CheckAvailabilityModel(
    val timestamp: String,
    val expressElixirStatus: CheckAvailabilityResponseCodeModel,
    val blueCashStatus: CheckAvailabilityResponseCodeModel
)
