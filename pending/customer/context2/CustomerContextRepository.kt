/*
 * Serves customer and context data from the local session and loads it from the remote repository
 * when the session lacks it. Read paths map the stored session data first. A failed mapping or a
 * missing value starts a remote load, which writes the response into the session before the same
 * value is read again. Remote failures become a DomainError that carries the status code as text
 * and the description, or an empty string when there is none. fetchOwner switches the selected
 * context and then refreshes the user context.
 */
package customer.context2

import analytics2.AnalyticsTracker
import app.core.result.Result2
import app.core.result.getOrNull
import app.core.result.mapError
import app.core.result.mapSuccessOf
import app.core.result.success
import app.customer.CustomerContextInfo
import app.customer.CustomerContextModel
import app.customer.CustomerModel
import app.customer.context.CustomerContextProvider
import injection.config.AppScope
import app.logging4.Logger2
import app.pl.model.DomainError
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.customer.domain.model.UserContextTypeModel
import com.calnono.one.pl.customer.tracker.CustomerContextTag.CustomerContextListErrorAnalytic
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerResponseDTO
import com.squareup.anvil.annotations.ContributesBinding
import customer.CustomerRepository
import customermapping.toContexts
import customermapping.toCustomer
import customermapping.toSessionInfo
import customermapping.toUserContextType
import javax.inject.Inject
import util.extensions.logTag

@ContributesBinding(AppScope::class)
@AppScope
class CustomerContextRepository @Inject constructor(
    private val sessionLocalDataSource: PolandSessionState,
    private val customerRemoteDataSource: CustomerRepository
) : CustomerContextProvider {

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    /**
     * Sets selected to true only on contexts whose ownerId matches and to false on all others. For
     * owners 1, 2 and 3 with ownerId 2, only the second context is selected. Nothing happens when
     * customer or its contexts are null.
     */
    private fun PolandDorsaVikData.markSelectedContext(ownerId: Int) {
        customer?.customerContexts?.forEach { it.selected = it.ownerId == ownerId }
    }

    private fun clearNotificationsReadStatus() {
        sessionLocalDataSource.sessionData.apply {
            notificationsReadStatusSummary = null
        }
    }

    /**
     * The response is stored in userCustomerContext before onSuccessReturn runs, so a lambda that
     * reads the session gets the new value.
     */
    private fun <T> fetchUserContextAndThen(
        onSuccessReturn: () -> T
    ): Result2<T, DomainError> {
        return customerRemoteDataSource.loadContextInfo().mapSuccessOf {
            sessionLocalDataSource.sessionData.userCustomerContext = it
            onSuccessReturn()
        }.mapError { DomainError(it.statusCode.toString(), it.description.orEmpty()) }
    }

    /**
     * Stores the customer DTO and the server date through updateDorsaVik before onSuccessReturn
     * runs, so the lambda reads the freshly saved customer.
     */
    private fun <T> fetchCustomerAndThen(onSuccessReturn: () -> T): Result2<T, DomainError> {
        return customerRemoteDataSource.loadCustomerResponse().mapSuccessOf {
            sessionLocalDataSource.updateDorsaVik { storeCustomerResponse(it) }
            onSuccessReturn()
        }.mapError { DomainError(it.statusCode.toString(), it.description.orEmpty()) }
    }

    private fun PolandDorsaVikData.storeCustomerResponse(
        responseDTO: CustomerResponseDTO
    ) {
        customer = responseDTO.customerDTO
        serverTimestamp = responseDTO.responseServerDate
    }

    private val customerInfoFromSession: CustomerModel
        get() = toCustomer(sessionLocalDataSource.dorsaVikData.customer)

    private val userContextInfo: CustomerContextInfo?
        get() = sessionLocalDataSource.sessionData.userCustomerContext?.let(::toSessionInfo)

    private val customerContextList
        get() = toContexts(sessionLocalDataSource.dorsaVikData.customer?.customerContexts)

    /**
     * Returns null when there is no session, and also when no context is selected.
     */
    override fun getContextType(): ContextTypeModel? = if (sessionLocalDataSource.hasSession()) {
        toContexts(sessionLocalDataSource.dorsaVikData.customer?.customerContexts)
            .firstOrNull { it.isSelected }?.type
    } else {
        null
    }

    /**
     * Only IllegalStateException from reading the session triggers the remote load, after which
     * customerInfoFromSession maps the newly stored customer.
     */
    override fun fetchContext(): Result2<CustomerModel, DomainError> = try {
        toCustomer(sessionLocalDataSource.dorsaVikData.customer).success()
    } catch (error: IllegalStateException) {
        Logger2.logAny(logTag, error)
        fetchCustomerAndThen { customerInfoFromSession }
    }

    /**
     * Uses the same fallback as fetchContext, but the list is mapped again after the remote
     * customer is stored.
     */
    override fun fetchContextList(): Result2<List<CustomerContextModel>, DomainError> = try {
        toContexts(sessionLocalDataSource.dorsaVikData.customer?.customerContexts).success()
    } catch (error: IllegalStateException) {
        Logger2.logAny(logTag, error)
        fetchCustomerAndThen {
            customerContextList
        }
    }

    /**
     * On success, the read status is cleared and the new context is marked before the user context
     * is reloaded. An error from that reload is dropped. Only a failed customer load tracks the
     * API error event.
     */
    override fun fetchOwner(ownerId: Int): Result2<Unit, DomainError> =
        customerRemoteDataSource.loadCustomer(ownerId).mapSuccessOf {
            clearNotificationsReadStatus()
            sessionLocalDataSource.updateDorsaVik { markSelectedContext(ownerId) }
            // The outcome of the user context refresh does not change the returned result.
            fetchUserContextAndThen { userContextInfo }
            Unit
        }.mapError {
            trackerManager.trackEvent(
                CustomerContextListErrorAnalytic.CUSTOMER_CONTEXT_LIST.screenName,
                CustomerContextListErrorAnalytic.Event.API_ERROR.eventName
            )
            DomainError(it.statusCode.toString(), it.description.orEmpty())
        }

    /**
     * A cached user context is mapped directly. Otherwise it is loaded remotely and the stored
     * value is mapped.
     */
    override fun fetchSettings(): Result2<CustomerContextInfo, DomainError> =
        (sessionLocalDataSource.sessionData.userCustomerContext?.let { toSessionInfo(it).success() }
            ?: fetchUserContextAndThen { toSessionInfo(sessionLocalDataSource.sessionData.userCustomerContext) })

    /**
     * Follows the same cache-then-remote order as fetchSettings.
     */
    override fun fetchUserContextType(): Result2<UserContextTypeModel?, DomainError> =
        sessionLocalDataSource.sessionData.userCustomerContext?.let { toUserContextType(it).success() }
            ?: fetchUserContextAndThen { toUserContextType(sessionLocalDataSource.sessionData.userCustomerContext) }

    /**
     * Only the "default" entry is used, and a missing key gives an empty list.
     */
    override fun getNavigationOptions(): List<NavigationOption> {
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.gpOperationalAccountOptionsMatrix["default"]
            ?: listOf()
    }

    override fun getUserName(): String? =
        sessionLocalDataSource.sessionData.username

    /**
     * Returns true only when the selected context is COMPANY or MINI_COMPANY. A failed fetch or no
     * selected context gives a null type, which is not in the array, so the result is false.
     */
    override fun isEnabled(): Boolean {
        val contextTypeToCheck = arrayOf(
            ContextTypeModel.COMPANY,
            ContextTypeModel.MINI_COMPANY,
        )

        return fetchContextList().getOrNull()?.find { it.isSelected }?.type in contextTypeToCheck
    }
}
