/*
 * Configures an existing bottom sheet with settings, a save callback and a close-button
 * description, then shows it and returns it.
 */
package com.calnono.one.onboarding.ui.feature.choosegp.view

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import com.calnono.one.onboarding.ui.feature.choosegp.model.GlobalPositionSettings

fun CustomizeGPBottomSheet.showCustomizeGPBottomSheet(
    fragmentManager: FragmentManager,
    settings: GlobalPositionSettings,
    onSaveSelection: (GlobalPositionSettings) -> Unit,
    closeContentDescription: String
): CustomizeGPBottomSheet {
    state = ChooseGPState.Data(settings, onSaveSelection)
    config = BottomSheetConfig(
        contentDescription = BottomSheetConfig.BottomSheetContentDescription("", closeContentDescription)
    )
    // State and config are assigned before show, so both are set when the sheet is displayed.
    show(fragmentManager, sheetTag.value)
    return this
}
