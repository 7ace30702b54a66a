/*
 * Finalizes a phone transfer registration by passing a nullable input to the repository's
 * requestSca, and exposes the outcome as a flow of Result2 with a Unit success.
 */
package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import blik.Done
import kotlin.Unit
import app.core.result.Result2
import app.oap.sca.PelmeVoRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import kotlinx.coroutines.flow.Flow

class BlikFinalizeRegisterPhoneTransferUseCase(
    private val blikRegisterPhoneTransferRepository: PelmeVoRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String?, Result2<Unit, Any>>(dispatcherProvider) {

    // A missing input fails without calling the repository
    override fun prepareFlow(input: String?): Flow<Result2<Unit, Any>> = flowOf {
        // The failure carries Done as its error value, and a non-null input returns the result of
        // requestSca unchanged.
        if (input == null) Result2.Failure(Done)
        else blikRegisterPhoneTransferRepository.requestSca(input)
    }
}
