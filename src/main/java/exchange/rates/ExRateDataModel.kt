/*
 * Holds one buy rate and one sell rate as Float values.
 */
package exchange.rates

data class ExRateDataModel(
    val buyRate: Float,
    val sellRate: Float
)
