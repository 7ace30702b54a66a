/*
 * Routes a pending navigation request to the screen stack. checkNavigation collects requests from
 * GetNavigationUseCase and passes each non-null one to handleNavigation. Public requests go
 * through ProcessNavigationUseCase, and each non-null option it emits is navigated by
 * NavigationOptionHandler and then tracked. Other requests are stored, and the outer navigator's
 * replace() is called. Every use-case flow is started with safePrepare, which resolves through the
 * SafeFlowUseCaseDelegate interface that this class forwards to delegate. Each flow is collected
 * in viewModelScope, so collection stops when the ViewModel is cleared.
 */
package com.calnono.one.navigation.common.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation26.NavigationOptionHandler
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.navigation.usecase.GetNavigationUseCase
import com.calnono.one.domain.feature.navigation.usecase.StoreNavigationUseCase
import com.calnono.one.navigation.common.domain.usecase.ProcessNavigationUseCase
import com.calnono.one.presentation.navigation.FragmentBackStackNavigator
import com.squareup.anvil.annotations.ContributesMultibinding
import fraud.toFraudContext
import app.fraud.tracking.track
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filterNotNull as x
import injection.config.AppScope
import screen.tracking.ScreenTracker

/**
 * Anvil contributes this class to the AppScope multibinding bound as ViewModel.
 */
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class PublicNavigationViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val navigationManager: NavigationOptionHandler,
    private val getNavigationUseCase: GetNavigationUseCase,
    private val processNavigationUseCase: ProcessNavigationUseCase,
    private val storeNavigationUseCase: StoreNavigationUseCase,
    private val lanlaVioTrackingApi: ScreenTracker
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    private fun processNavigation(
        outerNavigator: FragmentBackStackNavigator,
        navigation: InternalNavigation,
        data: NavigationData
    ) {
        // Each call launches a new collector. Null options are dropped by the aliased
        // filterNotNull, and every remaining option is navigated before tracking runs, so if
        // navigate throws, tracking is skipped for that option.
        processNavigationUseCase.safePrepare(ProcessNavigationUseCase.Input(navigation, data))
            .x()
            .onEach { navigationOption ->
                navigationManager.navigate(outerNavigator, navigationOption)
                lanlaVioTrackingApi.track(navigation.toFraudContext())
            }.launchIn(viewModelScope)
    }

    private fun storeNavigation(navigation: InternalNavigation, data: NavigationData) {
        // The flow's values are ignored; only launching its collection matters, and launchIn
        // returns without waiting for it.
        storeNavigationUseCase.safePrepare(StoreNavigationUseCase.Input(navigation, data))
            .launchIn(viewModelScope)
    }

    fun checkNavigation(outerNavigator: FragmentBackStackNavigator) {
        // Each call adds its own collector in viewModelScope, so repeated calls run side by side.
        getNavigationUseCase.safePrepare()
            .onEach { (navigation, data) ->
                navigation?.run {
                    handleNavigation(outerNavigator, navigation, data)
                }
            }.launchIn(viewModelScope)
    }

    // Public navigations are processed at once; the others are stored and the navigator is replaced.
    fun handleNavigation(
        outerNavigator: FragmentBackStackNavigator,
        navigation: InternalNavigation,
        data: NavigationData
    ) {
        if (navigation.publicNavigation) {
            processNavigation(outerNavigator, navigation, data)
        } else {
            storeNavigation(navigation, data)
            // Called right after the store collection is launched, not after it completes.
            outerNavigator.replace()
        }
    }
}
