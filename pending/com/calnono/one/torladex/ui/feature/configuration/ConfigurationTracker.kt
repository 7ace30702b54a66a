/*
 * Maps the configuration screen's views and clicks to analytics calls on one AnalyticsTracker,
 * pairing each screen name with an event name taken from the tracker tag enums. Implementers
 * supply only trackerManager and setPgType; every tracking method is a default body on the
 * interface. trackDeleteStep turns a delete-flow state into one or two private calls, so callers
 * report delete progress through that method rather than through those screens directly.
 * ConfigurationTrackerImpl is the Anvil-bound singleton implementation.
 */
package com.calnono.one.torladex.ui.feature.configuration

import analytics2.AnalyticsTracker
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.ProductConfiguration
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.ProductConfigurationBankAction
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.ProductConfigurationDeleteBank
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.ProductConfigurationDeleteBankError
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag.ProductConfigurationDeleteBankThankYou
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface ConfigurationTracker {

    /**
     * Every default method sends its screen or event through this one tracker.
     */
    val trackerManager : AnalyticsTracker

    fun setPgType(pgType: String)

    fun trackProductConfigurationScreen() =
        trackerManager.trackScreen(
            ProductConfiguration.PRODUCT_CONFIGURATION.screenName,
        )

    fun trackBackClick() =
        trackerManager.trackEvent(
            ProductConfiguration.PRODUCT_CONFIGURATION.screenName,
            ProductConfiguration.Event.CLICK_BACK.eventName
        )

    /**
     * This event is logged under the bank-action screen, whereas back, close and confirm are
     * logged under the product-configuration screen.
     */
    fun trackRenewPermissionClick() =
        trackerManager.trackEvent(
            ProductConfigurationBankAction.PRODUCT_CONFIGURATION_BANK_ACTION.screenName,
            ProductConfigurationBankAction.Event.CLICK_RENEW_PERMISSION.eventName
        )

    fun trackCloseClick() =
        trackerManager.trackEvent(
            ProductConfiguration.PRODUCT_CONFIGURATION.screenName,
            ProductConfiguration.Event.CLICK_CLOSE.eventName
        )

    fun trackConfirmClick() =
        trackerManager.trackEvent(
            ProductConfiguration.PRODUCT_CONFIGURATION.screenName,
            ProductConfiguration.Event.CLICK_CONFIRM.eventName
        )

    fun trackBankActionScreen() =
        trackerManager.trackScreen(
            ProductConfigurationBankAction.PRODUCT_CONFIGURATION_BANK_ACTION.screenName,
        )

    /**
     * REMOVE records two calls in order: the delete click on the bank-action screen, then the
     * delete-bank screen view. ERROR and DONE each record one screen view, and any other state
     * records nothing.
     */
    fun trackDeleteStep(step: TorlaDexConfigurationViewModel.DeleteState) {
        when (step) {
            TorlaDexConfigurationViewModel.DeleteState.REMOVE -> {
                trackBankActionDeleteClick()
                trackDeleteBankScreen()
            }
            TorlaDexConfigurationViewModel.DeleteState.ERROR -> trackDeleteBankErrorScreen()
            TorlaDexConfigurationViewModel.DeleteState.DONE -> trackDeleteBankThankYouScreen()
            else -> {}
        }
    }

    /**
     * Both error-screen clicks share the PRODUCT_CONFIGURATION_BANK_ERROR screen name and differ
     * only in event name.
     */
    fun trackDeleteBankErrorGoBack() =
        trackerManager.trackEvent(
            ProductConfigurationDeleteBankError.PRODUCT_CONFIGURATION_BANK_ERROR.screenName,
            ProductConfigurationDeleteBankError.Event.CLICK_GO_BACK_TO_CONFIGURATION.eventName
        )

    fun trackDeleteBankErrorTryAgain() =
        trackerManager.trackEvent(
            ProductConfigurationDeleteBankError.PRODUCT_CONFIGURATION_BANK_ERROR.screenName,
            ProductConfigurationDeleteBankError.Event.CLICK_TRY_AGAIN.eventName
        )

    /**
     * Cancel and delete clicks are both attributed to the delete-bank screen that trackDeleteStep
     * records for REMOVE.
     */
    fun trackDeleteBankCancel() =
        trackerManager.trackEvent(
            ProductConfigurationDeleteBank.PRODUCT_CONFIGURATION_DELETE_BANK.screenName,
            ProductConfigurationDeleteBank.Event.CLICK_CANCEL.eventName
        )

    fun trackDeleteBankClick() =
        trackerManager.trackEvent(
            ProductConfigurationDeleteBank.PRODUCT_CONFIGURATION_DELETE_BANK.screenName,
            ProductConfigurationDeleteBank.Event.CLICK_DELETE_BANK.eventName
        )

    fun trackDeleteBankThankYouGoBack() =
        trackerManager.trackEvent(
            ProductConfigurationDeleteBankThankYou.PRODUCT_CONFIGURATION_DELETE_BANK_THANK_YOU.screenName,
            ProductConfigurationDeleteBankThankYou.Event.CLICK_GO_BACK_TO_CONFIGURATION.eventName
        )

    /**
     * These private interface members have bodies, so they can be called only from within the
     * interface, here through trackDeleteStep.
     */
    private fun trackBankActionDeleteClick() =
        trackerManager.trackEvent(
            ProductConfigurationBankAction.PRODUCT_CONFIGURATION_BANK_ACTION.screenName,
            ProductConfigurationBankAction.Event.CLICK_DELETE_BANK.eventName
        )

    private fun trackDeleteBankScreen() =
        trackerManager.trackScreen(
            ProductConfigurationDeleteBank.PRODUCT_CONFIGURATION_DELETE_BANK.screenName
        )

    private fun trackDeleteBankErrorScreen() =
        trackerManager.trackScreen(
            ProductConfigurationDeleteBankError.PRODUCT_CONFIGURATION_BANK_ERROR.screenName
        )

    private fun trackDeleteBankThankYouScreen() =
        trackerManager.trackScreen(
            ProductConfigurationDeleteBankThankYou.PRODUCT_CONFIGURATION_DELETE_BANK_THANK_YOU.screenName
        )

    @Singleton
    @ContributesBinding(scope = Singleton::class)
    class ConfigurationTrackerImpl @Inject constructor(
        override val trackerManager: AnalyticsTracker,
    ) : ConfigurationTracker {

        // Stays null until setPgType is first called, and each later call overwrites it.
        private var pgType: String? = null

        override fun setPgType(pgType: String) {
            this.pgType = pgType
        }
    }
}
