/*
 * Gives a notification-count summary backed by a cache kept in the session. getSecondaryProvider
 * returns the cached summary if present; otherwise it fetches one from
 * NotificationsSummaryProvider and stores it. getPrimaryProvider clears that cache so the next
 * read fetches again. Both methods share the session's notificationsReadStatusSummary field, so
 * the order of calls decides whether the network is used.
 */
package notifications

import app.availability2.AvailabilityScreenProviders
import kotlin.Unit as Empty
import app.core.result.Result2
import app.core.result.success
import injection.config.AppScope
import app.notifications.NotificationsSummaryProvider
import app.pl.model.DomainError
import app.poland.session.PolandSessionState
import com.calnono.one.publicfiles.app.config.AppConfigRepositoryImpl
import com.calnono.one.mailbox.data.dto.NotificationsCountsDTO
import com.squareup.anvil.annotations.ContributesBinding
import notifications2.NotificationsCounts

@AppScope
@ContributesBinding(scope = AppScope::class)
class NotificationCounterRepositoryImpl(
    private val sessionLocalDataSource: PolandSessionState,
    private val unreadNotificationsRemoteDataSource: NotificationsSummaryProvider,
    private val appConfigRepository: AppConfigRepositoryImpl,
) : AvailabilityScreenProviders {

    /**
     * Only clears the cache and always succeeds.
     */
    override fun getPrimaryProvider(): Result2<Empty, DomainError> {
        sessionLocalDataSource.sessionData.notificationsReadStatusSummary = null
        return success(Empty)
    }

    override fun getSecondaryProvider(): Result2<NotificationsCounts, DomainError> {

        // When the configuration lacks this node, zero counts are returned without reading or
        // writing the session cache.
        if (!appConfigRepository.hasNode("enabledNotificationCounter")) {
            return success(NotificationsCounts(0, listOf()))
        }

        val cachedSummary =
            sessionLocalDataSource.sessionData.notificationsReadStatusSummary
        if (cachedSummary != null) {
            return Result2.Success(cachedSummary.toNotificationCounts())
        } else {
            return when (val response = unreadNotificationsRemoteDataSource.getSummary()) {
                is Result2.Success -> {
                    sessionLocalDataSource.sessionData
                        .notificationsReadStatusSummary = response.data
                    Result2.Success(response.data.toNotificationCounts())
                }

                is Result2.Failure -> {
                    // On failure an empty summary is stored in the session
                    val dto = NotificationsCountsDTO(0, listOf())
                    // Storing an empty DTO means later calls return zero counts from the cache
                    // instead of retrying, until getPrimaryProvider clears it; only this call
                    // reports the failure.
                    sessionLocalDataSource.sessionData.notificationsReadStatusSummary = dto
                    // The status code becomes the error code text, and a null description becomes
                    // an empty string.
                    Result2.Failure(
                        DomainError(
                            response.error.statusCode.toString(),
                            response.error.description ?: ""
                        )
                    )
                }
            }
        }
    }
}
