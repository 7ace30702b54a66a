/*
 * Supplies the unaccounted-transactions detail screen with its title, count label and header
 * alert, and sends its analytics events. Strings come from the inherited resourceProvider and the
 * count from the inherited infoWrapper. Every tracking call goes through the inherited
 * analyticsTracker, using the UNACCOUNTED screen name and a per-action event name. It holds no
 * state of its own, so its methods can be called in any order.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import alert.AlertBuilder
import alert.AlertData
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexFeature
import com.squareup.anvil.annotations.ContributesMultibinding
import localization.StringKeys
import injection.config.AppScope
import app.store.StoreHolder

/**
 * Anvil adds this class to the StoreHolder multibinding in AppScope.
 */
@ContributesMultibinding(AppScope::class, StoreHolder::class)
class UnaccountedDetailViewHelper : TorlaDexFeature() {
    fun getTitle(): CharSequence =
        resourceProvider.getString(StringKeys.financial_health_unaccounted_detail_title)
            .also {
                // The shortened text is computed, but the full title is returned
                if (it.length > 20) it.H1(20).toString()
            }

    /**
     * Appends the item count straight after the localized label with no separator, so 3 items give
     * the label followed by "3". If infoWrapper, transactionList or data is null, Kotlin's
     * nullable toString appends the text "null".
     */
    fun getTransactionsCountLabel(): CharSequence =
        resourceProvider.getString(StringKeys.alert_transactions_list_correct_category).toString().plus(
            infoWrapper?.transactionList?.data?.size.toString()
        )

    /**
     * Builds the header alert. Each content description is the plain string of its visible text,
     * and fontScaling is switched on.
     */
    fun getHeaderModel(): AlertData =
        AlertBuilder().apply {
            title = resourceProvider.getString(StringKeys.financial_health_unaccounted_detail_alert_title)
            subtitle = resourceProvider.getString(StringKeys.financial_health_unaccounted_detail_alert_body)
            titleContentDescription = title.toString()
            subtitleContentDescription = subtitle.toString()
            fontScaling = true
        }.build()

    /**
     * Sends only a screen view, while the methods below send events under the same screen name.
     */
    fun trackScreenView() {
        analyticsTracker.trackScreen(TorlaDexTrackerTag.UnaccountedTransactions.UNACCOUNTED.screenName)
    }

    fun trackBackClick() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.UnaccountedTransactions.UNACCOUNTED.screenName,
            TorlaDexTrackerTag.UnaccountedTransactions.Event.CLICK_BACK.eventName
        )
    }

    fun trackTellaNexClick() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.UnaccountedTransactions.UNACCOUNTED.screenName,
            TorlaDexTrackerTag.UnaccountedTransactions.Event.CLICK_PRIVATE_MENU.eventName
        )
    }

    fun trackSearchClick() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.UnaccountedTransactions.UNACCOUNTED.screenName,
            TorlaDexTrackerTag.UnaccountedTransactions.Event.CLICK_SEARCH.eventName
        )
    }

    fun trackCloseSuccess() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.UnaccountedTransactions.UNACCOUNTED.screenName,
            TorlaDexTrackerTag.UnaccountedTransactions.Event.CLOSE_UNACCOUNTED_SUCCESS.eventName
        )
    }

    fun trackTransactionClick() {
        analyticsTracker.trackEvent(
            TorlaDexTrackerTag.UnaccountedTransactions.UNACCOUNTED.screenName,
            TorlaDexTrackerTag.UnaccountedTransactions.Event.CLICK_UNACCOUNTED_TRANSACTION.eventName
        )
    }
}
