/*
 * Decides whether the BLIK feature can be shown and used, and exposes its maintenance messages.
 * gartaZaState runs a fixed series of checks: the payment-status provider, then the individual
 * customer context, then the visible accounts. It returns a different ScreenState failure at the
 * first check that fails. isEnabled and navigationMap both read the session options matrix held by
 * PolandSessionState.
 */
package pl.zalladex.availability

import injection.config.AppScope
import accounts.ordering.AccountsRepository
import app.garvovan.repository.GarvoVanFeature
import app.common.kotlin.Unit
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import app.poland.dto.PolandAccountDTO
import app.poland.session.PolandSessionState
import blik.result.BlikMaintenanceMessageModel
import blik.result.ScreenState
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.productmatrix.dto.MaintenanceMessageDto
import com.squareup.anvil.annotations.ContributesBinding
import contactless.api.PaymentStatusProvider

@ContributesBinding(AppScope::class)
class BlikAvailabilityChecker(
    private val nfcRepository: PaymentStatusProvider,
    private val customerRepository: CustomerContextProvider,
    private val sessionLocalDataSource: PolandSessionState,
    private val accountLocalDataSource: AccountsRepository,
) : GarvoVanFeature {

    /**
     * The checks run in order, and the first one that fails decides the returned state. Success is
     * reached only when every check passes.
     */
    override val gartaZaState: Result2<Unit, ScreenState>
        get() {
            if (!nfcRepository.isAvailable) {
                return failure(ScreenState.Ready)
            }
            // A failed fetch returns Initial. A successful fetch with no INDIVIDUAL context
            // returns Idle, and one whose individual context is not selected returns Loading.
            val customerResult = customerRepository.fetchContextList()
            if (customerResult is Result2.Success) {
                val individualCustomer = findIndividualCustomer(customerResult.data)
                    ?: return failure(ScreenState.Idle)
                if (!individualCustomer.isSelected) {
                    return failure(ScreenState.Loading)
                }
            }
            if (customerResult is Result2.Failure) {
                return failure(ScreenState.Initial)
            }
            // This check is reached only after the customer checks pass without returning.
            if (!hasPersonalPlnAccount(accountLocalDataSource.getVisibleAccounts())) {
                return failure(ScreenState.Empty)
            }
            return success(Unit)
        }

    /**
     * This is true when any of the three matrices has an available BLIK_CODE option under the
     * "default" key. The || chain stops at the first matrix that matches.
     */
    override val isEnabled: Boolean
        get() {
            val optionsMatrix = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
            return hasAvailableBlikOption(
                optionsMatrix.gpOperationalAccountOptionsMatrix[BlikConstants.OPTIONS_VISUALIZATION],
            ) || hasAvailableBlikOption(
                optionsMatrix.gpTellaNexOptionsMatrix[BlikConstants.OPTIONS_VISUALIZATION],
            ) || hasAvailableBlikOption(
                optionsMatrix.accountsHomeOptionsMatrix[BlikConstants.OPTIONS_VISUALIZATION],
            )
        }

    /**
     * Only entries whose key is a BlikNavigation are kept. A null maintenance DTO stays null in
     * the resulting map.
     */
    override val navigationMap: Map<InternalNavigation, BlikMaintenanceMessageModel?>
        get() = sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix.maintenanceMatrix
            .filter { it.key is BlikNavigation }
            .mapValues { it.value?.toMaintenanceMessage() }

    private fun findIndividualCustomer(customers: List<CustomerContextModel>): CustomerContextModel? =
        customers.firstOrNull { it.type == ContextTypeModel.INDIVIDUAL }

    /**
     * Only PERSONAL accounts count. For example, [PERSONAL EUR, BUSINESS PLN] gives false, because
     * the one PLN account is not PERSONAL. An empty list also gives false.
     */
    private fun hasPersonalPlnAccount(accounts: List<PolandAccountDTO>): Boolean = accounts
        .filter { it.type == AccountType.PERSONAL }
        .takeIf { it.isNotEmpty() }
        ?.any { it.currencyCode == BlikConstants.CURRENCY_PLN }
        ?: false

    /**
     * A missing matrix key gives null, which yields false. Only the first option whose
     * navigationName matches is checked, so a later matching duplicate is ignored.
     */
    private fun hasAvailableBlikOption(navigationOptions: List<NavigationOption>?): Boolean {
        val blikOption = navigationOptions?.firstOrNull {
            it.navigation.navigationName == BlikNavigation.BLIK_CODE.navigationName
        }
        return blikOption?.isAvailable ?: false
    }

    private fun MaintenanceMessageDto.toMaintenanceMessage(): BlikMaintenanceMessageModel = BlikMaintenanceMessageModel(
        title = title,
        body = description,
    )

    companion object {
        // OPTIONS_VISUALIZATION is the map key used to look up each options matrix, and
        // CURRENCY_PLN is compared against the account's currencyCode.
        object BlikConstants {
            const val CURRENCY_PLN = "PLN"
            const val OPTIONS_VISUALIZATION = "default"
        }
    }
}
