/*
 * Creates SendConfirmationCodeUseCase objects under Dagger's Factory interface and routes get
 * through newInstance, so both paths build the use case the same way.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds only the two providers; the GartaVoApi and DispatcherProvider are fetched when a use
 * case is requested.
 */
internal class SendConfirmationCodeUseCaseFactory(
    private val gartaVoRepository: Provider<GartaVoApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SendConfirmationCodeUseCase> {

    /**
     * Fetches the repository first, then the dispatcher, and constructs a new use case on each
     * call.
     */
    override fun get(): SendConfirmationCodeUseCase = newInstance(
        gartaVoRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            gartaVoRepository: Provider<GartaVoApi>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SendConfirmationCodeUseCaseFactory {
            return SendConfirmationCodeUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        // Not marked JvmStatic, so Java code reaches it through the Companion object; it skips the
        // providers and passes the given instances straight to the constructor.
        @MethodMarker
        fun newInstance(
            gartaVoRepository: GartaVoApi,
            dispatcherProvider: DispatcherProvider
        ): SendConfirmationCodeUseCase =
            SendConfirmationCodeUseCase(gartaVoRepository, dispatcherProvider)
    }

}
