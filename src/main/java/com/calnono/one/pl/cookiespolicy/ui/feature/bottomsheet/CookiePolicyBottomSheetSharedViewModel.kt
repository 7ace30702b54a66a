/*
 * Passes cookie policy bottom sheet events from callers to collectors over two independent
 * rendezvous channels. Navigation and close events go through sheetEventChannel, and auto-login
 * blocking requests go through autoLoginEventChannel. Each public method launches a coroutine in
 * viewModelScope that sends one event. Consumers read the events through the getter flows, and
 * each event reaches only one collector.
 */
package com.calnono.one.pl.cookiespolicy.ui.feature.bottomsheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import injection.config.AppScope
@ContributesMultibinding(AppScope::class, boundType = ViewModel::class)
class CookiePolicyBottomSheetSharedViewModel constructor() : ViewModel() {

    sealed class SheetEvent {
        data object NavigateToCookiesPolicyDocument : SheetEvent()
        /**
         * Carries the flag passed to onBottomSheetClosed unchanged.
         */
        data class BottomSheetClosed(val showNavigationToastInfo: Boolean): SheetEvent()
    }

    sealed class AutoLoginEvent {
        data class BlockAutoLoginAction(val shouldBlockAutoLoginAction: Boolean) : AutoLoginEvent()
    }

    /**
     * Each send waits until a collector of getSheetEventsFlow receives the event.
     */
    private val sheetEventChannel = Channel<SheetEvent>(
        capacity = Channel.RENDEZVOUS,
    )
    private val sheetEventFlow: Flow<SheetEvent> = sheetEventChannel.receiveAsFlow()
    fun getSheetEventsFlow(): Flow<SheetEvent> = sheetEventFlow

    private val autoLoginEventChannel = Channel<AutoLoginEvent>(
        capacity = Channel.RENDEZVOUS,
    )
    private val autoLoginEventFlow: Flow<AutoLoginEvent> = autoLoginEventChannel.receiveAsFlow()
    fun getAutoLoginEventsFlow(): Flow<AutoLoginEvent> = autoLoginEventFlow


    fun blockBiometricAutoLogin(shouldBlockAutoLoginAction: Boolean) {
        // Launching lets this method return at once, even with no collector active; a pending send
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            autoLoginEventChannel.send(
                AutoLoginEvent.BlockAutoLoginAction(
                    shouldBlockAutoLoginAction
                )
            )
        }
    }

    fun navigateToCookiesPolicyDocument() {
        viewModelScope.launch {
            sheetEventChannel.send(
                SheetEvent.NavigateToCookiesPolicyDocument
            )
        }
    }

    /**
     * Calling with no argument sends BottomSheetClosed(false).
     */
    fun onBottomSheetClosed(showNavigationToastInfo: Boolean = false) {
        viewModelScope.launch {
            sheetEventChannel.send(
                SheetEvent.BottomSheetClosed(showNavigationToastInfo)
            )
        }
    }
}
