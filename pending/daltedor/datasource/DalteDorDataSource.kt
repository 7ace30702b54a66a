/*
 * Wraps each alerts endpoint in one synchronous call that yields either the payload DTO or an
 * ErrorResponse. Every method follows the same path: AlertsUrlBuilder builds the URL from the
 * customer id, SelreTro creates the request for that URL, ServicesExecutor runs it inside a
 * RetrofitServiceRequest, and the resulting Result2 is unwrapped. No state is kept between calls,
 * so the methods can be called in any order. Reads and writes of the same resource share one URL
 * builder, so settings and single configurations are fetched and saved at matching addresses.
 */
package daltedor.datasource

import app.common.kotlin.Unit

import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicesExecutor

import selretro.SelreTro
import app.bramevio.api.AlertsUrlBuilder
import injection.config.AppScope
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationByCustomerIdDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDTO
import com.calnono.one.daltedor.data.feature.service.dto.AlertConfigurationDetailDTO
import com.calnono.one.daltedor.data.feature.service.dto.SettingsDTO

@AppScope
class DalteDorDataSource(
    private val servicesExecutor: ServicesExecutor,
    private val urlProvider: AlertsUrlBuilder,
    private val dalteDorService: SelreTro
) {
    /**
     * On success the executor's payload is a response envelope, and its inner data field is what
     * the caller gets. A failure carries the executor's ErrorResponse through unchanged.
     */
    fun getAlertConfigurationByCustomerId(
        customerId: String
    ): app.core.result.Result2<AlertConfigurationByCustomerIdDTO, ErrorResponse> {
        // The URL comes from the customer id alone, so this lists that customer's configurations
        // rather than one by id.
        val url = urlProvider.alertConfigurationsUrl(customerId)
        // The when must cover both Result2 branches, so the return type narrows from the envelope
        // to the bare DTO.
        return when (val result = servicesExecutor.execute(
                requestBehaviour = RetrofitServiceRequest(
                    dalteDorService.fetchCustomerAlertConfiguration(url)
                )
            )
        ) {
            is app.core.result.Result2.Success -> app.core.result.Result2.Success(result.data.data)
            is app.core.result.Result2.Failure -> app.core.result.Result2.Failure(result.error)
        }
    }

    fun getSettings(customerId: String): app.core.result.Result2<SettingsDTO, ErrorResponse> {
        // This is the same URL createSettings posts to, so a read after a save targets the
        // settings just written.
        val url = urlProvider.settingsUrl(customerId = customerId)
        return when (val result = servicesExecutor.execute(
                requestBehaviour = RetrofitServiceRequest(
                    dalteDorService.fetchSettings(url)
                )
            )
        ) {
            is app.core.result.Result2.Success -> app.core.result.Result2.Success(result.data.data)
            is app.core.result.Result2.Failure -> app.core.result.Result2.Failure(result.error)
        }
    }

    fun getAlertConfiguration(
        customerId: String,
        alertConfigurationId: String
    ): app.core.result.Result2<AlertConfigurationDTO, ErrorResponse> {
        // updateAlertConfiguration uses this same builder with the same two ids, so fetch and
        // update address one configuration.
        val url = urlProvider.alertConfigurationUrl(
            customerId = customerId,
            alertConfigurationId = alertConfigurationId
        )
        return when (val result = servicesExecutor.execute(
                requestBehaviour = RetrofitServiceRequest(
                    dalteDorService.fetchAlertConfiguration(url)
                )
            )
        ) {
            is app.core.result.Result2.Success -> app.core.result.Result2.Success(result.data.data)
            is app.core.result.Result2.Failure -> app.core.result.Result2.Failure(result.error)
        }
    }

    fun activatePackage(
        customerId: String,
        packageCode: String
    ): app.core.result.Result2<app.common.kotlin.Unit, ErrorResponse> {
        // Only the customer id goes into the URL; the package code travels as a separate argument
        // to subscribePackage.
        val url = urlProvider.updatePackageUrl(customerId = customerId)
        // The payload's inner data is returned as-is, typed as app.common.kotlin.Unit, and not
        // replaced the way updateAlertConfiguration does it.
        return when (val result = servicesExecutor.execute(
            requestBehaviour = RetrofitServiceRequest(
                responseCall = dalteDorService.subscribePackage(url, packageCode)
            )
        )
        ) {
            is app.core.result.Result2.Success -> app.core.result.Result2.Success(result.data.data)
            is app.core.result.Result2.Failure -> app.core.result.Result2.Failure(result.error)
        }
    }

    fun createSettings(
        customerId: String,
        alertsSettingsModelDto: SettingsDTO
    ): app.core.result.Result2<String, ErrorResponse> {
        val url = urlProvider.settingsUrl(customerId = customerId)
        // Success keeps only alertConfigurationId from the response body and drops the rest of the
        // envelope.
        return when (val result = servicesExecutor.execute(
            requestBehaviour = RetrofitServiceRequest(
                responseCall = dalteDorService.updateAlertsSettings(
                    url,
                    alertsSettingsModelDto
                )
            )
        )) {
            is app.core.result.Result2.Success -> app.core.result.Result2.Success(result.data.data.alertConfigurationId)
            is app.core.result.Result2.Failure -> app.core.result.Result2.Failure(result.error)
        }
    }

    fun updateAlertConfiguration(
        customerId: String,
        alertConfigurationId: String,
        alertConfigurationDTO: AlertConfigurationDetailDTO
    ): app.core.result.Result2<app.common.kotlin.Unit, ErrorResponse> {
        val url = urlProvider.alertConfigurationUrl(
            customerId = customerId,
            alertConfigurationId = alertConfigurationId
        )
        // Because of the explicit import, Unit on success refers to app.common.kotlin.Unit, not
        // kotlin.Unit. Any response body is therefore discarded in favour of that fixed value.
        return when (val result = servicesExecutor.execute(
            requestBehaviour = RetrofitServiceRequest(
                responseCall = dalteDorService.updateAlertConfiguration(
                    url,
                    alertConfigurationDTO
                )
            )
        )
        ) {
            is app.core.result.Result2.Success -> app.core.result.Result2.Success(Unit)
            is app.core.result.Result2.Failure -> app.core.result.Result2.Failure(result.error)
        }
    }
}
