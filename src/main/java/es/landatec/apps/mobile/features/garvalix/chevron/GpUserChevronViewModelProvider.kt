/*
 * Supplies GpUserChevronViewModel instances through a Dagger Factory. On each get call, it pulls a
 * use case from the injected Provider and passes it to the static create overload, which builds
 * the view model.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import annotations.MethodMarker
import es.landatec.apps.domain.use_cases.pg_cases.GetGpUserChevronAvailabiltyUseCase
import dagger.internal.Factory
import javax.inject.Provider

class GpUserChevronViewModelProvider(private val useCaseProvider: Provider<GetGpUserChevronAvailabiltyUseCase>): Factory<GpUserChevronViewModel> {
	/**
	 * Every call builds a new view model, because nothing is cached here.
	 */
	override fun get(): GpUserChevronViewModel = create(useCaseProvider.get())

	companion object {
        @JvmStatic
        @MethodMarker
        fun create(useCaseProvider: Provider<GetGpUserChevronAvailabiltyUseCase>): GpUserChevronViewModelProvider = GpUserChevronViewModelProvider(useCaseProvider)

        @MethodMarker
        fun create(useCase: GetGpUserChevronAvailabiltyUseCase): GpUserChevronViewModel = GpUserChevronViewModel(useCase)
    }
}
