/*
 * Drives the BLIK shortcuts screen. onInit loads the shortcut options into state, and the
 * contactless settings click first checks entry to contactless and then routes to its settings or
 * its activation. State is a StateFlow that starts from BlikShortcutsViewState.empty(), and only
 * its options field is ever replaced. One-off navigation goes through a Channel exposed as a Flow.
 * Every use case runs through safePrepare, from the delegated SafeFlowUseCaseDelegate, and is
 * launched in viewModelScope, so collection is cancelled when the view model is cleared.
 */
package com.calnono.one.pl.blik.ui.featuresv2.shortcuts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikV2ShortcutsContentUseCase
import com.calnono.one.pl.blik.ui.features.shortcuts.BlikShortcutsViewState
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.blik.navigation3.BlikNavigationEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.core.result.Result2
import contactless.state.DeviceSecurityError

@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class BlikV2ShortcutsViewModel(
    private val isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
    private val entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getBlikShortcutsContentUseCase: GetBlikV2ShortcutsContentUseCase,
    private val loadingManager: LoadingViewModelManager
) : ViewModel(), SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    private val mutableState = MutableStateFlow(BlikShortcutsViewState.empty())
    val state: StateFlow<BlikShortcutsViewState> = mutableState

    /**
     * A Channel() with no capacity argument is a rendezvous channel, so send suspends until a
     * collector takes the event. receiveAsFlow then hands each event to only one collector, even
     * if several collect events.
     */
    private val eventChannel = Channel<BlikNavigationEvent>()
    val events: Flow<BlikNavigationEvent> = eventChannel.receiveAsFlow()

    // Goes to the settings when contactless BLIK is already registered, otherwise to its activation.
    private fun openBlikContactless() {
        // The use case emits whether contactless BLIK is registered, and each emission sends
        // exactly one of the two navigation events.
        safePrepare(isBlikContactlessRegisteredUseCase, Unit)
            .onEach { isRegistered ->
                eventChannel.send(
                    if (isRegistered) BlikNavigationEvent.NavigateToBlikContactlessSettings
                    else BlikNavigationEvent.NavigateToActivateBlikContactless
                )
            }
            .launchIn(viewModelScope)
    }

    fun onBlikContactlessPaymentsSettingsClick() {
        // The loader is shown when collection starts. An exception upstream or inside onEach
        // reaches the catch below, which calls showDelay.
        safePrepare(entryToBlikContactlessUseCase, Unit)
            .onStart { loadingManager.showCustom() }
            .catch { loadingManager.showDelay() }
            .onEach {
                when (it) {
                    is Result2.Failure -> {
                        // Only a RootedDeviceError produces an event. Any other failure error
                        // falls through the when and sends nothing.
                        when (it.error) {
                            is DeviceSecurityError.RootedDeviceError -> eventChannel.send(BlikNavigationEvent.RootedDeviceError)
                        }
                    }

                    is Result2.Success -> {
                        // A successful entry starts a second, separate flow, the registration
                        // check, which decides the destination.
                        openBlikContactless()
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each call launches a new collection. The catch is placed after onEach, so it also handles
     * exceptions thrown while updating state.
     */
    fun onInit() {
        safePrepare(getBlikShortcutsContentUseCase, Unit)
            .onStart { loadingManager.showCustom() }
            .onEach {
                // update copies the current state and replaces only options with the emitted
                // content, keeping every other field as it was.
                mutableState.update { state ->
                    state.copy(
                        options = it
                    )
                }
            }
            .catch { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }
}
