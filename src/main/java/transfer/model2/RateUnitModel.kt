/*
 * Pairs a currency with a rate value and its integer unit.
 */
package transfer.model2

data class RateUnitModel(val rateUnit: Pair<Double, Int>, val currency: String)
