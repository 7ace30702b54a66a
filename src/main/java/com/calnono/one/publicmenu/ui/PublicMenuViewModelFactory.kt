/*
 * Builds PublicMenuViewModel instances for Dagger from Provider-wrapped dependencies. create only
 * stores the two providers. get asks each provider for a value at call time and hands both to
 * newInstance, the single place where the constructor runs.
 */
package com.calnono.one.publicmenu.ui

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.GetPublicMenuDataUseCase

class PublicMenuViewModelFactory(
    private val getPublicMenuDataUseCase: Provider<GetPublicMenuDataUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<PublicMenuViewModel> {

    /**
     * Every call returns a new view model. Whether the use case and delegate are shared between
     * view models is up to the providers.
     */
    override fun get(): PublicMenuViewModel {
        return newInstance(getPublicMenuDataUseCase.get(), safeFlowUseCaseDelegate.get())
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            getPublicMenuDataUseCase: Provider<GetPublicMenuDataUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): PublicMenuViewModelFactory {
            // No provider is invoked here, so dependencies are resolved only when get is called.
            return PublicMenuViewModelFactory(getPublicMenuDataUseCase, safeFlowUseCaseDelegate)
        }

        @JvmStatic
        @MethodMarker
        fun newInstance(
            getPublicMenuDataUseCase: GetPublicMenuDataUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): PublicMenuViewModel {
            return PublicMenuViewModel(
                getPublicMenuDataUseCase = getPublicMenuDataUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )
        }
    }
}
