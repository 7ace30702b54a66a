/*
 * Holds the analytics screen paths and event names for the bills-and-subscription screens, and
 * builds the parameter maps sent with page views and events. Each screen enum has one entry
 * carrying its screen path and a nested enum of the event names allowed on that screen. The
 * companion builders both start from the shared base list from baseParams. The event builder adds
 * an event label and can also add the retailer entity.
 */
package com.calnono.one.garvovan.domain.tracker

class GarvoVanTrackerTag {

    @Suppress("unused")
    enum class GarvoVan(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS("/bill_subscription"),
        ;

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_SEARCH("click_search"),
            CLICK_MENU("click_menu"),
            VIEW_SUBSCRIPTION_LIST("view_subscription_list"),
            SELECT_CONTENT("select_content"),
            CLICK_VIEW_MORE("click_view_more"),
            CLICK_VIEW_LESS("click_view_less"),
            CLICK_LOCATION("click_location"),
            CLICK_ELEMENT("click_element"),
            CLICK_HELP("help")
        }
    }

    @Suppress("unused")
    enum class GarvoVanCancelSubscription(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_CANCEL_SUBSCRIPTION("/bill_subscription/cancel_subscription");

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element"),
            SEARCH("search"),
            CLICK_SIDEBAR_MENU("click_sidebar_menu")
        }
    }

    @Suppress("unused")
    enum class GarvoVanListMerchants(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_MERCHANT_LIST("/bill_subscription/list");

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_SEARCHER("click_searcher"),
            CLICK_MENU("click_menu"),
            SELECT_CONTENT("select_content")
        }
    }

    @Suppress("unused")
    enum class GarvoVanMerchantDetail(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_MERCHANT_DETAIL("/bill_subscription/detail");

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_SEARCHER("click_searcher"),
            CLICK_MENU("click_menu"),
            CLICK_SHORTCUT("click_shortcut"),
            CLICK_CHEVRON("click_chevron"),
            CLICK_PERIOD("click_period"),
            SELECT_CONTENT("select_content"),
            CLICK_LOCATION("click_location"),
            CLICK_ELEMENT("click_element")
        }

    }

    @Suppress("unused")
    enum class GarvoVanMoreAbout(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_MORE_ABOUT("/bill_subscription/more_about");

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            CLICK_SEARCHER("click_searcher"),
            CLICK_MENU("click_menu")
        }
    }

    @Suppress("unused")
    enum class GarvoVanSummary(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_SUMMARY("/bill_subscription/detail/thankyou");

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }

    @Suppress("unused")
    enum class GarvoVanNordaRel(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_TEMPORAL_SELECTION("/bill_subscription/period_selector");

        /**
         * This screen nests an event-label enum instead of an Event enum. Its values are
         * space-separated phrases held in eventLabelName, so they are not interchangeable with the
         * snake_case eventName values of the other screens.
         */
        enum class LanviLixNordaRelEventLabel(val eventLabelName: String) {
            CLICK_BACK_BUTTON("click back"),
            CLICK_CLOSE_BUTTON("click close"),
            SELECT_CURRENT_MONTH("select current month"),
            SELECT_LAST_30_DAYS("select last 30 days"),
        }
    }

    @Suppress("unused")
    enum class GarvoVanTransactionsDetail(val screenName: String) {
        BILLS_AND_SUBSCRIPTIONS_TRANSACTIONS_DETAIL("/bill_subscription/detail/transaction_detail");

        @Suppress("unused")
        enum class Event(val eventName: String) {
            CLICK_BACK("click_back"),
            SELECT_CONTENT("select_content"),
            CLICK_SEARCHER("click_searcher"),
            CLICK_MENU("click_menu")
        }
    }

    companion object {
        /**
         * Returns a mutable list, not a map, so buildEventParams can append entries before
         * converting. A null pgType is sent as an empty gp_type rather than dropped. The entity
         * entry is added only when pageType is exactly "detail", as an empty string if
         * retailerName is null.
         */
        private fun baseParams(
            pageType: String,
            pgType: String?,
            retailerName: String?
        ) = mutableListOf<Pair<String, String>>(
            "page_type" to pageType,
            "page_category" to "servicing",
            "product_category" to "bills_and_subscription",
            "gp_type" to (pgType ?: ""),
            "app_interface" to "personal",
        ).apply {
            // The comparison is case-sensitive, so "Detail" gets no entity entry.
            if (pageType == "detail") {
                add("entity" to (retailerName ?: ""))
            }
        }

        /**
         * The base list never holds event_label, so joining it onto the single-entry map cannot
         * overwrite the label. For pageType "list" with retailer "Acme", the result has
         * entity=Acme. For "detail" with no retailer, it has entity="". For "detail" with "Acme",
         * it has entity=Acme.
         */
        fun buildEventParams(
            eventLabel: String,
            pageType: String,
            pgType: String?,
            retailerName: String? = null
        ): Map<String, String> = mapOf(
            "event_label" to eventLabel,
        ) + baseParams(pageType, pgType, retailerName).apply {
            // Event params carry the entity whenever a retailer is given, not only on detail pages
            if (retailerName != null) {
                // On detail pages this appends a second entity pair with the same value, and
                // associate keeps the last one, so the map still has a single entity key.
                add("entity" to retailerName)
            }
        }.associate { it.first to it.second }

        /**
         * Unlike event params, a retailerName passed here appears only when pageType is "detail",
         * so on other pages it is ignored.
         */
        fun buildPageParams(
            pageType: String,
            pgType: String?,
            retailerName: String? = null
        ): Map<String, String> = baseParams(pageType, pgType, retailerName).associate { it.first to it.second }
    }
}
