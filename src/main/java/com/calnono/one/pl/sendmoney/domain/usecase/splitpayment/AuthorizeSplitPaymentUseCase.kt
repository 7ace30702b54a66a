/*
 * Authorizes a split payment by handing the authorization data to the transfer port and emitting
 * its Result2, either an SCA scenario or a split payment state, as the single value of a cold
 * flow.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import app.core.result.Result2
import app.port.TransferPort
import app.sendmoney.models.SplitMobileAuthorizationDataModel
import app.sendmoney.models.SplitPaymentState
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthorizeSplitPaymentUseCase(
    private val transferRepository: TransferPort,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SplitMobileAuthorizationDataModel, Result2<ScaScenarioModel, SplitPaymentState>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: SplitMobileAuthorizationDataModel): Flow<Result2<ScaScenarioModel, SplitPaymentState>> =
        flow {
            // Runs on every collection, so collecting again repeats the authorization call.
            emit(transferRepository.authorizeSplitPayment(input))
        }
}
