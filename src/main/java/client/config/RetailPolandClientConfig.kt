/*
 * Provides the retail Poland app's analytics identity. It has a fixed app name, returns
 * "client_id" as the person key, and switches uppercase handling on.
 */
package client.config

import app.analytics.san.SanAnalyticsInfo as AnalyticsAppInfo
import com.squareup.anvil.annotations.ContributesBinding

/**
 * RetailPoland information
 */
@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class RetailPolandClientConfig : AnalyticsAppInfo {
    override val appName: String = "OneApp Retail Poland"
    private val clientIdKey = "client_id"
    override val personKey: String
        get() = clientIdKey

    private val enabled = true

    override val isUppercaseEnabled: Boolean
        get() = enabled
}
