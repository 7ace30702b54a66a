/*
 * Single-method callback that receives an AnalyticsBean through trackAnalytics.
 */
package com.calnono.one.branchlocator.common;

public interface AnalyticsCallback {
    void trackAnalytics(AnalyticsBean bean);
}
