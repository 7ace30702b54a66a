/*
 * Builds analytics parameter maps for global search. Every map has page_type, page_category and
 * app_interface fixed to search, servicing and personal. Event maps add the label, search term,
 * result count and content type. The nested enums hold the screen paths and event names that
 * callers pair with these maps.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.tracker

class GlobalSearchTrackerTag {
    companion object {
        /**
         * A null pgType becomes an empty gp_type. For example, pageParams(null) yields gp_type ""
         * together with the three fixed keys.
         */
        fun pageParams(pgType: String?): Map<String, String> {
            return mapOf(
                "page_type" to "search",
                "page_category" to "servicing",
                "gp_type" to (pgType ?: ""),
                "app_interface" to "personal"
            )
        }

        /**
         * All values are strings, so the caller must pass the result count already converted, for
         * example "3".
         */
        fun eventParams(eventLabel: String, lastSearch: String, resultsCount: String, resultsContent: String, pgType: String?): Map<String, String> {
            return mapOf(
                "event_label" to eventLabel,
                "page_type" to "search",
                "page_category" to "servicing",
                "gp_type" to (pgType ?: ""),
                "app_interface" to "personal",
                "search_term" to lastSearch,
                "search_results" to resultsCount,
                "content_type" to resultsContent
            )
        }
    }

    /**
     * Screen paths for the search page and its results page.
     */
    enum class GlobalSearch(val screenName: String) {
        GLOBAL_SEARCH("/global_search"),
        GLOBAL_SEARCH_RESULT("/global_search/results");

        /**
         * Event names, nested under the screen enum so that callers refer to them as
         * GlobalSearch.Event.
         */
        enum class Event(val eventName: String) {
            SEARCH("search"),
            REPORT_DUPLICATED_TRANACTION("report_duplicated_transaction"),
            RETURN_BILL("return_bill"),
            REUSE_TRANSFER("reuse_transfer"),
            TURNOFF_CARD("turnoff_card"),
            SEND_FEEDBACK("send_feedback");
        }
    }
}
