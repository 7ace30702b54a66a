/*
 * Requests the strong customer authentication scenario for a filled-in BlikFormModel by forwarding
 * it to BlikRepository.getScaScenario. The repository's Result2 is emitted unchanged as the flow's
 * only value.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import blik.domain.BlikPaymentError
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import kotlinx.coroutines.flow.flow

class FetchBlikScaScenarioUseCase(
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<BlikFormModel, Result2<ScaScenarioModel, BlikPaymentError>>(dispatcherProvider) {

    override fun prepareFlow(input: BlikFormModel): kotlinx.coroutines.flow.Flow<Result2<ScaScenarioModel, BlikPaymentError>> =
        flow {
            // The repository is queried only when the flow is collected, and again on each
            // collection.
            emit(phoneTransferRepository.getScaScenario(input))
        }
}
