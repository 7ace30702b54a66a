package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import blik.Done
import app.core.result.Result2
import app.core.result.failure
import app.oap.sca.PelmeVoRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import kotlinx.coroutines.flow.Flow

/**
 * A success carries the PolandPelmeVoModel returned by requestScaModel for the given input.
 */
class BlikInitializeRegisterPhoneTransferUseCase(
    private val blikRegisterPhoneTransferRepository: PelmeVoRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String?, Result2<PolandPelmeVoModel, Any>>(dispatcherProvider) {

    // Falls back to a failure when the input or the repository result is missing
    override fun prepareFlow(input: String?): Flow<Result2<PolandPelmeVoModel, Any>> = flowOf {
        // The elvis also catches a null from requestScaModel, so a missing input and a missing
        // result give the same failure(Done).
        input?.let { blikRegisterPhoneTransferRepository.requestScaModel(it) } ?: failure(Done)
    }
}
