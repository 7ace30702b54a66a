/*
 * Builds DeviceRootedViewModel instances for dependency injection from five providers: two use
 * cases for the don't-show-again root info flag, a safe-flow delegate, a RootBeer instance and the
 * Application. get resolves every provider at call time and passes the values to newInstance.
 */
package com.calnono.one.pl.login.ui.features.root

import javax.inject.Provider as a_2
import com.scottyab.rootbeer.RootBeer as b_2
import dagger.internal.Factory as e_2
import annotations.MethodMarker
import android.app.Application
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.login.domain.usecase.GetDontShowRootInfoAgainUseCase
import com.calnono.one.pl.login.domain.usecase.SetDontShowRootInfoAgainUseCase

public class DeviceRootedViewModelFactory(
    private val getDontShowRootInfoAgainUseCaseProvider: a_2<GetDontShowRootInfoAgainUseCase>,
    private val setDontShowRootInfoAgainUseCaseProvider: a_2<SetDontShowRootInfoAgainUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val rootBeerProvider: a_2<b_2>,
    private val applicationProvider: a_2<Application>,
) : e_2<DeviceRootedViewModel> {
    /**
     * Each call reads every provider again and builds a new view model, so repeated calls can
     * return distinct instances.
     */
    public override fun `get`(): DeviceRootedViewModel = newInstance(getDontShowRootInfoAgainUseCaseProvider.`get`(),
            setDontShowRootInfoAgainUseCaseProvider.`get`(), safeFlowUseCaseDelegateProvider.`get`(),
            rootBeerProvider.`get`(), applicationProvider.`get`())

    public companion object {
        // Only stores the providers; nothing is resolved until get is called.
        @JvmStatic
        @MethodMarker
        public fun create(getDontShowRootInfoAgainUseCase: a_2<GetDontShowRootInfoAgainUseCase>,
            setDontShowRootInfoAgainUseCase: a_2<SetDontShowRootInfoAgainUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>, rootBeer: a_2<b_2>,
            application: a_2<Application>): DeviceRootedViewModelFactory =
                DeviceRootedViewModelFactory(getDontShowRootInfoAgainUseCase, setDontShowRootInfoAgainUseCase,
                safeFlowUseCaseDelegate, rootBeer, application)

        // Takes already resolved values and passes them to the view model constructor in the same
        // order it declares.
        @MethodMarker
        public fun newInstance(getDontShowRootInfoAgainUseCase: GetDontShowRootInfoAgainUseCase,
            setDontShowRootInfoAgainUseCase: SetDontShowRootInfoAgainUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, rootBeer: b_2, application: Application):
            DeviceRootedViewModel = DeviceRootedViewModel(getDontShowRootInfoAgainUseCase,
                setDontShowRootInfoAgainUseCase, safeFlowUseCaseDelegate, rootBeer, application)
    }
}
