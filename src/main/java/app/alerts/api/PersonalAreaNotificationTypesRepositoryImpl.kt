/*
 * Implements PersonalAreaNotificationTypesRepository by turning each call into a request built by
 * NotificationTypesApi and running it through NetworkRequestExecutor. Every method follows the
 * same path: it reads a value from a BankingGateway getter, passes it first to the service method
 * along with the caller's arguments, executes the request, casts the success's optData to the
 * expected DTO and converts any failure to ApiError with PolandErrorMapper. No state is kept
 * between calls, so the methods can be called in any order.
 */
package app.alerts.api

import app.common.kotlin.Unit
import injection.config.AppScope
import app.errors4.ApiError
import app.errors4.PolandErrorMapper
import app.core.result.Result2
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.Alerts24SubscriptionsDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetAlerts24NotificationProductsResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.GetNotificationTypesResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationResponseDTO
import com.calnono.one.pl.data.remote.personalareanotificationtypes.dto.SetNotificationTypesRequestDTO
import com.squareup.anvil.annotations.ContributesBinding

/**
 * A single instance is bound as the PersonalAreaNotificationTypesRepository for AppScope, so all
 * injected users share it.
 */
@AppScope
@ContributesBinding(scope = AppScope::class)
class PersonalAreaNotificationTypesRepositoryImpl (
    private val sanServices: NetworkRequestExecutor,
    private val webServicesUrlProvider: BankingGateway,
    private val personalAreaNotificationTypesService: NotificationTypesApi,
    private val polandErrorMapper: PolandErrorMapper,
) : PersonalAreaNotificationTypesRepository {

    /**
     * The `as` cast requires optData to hold a GetNotificationTypesResponseDTO; a null or a
     * differently typed value makes the cast throw inside map.
     */
    override fun getNotificationTypes(): Result2<GetNotificationTypesResponseDTO, ApiError> =
        sanServices
            .execute(personalAreaNotificationTypesService.getPersonalAreaNotificationTypes(webServicesUrlProvider.getStandingOrderList()))
            .map { it.optData as GetNotificationTypesResponseDTO }
            .mapFailure { polandErrorMapper.map(it) }

    /**
     * The caller's request is sent unchanged, after the value from getClientData; a success must
     * carry a SetNotificationResponseDTO in optData.
     */
    override fun setNotificationTypes(
        request: SetNotificationTypesRequestDTO,
    ): Result2<SetNotificationResponseDTO, ApiError> =
        sanServices
            .execute(
                personalAreaNotificationTypesService.setPersonalAreaNotificationTypes(
                    webServicesUrlProvider.getClientData(),
                    request,
                ),
            )
            .map { it.optData as SetNotificationResponseDTO }
            .mapFailure { polandErrorMapper.map(it) }

    /**
     * The caller's three arguments are passed in order after getStandingOrderHistory's value, and
     * systemId may be null; updateAlerts24Subscriptions passes that same gateway value first.
     */
    override fun getAlerts24Subscriptions(
        accountId: String,
        systemId: Long?,
        nonProductType: String,
    ): Result2<Alerts24SubscriptionsDTO, ApiError> =
        sanServices
            .execute(
                personalAreaNotificationTypesService.getAlerts24Subscriptions(
                    webServicesUrlProvider.getStandingOrderHistory(),
                    accountId,
                    systemId,
                    nonProductType,
                ),
            )
            .map { it.optData as Alerts24SubscriptionsDTO }
            .mapFailure { polandErrorMapper.map(it) }

    /**
     * Takes no arguments and uses getSecurityHistory's value; optData must be a
     * GetAlerts24NotificationProductsResponseDTO.
     */
    override fun getAlerts24NotificationProducts(): Result2<GetAlerts24NotificationProductsResponseDTO, ApiError> =
        sanServices
            .execute(personalAreaNotificationTypesService.getAlerts24NotificationProducts(webServicesUrlProvider.getSecurityHistory()))
            .map { it.optData as GetAlerts24NotificationProductsResponseDTO }
            .mapFailure { polandErrorMapper.map(it) }

    /**
     * The DTO from getAlerts24Subscriptions can be edited and sent back here, with the same first
     * argument from getStandingOrderHistory.
     */
    override fun updateAlerts24Subscriptions(
        subscriptions: Alerts24SubscriptionsDTO,
    ): Result2<Unit, ApiError> =
        sanServices
            .execute(
                personalAreaNotificationTypesService.postAlerts24Subscriptions(
                    webServicesUrlProvider.getStandingOrderHistory(),
                    subscriptions,
                ),
            )
            .map {
                it.optData
                // Success carries only Unit, so callers never see the response body.
                Unit
            }
            .mapFailure { polandErrorMapper.map(it) }
}
