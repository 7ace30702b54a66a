package com.calnono.one.cards.domain.usecase.transactiondetail

import app.operative.EasyPayFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SelectAmortizationEasyPayUseCase(
    private val cardEasyPayOperativeRepository: EasyPayFlow,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Int, Unit>(dispatcherProvider){

    override fun prepareFlow(fees: Int): Flow<Unit> = flow {
        cardEasyPayOperativeRepository.setEasyPayFees(fees)
        // Unit is emitted only after setEasyPayFees returns. If setEasyPayFees throws, the flow ends with no
        // emission.
        emit(Unit)
    }
}
