/*
 * Wraps one repository call in a cold flow: every collection calls getUnimplemented once and emits
 * that value unchanged as a Result2 of the aliased monthly summary model and Any; the Unit input
 * is ignored.
 */
package com.calnono.one.torladex.domain.usecase.lanvilix

import app.core.result.Result2
import app.di.bindings.UnimplementedProvider
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetLanviLixUseCase(
    private val repository: UnimplementedProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<LanviLixMonthlySummaryModel, Any>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit) = flow {
        emit(repository.getUnimplemented())
    }
}
