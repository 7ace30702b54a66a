/*
 * Receives Tealium command requests, splits the payload's comma-separated command_name into
 * actions and maps each action onto a FirebaseAnalyticsApi call, reshaping parallel item arrays
 * into a list of item objects before logEvent. Each construction registers activity lifecycle
 * callbacks that record the latest created, started or resumed activity in a static field, which
 * setscreenname later passes along. handleCommand runs every listed action in order, skipping any
 * that throws, and then completes the request.
 */
package app.tealium;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.integration.TealiumIntegration;

public class FirebaseAnalyticsIntegration extends TealiumIntegration {

    /**
     * Static, so it is shared by all instances and by every registered callback set; it is null
     * until the first lifecycle callback and keeps pointing at an activity after it stops or is
     * destroyed, since those callbacks do nothing.
     */
    private static Activity currentActivity = null;
    /**
     * Package-private and non-final, so same-package code can replace the implementation after
     * construction.
     */
    FirebaseAnalyticsApi api;

    public FirebaseAnalyticsIntegration(Application application) {
        this(application, "firebaseAnalytics",
                "Tealium Firebase Analytics integration");
    }

    /**
     * A null name or description falls back to the defaults, while the version string is fixed;
     * every construction registers one more callback set, all writing the same static field.
     */
    public FirebaseAnalyticsIntegration(Application application, String name, String description) {
        super(name != null ? name : "firebaseAnalytics",
                description != null ? description : "Tealium Firebase Analytics integration",
                "1.4.0");

        // Only lifecycle events after this registration are seen, so an activity already resumed
        // is not recorded until its next create, start or resume.
        application.registerActivityLifecycleCallbacks(createActivityLifecycleCallbacks());
        api = new FirebaseAnalyticsApiImpl(application.getApplicationContext());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static Application.ActivityLifecycleCallbacks createActivityLifecycleCallbacks() {
        return new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                //no-op
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                //no-op
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                //no-op
            }

            @Override
            public void onActivityPaused(Activity activity) {
                //no-op
            }
        };
    }

    /**
     * The path depends on whether param_item_id holds an array: ids ["a","b"] yield two item
     * objects, and a single id yields one merged object; when param_item_id is absent, get throws
     * and an empty array is returned.
     */
    private JSONArray convertItems(JSONObject items) {
        try {
            if (items.get("param_item_id") instanceof JSONArray) {
                int numItems = items.getJSONArray("param_item_id").length();
                return buildItems(items, numItems);
            } else {
                return buildItems(items, 0);
            }

        } catch (JSONException e) {
            new StringBuilder().append("Error formatting items param: ").append(e.toString());

            return new JSONArray();
        }
    }

    /**
     * With numItems above zero, item i takes element i of each listed key whose value is an array,
     * and keys that are absent or not arrays are left out of every item. If another array is
     * shorter, get(i) throws and the catch returns the items built so far; for example, ids
     * [a,b,c] with prices [1,2] gives two items.
     */
    private JSONArray buildItems(JSONObject items, int numItems) {
        JSONArray itemParam = new JSONArray();

        try {
            if (numItems > 0) {
                for (int i = 0; i < numItems; i++) {
                    JSONObject jsonItem = new JSONObject();

                    if (items.optJSONArray("param_item_id") != null) {
                        jsonItem.put("param_item_id", items.getJSONArray("param_item_id").get(i));
                    }

                    if (items.optJSONArray("param_item_brand") != null) {
                        jsonItem.put("param_item_brand", items.getJSONArray("param_item_brand").get(i));
                    }

                    if (items.optJSONArray("param_item_category") != null) {
                        jsonItem.put("param_item_category", items.getJSONArray("param_item_category").get(i));
                    }

                    if (items.optJSONArray("param_item_name") != null) {
                        jsonItem.put("param_item_name", items.getJSONArray("param_item_name").get(i));
                    }

                    if (items.optJSONArray("param_price") != null) {
                        jsonItem.put("param_price", items.getJSONArray("param_price").get(i));
                    }

                    if (items.optJSONArray("param_quantity") != null) {
                        jsonItem.put("param_quantity", items.getJSONArray("param_quantity").get(i));
                    }

                    if (items.optJSONArray("param_index") != null) {
                        jsonItem.put("param_index", items.getJSONArray("param_index").get(i));
                    }

                    if (items.optJSONArray("param_item_list") != null) {
                        jsonItem.put("param_item_list", items.getJSONArray("param_item_list").get(i));
                    }

                    if (items.optJSONArray("param_item_location_id") != null) {
                        jsonItem.put("param_item_location_id", items.getJSONArray("param_item_location_id").get(i));
                    }

                    if (items.optJSONArray("param_item_variant") != null) {
                        jsonItem.put("param_item_variant", items.getJSONArray("param_item_variant").get(i));
                    }

                    itemParam.put(jsonItem);
                }
            } else {
                //Create JSONArray with single JSONObject containing all item params
                JSONObject jsonItem = new JSONObject();

                // Used when numItems is zero, including when param_item_id is an empty array; only
                // the ten recognised keys are copied, with their values unchanged, and every other
                // key is dropped.
                for (Iterator<String> iter = items.keys(); iter.hasNext(); ) {
                    String key = iter.next();

                    switch (key) {
                        case "param_item_id":
                        case "param_item_brand":
                        case "param_item_category":
                        case "param_item_name":
                        case "param_price":
                        case "param_quantity":
                        case "param_index":
                        case "param_item_list":
                        case "param_item_location_id":
                        case "param_item_variant":
                            jsonItem.put(key, items.get(key));
                            break;
                        default:
                            new StringBuilder().append("Invalid item param key: ").append(key).append(".");
                            break;
                    }
                }

                itemParam.put(jsonItem);
            }
        } catch (JSONException e) {
            new StringBuilder().append("Error formatting items param: ").append(e.toString());
        }

        return itemParam;
    }

    /**
     * Tries mainKey, then fallbackKey, then a new empty object, so the result is never null and
     * callers can put into it directly.
     */
    private static JSONObject getEventParams(JSONObject payload, String mainKey, String fallbackKey) {
        JSONObject params = payload.optJSONObject(mainKey);
        if (null == params) {
            params = payload.optJSONObject(fallbackKey);
            if (null == params) {
                params = new JSONObject();
            }
        }
        return params;
    }

    /**
     * Each name is trimmed and lowercased, so " LogEvent" matches logevent; names that match no
     * case do nothing, and an exception ends only the current command.
     */
    private void processCommands(String[] commands, JSONObject payload) {
        for (String command : commands) {
            String action = command.trim().toLowerCase();
            try {
                JSONObject params;

                new StringBuilder().append("Processing command: ").append(action).append(" with payload: ").append(payload.toString());

                switch (action) {
                    case "logevent":
                        // optString with a null fallback yields null for a missing key, and that
                        // null goes straight to the API; the same holds for the other string
                        // fields below.
                        String event = payload.optString("firebase_event_name", null);
                        params = getEventParams(payload, "event", "firebase_event_params");
                        JSONObject items = payload.optJSONObject("items");
                        if (items != null) {
                            // param_items is added only when the payload carries an items object;
                            // otherwise the event params are sent as found.
                            params.put("param_items", convertItems(items));
                        }
                        api.logEvent(event, params);
                        break;
                    case "setuserid":
                        String userId = payload.optString("firebase_user_id", null);
                        api.setUserId(userId);
                        break;
                    case "setuserproperty":
                        String propertyName = payload.optString("firebase_property_name", null);
                        String propertyValue = payload.optString("firebase_property_value", null);
                        api.setUserProperty(propertyName, propertyValue);
                        break;
                    case "setscreenname":
                        String screenName = payload.optString("firebase_screen_name", null);
                        String screenClass = payload.optString("firebase_screen_class", null);
                        // The activity comes from the static lifecycle field and may be null if no
                        // callback has fired yet.
                        api.setScreenName(currentActivity, screenName, screenClass);
                        break;
                    case "resetdata":
                        api.reset();
                        break;
                    case "config":
                        // The seconds value is converted to milliseconds, so 1800 becomes 1800000
                        // and a missing key becomes -1000; values above 2147483 overflow int.
                        int sessionTimeout = payload.optInt("firebase_session_timeout_seconds", -1);
                        // Analytics is enabled when the key is missing.
                        Boolean analyticsEnabled = payload.optBoolean("firebase_analytics_enabled", true);

                        api.configure(sessionTimeout * 1000, analyticsEnabled);
                        break;
                    case "setdefaultparameters":
                        params = getEventParams(payload, "default", "firebase_default_params");
                        api.setDefaultParameters(params);
                        break;
                    case "setconsent":
                        // getJSONObject throws when the key is missing, so this command is skipped
                        // without calling setConsent.
                        JSONObject consentParams = payload.getJSONObject("firebase_consent_settings");
                        api.setConsent(consentParams);
                        break;
                }
            } catch (Exception e) {
                // A failing command is skipped and the remaining commands are still processed
                new StringBuilder().append("Error processing command: ").append(action);
            }
        }
    }

    /**
     * A missing command_name gives "", which splits to one empty name that matches no action,
     * while "logevent,setuserid" gives two names.
     */
    private String[] getCommandNames(JSONObject payload) {
        String commandName = payload.optString("command_name", "");
        return commandName.split(",");
    }

    /**
     * complete() is reached even when individual commands fail, because processCommands catches
     * each failure.
     */
    @Override
    protected void handleCommand(CommandRequest command) {
        JSONObject payload = command.getPayload();
        String[] commandNames = getCommandNames(payload);

        processCommands(commandNames, payload);

        command.complete();
    }
}
