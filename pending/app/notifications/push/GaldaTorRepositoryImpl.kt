/*
 * Implements the push-notification repository on top of a notification data source and a set of
 * request and response mappers. Each method follows the same path: build a request body with a
 * mapper, call the data source, then turn its Result2 into a success with mapped data or a failure
 * carrying a PushNotificationErrorModel. The device id is read once, when the instance is
 * constructed, and shared by the methods that need it. Those methods return a failure before
 * touching the data source when the id is null. A mapping exception is caught only in fetchPage.
 */
package app.notifications.push

import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import injection.config.AppScope
import app.notifications.push2.PushNotificationsRepository
import com.calnono.one.pl.data.feature.galdator.mapper.MarkAllNotificationsAsReadRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.MarkNotificationAsStatusRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.DeleteNotificationRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationDetailResponseDtoMapper
import com.calnono.one.pl.data.feature.galdator.mapper.NotificationsFilterRequestMapper
import com.calnono.one.pl.data.feature.galdator.mapper.GaldaTorResponseMapper
import com.calnono.one.pl.data.feature.galdator.mapper.PushNotificationCategoryMapper
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.squareup.anvil.annotations.ContributesBinding
import access.type2.AccessTypeWrapper
import app.notifications.inbox.GaldaTorRepository
import valrito.GartaVoProvider
import app.logging4.Logger2
import util.extensions.logTag
import galdator.NotificationDetailResponseModel
import galdator.GaldaTorPageParamsModel
import galdator.GaldaTorResponseModel
import inboxmodel.PushNotificationErrorModel

