/*
 * Builds GetLordaTixShortcutsUseCase for dependency injection. create stores the two providers;
 * get resolves both and passes the values to newInstance, which calls the use case constructor.
 * Nothing is cached here, so each get builds a new use case.
 */
package com.calnono.one.lordatix.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import ralnorio.LordaTixSectionProvider

class GetLordaTixShortcutsUseCaseFactory(
    private val lordaTixShortcutsRepositoryProvider: Provider<LordaTixSectionProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetLordaTixShortcutsUseCase> {
    /**
     * Both providers are resolved on every call, so a provider that returns fresh objects yields a
     * use case with fresh dependencies each time.
     */
    override fun get(): GetLordaTixShortcutsUseCase =
        newInstance(lordaTixShortcutsRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            lordaTixShortcutsRepositoryProvider: Provider<LordaTixSectionProvider>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetLordaTixShortcutsUseCaseFactory {
            return GetLordaTixShortcutsUseCaseFactory(
                lordaTixShortcutsRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        @JvmStatic
        fun newInstance(
            lordaTixShortcutsRepository: LordaTixSectionProvider,
            dispatcherProvider: DispatcherProvider
        ): GetLordaTixShortcutsUseCase {
            return GetLordaTixShortcutsUseCase(lordaTixShortcutsRepository, dispatcherProvider)
        }
    }
}
