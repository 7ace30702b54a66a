/*
 * Describes the pay-off screen's switches: whether payment, amount editing, the summary, the
 * disclaimer, the confirm button and loading are on, and where the payment comes from. It also
 * supplies one fixed default. Code that asks for CardPayOffConfig gets DefaultCardPayOffConfig
 * through the app-scope binding, where every switch reads true and the source is CardBalance.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import com.squareup.anvil.annotations.ContributesBinding

interface CardPayOffConfig {

    fun isPaymentEnabled(): Boolean

    fun isAmountEditable(): Boolean

    fun isSummaryVisible(): Boolean

    fun isDisclaimerVisible(): Boolean

    fun isConfirmVisible(): Boolean

    fun isConfirmEnabled(): Boolean

    fun getSource(): PayOffSource

    fun isLoadingEnabled(): Boolean

    /**
     * Anvil binds this class as the CardPayOffConfig implementation in AppScope, so any injection
     * site that asks for the interface receives it.
     */
    @ContributesBinding(injection.config.AppScope::class)
    class DefaultCardPayOffConfig : CardPayOffConfig {

        private val paymentEnabled = true
        private val amountEditable = true
        private val summaryVisible = true
        private val disclaimerVisible = true
        private val confirmVisible = true
        private val confirmEnabled = true
        private val loadingEnabled = true
        private val featureEnabled = true
        private val amountScale = 1.0F
        private val source = PayOffSource.CardBalance

        override fun isPaymentEnabled(): Boolean = paymentEnabled

        override fun isAmountEditable(): Boolean = amountEditable

        override fun isSummaryVisible(): Boolean = summaryVisible

        override fun isDisclaimerVisible(): Boolean = disclaimerVisible

        override fun isConfirmVisible(): Boolean = confirmVisible

        override fun isConfirmEnabled(): Boolean = confirmEnabled

        override fun isLoadingEnabled(): Boolean = loadingEnabled

        /**
         * The narrower return type is a valid covariant override, and callers that go through the
         * interface still see PayOffSource.
         */
        override fun getSource(): PayOffSource.CardBalance = source
    }

    /**
     * With CardBalance as its only subtype, a when over PayOffSource needs just one branch to be
     * exhaustive.
     */
    sealed class PayOffSource {
        data object CardBalance : PayOffSource()
    }
}
