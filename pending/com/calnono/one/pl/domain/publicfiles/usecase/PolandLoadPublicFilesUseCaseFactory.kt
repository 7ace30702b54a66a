/*
 * Builds PolandLoadPublicFilesUseCase instances through Dagger's Factory interface. Each get()
 * call resolves all four providers again and passes the results to newInstance, so every call
 * constructs a new use case. The dependencies are shared only if the providers themselves return
 * the same objects. create wraps the providers in a factory, while newInstance builds straight
 * from dependencies that are already resolved.
 */
package com.calnono.one.pl.domain.publicfiles.usecase

import publicfiles.ConfigFilesHashcodeRepository
import publicfiles.PublicFilesUpdater
import com.calnono.one.domain.repository.publicfiles.PublicFilesRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class PolandLoadPublicFilesUseCaseFactory(
    private val publicFilesRepository: Provider<PublicFilesRepository>,
    private val polandPublicFilesRepository: Provider<PublicFilesUpdater>,
    private val configFilesHashcodeRepository: Provider<ConfigFilesHashcodeRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<PolandLoadPublicFilesUseCase> {
    /**
     * No provider is touched until this runs, so the dependencies are looked up lazily and again
     * on every call rather than once at construction.
     */
    override fun get(): PolandLoadPublicFilesUseCase = newInstance(
        publicFilesRepository.get(),
        polandPublicFilesRepository.get(),
        configFilesHashcodeRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        // @JvmStatic lets Java callers use create and newInstance as static methods of the factory
        // class without going through Companion.
        @JvmStatic
        fun create(
            publicFilesRepository: Provider<PublicFilesRepository>,
            polandPublicFilesRepository: Provider<PublicFilesUpdater>,
            configFilesHashcodeRepository: Provider<ConfigFilesHashcodeRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = PolandLoadPublicFilesUseCaseFactory(
            publicFilesRepository,
            polandPublicFilesRepository,
            configFilesHashcodeRepository,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            publicFilesRepository: PublicFilesRepository,
            polandPublicFilesRepository: PublicFilesUpdater,
            configFilesHashcodeRepository: ConfigFilesHashcodeRepository,
            dispatcherProvider: DispatcherProvider
        ) = PolandLoadPublicFilesUseCase(
            publicFilesRepository,
            polandPublicFilesRepository,
            configFilesHashcodeRepository,
            dispatcherProvider
        )
    }
}
