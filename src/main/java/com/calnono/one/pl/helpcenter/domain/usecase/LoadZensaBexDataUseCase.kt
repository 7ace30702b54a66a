/*
 * Clears the help center repository's cache and signals completion with a single Unit; no data is
 * fetched here.
 */
package com.calnono.one.pl.helpcenter.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.helpcenter3.HelpCenterRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LoadZensaBexDataUseCase(
    private val repository: HelpCenterRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        // Unit is emitted only after clearCache returns, so a collector receiving it can rely on
        // the clear having finished.
        repository.clearCache()
        emit(Unit)
    }
}
