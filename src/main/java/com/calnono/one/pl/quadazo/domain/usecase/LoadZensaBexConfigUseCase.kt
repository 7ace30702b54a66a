package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.poland.navigation.PolandTransferNavigator

class LoadZensaBexConfigUseCase(
    private val limitRepository: PolandTransferNavigator,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    /**
     * Unit is emitted only after dismiss returns. If it throws, the collector gets
     * the exception and no value.
     */
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        limitRepository.dismiss()
        emit(Unit)
    }
}
