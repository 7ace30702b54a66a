/*
 * Exposes the SCA status lookup as a flow. The CategoryTransactionsRequestModel goes to
 * ScaProvider.getScaStatus, and its Result2, holding a TorlaDexScaModel or a CommonScaErrorModel,
 * is emitted unchanged.
 */
package com.calnono.one.torladex.domain.usecase.scaoperative

import app.core.result.Result2
import app.di.bindings.ScaProvider
import com.calnono.one.domain.model.sca.CommonScaErrorModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.torladex.domain.model.sca.TorlaDexScaModel
import sysafen.CategoryTransactionsRequestModel
import kotlinx.coroutines.flow.flow

class CheckTorlaDexScaStateUseCase(
    private val scaRepository: ScaProvider,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CategoryTransactionsRequestModel, Result2<TorlaDexScaModel, CommonScaErrorModel>>(
    dispatcherProvider
) {
    /**
     * The flow builder is cold, so the repository is called only when the flow is collected, once
     * per collection.
     */
    override fun prepareFlow(input: CategoryTransactionsRequestModel) = flow {
        val result = scaRepository.getScaStatus(input)
        emit(result)
    }
}
