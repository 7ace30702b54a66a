package com.calnono.one.branchlocator.common;

import com.calnono.one.branchlocator.BLUtils;

import java.util.Map;

/**
 * AnalyticsComponentHelper class to obtain pre-data for track Analytics
 */
public class AnalyticsComponentHelper {

    /**
     * Method to track event with Data for Analytics
     *
     * @param eventName  String
     * @param dataParams Map<String, String>
     */
    public static void trackEvent(String eventName, Map<String, String> dataParams) {
        // The empty screen keeps the screen key out of the params. The event name makes isEvent
        // true. The component version is sent as an empty string.
        AnalyticsBean branchAnalytics = new AnalyticsBean("",eventName, "branch locator", "");
        branchAnalytics.generateDataLayer(dataParams);
        // Without a registered callback nothing is tracked, and no error is raised.
        if (BLUtils.getAnalyticsCallbackEvent() != null) {
            BLUtils.getAnalyticsCallbackEvent().trackAnalytics(branchAnalytics);
        }
    }

    /**
     * Method to track view with Data for Analytics
     *
     * @param screenName String
     * @param dataParams Map<String, String>
     */
    public static void trackView(String screenName, Map<String, String> dataParams) {
        // The empty event makes isEvent false, which lets the receiver tell views from events.
        AnalyticsBean branchAnalytics = new AnalyticsBean(screenName, "", "branch locator", "");
        branchAnalytics.generateDataLayer(dataParams);
        if (BLUtils.getAnalyticsCallbackEvent() != null) {
            BLUtils.getAnalyticsCallbackEvent().trackAnalytics(branchAnalytics);
        }
    }

}
