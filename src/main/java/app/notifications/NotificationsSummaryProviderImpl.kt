/*
 * Fetches notification counts as a Result2: each call reads the summary URL, builds the API
 * request from it and runs that request through the services executor.
 */
package app.notifications

import app.core.result.Result2
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServicesExecutor
import app.notifications2.NotificationsApi
import app.notifications2.NotificationsSummaryUrl
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class NotificationsSummaryProviderImpl @Inject constructor(
    private val servicesExecutor: ServicesExecutor,
    private val notificationsCommonServicesUrlProvider: NotificationsSummaryUrl,
    private val notificationsService: NotificationsApi
) : NotificationsSummaryProvider {

    override fun getSummary(): Result2<NotificationsCountsDTO, ErrorResponse> = with(servicesExecutor) {
        val serviceUrl = notificationsCommonServicesUrlProvider.summaryUrl()
        // Success unwraps the nested data field with !!, so a response whose inner data is null
        // throws instead of producing a Failure; a Failure keeps its original error.
        when (val result = this.execute(RetrofitServiceRequest(notificationsService.getSummary(serviceUrl)))) {
            is Result2.Success -> Result2.Success(result.data.data!!)
            is Result2.Failure -> Result2.Failure(result.error)
        }
    }
}
