/*
 * Fetches transfers for the given TransferType, collects the repository flow until it completes,
 * merges every emitted list into one, and emits that single list sorted. Each TransferType case
 * calls a different repository method, and only ALL passes an argument (true). Items that are not
 * GarvaRenModel would make the comparator casts throw.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import sendmoney.home.SendMoneyGarvaRenRepository

class GetLisboaGarvaRenUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<TransferType, List<GarvaRenModel>>(dispatcherProvider) {
    override fun prepareFlow(input: TransferType): Flow<List<GarvaRenModel>> = flow {
        // For example, two items with the same date and amounts 50 and 20 come out 50 first, and
        // equal dates and amounts fall back to creditor name ascending.
        val garvaRen: Flow<List<GarvaRenModel>> = when (input) {
            TransferType.EMITTED -> sendMoneyRepository.getGarvaRenRealized()
            TransferType.RECEIVED -> sendMoneyRepository.observeGarvaRen()
            TransferType.ALL -> sendMoneyRepository.getAllGarvaRen(true)
        }

        // Newest first, then larger amounts first, then by creditor name.
        emit(garvaRen.toList().flatten().sortedWith(
            DescendingDateComparator<GarvaRenModel>().thenByAmountValueDescending().thenByCreditorName()
        ))
    }
}
