package app.sendmoney.mapping

import injection.config.AppScope
import standingorder3.BankLogo
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Provides information about the status of standing orders.
 */
interface StandingOrderStatusProvider {

    /**
     * Retrieves the status for each type of standing order.
     *
     * @return A map where the key is the [StandingOrderType]
     * and the value is a boolean indicating if that type of standing order is enabled (`true`) or not (`false`).
     */
    fun getStandingOrderStatuses(): Map<StandingOrderType, Boolean>

    /**
     * Checks if standing orders are enabled.
     *
     * @return `true` if enabled, `false` otherwise.
     */
    fun isStandingOrderEnabled(): Boolean

    /**
     * Retrieves details about a specific account.
     *
     * @param accountIbanModel The IBAN of the account to retrieve details for.
     * @return A [BankLogo] object for the account, or null when the account has none.
     */
    fun getAccountDetails(accountIbanModel: IbanModel): BankLogo?

    /**
     * Default implementation of the [StandingOrderStatusProvider].
     */
    @AppScope
    @ContributesBinding(scope = AppScope::class)
    abstract class DefaultStandingOrderStatusProvider @Inject constructor() : StandingOrderStatusProvider
}
