/*
 * Builds MyBusinessContainerViewModel instances for Dagger from three providers. create only
 * stores the providers. Each get asks every provider for a value and passes the values to
 * newInstance, so every call returns a new ViewModel.
 */
package com.calnono.one.mybusiness.ui.feature

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.IsMyBusinessOnBoardingCompletedUseCase
import javax.inject.Provider
import dagger.internal.Factory

class MyBusinessContainerViewModel_Factory(
    private val isMyBusinessOnBoardingCompletedUseCase: Provider<IsMyBusinessOnBoardingCompletedUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<MyBusinessContainerViewModel> {

    /**
     * Nothing is cached here; whether instances share dependencies depends on what each Provider
     * returns.
     */
    override fun `get`(): MyBusinessContainerViewModel {
        return newInstance(isMyBusinessOnBoardingCompletedUseCase.`get`(),
                safeFlowUseCaseDelegate.`get`(), loadingViewModelManager.`get`())
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            isMyBusinessOnBoardingCompletedUseCase:
                    Provider<IsMyBusinessOnBoardingCompletedUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
        ): MyBusinessContainerViewModel_Factory =
                MyBusinessContainerViewModel_Factory(isMyBusinessOnBoardingCompletedUseCase,
                        safeFlowUseCaseDelegate, loadingViewModelManager)

        @MethodMarker
        fun newInstance(
            isMyBusinessOnBoardingCompletedUseCase: IsMyBusinessOnBoardingCompletedUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
        ): MyBusinessContainerViewModel = MyBusinessContainerViewModel(isMyBusinessOnBoardingCompletedUseCase,
                safeFlowUseCaseDelegate, loadingViewModelManager)
    }
}
