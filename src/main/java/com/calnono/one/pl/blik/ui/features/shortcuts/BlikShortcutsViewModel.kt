/*
 * Backs the BLIK shortcuts screen. onInit loads the menu options into a StateFlow the UI observes.
 * The contactless settings click runs an entry check and then a registration check, and sends
 * navigation effects through a channel. Every flow is launched in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.calnono.one.pl.blik.ui.features.shortcuts

import injection.config.AppScope
import app.blik.navigation2.BlikContactlessNavigation
import app.core.result.Result2 as Result
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.BlikMenuOption
import com.calnono.one.pl.blik.domain.usecase.BlikSettingType
import com.calnono.one.pl.blik.domain.usecase.GetBlikShortcutsContentUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import contactless.state.DeviceSecurityError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * Anvil registers this ViewModel into the AppScope ViewModel multibinding, so no module has to
 * list it.
 */
@ContributesMultibinding(AppScope::class, ViewModel::class)
class BlikShortcutsViewModel(
    private val isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
    private val entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
    private val safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
    private val getBlikShortcutsContentUseCase: GetBlikShortcutsContentUseCase,
    private val loadingManager: LoadingViewModelManager
) : ViewModel(),
    SafeFlowUseCaseDelegate by safeFlowUseCaseDelegate {

    /**
     * Starts from BlikShortcutsViewState.empty(), and onInit later replaces only options through
     * copy.
     */
    private val stateFlow = MutableStateFlow(BlikShortcutsViewState.empty())
    val state: StateFlow<BlikShortcutsViewState> = stateFlow

    /**
     * A default Channel is rendezvous, so send suspends until the screen collects. receiveAsFlow
     * hands each effect to just one collector.
     */
    private val effectChannel = Channel<BlikContactlessNavigation>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * Each call starts another collection, so calling it twice loads the menu twice and both
     * results write to options.
     */
    fun onInit() {
        getBlikShortcutsContentUseCase.safePrepare<Unit, Map<BlikMenuOption, List<BlikSettingType>>>(Unit)
            .onStart { loadingManager.showCustom() }
            .onEach { blikMenu -> stateFlow.update { it.copy(options = blikMenu) } }
            .catch { loadingManager.showDelay() }
            .launchIn(viewModelScope)
    }

    /**
     * Only RootedDeviceError sends an effect, so any other Failure leaves the screen where it is.
     */
    fun onBlikContactlessPaymentsSettingsClick() {
        // catch sits before onEach, so it handles failures from the use case flow but not
        // exceptions thrown inside the onEach handler.
        entryToBlikContactlessUseCase.safePrepare<Unit, Result<Unit, DeviceSecurityError>>(Unit)
            .onStart { loadingManager.showCustom() }
            .catch { loadingManager.showDelay() }
            .onEach { result ->
                when (result) {
                    is Result.Success -> openBlikContactless()
                    is Result.Failure -> when (result.error) {
                        is DeviceSecurityError.RootedDeviceError ->
                            effectChannel.send(BlikContactlessNavigation.RootedDeviceError)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    // Routes to the settings when contactless is already registered, otherwise to its activation.
    private fun openBlikContactless() {
        // Launched as a coroutine separate from the click flow, with no onStart or catch of its
        // own, so the loading manager is not called for this check.
        isBlikContactlessRegisteredUseCase.safePrepare<Unit, Boolean>(Unit)
            .onEach { isBlikContactlessRegistered ->
                effectChannel.send(
                    if (isBlikContactlessRegistered) BlikContactlessNavigation.NavigateToBlikContactlessSettings
                    else BlikContactlessNavigation.NavigateToActivateBlikContactless
                )
            }.launchIn(viewModelScope)
    }
}
