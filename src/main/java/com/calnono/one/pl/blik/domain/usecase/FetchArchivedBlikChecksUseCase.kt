/*
 * Fetches the inactive BLIK checks through the injected BlikApiService as a flow use case that
 * takes no input. The flow emits a Result holding the check list on success or a
 * BlikAuthorizationState on failure.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import blik2.BlikAuthorizationState
import blik2.BlikCheckModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.success

class FetchArchivedBlikChecksUseCase(
    private val blikRepository: BlikApiService,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<BlikCheckModel>, BlikAuthorizationState>>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Result<List<BlikCheckModel>, BlikAuthorizationState>> = flow {
        // The service is called only when the flow is collected. Each branch unwraps the value and
        // wraps it again with success() or failure() so it matches the flow's declared Result
        // type.
        when (val result = blikRepository.fetchInactiveCards()) {
            is Result.Success -> emit(result.data.success())
            is Result.Failure -> emit(result.error.failure())
        }
    }
}
