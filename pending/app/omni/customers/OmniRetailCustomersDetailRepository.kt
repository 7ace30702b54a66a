/*
 * Fetches the retail customers detail on each call of load, with no caching. It builds the request
 * URL from the URL provider, wraps the Retrofit call in a RetrofitServiceRequest and runs it
 * through the services executor.
 */
package app.omni.customers

import app.core.result.Result2 as Result
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicesExecutor
import app.personaldata2.PersonalDataSectionsUrl
import com.calnono.one.data.omni.dto.OmniRetailCustomersDetailResponseDTO
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OmniRetailCustomersDetailRepository @Inject constructor(
    private val servicesExecutor: ServicesExecutor,
    private val personalDataCommonServicesUrlProvider: PersonalDataSectionsUrl,
    private val personalDataCommonService: OmniRetailCustomersDetailService
) {

    fun load(): Result<OmniRetailCustomersDetailResponseDTO, ErrorResponse> {

        val url = personalDataCommonServicesUrlProvider.buildDataSectionsUrl()

        // The executor's success value carries the DTO in its data property; map unwraps it to
        // match the declared return type, and ErrorResponse stays the error type.
        return servicesExecutor.execute(RetrofitServiceRequest(personalDataCommonService.fetchCustomersDetail(url)))
            .map { it.data }
    }
}
