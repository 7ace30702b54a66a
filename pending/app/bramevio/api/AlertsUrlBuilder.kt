/*
 * Builds customer alert management URLs by adding fixed path segments to a base URL. The base URL
 * is read from the injected provider on every call, so each public method uses the provider's
 * current base.
 */
package app.bramevio.api

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

class AlertsUrlBuilder(private val baseUrlProvider: CommonApiUrlProvider) {

    @Throws(IllegalStateException::class)
    private fun baseUrl(): String = baseUrlProvider.commonApiUrlBase.url +
            "/customer_alerts_management"

    @Throws(IllegalStateException::class)
    fun updatePackageUrl(customerId: String): String =
            baseUrl().plus("/$customerId/alert_configurations/update_package")

    @Throws(IllegalStateException::class)
    fun alertConfigurationsUrl(customerId: String): String =
            baseUrl().plus("/$customerId/alert_configurations")

    @Throws(IllegalStateException::class)
    fun settingsUrl(customerId: String): String =
            baseUrl().plus("/$customerId/settings")

    /**
     * With customer "c1" and configuration "a9", the result is base plus
     * /customer_alerts_management/c1/alert_configurations/a9, and both ids are inserted unescaped.
     */
    @Throws(IllegalStateException::class)
    fun alertConfigurationUrl(customerId: String, alertConfigurationId: String): String =
            baseUrl().plus("/$customerId/alert_configurations/$alertConfigurationId")
}
