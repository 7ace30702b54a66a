/*
 * Builds PolandPersonalAreaContainerViewModel from a Provider of GetAccessTypeUseCase. create
 * wraps the provider in a factory, and each get() fetches a use case and passes it to newInstance,
 * so every call makes a new view model.
 */
package com.calnono.one.pl.personalarea.ui.feature

import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PolandPersonalAreaContainerViewModelFactory(
    private val getPersonalAreaAccessTypeUseCase: Provider<GetAccessTypeUseCase>
) : Factory<PolandPersonalAreaContainerViewModel> {

    /**
     * The use case is fetched from the provider on each call; whether calls share one instance
     * depends on how the provider is bound.
     */
    override fun get(): PolandPersonalAreaContainerViewModel = newInstance(getPersonalAreaAccessTypeUseCase.get())

    companion object {

        @JvmStatic
        fun create(getPersonalAreaAccessTypeUseCase: Provider<GetAccessTypeUseCase>): PolandPersonalAreaContainerViewModelFactory = PolandPersonalAreaContainerViewModelFactory(getPersonalAreaAccessTypeUseCase)

        @JvmStatic
        fun newInstance(getPersonalAreaAccessTypeUseCase: GetAccessTypeUseCase): PolandPersonalAreaContainerViewModel = PolandPersonalAreaContainerViewModel(getPersonalAreaAccessTypeUseCase)
    }
}
