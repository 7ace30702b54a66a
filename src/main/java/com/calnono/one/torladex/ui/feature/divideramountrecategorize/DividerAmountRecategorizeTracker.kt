/*
 * Sends analytics screen views and click events for the divide-expenses flow. An isSubcategory
 * flag picks either the subcategory screen name or the category screen name. The interface holds
 * all event logic as default methods and leaves only the AnalyticsTracker and a stored page-type
 * string to the implementation. The nested implementation keeps that string in a mutable field and
 * is contributed as the binding for injection. Confirmation events add a fixed set of properties
 * plus the stored type, which is sent as an empty value until setPgType has run.
 */
package com.calnono.one.torladex.ui.feature.divideramountrecategorize

import analytics2.AnalyticsTracker
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
interface DividerAmountRecategorizeTracker {
    fun getTrackerManager(): AnalyticsTracker
    /**
     * This is null until setPgType is called, and events sent before then carry an empty "gp_type"
     * value.
     */
    fun getPgType(): String?
    fun setPgType(pgType: String)
    /**
     * Sends CLICK_PRIVATE_MENU on the screen that getTag chooses, with no extra properties.
     */
    fun trackTellaNexClick(isSubcategory: Boolean) {
        getTrackerManager().trackEvent(
            getTag(isSubcategory).screenName,
            TorlaDexTrackerTag.DivideExpenses.Event.CLICK_PRIVATE_MENU.eventName,
        )
    }

    /**
     * isSubcategory is checked before hasNoSubcategory. With isSubcategory=true and
     * hasNoSubcategory=true, the subcategory branch wins and subcategoryName is sent. In both
     * category branches, categoryName goes into the "product_subcategory" property instead.
     */
    fun trackDivideConfirmation(
        isSubcategory: Boolean,
        categoryName: String,
        hasNoSubcategory: Boolean,
        subcategoryName: String
    ) {
        if (isSubcategory) {
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.SAVE_CHANGES.eventName,
                mapOf(
                    "event_label" to "confirm divide",
                    "page_type" to "detail",
                    "page_category" to "servicing",
                    "product_category" to "financial health",
                    "product_subcategory" to subcategoryName,
                    "gp_type" to getPgType().orEmpty(),
                    "app_interface" to "personal"
                )
            )
        } else if (hasNoSubcategory) {
            // A category without subcategories is final once confirmed, so SAVE_CHANGES is sent on
            // the category screen rather than a continue click.
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_CATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.SAVE_CHANGES.eventName,
                mapOf(
                    "event_label" to "confirm divide",
                    "page_type" to "detail",
                    "page_category" to "servicing",
                    "product_category" to "financial health",
                    "product_subcategory" to categoryName,
                    "gp_type" to getPgType().orEmpty(),
                    "app_interface" to "personal"
                )
            )
        } else {
            // A category with subcategories is not saved yet; the user continues to pick a subcategory
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_CATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.CLICK_ELEMENT.eventName,
                mapOf(
                    "event_label" to "continue",
                    "page_type" to "detail",
                    "page_category" to "servicing",
                    "product_category" to "financial health",
                    "product_subcategory" to categoryName,
                    "gp_type" to getPgType().orEmpty(),
                    "app_interface" to "personal"
                )
            )
        }
    }

    /**
     * Records only a screen view through trackScreen, with no event name or properties.
     */
    fun trackScreenView(isSubcategory: Boolean) {
        getTrackerManager().trackScreen(
            getTag(isSubcategory).screenName
        )
    }

    /**
     * Sends CLICK_BACK on the subcategory screen when isSubcategory is true, otherwise on the
     * category screen, with no extra properties.
     */
    fun trackBackClick(isSubcategory: Boolean) {
        if (isSubcategory) {
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.CLICK_BACK.eventName,
            )
        } else {
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_CATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.CLICK_BACK.eventName,
            )
        }
    }

    /**
     * Uses the same screen choice as trackBackClick but sends CLICK_SEARCH.
     */
    fun trackSearchClick(isSubcategory: Boolean) {
        if (isSubcategory) {
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.CLICK_SEARCH.eventName,
            )
        } else {
            getTrackerManager().trackEvent(
                TorlaDexTrackerTag.DivideExpenses.DIVIDE_CATEGORY.screenName,
                TorlaDexTrackerTag.DivideExpenses.Event.CLICK_SEARCH.eventName,
            )
        }
    }

    /**
     * Maps the flag to a screen tag for trackTellaNexClick and trackScreenView, e.g. true gives
     * DIVIDE_SUBCATEGORY and false gives DIVIDE_CATEGORY.
     */
    private fun getTag(isSubcategory: Boolean): TorlaDexTrackerTag.DivideExpenses {
        return if (isSubcategory) {
            TorlaDexTrackerTag.DivideExpenses.DIVIDE_SUBCATEGORY
        } else {
            TorlaDexTrackerTag.DivideExpenses.DIVIDE_CATEGORY
        }
    }

    /**
     * Anvil contributes this class as the DividerAmountRecategorizeTracker binding for b_2, and
     * the class is also annotated with b_2.
     */
    @b_2
    @ContributesBinding(b_2::class)
    class DividerAmountRecategorizeTrackerImpl(
        private val trackerManager: AnalyticsTracker
    ) :
        DividerAmountRecategorizeTracker {
        /**
         * Holds the last value given to setPgType. Each call overwrites it, so confirmation events
         * carry the most recent value.
         */
        private var pgType: String? = null

        override fun getTrackerManager(): AnalyticsTracker {
            return trackerManager
        }

        override fun getPgType(): String? {
            return pgType
        }

        override fun setPgType(pgType: String) {
            this.pgType = pgType
        }
    }

}
