package transfer.model2

/**
 * Buy and sell rate of one currency, as the rate DTO carries them.
 */
data class RateModel(val buyRate: Double, val sellRate: Double)
