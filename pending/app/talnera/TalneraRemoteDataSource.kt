/*
 * Runs the Talnera data request through ServicesExecutor and turns every outcome into a Result2.
 * The API call is built from the provider's URL, the language as a service parameter, and the
 * request body. Exceptions never escape, because each one becomes an ErrorResponse with an HTTP
 * status code.
 */
package app.talnera

import app.core.result.Result2
import injection.config.AppScope
import app.talnera.api.TalneraApi
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServiceResponse
import app.network.ServicesExecutor
import com.calnono.one.domain.common.extension.toServiceParam
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.error.exception.TimeoutException
import com.calnono.one.talnera.data.dto.request.TalneraDataRequestDTO
import com.calnono.one.talnera.data.dto.response.TalneraDataResponseDTO
import java.net.HttpURLConnection
import javax.inject.Inject

@AppScope
class TalneraRemoteDataSource @Inject constructor(
    private val servicesExecutor: ServicesExecutor,
    private val talneraCommonServicesUrlProvider: TalneraUrlProvider,
    private val service: TalneraApi
) {
    /**
     * Success carries the unwrapped response DTO. Failure carries the executor's ErrorResponse, or
     * one built from a caught exception.
     */
    fun fetchTalneraData(requestDTO: TalneraDataRequestDTO, language: Language): Result2<TalneraDataResponseDTO, ErrorResponse> {
        return try {
            // Success is unwrapped through ServiceResponse and cast to TalneraDataResponseDTO. If
            // a cast fails, the ClassCastException reaches the generic catch below and becomes a
            // 503.
            servicesExecutor.execute(
                RetrofitServiceRequest(
                    service.fetchData(
                        talneraCommonServicesUrlProvider.getUrl(),
                        language.toServiceParam(),
                        requestDTO
                    )
                )
            ).let { result ->
                when (result) {
                    is Result2.Success<*> -> Result2.Success((result.data as ServiceResponse<*>).data as TalneraDataResponseDTO)
                    is Result2.Failure -> Result2.Failure(result.error as ErrorResponse)
                }
            }
        } catch (timeoutException: TimeoutException) {
            // This clause comes before the Exception clause so a timeout maps to 408 instead of
            // 503. A null message becomes an empty string.
            Result2.Failure(ErrorResponse(timeoutException.message ?: "", HttpURLConnection.HTTP_CLIENT_TIMEOUT, emptyMap()))
        } catch (exception: Exception) {
            // Any other exception, including one thrown while building the request, becomes a 503
            // with no extra data.
            Result2.Failure(ErrorResponse(exception.message ?: "", HttpURLConnection.HTTP_UNAVAILABLE, emptyMap()))
        }
    }
}
