/*
 * Creates BlikInitializeRegisterPhoneTransferUseCase for Dagger and holds providers for the
 * repository and the dispatcher provider. get() reads both and calls createUseCase, which passes
 * them to the constructor in the same order.
 */
package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import dagger.internal.Factory
import annotations.MethodMarker
import app.oap.sca.PelmeVoRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class BlikInitializeRegisterPhoneTransferUseCaseFactory(
    private val blikRegisterPhoneTransferRepository: Provider<PelmeVoRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BlikInitializeRegisterPhoneTransferUseCase> {

    /**
     * Returns a new instance on each call, reading each provider once per call rather than when
     * the factory is built.
     */
    override fun get(): BlikInitializeRegisterPhoneTransferUseCase = createUseCase(
        blikRegisterPhoneTransferRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            blikRegisterPhoneTransferRepository: Provider<PelmeVoRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = BlikInitializeRegisterPhoneTransferUseCaseFactory(
            blikRegisterPhoneTransferRepository,
            dispatcherProvider
        )

        // Constructs the use case directly from resolved dependencies, and get() routes through
        // it, so both paths build the use case in one place.
        @MethodMarker
        fun createUseCase(
            blikRegisterPhoneTransferRepository: PelmeVoRepository,
            dispatcherProvider: DispatcherProvider
        ) = BlikInitializeRegisterPhoneTransferUseCase(
            blikRegisterPhoneTransferRepository,
            dispatcherProvider
        )
    }
}
