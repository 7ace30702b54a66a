/*
 * Builds the personal data sections endpoint by appending a fixed path to the common API base URL,
 * which is looked up again on every call.
 */
package app.personaldata2

import api.CommonApiUrlProvider
import com.calnono.one.domain.error.exception.IllegalStateException

class PersonalDataSectionsUrl(private val commonServicesBaseUrlProvider: CommonApiUrlProvider) {

    private val baseUrl: String
        @Throws(IllegalStateException::class)
        get() = commonServicesBaseUrlProvider.getCommonApiUrlBase().getUrl()

    @Throws(IllegalStateException::class)
    fun buildDataSectionsUrl(): String = "${baseUrl}/pdm/api/v1/fullauto/complete-data/personal_data_management/data_sections"
}
