/*
 * Groups both currency rate lists with the table they belong to.
 */
package exchange.rates

data class ExRateModel(
    val belriVex: List<SingleBelriVexModel>,
    val belriVexEuroParity: List<ExRateEuroParityModel>,
    val exTable: ExTableModel
)
