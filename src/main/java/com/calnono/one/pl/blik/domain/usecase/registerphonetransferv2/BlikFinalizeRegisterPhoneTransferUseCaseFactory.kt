/*
 * Dagger factory for BlikFinalizeRegisterPhoneTransferUseCase. It keeps providers for the
 * PelmeVoRepository and the DispatcherProvider, and get() resolves them at call time and hands
 * them to createUseCase, which runs the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.registerphonetransferv2

import dagger.internal.Factory
import annotations.MethodMarker
import app.oap.sca.PelmeVoRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class BlikFinalizeRegisterPhoneTransferUseCaseFactory(
    private val blikRegisterPhoneTransferRepository: Provider<PelmeVoRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<BlikFinalizeRegisterPhoneTransferUseCase> {

    /**
     * A fresh use case is built on every call, and the providers are not read when the factory is
     * constructed.
     */
    override fun get(): BlikFinalizeRegisterPhoneTransferUseCase = createUseCase(
        blikRegisterPhoneTransferRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Only wraps the two providers in a new factory. Because it is @JvmStatic, Java callers
        // invoke it on the class.
        @JvmStatic
        @MethodMarker
        fun create(
            blikRegisterPhoneTransferRepository: Provider<PelmeVoRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = BlikFinalizeRegisterPhoneTransferUseCaseFactory(
            blikRegisterPhoneTransferRepository,
            dispatcherProvider
        )

        @MethodMarker
        fun createUseCase(
            blikRegisterPhoneTransferRepository: PelmeVoRepository,
            dispatcherProvider: DispatcherProvider
        ) = BlikFinalizeRegisterPhoneTransferUseCase(
            blikRegisterPhoneTransferRepository,
            dispatcherProvider
        )
    }
}
