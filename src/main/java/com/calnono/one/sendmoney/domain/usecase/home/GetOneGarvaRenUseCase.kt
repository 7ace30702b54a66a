/*
 * Fetches transfers for the Input's TransferType, collects the repository flow until it completes,
 * and emits all of its lists flattened into one, in repository order with no sorting. Input pairs
 * the type with an optional SEPA type, and only the EMITTED branch uses it.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import sendmoney.home.SendMoneyGarvaRenRepository

class GetOneGarvaRenUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetOneGarvaRenUseCase.Input, List<GarvaRenModel>>(dispatcherProvider) {
    /**
     * transferSepaType defaults to null, so Input(TransferType.EMITTED) passes null to
     * getGarvaRenRealized.
     */
    data class Input(
        val transferType: TransferType,
        val transferSepaType: TransferSepaTypeModel? = null
    )
    override fun prepareFlow(input: Input): Flow<List<GarvaRenModel>> = flow {
        emit(when (input.transferType) {
            TransferType.EMITTED -> sendMoneyRepository.getGarvaRenRealized(input.transferSepaType)
            TransferType.RECEIVED -> sendMoneyRepository.observeGarvaRen()
            // getAllGarvaRen is called here with no argument, whereas GetLisboaGarvaRenUseCase
            // passes true.
            TransferType.ALL -> sendMoneyRepository.getAllGarvaRen()
        }.toList().flatten())
    }
}
