/*
 * Emits, once per collection, the result of getTransferOrigin; the flow's value type is
 * sendmoney.model.FaqModel, imported under the alias FaqModel2.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import sendmoney.model.FaqModel as FaqModel2
import kotlinx.coroutines.flow.flow
import sendmoney.home.SendMoneyGarvaRenRepository

class GetFaqListUseCase(
        private val sendMoneyRepository: SendMoneyGarvaRenRepository,
        dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, FaqModel2>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        emit(sendMoneyRepository.getTransferOrigin())
    }
}
