/*
 * Builds profile endpoint URLs by appending paths to the common API base URL, which is read again
 * from the injected provider on each call. For example, profileUrl("X") gives "<base>/profiles/X".
 */
package app.profiles

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException
import javax.inject.Inject

class ProfileUrlBuilder @Inject constructor(
    private val commonServicesBaseUrlProvider: CommonApiUrlProvider,
) {

    private val baseUrl: String
        @Throws(IllegalStateException::class)
        get() = commonServicesBaseUrlProvider.commonApiUrlBase.baseUrl

    @Throws(IllegalStateException::class)
    fun profileUrl(typeCode: String) = "$baseUrl/profiles/$typeCode"

    @Throws(IllegalStateException::class)
    fun profilesUrl(): String = "$baseUrl/profiles"
}
