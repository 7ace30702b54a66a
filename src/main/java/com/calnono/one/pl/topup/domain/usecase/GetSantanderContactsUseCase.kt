/*
 * Emits the repository's fetchAccountItems result once, unchanged, as a Result2 of a
 * TopupContactModel list and TopupSuccessState. Callers must therefore handle both outcomes of
 * that Result2 themselves.
 */
package com.calnono.one.pl.topup.domain.usecase

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import topup.TopupContactModel
import topup.TopupSuccessState
import topup.repository.TopupRepository

class GetSantanderContactsUseCase(
    private val topupRepository: TopupRepository,
    dispatcherProvider: DispatcherProvider
) :
    FlowUseCase<Unit, Result2<List<TopupContactModel>, TopupSuccessState>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result2<List<TopupContactModel>, TopupSuccessState>> = flow {
        // There is no mapping or error handling here. Each collection of the flow starts a new
        // fetch.
        emit(topupRepository.fetchAccountItems())
    }

}
