/*
 * A rate value paired with its description and date text.
 */
package poland.transfer

data class CalculationRateModel(
    val value: Double,
    val description: String,
    val date: String,
)
