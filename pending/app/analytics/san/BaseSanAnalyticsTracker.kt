package app.analytics.san

import java.util.Locale
import tracking.Tracker

/**
 * Base tracker for analytics purposes
 *
 * @property analyticsTracker object that provides the trace of the tracking
 * @constructor Create analytics tracker with an analytics tracker and all the common values
 */
@Suppress("TooManyFunctions")
abstract class BaseSanAnalyticsTracker(
    private val analyticsTracker: SanAnalyticsTracker,
    versionName: String,
    private val sanAnalyticsInfo: SanAnalyticsInfo
) : Tracker {

    /**
     * Map that contains the common values to all events that will be tracked
     */
    private val commonParams = mutableMapOf(
        "app_version" to versionName,
        "app_id" to "${sanAnalyticsInfo.appName} Android v$versionName",
        "app_name" to sanAnalyticsInfo.appName,
        "idioma_app" to updateLanguageValue(),
        "canal" to "MOV"
    )

    /**
     * Resolve the language code applied to analytics values
     *
     * @return the language code required
     */
    private fun updateLanguageValue(): String {
        // Any language not listed falls back to "es_es". For example, "fr" is reported as "es_es".
        return when (Locale.getDefault().language) {
            "es" -> "es_es"
            "ca" -> "ca_es"
            "eu" -> "eu_es"
            "gl" -> "gl_es"
            "en" -> "en_gb"
            "pt" -> "pt_pt"
            else -> "es_es"
        }
    }

    /**
     * Updates the language value to track the correct value in case of change
     *
     */
    private fun updateLanguage() {
        commonParams["idioma_app"] = updateLanguageValue()
    }

    /**
     * Adds the given label to events.
     */
    override fun logLabel(label: String) {
        this.analyticsTracker.logLabel(label)
    }

    /**
     * Tracks a given user interaction.
     */
    override fun trackEvent(
        screenId: String,
        eventId: String,
        extraParameters: Map<String, Any>
    ) {
        // The language is re-read on every event so that a locale change after construction is
        // reported.
        updateLanguage()
        val hashMapCopy = HashMap(extraParameters)
        hashMapCopy["screen_name"] = screenId
        // Common values are copied last, so they override any extra parameter with the same key.
        // Passing "canal" to "WEB" still sends "MOV".
        hashMapCopy.putAll(commonParams)
        this.analyticsTracker.trackEvent(screenId, eventId, hashMapCopy)
    }

    /**
     * Tracks a screen navigation.
     */
    override fun trackScreen(
        screenId: String,
        extraParameters: Map<String, String>
    ) {
        // The language is re-read on every screen so that a locale change after construction is
        // reported.
        updateLanguage()
        val hashMapCopy = HashMap(extraParameters)
        hashMapCopy.putAll(commonParams)
        this.analyticsTracker.trackScreen(screenId, hashMapCopy)
    }

    /**
     * Setup the current user a specific type
     */
    override fun identifyPerson(personCode: String?, personType: String) {
        // The id is the type followed by the code, so "P" and "123" give "P123". A null code is
        // appended as the text "null".
        var personId = personType
        personId += personCode
        if (sanAnalyticsInfo.isUppercaseEnabled) personId = personId.uppercase(Locale.ROOT)
        commonParams[sanAnalyticsInfo.personKey] = personId
    }

    /**
     * Returns the session identification.
     */
    override val sessionId: String?
        get() = commonParams["cmp_consent"]

    /**
     * Cleans all current session data.
     */
    override fun flush() {
        // These keys are blanked rather than removed, so later events still send them as empty
        // strings.
        commonParams[sanAnalyticsInfo.personKey] = ""
        commonParams["segmento_comercial"] = ""
        commonParams["segmento_estructural"] = ""
    }

}
