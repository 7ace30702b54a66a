/*
 * Turns one label lookup on BlikApiService into a cold flow of Result2, passing the String input
 * straight through as the label.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import blik2.BlikSubmitState
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChangeBlikPspAliasLabelUseCase(
    val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<String, Result2<Unit, BlikSubmitState>>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<Result2<Unit, BlikSubmitState>> =
        flow {
            // flow { } is cold, so the lookup runs again on every collection and not once per use
            // case instance.
            val result = blikRepository.fetchTransactionByLabel(input)
            if (result is Result2.Success) emit(success(result.data))
            if (result is Result2.Failure) emit(failure(result.error))
        }
}
