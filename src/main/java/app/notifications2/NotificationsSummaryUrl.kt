/*
 * Builds the customer-notifications summary endpoint by appending a fixed path to a base URL from
 * the injected provider.
 */
package app.notifications2

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

public class NotificationsSummaryUrl(private val commonServicesBaseUrlProvider: CommonApiUrlProvider) {

    /**
     * Recomputed on every access, so each summary URL uses whatever base the provider returns at
     * that moment.
     */
    @get:Throws(IllegalStateException::class)
    private val baseUrl: String get() = commonServicesBaseUrlProvider.getCommonApiUrlBase().url

    @Throws(IllegalStateException::class)
    fun summaryUrl(): String = "$baseUrl/ch_customer_notifications/summary"
}
