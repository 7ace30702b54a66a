/*
 * Exposes the repository's offer list as a use case that needs no input. The list is typed as a
 * result holding either transfer phone country models or a process error.
 */
package com.calnono.one.sendmoney.domain.usecase.operative.transfer

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as Result
import app.flow.ProcessError
import app.transfer.repository.GartaZaRepository
import sendmoney.model.TransferPhoneCountryModel

class GetTransferPhoneCountriesInfoUseCase(
    private val repository: GartaZaRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<List<TransferPhoneCountryModel>, ProcessError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<List<TransferPhoneCountryModel>, ProcessError>> = flow {
        // The repository result is emitted unchanged, so a Failure reaches the caller as a value
        // instead of being unwrapped here. Each collection runs a new fetch.
        emit(repository.getOfferList())
    }
}