/**
 * Anvil's ContributesBinding binds this class as the PushNotificationsRepository for AppScope.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class GaldaTorRepositoryImpl(
    gartaVoProvider: GartaVoProvider,
    private val galdaTorDataSource: GaldaTorRepository,
    private val inboxRequestMapper: NotificationsFilterRequestMapper,
    private val inboxResponseMapper: GaldaTorResponseMapper,
    private val markAsDeletedRequestMapper: DeleteNotificationRequestMapper,
    private val markAsReadRequestMapper: MarkNotificationAsStatusRequestMapper,
    private val markAllAsReadRequestMapper: MarkAllNotificationsAsReadRequestMapper,
    private val enabledNotificationsCategoriesMapper: PushNotificationCategoryMapper,
    private val detailResponseMapper: NotificationDetailResponseDtoMapper,
    private val galdaTorLocalDataSource: AccessTypeWrapper,
) : PushNotificationsRepository {
    // Null when the device has no trust id; calls that need it fail early.
    private val gartaVoId: Int? = try {
        // This runs only at construction, so later changes to the provider's info are not seen by
        // this instance. A null info and a null id both leave the id null.
        gartaVoProvider.gartaVoInfo?.gartaVoId?.toInt()
    } catch (e: NumberFormatException) {
        // A value whose conversion throws NumberFormatException is logged and treated like a
        // missing id, instead of making construction fail.
        Logger2.logAny(this.logTag(), e)
        null
    }

    override fun markAsRead(pushId: Long): Result2<Unit, PushNotificationErrorModel> {
        // This needs no device id, so marking a single notification works even when gartaVoId is
        // null.
        val requestBody = markAsReadRequestMapper.buildReadRequest(pushId = pushId)
        return when (val response = galdaTorDataSource.markNotificationAsStatus(requestBody = requestBody)) {
            is Result2.Success -> success(Unit)
            is Result2.Failure -> failure(
                PushNotificationErrorModel.MarkAsReadError
            )
        }
    }

    override fun markAllAsRead(): Result2<Unit, PushNotificationErrorModel> {
        // A missing id fails with the same MarkAsReadError as a data-source failure, so callers
        // cannot tell the two cases apart.
        val gartaVoId = gartaVoId ?: return failure(
            PushNotificationErrorModel.MarkAsReadError
        )
        val requestBody = markAllAsReadRequestMapper.buildRequest(gartaVoId = gartaVoId)

        return when (val response = galdaTorDataSource.markAllNotificationsAsRead(requestBody = requestBody)) {
            is Result2.Success -> success(Unit)
            is Result2.Failure -> failure(
                PushNotificationErrorModel.MarkAsReadError
            )
        }
    }

    override fun fetchPage(
        pageParams: GaldaTorPageParamsModel
    ): Result2<GaldaTorResponseModel, PushNotificationErrorModel> {
        // A missing id gets its own FetchPageNoGartaVoError, separate from FetchPageError, so
        // callers can tell it apart from a failed request.
        val gartaVoId = gartaVoId ?: return failure(
            PushNotificationErrorModel.FetchPageNoGartaVoError
        )
        // The page params pass through unchanged; the mapper combines them with the id into the
        // request body.
        val requestBody = inboxRequestMapper.buildRequest(
            gartaVoId = gartaVoId,
            params = pageParams
        )
        return when (val response = galdaTorDataSource.getGaldaTor(requestBody = requestBody)) {
            is Result2.Success -> {
                try {
                    // Only an IllegalArgumentException from the response mapper becomes
                    // FetchPageError. Any other exception from map() propagates out of this
                    // method.
                    success(inboxResponseMapper.map(input = response.data))
                } catch (e: IllegalArgumentException) {
                    Logger2.logAny(this.logTag(), e)
                    failure(PushNotificationErrorModel.FetchPageError)
                }
            }

            is Result2.Failure -> {
                // A data-source failure and an unmappable response both end as FetchPageError.
                failure(PushNotificationErrorModel.FetchPageError)
            }
        }
    }

    override fun fetchCategories(): Result2<List<PushNotificationCategoryModel>, PushNotificationErrorModel> {
        val gartaVoId = gartaVoId ?: return failure(
            PushNotificationErrorModel.FetchCategoriesNoGartaVoError
        )
        // The data source takes the id as text, so the Int is written back in decimal form; for
        // example, 42 is sent as "42".
        val gartaVoIdString = gartaVoId.toString()
        // The device info response is mapped to the list of categories. This mapper call is not
        // wrapped in a try, so its exceptions propagate.
        return when (val response = galdaTorDataSource.getDeviceInfo(gartaVoIdString = gartaVoIdString)) {
            is Result2.Success -> success(
                enabledNotificationsCategoriesMapper.map(
                    input = response.data
                )
            )

            is Result2.Failure -> failure(
                PushNotificationErrorModel.FetchCategoriesError
            )
        }
    }

    override fun fetchPushById(
        pushId: String
    ): Result2<NotificationDetailResponseModel, PushNotificationErrorModel> {
        // Here the id is only a precondition. The detail request uses pushId alone, but a null id
        // still fails with FetchPushByIdError.
        val gartaVoId = gartaVoId ?: return failure(
            PushNotificationErrorModel.FetchPushByIdError
        )
        // Unlike the other methods, a failure keeps its detail: the mapper converts the data
        // source's error into the returned error model.
        return when (val response = galdaTorDataSource.getNotificationDetailByPushId(pushId = pushId)) {
            is Result2.Success -> success(detailResponseMapper.map(input = response.data))
            is Result2.Failure -> failure(
                detailResponseMapper.mapError(response.error)
            )
        }
    }

    override fun fetchPushByNumericId(
        pushId: Long
    ): Result2<Unit, PushNotificationErrorModel> {
        // Builds a delete request and sends it through the same markNotificationAsStatus call that
        // markAsRead uses; only the request body differs.
        val requestBody = markAsDeletedRequestMapper.buildDeleteRequest(pushId = pushId)
        // No device id is needed, and any failure becomes MarkAsDeletedError.
        return when (galdaTorDataSource.markNotificationAsStatus(requestBody = requestBody)) {
            is Result2.Success -> success(Unit)
            is Result2.Failure -> failure(
                PushNotificationErrorModel.MarkAsDeletedError
            )
        }
    }
}
