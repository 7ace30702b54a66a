/*
 * Looks up the destination account linked to a phone number by passing the input directly to
 * BlikRepository.getDestinationAccount inside a flow. The repository's Result2 is emitted
 * unchanged, so both a found account and a BlikAccountLookupError arrive as the flow's single
 * value.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import app.blik.repository.BlikRepository
import app.core.result.Result2
import blik.domain.BlikAccountLookupError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.blik.domain.model.phonetransferv2.BlikDestinationAccountModel
import com.calnono.one.pl.domain.contacts.PhoneNumber
import kotlinx.coroutines.flow.flow

class FetchBlikDestinationAccountUseCase(
    private val phoneTransferRepository: BlikRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<PhoneNumber, Result2<BlikDestinationAccountModel, BlikAccountLookupError>>(
    dispatcherProvider,
) {

    override fun prepareFlow(input: PhoneNumber): kotlinx.coroutines.flow.Flow<Result2<BlikDestinationAccountModel, BlikAccountLookupError>> =
        flow {
            // Emits exactly one value. Because the flow is cold, the repository call runs only
            // when the flow is collected, and it runs again on each collection.
            emit(
                phoneTransferRepository.getDestinationAccount(
                    phoneNumber = input,
                ),
            )
        }
}
