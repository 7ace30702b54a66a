package com.calnono.one.gp.domain.usecase

import app.prinomex.api.OperativeState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import gp.model.GpUserChevronBottomSheetModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The user details of the global position's chevron sheet; emits nothing while none are held.
 */
class GetChevronUserUseCase(
    private val repository: OperativeState,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GpUserChevronBottomSheetModel>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<GpUserChevronBottomSheetModel> = flow {
        repository.details?.let { emit(it) }
    }
}
