/*
 * Decides which standing order types the send-money list offers, and is bound as
 * GetSendMoneyStandingOrderItemModelsUseCase in app scope. The payee list source and dispatcher go
 * to the base class. Scheduled orders are always available. Periodic availability is read from the
 * customer's selected context on each call.
 */
package app.sendmoney.standingorder

import injection.config.AppScope
import app.core.result.getOrNull
import app.customer.context.CustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.GetSendMoneyStandingOrderItemModelsUseCase
import com.squareup.anvil.annotations.ContributesBinding
import sendmoney.home.SendMoneyPayeeListSource

@ContributesBinding(
    boundType = GetSendMoneyStandingOrderItemModelsUseCase::class,
    scope = AppScope::class
)
class StandingOrderVisibilityUseCase(
    standingOrdersRepository: SendMoneyPayeeListSource,
    private val customerRepository: CustomerContextProvider,
    dispatcherProvider: DispatcherProvider
) : GetSendMoneyStandingOrderItemModelsUseCase(standingOrdersRepository, dispatcherProvider) {
    override fun isTypeAvailable(standingOrderType: StandingOrderType): Boolean {
        // If fetching the context list fails, the list is empty or nothing is selected, the chain
        // yields null, which is not COMPANY, so periodic orders stay available.
        return when (standingOrderType) {
            // Periodic orders are hidden while a company context is selected
            StandingOrderType.PERIODIC -> customerRepository.fetchContextList().getOrNull()
                ?.find { it.isSelected }
                ?.type != ContextTypeModel.COMPANY

            StandingOrderType.SCHEDULED -> true
        }
    }
}
