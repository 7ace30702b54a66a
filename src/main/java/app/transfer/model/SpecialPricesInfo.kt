/*
 * Lets a model report whether special prices are shown; this is true unless overridden.
 */
package app.transfer.model

interface SpecialPricesInfo {
    val showSpecialPrices: Boolean
        get() = true
}
