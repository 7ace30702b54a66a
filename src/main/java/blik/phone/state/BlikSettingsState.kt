/*
 * Screen state: Initializing until settings load, then Initialized with the settings model and a
 * loading flag.
 */
package blik.phone.state

import blik.settings.BlikSettingsModel

internal sealed interface BlikSettingsState {

    data object Initializing : BlikSettingsState

    data class Initialized(
        val isLoading: Boolean,
        val settings: BlikSettingsModel,
    ) : BlikSettingsState
}
