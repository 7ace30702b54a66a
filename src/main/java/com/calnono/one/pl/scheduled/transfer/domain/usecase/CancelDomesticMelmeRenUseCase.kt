/*
 * Passes the given transaction, wrapped in a PackageSummaryRequest, to the repository's
 * fetchPackageSummary and emits its Result2 as the flow's one value; the base FlowUseCase gets the
 * dispatcher provider.
 */
package com.calnono.one.pl.scheduled.transfer.domain.usecase

import app.core.result.Result2
import app.domain.transactions.Transaction
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import transfer.packages.repository.PackageSummaryRequest
import transfer.packages.repository.PackagesRepository

class CancelDomesticMelmeRenUseCase(
    private val melmeRenRepository: PackagesRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<CancelDomesticMelmeRenUseCase.Input, Result2<Unit, DomainError>>(
    dispatcherProvider,
) {

    /**
     * The flow builder is cold, so the repository call runs again on every collection and emits
     * exactly one result each time.
     */
    override fun prepareFlow(input: Input) = flow {
        melmeRenRepository.fetchPackageSummary(PackageSummaryRequest(input.melmeRen)).also {
            emit(it)
        }
    }

    data class Input(val melmeRen: Transaction)
}
