/*
 * Flow-based use case that takes charity authorization data and emits the ScaTransactionPort's
 * authorize result, a Result2 of ScaScenarioModel or BelsaFenAction, as its single value.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.belsafen

import elrara.CharityMobileAuthorizationDataModel
import elrara.BelsaFenAction
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.port.ScaTransactionPort
import app.core.result.Result2

internal class AuthorizeCharityUseCase(
    private val transferRepository: ScaTransactionPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CharityMobileAuthorizationDataModel, Result2<ScaScenarioModel, BelsaFenAction>>(dispatcherProvider) {

    override fun prepareFlow(input: CharityMobileAuthorizationDataModel): Flow<Result2<ScaScenarioModel, BelsaFenAction>> = flow {
        // The flow builder is cold, so authorize runs only when the flow is collected, once per
        // collection; a thrown exception reaches the collector rather than becoming a Failure.
        emit(transferRepository.authorize(input))
    }
}
