/*
 * Renders the PIN screen by reading the current UI state, gathering field values, flags and
 * messages through the fragment's helpers, and passing them to GartaVoPinView. Edits to either PIN
 * field go straight to the view model's pin1Changed and pin2Changed, while biometric toggles go
 * back through the fragment.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

private class GartaVoPinContent(
    private val state: State<GartaVoPinViewModel.UiState>,
    private val fragment: GartaVoPinFragment
) {

    @Composable
    fun renderContent(paddingValues: PaddingValues) {
        val localState = GartaVoPinFragment.getUiState(state)
        val modifier = Modifier.padding(paddingValues)
        val pin1Value = localState.pin1Value()
        val pin2Value = localState.pin2Value()
        val isPinEnabled = localState.isPinEnabled()
        val isBiometricEnabled = GartaVoPinFragment.isBiometricEnabled(fragment)
        val isBiometricOn = localState.isBiometricOn()
        // Both messages are derived from the current pin type, so they change whenever the state's
        // pin type changes.
        val pin1Message = GartaVoPinFragment.getPin1Message(fragment, localState.pinType())
        val pin2Message = GartaVoPinFragment.getPin2Message(fragment, localState.pinType())
        val pinViewModel = GartaVoPinFragment.getPinViewModel(fragment)


        GartaVoPinView(
            modifier,
            pin1Value,
            pin2Value,
            isPinEnabled,
            isBiometricEnabled,
            isBiometricOn,
            pin1Message,
            pin2Message,
            pinViewModel::pin1Changed,
            pinViewModel::pin2Changed
        ) {
            // Forwards the view's argument to the fragment's toggleBiometric.
            GartaVoPinFragment.toggleBiometric(fragment, it)
        }
    }

}
