/*
 * Submits a filled BLIK phone transfer form. When the flow is collected, prepareFlow reads the
 * current user name from CustomerContextProvider and passes it with the form to
 * BlikRepository.submitPhoneTransfer, then emits that call's result as the single value.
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

class ConfirmBlikTransferUseCase(
    private val customerRepository: CustomerContextProvider,
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<BlikFormModel, Result2<Unit, BlikAuthError>>(dispatcherProvider) {

    override fun prepareFlow(input: BlikFormModel): Flow<Result2<Unit, BlikAuthError>> = flow {
        // The user name is read anew on each collection, not when the use case is built.
        emit(phoneTransferRepository.submitPhoneTransfer(customerRepository.getUserName(), input))
    }
}
