/*
 * Supplies the app name, person key and uppercase flag for analytics.
 */
package app.analytics.san

interface SanAnalyticsInfo {
    val appName: String
    val personKey: String
    val isUppercaseEnabled : Boolean
}
