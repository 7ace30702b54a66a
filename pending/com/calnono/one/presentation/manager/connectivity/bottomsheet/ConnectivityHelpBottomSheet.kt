/*
 * Shows the connectivity help layout in a bottom sheet, passing it the sheet's two state objects
 * and a title taken from the sheet's view model.
 */
package com.calnono.one.presentation.manager.connectivity.bottomsheet

import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import connectivity.help.ConnectivityHelpActions
import connectivity.help.ConnectivityHelpContent
import connectivity.help.ConnectivityLayout

class ConnectivityHelpBottomSheet : BottomSheet() {
    var helpState = ConnectivityHelpContent()
    var supportState = ConnectivityHelpActions()

    /**
     * Builds a new config on each access, and the Compose lambda reads helpState and supportState
     * when it runs, so set them before the content is composed.
     */
    override val ui: BottomSheetConfig
        get() {
            return BottomSheetConfig.Compose {
                ConnectivityLayout(
                    helpContent = helpState,
                    helpActions = supportState,
                    title = bottomSheetViewModel.uiState().title()
                )
            }
        }
}
