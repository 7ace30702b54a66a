/*
 * Groups the analytics tags for the funds screens. Each nested enum has one screen constant, which
 * carries the screen path and its fraud context. Each also has a nested Event enum that lists the
 * event names that screen can log. Screens that build their fraud context through
 * ScreenFraudContexts get a screen-id context from their own path, so changing a path changes both
 * the tracked screen name and the fraud context.
 */
package com.calnono.one.funds.domain.tracker

import app.analytics.events2.AnalyticsEvent
import com.calnono.one.domain.type.fraudtracker.FraudContext
import com.calnono.one.funds.domain.tracker.ScreenTrackerTag.ScreenFraudContexts

class FundsTrackerTag {
    /**
     * Main fund screen; its Event list is the widest, covering the carousel, details,
     * transactions, sharing, tooltip and help interactions.
     */
    enum class Fund(override val screenName: String) : ScreenTrackerTag {

        FUND("/fund");

        /**
         * Built again on each read, e.g. FUND yields FraudContext.ScreenId("/fund").
         */
        override val fraudContext: FraudContext
            get() = ScreenFraudContexts.fromTag(this)

        /**
         * Each constant's string argument is the event name that is sent, not the constant's own
         * name.
         */
        enum class Event(override val eventName: String) : AnalyticsEvent {
            ARROW_UP("oneIcnArrowDown"),
            ARROW_DOWN("oneIcnArrowUp"),

            DETAILS("details"),
            TRANSACTIONS("transactions"),
            DETAILS_TEXT("funds_title_details"),
            TRANSACTIONS_TEXT("funds_title_ordersTransactions"),

            SELECT_CONTENT("select_content"),
            SHARE_ACCOUNT_CARROUSEL("share_fund_account_carrousel"),
            TOOLTIP_PROFITABILITY("tap_tooltip_profitability"),
            UNFOLD_DETAIL("unfold_fund_detail"),
            FOLD_DETAIL("fold_fund_detail"),
            UNFOLD_ORDER_TRANSACTION("unfold_order_transaction"),
            FOLD_ORDER_TRANSACTION("fold_order_transaction"),
            ORDER_TRANSACTION_DETAIL("click_order_transaction_detail"),
            VIEW_MORE("click_view_more"),
            PRIVATE_MENU("click_private_menu"),
            BACK("click_back"),
            SHARE_ACCOUNT_DETAILS("share_fund_account_detail"),
            SHARE_TRANSACTION("share_fund_transaction"),
            ERROR("error"),
            CONTEXTUAL_HELP("help"),
            SWIPE_FUND_CAROUSEL("swipe_funds_carousel")
        }
    }

    /**
     * Order and transaction list screen; its filter, search and filter-clearing events live here,
     * while the filter screen itself has a separate tag below.
     */
    enum class FundOrderTransaction(override val screenName: String) : ScreenTrackerTag {
        FUND_ORDER_TRANSACTION("/fund/order_transaction");

        override val fraudContext: FraudContext
            get() = ScreenFraudContexts.fromTag(this)

        enum class Event(override val eventName: String) : AnalyticsEvent {
            FILTER("click_filter"),
            ORDER_TRANSACTION_DETAIL("click_order_transaction_detail"),
            SHARE_TRANSACTION("share_fund_transaction"),
            PRIVATE_MENU("click_private_menu"),
            BACK("click_back"),
            CLEAR_FILTER("clear_filter"),
            CLEAR_ALL_FILTERS("clear_all_filters"),
            SEARCH("search")
        }
    }

    enum class FundOrderTransactionFilter(override val screenName: String) : ScreenTrackerTag {
        FUND_ORDER_TRANSACTION_FILTER("/fund/fund/order_transaction/filter");

        override val fraudContext: FraudContext
            get() = ScreenFraudContexts.fromTag(this)

        enum class Event(override val eventName: String) : AnalyticsEvent {
            APPLY("click_apply"),
            BACK("click_back"),
            CLOSE("click_close")
        }
    }

    enum class FundProfitability(override val screenName: String) : ScreenTrackerTag {
        FUND_PROFITABILITY("/fund/profitability");

        /**
         * Unlike the other funds screens, profitability carries no screen-id fraud context.
         */
        override val fraudContext: FraudContext
            get() = FraudContext.None

        enum class Event(override val eventName: String) : AnalyticsEvent {
            CLOSE("click_close")
        }
    }
}
