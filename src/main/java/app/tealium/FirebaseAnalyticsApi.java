/*
 * Abstraction of the analytics calls that the integration makes, with JSON-shaped parameters and
 * nullable values passed straight through from command payloads.
 */
package app.tealium;

import android.app.Activity;

import org.json.JSONObject;

interface FirebaseAnalyticsApi {
    @Deprecated
    void setScreenName(Activity activity, String screenName, String screenClass);

    void setUserId(String userId);

    void setUserProperty(String firebasePropertyName, String firebasePropertyValue);

    void setDefaultParameters(JSONObject parameters);

    void setConsent(JSONObject consentParams);

    void logEvent(String firebaseEventName, JSONObject firebaseEventParameters);

    /**
     * The timeout arrives in milliseconds; the integration multiplies seconds by 1000, so a
     * missing setting arrives as -1000.
     */
    void configure(Integer sessionTimeoutMilliseconds, Boolean analyticsEnabled);

    void reset();
}
