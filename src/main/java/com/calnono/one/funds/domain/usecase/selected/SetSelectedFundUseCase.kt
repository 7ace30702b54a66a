package com.calnono.one.funds.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fund.FundModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.ContractF as SelectedFundRepository

class SetSelectedFundUseCase(
    val repository: SelectedFundRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<FundModel, Unit>(dispatcher) {

    /**
     * Nothing runs until the flow is collected; Unit is emitted only after add
     * returns.
     */
    override fun prepareFlow(input: FundModel): Flow<Unit> = flow {
        repository.add(input)
        emit(Unit)
    }
}
