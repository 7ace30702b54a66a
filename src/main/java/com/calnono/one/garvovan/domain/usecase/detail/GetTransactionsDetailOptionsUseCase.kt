/*
 * Exposes the navigation provider's mainOptions as a flow that emits once. Its input is Unit
 * because nothing varies per call, and the dispatcher goes to the FlowUseCase base class.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.navigation19.NavigationOptionsProvider
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetTransactionsDetailOptionsUseCase(
    private val navigationProvider: NavigationOptionsProvider,
    dispatcher: DispatcherProvider
) : FlowUseCase<Unit, List<NavigationOption>>(dispatcher) {

    override fun prepareFlow(input: Unit): Flow<List<NavigationOption>> = flow {
        // mainOptions is read when the flow is collected, not when prepareFlow builds it, so each
        // collection sees the value current at that moment.
        emit(navigationProvider.mainOptions)
    }
}
