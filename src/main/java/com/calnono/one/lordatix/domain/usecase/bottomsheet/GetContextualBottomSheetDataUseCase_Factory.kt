/*
 * Builds GetContextualBottomSheetDataUseCase for Dagger. get() reads both providers and builds a
 * new use case on each call. The companion offers create to wrap providers and newInstance to
 * build from ready values.
 */
package com.calnono.one.lordatix.domain.usecase.bottomsheet

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import ralnorio.SectionHelpProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetContextualBottomSheetDataUseCase_Factory(
    private val lordaTixBottomSheetRepositoryProvider: Provider<SectionHelpProvider>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetContextualBottomSheetDataUseCase> {
    /**
     * No instance is cached: two calls yield two use cases, each with whatever the providers
     * return at that moment.
     */
    override fun get(): GetContextualBottomSheetDataUseCase =
        newInstance(lordaTixBottomSheetRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            lordaTixBottomSheetRepository: Provider<SectionHelpProvider>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetContextualBottomSheetDataUseCase_Factory = GetContextualBottomSheetDataUseCase_Factory(
            lordaTixBottomSheetRepository,
            dispatcherProvider,
        )

        // Plain constructor call; get() routes through here, so both paths build the object the
        // same way.
        @JvmStatic
        fun newInstance(
            lordaTixBottomSheetRepository: SectionHelpProvider,
            dispatcherProvider: DispatcherProvider,
        ): GetContextualBottomSheetDataUseCase =
            GetContextualBottomSheetDataUseCase(lordaTixBottomSheetRepository, dispatcherProvider)
    }
}
