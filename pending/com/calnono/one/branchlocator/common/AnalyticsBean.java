/*
 * Holds one analytics hit: a screen or event name, the component name and version, and a parameter
 * map built from caller data. Callers construct it, call generateDataLayer to fill params, then
 * pass it to an AnalyticsCallback; params stays null before that call.
 */
package com.calnono.one.branchlocator.common;

import java.util.HashMap;
import java.util.Map;

/**
 * AnalyticsBean class to obtain data of Analytics for BranchLocator
 */
public class AnalyticsBean {

    private String screen;
    private String event;
    private String component;
    private String componentVersion;
    private HashMap<String, Object> params;

    /**
     * Construct AnalyticsBean
     *
     * @param screen           String
     * @param event            String
     * @param component        String
     * @param componentVersion String
     */
    AnalyticsBean(String screen, String event, String component, String componentVersion) {
        this.screen = screen;
        this.event = event;
        this.component = component;
        this.componentVersion = componentVersion;
    }

    /**
     * Method to generate data for Analytics
     *
     * @param analyticsData Map<String,String>
     */
    void generateDataLayer(Map<String, String> analyticsData) {
        // A fresh map on each call drops keys left over from an earlier call.
        params = new HashMap<>();
        params.putAll(analyticsData);
        // The screen key is added only for a non-empty screen, so an event hit built with ""
        // carries no screen entry.
        if (screen != null && !screen.isEmpty()) {
            params.put(KeyAnalyticsEnum.SCREEN_NAME.getKey(), screen);
        }
        // These run after putAll, so these two keys override any caller entries with the same
        // names, and they are put even when null.
        params.put(KeyAnalyticsEnum.COMPONENT.getKey(), component);
        params.put(KeyAnalyticsEnum.COMPONENT_VERSION.getKey(), componentVersion);
    }

    public String getComponent() {
        return component;
    }

    public String getComponentVersion() {
        return componentVersion;
    }

    public String getEvent() {
        return event;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getScreen() {
        return screen;
    }

    /**
     * An event hit is one whose event is non-null and non-empty; view hits are built with "" for
     * the event.
     */
    public boolean isEvent() {
        return (event != null && !event.isEmpty());
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setComponentVersion(String componentVersion) {
        this.componentVersion = componentVersion;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

}
