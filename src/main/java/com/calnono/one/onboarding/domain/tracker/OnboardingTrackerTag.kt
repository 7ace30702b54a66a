/*
 * Defines the screen paths, event names and dimension maps that onboarding analytics send for each
 * onboarding step. Each step is a nested enum whose entries carry a screen path. Most of them
 * implement ScreenTracker, which adds a skip flag, a fraud context and the dimensions for a screen
 * view. Each step's TrackEvent enum lists event names, and its companion builds the dimension maps
 * for those events. Apart from languageDimensions, every map here starts from buildDimensions, so
 * each one carries page_type, page_category, gp_type and app_interface, and some add event_label
 * or app_language. A null gpType is stored as an empty string.
 */
package com.calnono.one.onboarding.domain.tracker

import com.calnono.one.domain.type.fraudtracker.FraudContext

/**
 * Holds no state of its own; its companion and nested types carry everything.
 */
class OnboardingTrackerTag {

    /**
     * buildDimensions is private here yet is called by every nested enum below, since nested
     * classes may use private members of the outer class's companion. Example:
     * buildDimensions(pageType = "detail", gpType = null) gives page_type=detail,
     * page_category=setup, gp_type="", app_interface=personal.
     */
    companion object {
        // Common analytics dimensions attached to every onboarding screen and event
        private fun buildDimensions(
            pageType: String,
            pageCategory: String = "setup",
            gpType: String?,
            appInterface: String = "personal"
        ): Map<String, String> = mapOf(
            "page_type" to pageType,
            "page_category" to pageCategory,
            "gp_type" to gpType.orEmpty(),
            "app_interface" to appInterface
        )

        /**
         * Kept apart from buildDimensions so callers can merge it onto those keys; a null language
         * is stored as an empty app_language value.
         */
        fun languageDimensions(
            app_language: String?
        ) = mapOf(
            "app_language" to app_language.orEmpty()
        )
    }

    /**
     * The root onboarding screen, which does not implement ScreenTracker, so it has no skip flag,
     * fraud context or screen-view dimensions.
     */
    enum class Onboarding(val screenName: String) {
        ONBOARDING("/onboarding");

        enum class TrackEvent(val eventName: String) {
            CLICK_DISMISS_PROCESS("dismiss_process");
        }

        companion object {
            /**
             * The + operator returns a new map; if buildDimensions ever produced event_label, the
             * right-hand pair would replace it.
             */
            fun closeScreenDimensions(
                gpType: String?
            ) = buildDimensions(
                pageType = "detail",
                gpType = gpType
            ) + ("event_label" to "close screen")
        }
    }

    /**
     * All three welcome screens share one skip flag (false) and report page_type distributor on
     * view.
     */
    enum class OnboardingWelcomeStepTracker(
        override val screenName: String
    ): ScreenTracker {
        ONBOARDING_WELCOME_STEP("/onboarding/welcome"),
        ONBOARDING_WELCOME_LANGUAGE_STEP("/onboarding/language"),
        ONBOARDING_WELCOME_DEVICE_STEP("/onboarding/device_name");

        override val isSkippingTrackable: Boolean = false

        /**
         * A getter, so each read builds a new ScreenId from this entry's screenName, for example
         * ScreenId("/onboarding/language") for ONBOARDING_WELCOME_LANGUAGE_STEP.
         */
        override val fraudContext: FraudContext
            get() = ScreenTracker.ScreenTrackerDefaults.fraudContext(this)

        /**
         * Event names repeat: CLICK_CHANGE_LANG and CLICK_CHANGE_ALIAS both send save_changes, so
         * eventName alone cannot tell them apart; only the event_label in the dimension maps
         * differs.
         */
        enum class TrackEvent(val eventName: String){
            CLICK_CHANGE_LANG("save_changes"),
            CLICK_CHANGE_ALIAS("save_changes"),
            CLICK_SKIP_ONBOARDING("click_element")
        }

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "distributor",
            gpType = gpType
        )

