/*
 * Sends an unregister-OC-alias request through blikRepository.submitBlikPayment and emits the
 * outcome once as a flow, rebuilding it with the success and failure helpers.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.ErrorState
import blik2.BlikUnregisterOcAliasRequestModel as UnregisterOcAliasRequest
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success

class UnregisterOcAliasUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<UnregisterOcAliasRequest, Result2<Unit, ErrorState>>(dispatcherProvider) {

    override fun prepareFlow(input: UnregisterOcAliasRequest): Flow<Result2<Unit, ErrorState>> =
        flow {
            blikRepository
                .submitBlikPayment(input).run {
                    // On success the Unit data is re-emitted, and on failure the ErrorState is;
                    // either way one value goes out, then the flow ends.
                    when (this) {
                        is Result2.Success -> emit(success(data))
                        is Result2.Failure -> emit(failure(error))
                    }
                }
        }
}
