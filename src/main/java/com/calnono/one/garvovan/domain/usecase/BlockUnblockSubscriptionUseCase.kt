/*
 * Wraps one gateway call in a single-value flow: prepareFlow passes the request, the blocked flag
 * and the analysis id from Input to getRegularPaymentAnalysis and emits its Result2, which is
 * either Unit or a GlobalError.
 */
package com.calnono.one.garvovan.domain.usecase

import app.drarenex.DrareNexGateway
import app.core.result.Result2
import app.model.billing.GlobalError
import bills.BillsAndSubscriptionBlockUnblockRequestModel as BlockUnblockRequestModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockUnblockSubscriptionUseCase(
    private val repository: DrareNexGateway,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BlockUnblockSubscriptionUseCase.Input,
        Result2<Unit, GlobalError>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, GlobalError>> {
        // The flow builder is cold, so the gateway call runs on each collection rather than when
        // prepareFlow is invoked.
        return flow {
            emit(repository.getRegularPaymentAnalysis(input.request, input.isBlocked, input.regularPaymentAnalysisId))
        }
    }

    data class Input(
        val request: BlockUnblockRequestModel,
        val isBlocked: Boolean,
        val regularPaymentAnalysisId: String
    )
}
