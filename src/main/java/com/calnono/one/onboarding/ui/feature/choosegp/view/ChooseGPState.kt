/*
 * Sheet state: Idle before any data, or Data holding the settings and the callback that receives
 * the saved selection.
 */
package com.calnono.one.onboarding.ui.feature.choosegp.view

import com.calnono.one.onboarding.ui.feature.choosegp.model.GlobalPositionSettings

sealed class ChooseGPState {
    data object Idle : ChooseGPState()

    data class Data(
        val settings: GlobalPositionSettings,
        val onSaveSelection: (GlobalPositionSettings) -> Unit,
    ) : ChooseGPState()
}
