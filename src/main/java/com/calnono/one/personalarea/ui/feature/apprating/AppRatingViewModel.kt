/*
 * Drives the app rating screen. A rate action writes the info provider's zenredex config into the
 * shared store and then emits a navigation effect to the ZENREDEX deep link. Saving the last
 * rating attempt and tracking analytics events are separate calls.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationInputData
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.usecase.SaveLastAttemptAppRatingUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import app.personaldata.display.ZenredexInfoProvider
import injection.config.AppScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.zenredex.ZenredexModel
import app.store.Store
import app.store.StoreHolder

/**
 * Anvil contributes this class to the ViewModel multibinding in AppScope.
 */
@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class AppRatingViewModel(
    private val saveLastAttemptAppRatingUseCase: SaveLastAttemptAppRatingUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val sharedDataInterface: Store,
    private val trackerManager: AnalyticsTracker,
    private val decorator: ZenredexInfoProvider
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate,
    StoreHolder {

    /**
     * Has no replay, so a navigation effect emitted while no one collects navigation is lost.
     */
    private val _navigation = MutableSharedFlow<Effect>()
    val navigation: SharedFlow<Effect> = _navigation.asSharedFlow()

    /**
     * Reads and writes go through the store, keyed by ZenredexModel's class name. A read before
     * any write fails on the non-null assertion in SharedDataProperty.
     */
    private var zenredexModel: ZenredexModel by SharedDataProperty()

    /**
     * Implements StoreHolder, which gives SharedDataProperty the injected store to work on.
     */
    override val store: Store get() = sharedDataInterface

    fun onRateAction() {
        // The config is saved in the store before the navigation effect is launched.
        zenredexModel = decorator.zenredexConfig
        viewModelScope.launch {
            _navigation.emit(
                Effect.Navigation(deepLink = CoreNavigation.ZENREDEX, null)
            )
        }
    }

    fun collectSafely() {
        // launchIn collects the prepared flow in viewModelScope, so collection stops when the view
        // model is cleared.
        saveLastAttemptAppRatingUseCase.safePrepare().launchIn(viewModelScope)
    }

    fun trackEvent(screenName: String, eventName: String) =
        trackerManager.trackEvent(screenName, eventName)

    /**
     * Navigation is the only effect type, carrying a deep link and optional input data, here null.
     */
    sealed interface Effect {
        data class Navigation(
            val deepLink: InternalNavigation,
            val deepLinkInputData: NavigationInputData?
        ) : Effect
    }
}
