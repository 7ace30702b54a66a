/*
 * Records an account as selected in SelectedAccountRepository when its flow is collected.
 */
package com.calnono.one.accounts.domain.usecase.home

import app.core.result.Result2 as Result
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.SelectedAccountRepository

class SetSelectedAccountUseCase(
    private val selectedAccountRepository: SelectedAccountRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Result<Unit, GlobalErrorType>>(dispatcherProvider) {

    // Only stores the selection; the flow emits nothing
    override fun prepareFlow(input: Identifiable): Flow<Result<Unit, GlobalErrorType>> = flow {
        // Runs only when the flow is collected and runs again on each collection, so every
        // collection calls add once more; a collector learns that add finished only when the flow
        // completes.
        selectedAccountRepository.add(input)
    }

}
