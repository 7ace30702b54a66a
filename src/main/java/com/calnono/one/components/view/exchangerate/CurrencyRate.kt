/*
 * Holds one currency's rates and decimal places. Each pair joins a foreign buy or sell rate with
 * its unit count.
 */
package com.calnono.one.components.view.exchangerate

class CurrencyRate(
    val currency: String,
    private val moneyRate: ExchangeRateValues,
    val decPlaces: Int,
    private val currencyUnit: Int,
    private val foreignCurrencyRate: ExchangeRateValues
) {
    /**
     * Rebuilt on each read. The view divides first by second, so a pair of 95.0 and 100 gives
     * 0.95.
     */
    val buyRatePair: Pair<Double, Int>
        get() {
            return foreignCurrencyRate.buyRate to currencyUnit
        }

    val sellRatePair: Pair<Double, Int>
        get() {
            return foreignCurrencyRate.sellRate to currencyUnit
        }

}
