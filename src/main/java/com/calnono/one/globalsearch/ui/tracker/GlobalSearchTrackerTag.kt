/*
 * Holds the screen paths and event names used to track global search, plus builders for the
 * parameter maps sent with them. Both builders turn a null pgType into an empty gp_type.
 */
package com.calnono.one.globalsearch.ui.tracker

class GlobalSearchTrackerTag {

    enum class GlobalSearch(val screenName: String) {
        GLOBAL_SEARCH("/global_search"),
        GLOBAL_SEARCH_RESULT("/global_search/results");

        enum class Event(val eventName: String) {
            SEARCH("search"),
            REPORT_DUPLICATED_TRANACTION("report_duplicated_transaction"),
            RETURN_BILL("return_bill"),
            REUSE_TRANSFER("reuse_transfer"),
            TURNOFF_CARD("turnoff_card"),
            SEND_FEEDBACK("send_feedback")
        }
    }

    companion object {
        fun basePageParams(pgType: String?): Map<String, String> = mapOf(
            "page_type" to "search",
            "page_category" to "servicing",
            "gp_type" to (pgType.orEmpty()),
            "app_interface" to "personal",
        )

        /**
         * Repeats the four page parameters with the same values instead of calling basePageParams,
         * so a change to one map must be copied to the other. The four extra values are all
         * strings, so counts arrive already converted.
         */
        fun eventPageParams(
            eventLabel: String,
            lastSearch: String,
            resultsCount: String,
            resultsContent: String,
            pgType: String?
        ): Map<String, String> = mapOf(
            "event_label" to eventLabel,
            "page_type" to "search",
            "page_category" to "servicing",
            "gp_type" to (pgType.orEmpty()),
            "app_interface" to "personal",
            "search_term" to lastSearch,
            "search_results" to resultsCount,
            "content_type" to resultsContent
        )
    }
}
