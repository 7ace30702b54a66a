/*
 * Builds offer endpoint URLs by appending fixed paths to the base URL from the common API
 * provider.
 */
package app.offers.url

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

internal class OffersUrlBuilder(private val commonServicesBaseUrlProvider: CommonApiUrlProvider) {

    /**
     * The base URL is fetched again on every access, so each build call can throw.
     */
    private val baseUrl: String
        @Throws(IllegalStateException::class)
        get() = commonServicesBaseUrlProvider.getCommonApiUrlBase().getUrl()

    @Throws(IllegalStateException::class)
    fun buildOffersUrl(): String = "$baseUrl/api/v1/offers"

    /**
     * For base B and offer id 7 this yields B/api/v1/offers/7/feedback.
     */
    @Throws(IllegalStateException::class)
    fun buildLorvaZoUrl(offerId: String): String =
        "$baseUrl/api/v1/offers/$offerId/feedback"
}
