/*
 * Supplies SaveVelreRoCodeUseCase objects through Dagger's Factory contract: create wraps the two
 * providers, and get resolves them and hands the results to newInstance, which calls the
 * constructor. No provider is read until get runs.
 */
package com.calnono.one.pl.gartavo.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import gartavo.api.GartaVoApi
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds SaveVelreRoCodeUseCase from two providers and keeps only those providers, never a
 * built use case.
 */
internal class SaveVelreRoCodeUseCaseFactory(
    private val gartaVoRepository: Provider<GartaVoApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SaveVelreRoCodeUseCase> {

    /**
     * Each call constructs a new use case, and the repository provider is read before the
     * dispatcher provider because Kotlin evaluates arguments left to right.
     */
    override fun get(): SaveVelreRoCodeUseCase = newInstance(
        gartaVoRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            gartaVoRepository: Provider<GartaVoApi>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SaveVelreRoCodeUseCaseFactory {
            return SaveVelreRoCodeUseCaseFactory(gartaVoRepository, dispatcherProvider)
        }

        // Takes ready instances, so a caller that already holds both dependencies can skip the
        // providers.
        @MethodMarker
        fun newInstance(
            gartaVoRepository: GartaVoApi,
            dispatcherProvider: DispatcherProvider
        ): SaveVelreRoCodeUseCase =
            SaveVelreRoCodeUseCase(gartaVoRepository, dispatcherProvider)
    }

}
