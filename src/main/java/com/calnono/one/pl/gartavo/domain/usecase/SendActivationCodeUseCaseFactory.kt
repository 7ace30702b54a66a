/*
 * Produces SendActivationCodeUseCase objects for Dagger: the factory stores two providers, and get
 * reads both and passes them to newInstance, which runs the constructor.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import dagger.internal.Factory
import javax.inject.Provider

internal class SendActivationCodeUseCaseFactory(
    private val gartaVoRepository: Provider<GartaVoApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SendActivationCodeUseCase> {

    /**
     * Builds a fresh use case on every call, so repeated get calls never share one use case
     * object.
     */
    override fun get(): SendActivationCodeUseCase = newInstance(
        gartaVoRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // JvmStatic lets Java call create directly on the class; it only stores the providers and
        // reads neither.
        @JvmStatic
        @MethodMarker
        fun create(
            gartaVoRepository: Provider<GartaVoApi>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SendActivationCodeUseCaseFactory {
            return SendActivationCodeUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        @MethodMarker
        fun newInstance(
            gartaVoRepository: GartaVoApi,
            dispatcherProvider: DispatcherProvider
        ): SendActivationCodeUseCase =
            SendActivationCodeUseCase(gartaVoRepository, dispatcherProvider)
    }

}
