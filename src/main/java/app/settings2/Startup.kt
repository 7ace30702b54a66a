/*
 * Runs the currency configuration step by delegating to CurrencyConfigurator.configure.
 */
package app.settings2

import app.currency.CurrencyConfigurator

fun initialize() {
    CurrencyConfigurator.configure()
}
