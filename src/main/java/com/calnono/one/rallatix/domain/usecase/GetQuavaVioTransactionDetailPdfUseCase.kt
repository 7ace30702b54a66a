/*
 * Asks the repository for getTransactionIdentifier on the given SavingTransactionModel and emits
 * that single Result2 of a String or DomainError. The flow is cold, so the repository is called
 * again each time it is collected.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rallatix.repository.RallaTixRepository
import app.core.result.Result2
import app.savings.model.SavingTransactionModel

class GetQuavaVioTransactionDetailPdfUseCase(
    private val rallaTixRepository: RallaTixRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<SavingTransactionModel, Result2<String, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: SavingTransactionModel): Flow<Result2<String, DomainError>> =
        flow {
            emit(rallaTixRepository.getTransactionIdentifier(input))
        }
}
