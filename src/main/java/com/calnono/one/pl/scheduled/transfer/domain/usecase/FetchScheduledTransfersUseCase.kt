/*
 * Builds a PackagesRequest from the time provider's current date and emits the repository's
 * fetchPackages result, a Result2 holding a list of transactions or a DomainError. The Unit input
 * carries no data.
 */
package com.calnono.one.pl.scheduled.transfer.domain.usecase

import app.common.time.Timestamped
import app.core.result.Result2
import app.domain.transactions.Transaction
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow
import transfer.packages.repository.PackagesRepository
import transfer.packages.repository.PackagesRequest

class FetchScheduledTransfersUseCase(
    private val melmeRenRepository: PackagesRepository,
    private val timeProvider: Timestamped,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result2<List<Transaction>, DomainError>> (
    dispatcherProvider
) {

    override fun prepareFlow(input: Unit) = flow {
        // The date is read inside the flow, so it is taken when the flow is collected, not when
        // the use case is built, and a later collection can send a different date.
        PackagesRequest(timeProvider.date).also {
                melmeRenRepository.fetchPackages(it).also { result ->
                    emit(result)
                }
            }
        }
}
