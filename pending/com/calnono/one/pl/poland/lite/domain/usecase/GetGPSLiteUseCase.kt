/*
 * Wraps the repository's result, typed as a Result over PolandLiteAccount and PolandLiteError, in
 * a one-value flow that is handed to the FlowUseCase base along with the dispatcher provider.
 */
package com.calnono.one.pl.poland.lite.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import poland.lite.accounts.PolandLiteAccount
import poland.lite.accounts.PolandLiteAccountRepository
import poland.lite.accounts.PolandLiteError

import app.core.result.Result2 as Result

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase

class GetGPSLiteUseCase(
    private val dortaRexRepository: PolandLiteAccountRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<PolandLiteAccount, PolandLiteError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<PolandLiteAccount, PolandLiteError>> =
        flow {
            // The property is read inside the builder, so each collection reads it afresh when
            // collection starts, emits that single value and then completes.
            emit(dortaRexRepository.result)
        }
}
