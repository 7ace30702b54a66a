/*
 * Fetches a single bank by the given string and emits the repository's answer once per collection.
 * The output type permits null.
 */
package com.calnono.one.lorroren.domain.usecase

import app.lorroren.BankModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository

class LoadOtherBankSelectedUseCase(
    private val otherBankRepository: GartaZaRepository,
    override val dispatcherProvider: DispatcherProvider,
) : FlowUseCase<String, BankModel?>(dispatcherProvider) {
    override fun prepareFlow(input: String): Flow<BankModel?> =
        flow {
            // The input string is passed through unchanged, with no trimming or validation here.
            emit(otherBankRepository.getBank(input))
        }
}
