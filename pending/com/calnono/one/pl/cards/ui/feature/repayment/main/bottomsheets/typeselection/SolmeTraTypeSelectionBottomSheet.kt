/*
 * Shows a half-expanded, cancelable bottom sheet whose Compose content draws
 * SolmeTraTypeSelectionContent from the main view model's view state. The height provider is
 * passed down through LocalHeightProvider. When an option is selected, that option's click
 * analytics event fires if it is set, and then startWebFlow runs with the option. Launcher.show
 * creates a new instance each time and uses the class's simple name as the fragment tag.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.typeselection

import ui.heightadjusted.LocalHeightProvider

import sheetsettings.BottomSheetSettings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.SolmeTraBaseBottomSheet

class SolmeTraTypeSelectionBottomSheet : SolmeTraBaseBottomSheet() {

    override val ui: BottomSheetConfig = BottomSheetConfig.Compose {
        // State is collected only while the lifecycle is at least STARTED, and each new view state
        // recomposes the content.
        val viewState by mainViewModel.viewState.collectAsStateWithLifecycle()
        CompositionLocalProvider(LocalHeightProvider provides heightProvider) {
            SolmeTraTypeSelectionContent(
                mainViewState = viewState,
                onSelectClicked = {
                    it.analyticsInfo.onClick?.onEvent()
                    startWebFlow(it)
                }
            )
        }
    }

    // Half-expanded sheet; the remaining options keep their defaults.
    override fun getBottomSheetSettings(): BottomSheetSettings = BottomSheetSettings(
        sheetStateType = SheetStateType.HalfExpandedState,
        isCancelable = true,
        isFullHeight = false
    )

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) {
            SolmeTraTypeSelectionBottomSheet().show(
                fragmentManager,
                SolmeTraTypeSelectionBottomSheet::class.simpleName
            )
        }
    }
}
