/*
 * Asks BlikApiService whether the BLIK check PIN is verified and re-emits that outcome as a Result
 * of Boolean or EvtaRelState, taking no input.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success
import blik2.EvtaRelState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckIfBlikChecksPinIsSetUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<Boolean, EvtaRelState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<Boolean, EvtaRelState>> =
        flow {
            // The block is cold, so each collection of this flow makes a fresh isVerified call.
            val result = blikRepository.isVerified()

            // The data of a Success is wrapped again with success, carrying the Boolean from
            // isVerified.
            if (result is Result.Success) {
                emit(success(result.data))
            }

            // A Failure passes its EvtaRelState error on through failure instead of throwing.
            if (result is Result.Failure) {
                emit(failure(result.error))
            }
        }
}
