package com.calnono.one.pl.publicmenu.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.payee.source.PayeeListSource
import app.zenvevel.ZenveVelTipWrapper
import kotlinx.coroutines.flow.flow

class GetPublicMenuSydaFenUseCase(
    private val repository: PayeeListSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, List<ZenveVelTipWrapper>>(dispatcherProvider) {

    /**
     * The flow is cold, so payees is read again on each collection and emits a single list. The
     * Unit input is ignored.
     */
    override fun prepareFlow(input: Unit) = flow {
        emit(repository.payees)
    }
}
