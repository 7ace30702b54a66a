/*
 * Unregisters the phone transfer through the repository's unregister call and exposes its Result2
 * as a flow.
 */
package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import kotlin.Unit
import app.core.result.Result2
import app.oap.sca.PelmeVoRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.domain.extensions.flowOf

class BlikUnregisterPhoneTransferUseCase(
    private val blikRegisterPhoneTransferRepository: PelmeVoRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<Unit, Any>>(dispatcherProvider) {
    /**
     * The Unit input carries nothing. Unlike the initialize and finalize use cases, this one has
     * no null check and no failure mapping.
     */
    override fun prepareFlow(input: Unit) = flowOf {
        blikRegisterPhoneTransferRepository.unregister()
    }
}
