/*
 * Fetches a String for a BLIK phone transfer form on behalf of the current user. When the flow is
 * collected, prepareFlow passes the user name from CustomerContextProvider and the form to
 * BlikRepository.requestObbeLio and emits its Result2 once.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import blik.domain.BlikAuthError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikFormModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchBlikChallengeUseCase(
    private val customerRepository: CustomerContextProvider,
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BlikFormModel, Result2<String, BlikAuthError>>(dispatcherProvider) {

    override fun prepareFlow(input: BlikFormModel): Flow<Result2<String, BlikAuthError>> = flow {
        // This takes the same inputs as ConfirmBlikTransferUseCase, but this call gives a String
        // on success instead of Unit.
        emit(phoneTransferRepository.requestObbeLio(customerRepository.getUserName(), input))
    }
}
