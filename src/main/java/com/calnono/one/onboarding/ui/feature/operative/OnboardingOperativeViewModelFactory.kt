/*
 * Builds OnboardingOperativeViewModel instances through a Dagger-style factory. Each get call
 * resolves the CoreEventBus provider again and passes the bus to the constructor.
 */
package com.calnono.one.onboarding.ui.feature.operative

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.presentation.event.CoreEventBus

class OnboardingOperativeViewModelFactory(
    private val coreEventBus: a_2<CoreEventBus>
) : e_2<OnboardingOperativeViewModel> {
    override fun get(): OnboardingOperativeViewModel {
        return newViewModel(coreEventBus.get())
    }

    companion object {
        @JvmStatic
        fun create(coreEventBus: a_2<CoreEventBus>) =
            OnboardingOperativeViewModelFactory(coreEventBus)

        /**
         * Builds a view model directly from a bus, without a provider.
         */
        @JvmStatic
        fun newViewModel(coreEventBus: CoreEventBus) =
            OnboardingOperativeViewModel(coreEventBus)
    }
}
