/*
 * Fetches a status from the API service through fetchLimitsStatus and emits it once as a result
 * that holds either a BlikCheckPublicKeyModel or a BlikPhoneState error.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2 as AppResult
import app.core.result.failure
import app.core.result.success
import blik2.BlikCheckPublicKeyModel
import blik2.BlikPhoneState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetBlikChecksPublicKeyUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, AppResult<BlikCheckPublicKeyModel, BlikPhoneState>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit):
            Flow<AppResult<BlikCheckPublicKeyModel, BlikPhoneState>> = flow {
        // Each branch rebuilds the result with the success or failure helper instead of emitting
        // the fetched object itself; the data or error is passed on as it is.
        when (val result = blikRepository.fetchLimitsStatus()) {
            is AppResult.Success -> emit(success(result.data))
            is AppResult.Failure -> emit(failure(result.error))
        }
    }
}
