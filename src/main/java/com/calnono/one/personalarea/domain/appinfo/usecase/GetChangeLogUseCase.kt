/*
 * Reads the named states from the StateContainer and hands them to callers as a one-value flow.
 * Dispatcher handling is left to FlowUseCase.
 */
package com.calnono.one.personalarea.domain.appinfo.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.update3.AppInfoModel
import app.ui.state2.StateContainer

class GetChangeLogUseCase(
    private val repository: StateContainer,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, LinkedHashMap<String, AppInfoModel>>(
    dispatcherProvider = dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<LinkedHashMap<String, AppInfoModel>> = flow {
        // LinkedHashMap keeps its entries in the order the repository inserted them, so collectors
        // see that order.
        emit(repository.getNamedStates())
    }
}
