/*
 * Mutable global switches with their defaults, exposed to Java as plain static fields.
 */
package app.appcenter

object FeatureFlags {
    @JvmField
    var crashReportingEnabled = false
    @JvmField
    var loggingEnabled = true
    @JvmField
    var tracingEnabled = true
    @JvmField
    var analyticsEnabled = false
    @JvmField
    var pushEnabled = false
}
