/*
 * Builds the analytics parameter maps for the under-18 onboarding screens, and groups each
 * screen's path, event names and event labels in nested enums. eventParams and pageParams both
 * start from basePairs, so they share the same page_type, page_category, gp_type and app_interface
 * keys. eventParams also adds event_label. changeLanguageParams is separate: it fills a fixed map
 * in which only app_language varies. The enum values are plain strings that callers pass along as
 * screen names, event names or labels.
 */
package com.calnono.one.kids.onboarding.domain.tracker

class KidsOnboardingTrackerTag {

    companion object {

        /**
         * A null pgType becomes an empty string through orEmpty, so the gp_type key is always
         * present. For example, basePairs("detail", null) yields gp_type to "".
         */
        private fun basePairs(
            pageType: String,
            pgType: String?,
        ): List<Pair<String, String>> =
            listOf(
                "page_type" to pageType,
                "page_category" to "setup",
                "gp_type" to pgType.orEmpty(),
                "app_interface" to "personal"
            )

        /**
         * page_type is fixed to "detail" and gp_type to "under18" here rather than taken as
         * arguments. buildMap keeps insertion order, so the keys come out in the order they are
         * put.
         */
        fun changeLanguageParams(language: String): Map<String, String> = buildMap {
            put("event_label", "change_language")
            put("page_type", "detail")
            put("page_category", "setup")
            put("app_interface", "personal")
            put("gp_type", "under18")
            put("app_language", language)
        }

        /**
         * Map plus a list of pairs adds the pairs after the existing entries, and a later pair
         * would replace an earlier key. basePairs has no event_label, so every call gives five
         * keys. For example, eventParams("click_element", "detail", null) gives event_label
         * click_element, page_type detail, page_category setup, gp_type "" and app_interface
         * personal.
         */
        fun eventParams(
            eventLabel: String,
            pageType: String,
            pgType: String?,
        ): Map<String, String> =
            mapOf("event_label" to eventLabel) + basePairs(pageType, pgType)

        /**
         * Gives the same four keys as eventParams, without event_label.
         */
        fun pageParams(
            pageType: String,
            pgType: String?,
        ): Map<String, String> =
            basePairs(pageType, pgType).toMap()
    }

    /**
     * Each screen enum holds a single constant carrying the screen path, and its nested enums hold
     * the event names or labels sent from that screen.
     */
    enum class KidsOnboardingLanguage(val screenName: String) {
        KIDSONBOARDING_LANGUAGE("/onboarding_under18/language");

        enum class KidsOnboardingLanguageTrackEvent(val eventName: String) {
            CLICK_SAVE_CHANGES("save_changes")
        }
    }

    enum class KidsOnboardingDeviceName(val screenName: String) {
        KIDSONBOARDING_DEVICENAME("/onboarding_under18/device_name");

        enum class KidsOnboardingDeviceNameTrackEvent(val eventName: String) {
            CLICK_SAVE_ALIAS("save_changes")
        }

        enum class KidsOnboardingWelcomeEventLabel(val eventLabelName: String) {
            CHANGE_NAME("save changes")
        }
    }

    enum class KidsOnboardingWelcome(val screenName: String) {
        KIDSONBOARDING_WELCOME("/onboarding_under18/welcome");

        enum class KidsOnboardingWelcomeEventLabel(val eventLabelName: String) {
            SKIP_CONFIGURATION("skip confirm")
        }

        enum class KidsOnboardingWelcomeTrackEvent(val eventName: String) {
            CLICK_ELEMENT("click_element")
        }
    }

    /**
     * The touch ID screen has three event names and three labels. Which event goes with which
     * label is left to the callers.
     */
    enum class KidsOnboardingTouchId(val screenName: String) {
        KIDS_ONBOARDING_TOUCH_ID("/onboarding_under18/touch_id");

        enum class KidsOnboardingTouchIdTrackEvent(val eventName: String) {
            VIEW_RELATED_INFO_TOUCH_ID("view_related_info"),
            ACTIVATE_TOUCH_ID_EVENT("activate"),
            CLICK_ELEMENT_TOUCH_ID("click_element"),
        }

        enum class KidsOnboardingTouchIdEventLabel(val eventLabelName: String) {
            CLICK_KNOW_MORE_TOUCH_ID("click know more"),
            ACTIVATE_TOUCH_ID("activate touch_id"),
            CLICK_MAYBE_LATER("maybe_later ")
        }
    }

    /**
     * Its only constant carries the notifications screen path.
     */
    enum class KidsQuadeBex(val screenName: String) {
        KIDS_ONBOARDING_NOTIFICATIONS("/onboarding_under18/notifications");

        enum class KidsQuadeBexTrackEvent(val eventName: String) {
            VIEW_RELATED_INFO("view_related_info"),
            ACTIVATE("activate"),
            DISMISS_PROCESS("dismiss_process"),

        }

        enum class KidsQuadeBexEventLabel(val eventLabelName: String) {
            CLICK_KNOW_MORE("click know more"),
            ACTIVATE_PUSH_NOTIFICATIONS("activate push notifications"),
            CLOSE_SCREEN("close screen")
        }
    }
}
