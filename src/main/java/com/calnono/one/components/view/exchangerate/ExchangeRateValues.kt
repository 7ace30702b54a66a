/*
 * Plain buy and sell rates that CurrencyRate turns into its pairs.
 */
package com.calnono.one.components.view.exchangerate

class ExchangeRateValues(val buyRate: Double, val sellRate: Double)
