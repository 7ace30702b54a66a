/*
 * Dagger factory for BlikUnregisterPhoneTransferUseCase. create stores providers for the
 * repository and the dispatcher provider, and get() resolves both and builds the use case through
 * createUseCase.
 */
package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import dagger.internal.Factory
import annotations.MethodMarker
import app.oap.sca.PelmeVoRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class BlikUnregisterPhoneTransferUseCaseFactory(
    private val blikRegisterPhoneTransferRepository: Provider<PelmeVoRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BlikUnregisterPhoneTransferUseCase> {

    /**
     * Each call reads both providers and returns a new use case, so the factory keeps no instance
     * of its own.
     */
    override fun get(): BlikUnregisterPhoneTransferUseCase = createUseCase(
        blikRegisterPhoneTransferRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            blikRegisterPhoneTransferRepository: Provider<PelmeVoRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = BlikUnregisterPhoneTransferUseCaseFactory(
            blikRegisterPhoneTransferRepository,
            dispatcherProvider
        )

        // A plain constructor call that takes resolved dependencies. It is not @JvmStatic, so Java
        // reaches it through Companion.
        @MethodMarker
        fun createUseCase(
            blikRegisterPhoneTransferRepository: PelmeVoRepository,
            dispatcherProvider: DispatcherProvider
        ) = BlikUnregisterPhoneTransferUseCase(
            blikRegisterPhoneTransferRepository,
            dispatcherProvider
        )
    }
}
