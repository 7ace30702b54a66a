/*
 * Supplies screen paths, fraud contexts and analytics event names for the savings screens, plus
 * helpers that build string-keyed parameter maps for tracking. Each screen enum implements
 * ScreenTrackable, so every entry exposes a screenName and a FraudContext; the context wraps the
 * screen path unless an entry supplies its own. The companion functions hold no state and turn
 * every nullable argument into an empty string, so each returned map always has the same keys with
 * non-null values.
 */
package com.calnono.one.rallatix.domain.tracker

import com.calnono.one.domain.type.fraudtracker.FraudContext

class QuavaVioTrackerTag {
    interface ScreenTrackable {
        val screenName: String

        /**
         * Default getter, evaluated on each access: an implementer that overrides only screenName
         * gets FraudContext.ScreenId(screenName).
         */
        val fraudContext: FraudContext
            get() = FraudContext.ScreenId(screenName)
    }

    /**
     * The constructor default wraps each entry's own screenName, so SAVING_PRODUCT gets
     * ScreenId("/saving") without passing it.
     */
    enum class QuavaVio(
        override val screenName: String,
        override val fraudContext: FraudContext = FraudContext.ScreenId(screenName)
    ) : ScreenTrackable {
        SAVING_PRODUCT("/saving"),
        /**
         * This entry passes FraudContext.None explicitly, so it carries no screen id even though
         * it has a path.
         */
        MORE_OPTIONS("/saving/more_option", FraudContext.None);

        enum class Event(val eventName: String) {
            VIEW_INTEREST_RATE_DETAIL("view_interest_rate_detail"),
            FILE_DOWNLOAD("file_download"),
            CLICK_FREQUENTLY_SHORTCUT("click_frequently_shortcut"),
            CLICK_ELEMENT("click_element"),
            SELECT_CONTENT("select_content"),
            CLICK_CANCEL("click_cancel"),
            CLICK_SEARCH("click_search")
        }
    }

    /**
     * Only screenName is overridden here, so fraudContext falls back to the interface getter and
     * yields ScreenId("/saving/detail").
     */
    enum class QuavaVioDetail(
        override val screenName: String
    ) : ScreenTrackable {
        SAVING_PRODUCT_DETAIL("/saving/detail");

        enum class Event(val eventName: String) {
            COPY_SAVING_PRODUCT_NUMBER("copy_saving_product_number"),
            TAP_TOOLTIP_BALANCE("tap_tooltip_balance"),
            TAP_TOOLTIP_INTEREST_RATE("tap_tooltip_interest_rate"),
            SHARE_ACCOUNT_NUMBER("share_account_number"),
            CHANGE_ALIAS("change_alias"),
            CLICK_CANCEL("click_cancel"),
            SAVE_CHANGE("save_change"),
            ERROR("error"),
            INFO("info")
        }
    }

    enum class QuavaVioTransactionDetail(
        override val screenName: String
    ) : ScreenTrackable {
        SAVING_PRODUCT_TRANSACTION_DETAIL("/saving/transaction_detail");

        enum class Event(val eventName: String) {
            VIEW_PDF("view_pdf"),
            SHARE_TRANSACTION("share_transaction"),
            ERROR("error"),
            INFO("info")
        }
    }

    /**
     * Both values are required here: SAVING_PRODUCT_FILTER has an empty screenName while its fraud
     * context still carries "/saving/filter", so the two values differ for this screen.
     */
    enum class SavingsProductFilter(
        override val screenName: String,
        override val fraudContext: FraudContext
    ) : ScreenTrackable {
        SAVING_PRODUCT_FILTER("", FraudContext.ScreenId("/saving/filter"));
    }

    companion object {

        /**
         * Null arguments become "", so the three keys are always present.
         */
        private fun productParams(productCategory: String?, pgType: String?, appInterface: String?) = listOf(
            "product_category" to (productCategory.orEmpty()),
            "pg_type" to (pgType.orEmpty()),
            "app_interface" to (appInterface.orEmpty())
        )

        /**
         * Only pageParamMap uses this list.
         */
        private fun pageParams(pageType: String, pageCategory: String?, productCategory: String?, pgType: String?, appInterface: String?) = listOf(
            "page_type" to pageType,
            "page_category" to (pageCategory.orEmpty()),
            "product_category" to (productCategory.orEmpty()),
            "pg_type" to (pgType.orEmpty()),
            "app_interface" to (appInterface.orEmpty())
        )

        /**
         * The base map and the productParams map share no keys, so the result always has seven
         * entries. Example: trackPageEvent("x", "list", null, null, "deposit", null, null) gives
         * page_category "", product_name "", product_category "deposit" and pg_type "".
         */
        fun trackPageEvent(
            eventLabel: String,
            pageType: String,
            pageCategory: String?,
            productName: String?,
            productCategory: String?,
            pgType: String?,
            appInterface: String?
        ): Map<String, String> {
            return mapOf(
                "event_label" to eventLabel,
                "page_type" to pageType,
                "page_category" to (pageCategory.orEmpty()),
                "product_name" to (productName.orEmpty())
            ) + productParams(productCategory, pgType, appInterface).toMap()
        }

        /**
         * Builds the same seven entries as trackPageEvent, then appends file_name and
         * file_extension; with Kotlin's map plus, a later pair replaces an existing key, but none
         * of these keys overlap, so the result has nine entries.
         */
        fun trackFileEvent(
            eventLabel: String,
            pageType: String,
            pageCategory: String?,
            productName: String?,
            productCategory: String?,
            pgType: String?,
            appInterface: String?,
            fileName: String,
            fileExtension: String
        ): Map<String, String> {
            return mapOf(
                "event_label" to eventLabel,
                "page_type" to pageType,
                "page_category" to (pageCategory.orEmpty()),
                "product_name" to (productName.orEmpty())
            ) + productParams(productCategory, pgType, appInterface).toMap() +
                ("file_name" to fileName) +
                ("file_extension" to fileExtension)
        }

        /**
         * Unlike trackPageEvent there is no event_label; the six keys are listed directly rather
         * than built through productParams.
         */
        fun pageContext(
            pageType: String,
            pageCategory: String?,
            productCategory: String?,
            productName: String?,
            pgType: String?,
            appInterface: String?
        ): Map<String, String> {
            return mapOf(
                "page_type" to pageType,
                "page_category" to (pageCategory.orEmpty()),
                "product_category" to (productCategory.orEmpty()),
                "product_name" to (productName.orEmpty()),
                "pg_type" to (pgType.orEmpty()),
                "app_interface" to (appInterface.orEmpty())
            )
        }

        /**
         * Returns five keys and, unlike pageContext, has no product_name.
         */
        fun pageParamMap(pageType: String, pageCategory: String?, productCategory: String?, pgType: String?, appInterface: String?) =
            pageParams(pageType, pageCategory, productCategory, pgType, appInterface).toMap()
    }
}
