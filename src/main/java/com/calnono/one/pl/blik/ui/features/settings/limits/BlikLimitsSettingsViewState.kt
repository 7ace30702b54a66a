/*
 * Holds everything the BLIK limits screen shows: the loading flags, the currency, the remaining
 * limits as ready strings, the two amount inputs with their zero-amount error flags, and whether
 * save is enabled.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import java.math.BigDecimal

data class BlikLimitsSettingsViewState(
    val loading: Boolean,
    val dataLoaded: Boolean,
    val currencyCode: String,
    val shopRemainingLimit: String,
    val cashRemainingLimit: String,
    val currentCheckLimit: String,
    val shopInputValue: BigDecimal?,
    val shopLimitInputZeroAmountErrorVisible: Boolean,
    val cashInputValue: BigDecimal?,
    val cashLimitInputZeroAmountErrorVisible: Boolean,
    val saveButtonActive: Boolean,
    private val blikSmeUi: Boolean,
    val isUserUnder13: Boolean
) {
    /**
     * Editing is allowed only when neither flag is set; blikSmeUi is private, so it can be read
     * only through this method.
     */
    fun canEditLimits(): Boolean = !blikSmeUi && !isUserUnder13

    companion object {
        /**
         * The starting state: nothing loaded, inputs null, errors hidden, save inactive, editing
         * allowed, and the currency set to PLN.
         */
        val EMPTY = BlikLimitsSettingsViewState(
            loading = false,
            dataLoaded = false,
            currencyCode = "PLN",
            shopRemainingLimit = "",
            cashRemainingLimit = "",
            currentCheckLimit = "",
            shopInputValue = null,
            shopLimitInputZeroAmountErrorVisible = false,
            cashInputValue = null,
            cashLimitInputZeroAmountErrorVisible = false,
            saveButtonActive = false,
            blikSmeUi = false,
            isUserUnder13 = false
        )
    }
}
