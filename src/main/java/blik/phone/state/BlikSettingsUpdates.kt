/*
 * Extension helpers that rewrite one section of the BLIK settings inside a MutableStateFlow. Each
 * section helper calls updateSettingsWith, which calls updateInitialized, which runs inside
 * `update`. Every change is therefore applied by compare-and-set, and it is dropped while the
 * state is still Initializing. Callers pass a transform of only their section, and `copy` carries
 * over the rest of the model and isLoading. `update` may rerun the transform on contention, so
 * transforms should be free of side effects.
 */
package blik.phone.state

import blik.settings.BlikSettingsModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Rewrites only phoneTransferSettings.
 */
internal fun MutableStateFlow<BlikSettingsState>.updateEventState(
    transform: (BlikSettingsModel.PhoneTransferSettings) -> BlikSettingsModel.PhoneTransferSettings,
) {
    updateSettingsWith { settings ->
        settings.copy(
            phoneTransferSettings = transform(settings.phoneTransferSettings),
        )
    }
}

internal fun MutableStateFlow<BlikSettingsState>.updateContactlessState(
    transform: (BlikSettingsModel.NoCodePaymentsSettings) -> BlikSettingsModel.NoCodePaymentsSettings,
) {
    updateSettingsWith { settings ->
        settings.copy(
            noCodePaymentsSettings = transform(settings.noCodePaymentsSettings),
        )
    }
}

internal fun MutableStateFlow<BlikSettingsState>.updateRootedState(
    transform: (BlikSettingsModel.PaymentsSettings) -> BlikSettingsModel.PaymentsSettings,
) {
    updateSettingsWith { settings ->
        settings.copy(
            paymentsSettings = transform(settings.paymentsSettings),
        )
    }
}

internal fun MutableStateFlow<BlikSettingsState>.updateSettingsState(
    transform: (BlikSettingsModel.ContactlessPaymentsSettings.Activated) -> BlikSettingsModel.ContactlessPaymentsSettings.Activated,
) {
    // Only an Activated contactless section is transformed. Any other variant returns the settings
    // unchanged, so the call does nothing.
    updateSettingsWith { settings ->
        settings.contactlessPaymentsSettings.let { contactlessPaymentsSettings ->
            when (contactlessPaymentsSettings) {
                is BlikSettingsModel.ContactlessPaymentsSettings.Activated -> {
                    settings.copy(
                        contactlessPaymentsSettings = transform(contactlessPaymentsSettings),
                    )
                }

                else -> settings
            }
        }
    }
}

internal fun MutableStateFlow<BlikSettingsState>.updateInitialized(
    transform: (BlikSettingsState.Initialized) -> BlikSettingsState.Initialized?,
) {
    update { state ->
        when (state) {
            is BlikSettingsState.Initialized -> {
                // A null from the transform keeps the current state, which lets a caller skip an
                // update conditionally.
                transform(state) ?: state
            }

            else -> state
        }
    }
}

private fun MutableStateFlow<BlikSettingsState>.updateSettingsWith(
    transform: (BlikSettingsModel) -> BlikSettingsModel,
) {
    updateInitialized { state ->
        state.copy(
            settings = transform(state.settings),
        )
    }
}