        companion object {
            // Sets event_label first and then merges the four common keys. Because buildDimensions
            // never sets event_label, nothing is overwritten, and the LinkedHashMap from
            // mutableMapOf keeps event_label first in iteration order.
            fun changeNameDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "change name"
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                )
            }

            // Gives six keys. Example: language "es" and gpType null give event_label=change
            // language, page_type=detail, page_category=setup, gp_type="", app_interface=personal,
            // app_language=es.
            fun changeLanguageDimensions(
                language: String,
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "change language"
                // The two maps are joined with + before the merge; their key sets do not overlap,
                // so no value is lost.
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                ) + languageDimensions(language)
            }

            // Returns the same map as this enum's getScreenDimensions.
            fun distributorDimensions(
                gpType: String?
            ) = buildDimensions(
                pageType = "distributor",
                gpType = gpType
            )

            // Builds exactly the same map as distributorDimensions.
            fun alternateDistributorDimensions(
                gpType: String?
            ) = buildDimensions(
                pageType = "distributor",
                gpType = gpType
            )

            // Unlike the mutableMapOf builders, + places event_label last in iteration order; the
            // keys and values follow the same pattern.
            fun skipConfirmDimensions(
                gpType: String?
            ) = buildDimensions(
                pageType = "distributor",
                gpType = gpType
            ) + ("event_label" to "skip confirm")
        }
    }

    /**
     * Both GP-type screens are skipping-trackable and report page_type detail on view.
     */
    enum class OnboardingChooseGPStep(
        override val screenName: String
    ): ScreenTracker {
        ONBOARDING_CHOOSE_GP_STEP("/onboarding/gp_type"),
        ONBOARDING_CHOOSE_GP_STEP_CUSTOM_GP("/onboarding/customise_gp");

        override val isSkippingTrackable: Boolean = true

        override val fraudContext: FraudContext
            get() = ScreenTracker.ScreenTrackerDefaults.fraudContext(this)

        enum class TrackEvent(val eventName: String){
            CLICK_PERSONALISE_GP("start_setup"),
            CLICK_SAVE_CHANGES("save_changes"),
            CLICK_SAVE_GP("save")
        }

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "detail",
            gpType = gpType
        )

        /**
         * selectGpDimensions, clickSaveDimensions and personaliseGpDimensions differ only in the
         * event_label they set; detailDimensions returns the same map as getScreenDimensions.
         */
        companion object {
            fun selectGpDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "select gp type"
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                )
            }

            fun detailDimensions(
                gpType: String?
            ) = buildDimensions(
                pageType = "detail",
                gpType = gpType
            )

            fun clickSaveDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "click save"
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                )
            }

            fun personaliseGpDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "personalise gp type"
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                )
            }
        }
    }

    /**
     * Here the skip flag comes from the constructor per entry instead of one shared value:
     * FACE_ID_STEP is false and TOUCH_ID_STEP is true.
     */
    enum class OnboardingBiometricStep(
        override val screenName: String,
        override val isSkippingTrackable: Boolean
    ): ScreenTracker {

        FACE_ID_STEP("/onboarding/biometrics/face_id", false),
        TOUCH_ID_STEP("/onboarding/biometrics/touch_id", true);

        enum class TrackEvent(val eventName: String) {
            CLICK_ACTIVATE("activate"),
            CLICK_MAYBE_LATER("click_element");
        }

        override val fraudContext: FraudContext
            get() = ScreenTracker.ScreenTrackerDefaults.fraudContext(this)

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "detail",
            gpType = gpType
        )

        companion object {
            // Takes event_label from the caller instead of fixing it, so any string, an empty one
            // included, is stored as given.
            fun eventDimensions(
                eventLabel: String,
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = eventLabel
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                )
            }
        }
    }

    /**
     * A single notifications screen that is skipping-trackable and uses page_type distributor for
     * its screen view and for both event maps.
     */
    enum class QuadeBexStep(
        override val screenName: String,
    ): ScreenTracker {

        NOTIFICATIONS_STEP("/onboarding/notifications");

        override val isSkippingTrackable: Boolean = true

        override val fraudContext: FraudContext
            get() = ScreenTracker.ScreenTrackerDefaults.fraudContext(this)

        enum class TrackEvent(val eventName: String) {
            CLICK_KNOW_MORE("view_related_info"),
            ACTIVATE_PUSH_NOTIFICATIONS("activate"),
            CLICK_MAYBE_LATER("click_element")
        }

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "distributor",
            gpType = gpType
        )

        companion object {
            fun knowMoreDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "click know more"
                this += buildDimensions(
                    pageType = "distributor",
                    gpType = gpType
                )
            }
            fun activatePushDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "activate push notifications"
                this += buildDimensions(
                    pageType = "distributor",
                    gpType = gpType
                )
            }
        }
    }

    /**
     * A single geolocation screen that is skipping-trackable and uses page_type detail for its
     * screen view and its event map.
     */
    enum class OnboardingGeolocationStep(
        override val screenName: String
    ): ScreenTracker {

        GEOLOCATION_STEP("/onboarding/geolocation");

        override val isSkippingTrackable: Boolean = true

        override val fraudContext: FraudContext
            get() = ScreenTracker.ScreenTrackerDefaults.fraudContext(this)

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "detail",
            gpType = gpType
        )

        enum class TrackEvent(val eventName: String) {
            ACTIVATE_GEOLOCATION("activate");
        }

        companion object {
            fun activateGeolocationDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "activate geolocation"
                this += buildDimensions(
                    pageType = "detail",
                    gpType = gpType
                )
            }
        }
    }

    /**
     * Not skipping-trackable; its screen view and both event maps use page_type thank_you.
     */
    enum class OnboardingPersonalizationAppStep(
        override val screenName: String
    ): ScreenTracker {
        PERSONALIZATION_APP_STEP("/onboarding/personalise");

        override val isSkippingTrackable: Boolean = false

        override val fraudContext: FraudContext
            get() = ScreenTracker.ScreenTrackerDefaults.fraudContext(this)

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "thank_you",
            gpType = gpType
        )

        companion object {
            fun personaliseAppDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "personalise app"
                this += buildDimensions(
                    pageType = "thank_you",
                    gpType = gpType
                )
            }

            // Produces the same map as OnboardingFinalStep.startUsingAppDimensions.
            fun startUsingAppDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "start using app"
                this += buildDimensions(
                    pageType = "thank_you",
                    gpType = gpType
                )
            }
        }

        /**
         * CLICK_FINISH_PROCESS sends the same event name, finish_process, as
         * OnboardingFinalStep.CLICK_START_USING_APP.
         */
        enum class TrackEvent(val eventName: String) {
            CLICK_PERSONALIZE("click_element"),
            CLICK_FINISH_PROCESS("finish_process")
        }
    }

    /**
     * Its fraud context is built from contextName instead of the screen path. contextName is a
     * plain constructor parameter, read once to build the FraudContext.Name stored in the field,
     * so the value is fixed per entry rather than rebuilt on each read.
     */
    enum class OnboardingFinalStep(
        override val screenName: String,
        contextName: String
    ): ScreenTracker {
        ONBOARDING_FINAL_STEP("/onboarding/thank_you", "ONBOARDING_COMPLETE");

        override val isSkippingTrackable: Boolean = false

        override val fraudContext: FraudContext = FraudContext.Name(contextName)

        override fun getScreenDimensions(gpType: String?) = buildDimensions(
            pageType = "thank_you",
            gpType = gpType
        )

        enum class TrackEvent(val eventName: String) {
            CLICK_START_USING_APP("finish_process");
        }

        companion object {
            fun startUsingAppDimensions(
                gpType: String?
            ): Map<String, String> = mutableMapOf<String, String>().apply {
                this["event_label"] = "start using app"
                this += buildDimensions(
                    pageType = "thank_you",
                    gpType = gpType
                )
            }
        }
    }

    /**
     * Contract for the step enums: a screen path, whether the screen is skipping-trackable, a
     * fraud context, and the screen-view dimension map for a given gpType.
     */
    interface ScreenTracker {
        val screenName: String
        val isSkippingTrackable: Boolean
        val fraudContext: FraudContext

        fun getScreenDimensions(gpType: String?): Map<String, String>

        /**
         * Holds the default fraud context, a ScreenId wrapping the screen path. An implementer
         * uses it only by delegating to it from its own getter, because the interface properties
         * give no default body.
         */
        object ScreenTrackerDefaults {
            fun fraudContext(
                tracker: ScreenTracker
            ): FraudContext = FraudContext.ScreenId(tracker.screenName)
        }
    }
}
