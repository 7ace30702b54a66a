/*
 * Gathers what the favourites section of the send-money home needs: whether transfers and payee
 * creation are available, and the payees found for the given request. The payee search runs only
 * when the transfer form config requires an amount. If the search is skipped, throws, or returns a
 * non-Success result, the payee list is empty. Exactly one FavouriteListOutput is emitted per
 * collection, and the availability flags are always filled in.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import beneficiary.Beneficiary
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.markers.PayeesRequest as PayeeListRequest
import app.core.result.Result2.Success
import app.sca.scenario.ScaScenarioProvider
import sendmoney.home.SendMoneyGarvaRenRepository
import app.transfer.repository.GartaZaRepository
import transferconfig.TransferFormConfig

class GetSendMoneyHomeFavouriteListUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    private val transferRepository: GartaZaRepository,
    private val createPayeesRepository: ScaScenarioProvider,
    private val sendMoneyConfig: TransferFormConfig,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PayeeListRequest, GetSendMoneyHomeFavouriteListUseCase.FavouriteListOutput>(dispatcherProvider) {

    /**
     * Its toString labels the value as OkOutput, not by the class name.
     */
    data class FavouriteListOutput(
        val payeeList: List<Beneficiary>,
        val isTransferAvailable: Boolean,
        val isCreatePayeesAvailable: Boolean,
    ) {
        override fun toString(): String =
            "OkOutput(payeeList=$payeeList, isTransferAvailable=$isTransferAvailable, isCreatePayeesAvailable=$isCreatePayeesAvailable)"
    }

    override fun prepareFlow(input: PayeeListRequest): Flow<FavouriteListOutput> = flow {
        var payeeList = listOf<Beneficiary>()
        // Any availability other than AVAILABLE counts as unavailable, for both transfers and
        // payee creation.
        val isTransferAvailable = transferRepository.getAvailability() == AvailabilityType.AVAILABLE
        val isCreatePayeesAvailable = createPayeesRepository.getAvailability() == AvailabilityType.AVAILABLE

        if (sendMoneyConfig.isAmountRequired) {
            // runCatching keeps an exception from searchPayees from ending the flow, so the
            // availability flags are still emitted, with an empty payee list.
            kotlin.runCatching {
                sendMoneyRepository.searchPayees(input)
            }.onSuccess {
                // Non-Success results are dropped in the same way, leaving the list empty.
                if (it is Success) {
                    payeeList = it.data
                }
            }
        }
        emit(FavouriteListOutput(payeeList, isTransferAvailable, isCreatePayeesAvailable))
    }
}
