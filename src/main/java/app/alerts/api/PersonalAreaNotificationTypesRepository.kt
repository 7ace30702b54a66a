package app.alerts.api

import app.common.kotlin.Unit
import app.core.result.Result2
import app.errors4.ApiError
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionsDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetAlerts24NotificationProductsResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetNotificationTypesResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationTypesRequestDTO

/**
 * Repository interface for personal area notification types.
 */
interface PersonalAreaNotificationTypesRepository {

    /**
     * Retrieves the notification types of the current client.
     *
     * @return [Result2] wrapping [GetNotificationTypesResponseDTO], or [ApiError] on failure
     */
    fun getNotificationTypes(): Result2<GetNotificationTypesResponseDTO, ApiError>

    /**
     * Sets the notification types for the current client.
     *
     * @param request Request payload
     * @return [Result2] wrapping [SetNotificationResponseDTO], or [ApiError] on failure
     */
    fun setNotificationTypes(
        request: SetNotificationTypesRequestDTO,
    ): Result2<SetNotificationResponseDTO, ApiError>

    /**
     * Retrieves the Alerts24 subscriptions for a given account and system.
     *
     * @param accountId Account identifier
     * @param systemId System identifier
     * @param nonProductType Non-product type parameter
     * @return [Result2] wrapping [Alerts24SubscriptionsDTO] with user subscriptions, or [ApiError] on failure
     */
    fun getAlerts24Subscriptions(
        accountId: String,
        systemId: Long?,
        nonProductType: String,
    ): Result2<Alerts24SubscriptionsDTO, ApiError>

    /**
     * Retrieves the available notification products for Alerts24 subscriptions.
     *
     * @return [Result2] wrapping [GetAlerts24NotificationProductsResponseDTO] with available products, or [ApiError] on failure
     */
    fun getAlerts24NotificationProducts(): Result2<GetAlerts24NotificationProductsResponseDTO, ApiError>

    /**
     * Updates the Alerts24 subscriptions for the current user.
     *
     * @param subscriptions Payload with updated subscription configuration
     * @return [Result2] with [Unit] on success or [ApiError] on failure
     */
    fun updateAlerts24Subscriptions(
        subscriptions: Alerts24SubscriptionsDTO,
    ): Result2<Unit, ApiError>
}
