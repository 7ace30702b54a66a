/*
 * Sends budget analytics through an AnalyticsTracker: one screen view and four events. Each event
 * carries the same five keys (event_label, product_category, product_subcategory, gp_type and
 * app_interface) and may add its own extras. The default methods hold all the logic. The nested
 * implementation only supplies the tracker and stores pgType, so whatever sets pgType affects
 * every later event.
 */
package com.calnono.one.torladex.ui.feature.budget

import analytics2.AnalyticsTracker
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import app.pl.model.DomainError

interface TorlaDexBudgetTracker {
    val trackerManager: AnalyticsTracker
    /**
     * Sent under the key "gp_type" in every budget event. It is null until assigned, and a null is
     * sent as an empty string.
     */
    var pgType: String?

    fun trackScreen() {
        // The screen name comes from the TorlaDex FINANCIAL_HEALTH tag, while every event below
        // uses the SpendingBudget BUDGET screen name.
        trackerManager.trackScreen(TorlaDexTrackerTag.TorlaDex.FINANCIAL_HEALTH.screenName)
    }

    fun trackEditSetup() {
        trackerManager.trackEvent(
            TorlaDexTrackerTag.SpendingBudget.BUDGET.screenName,
            TorlaDexTrackerTag.SpendingBudget.Event.EDIT.eventName,
            mapOf(
                "event_label" to "click on setup spending budget from category",
                "product_category" to "financial health",
                "product_subcategory" to "spending_budget",
                "gp_type" to pgType.orEmpty(),
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Adds cod_error and desc_error from the DomainError to the shared keys.
     */
    fun trackError(domainError: DomainError) {
        trackerManager.trackEvent(
            TorlaDexTrackerTag.SpendingBudget.BUDGET.screenName,
            TorlaDexTrackerTag.SpendingBudget.Event.EXCEPTION.eventName,
            mapOf(
                "event_label" to "exception",
                "product_category" to "financial health",
                "product_subcategory" to "spending_budget",
                "gp_type" to pgType.orEmpty(),
                "app_interface" to "personal",
                "cod_error" to domainError.code,
                "desc_error" to domainError.message,
            )
        )
    }

    /**
     * total_amount is sent as a Double, so the map mixes String and Double values.
     */
    fun trackSaveOptions(totalAmount: Double) {
        trackerManager.trackEvent(
            TorlaDexTrackerTag.SpendingBudget.BUDGET.screenName,
            TorlaDexTrackerTag.SpendingBudget.Event.SAVE_OPTIONS.eventName,
            mapOf(
                "event_label" to "click on save budget button",
                "product_category" to "financial health",
                "product_subcategory" to "spending_budget",
                "gp_type" to pgType.orEmpty(),
                "app_interface" to "personal",
                "total_amount" to totalAmount,
            )
        )
    }

    /**
     * Sends only the five shared keys, with the delete event name.
     */
    fun trackDelete() {
        trackerManager.trackEvent(
            TorlaDexTrackerTag.SpendingBudget.BUDGET.screenName,
            TorlaDexTrackerTag.SpendingBudget.Event.DELETE.eventName,
            mapOf(
                "event_label" to "click on delete budget button",
                "product_category" to "financial health",
                "product_subcategory" to "spending_budget",
                "gp_type" to pgType.orEmpty(),
                "app_interface" to "personal"
            )
        )
    }

    /**
     * Bound by Anvil as the TorlaDexBudgetTracker implementation in AppScope. pgType is
     * mutable state on this instance, so every holder sees the last value set.
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class TorlaDexBudgetTrackerImpl(
        override val trackerManager: AnalyticsTracker
    ) : TorlaDexBudgetTracker {
        override var pgType: String? = null
    }
}
