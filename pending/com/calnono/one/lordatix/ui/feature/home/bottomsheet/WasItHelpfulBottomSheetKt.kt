/*
 * Prepares and shows the sheet in one call. The option rows are stored as pending state first,
 * then the config is set, then the sheet is shown under the sheet's help-item id as its tag.
 */
package com.calnono.one.lordatix.ui.feature.home.bottomsheet

import androidx.fragment.app.FragmentManager
import welvirex.OptionItemDataModel
import help.faq.HelpItem
import app.bottomsheet2.BottomSheetConfig

fun WasItHelpfulBottomSheet.wasItHelpful(
    fragmentManager: FragmentManager,
    data: List<OptionItemDataModel>,
    config: BottomSheetConfig?
) {
    // This must come before show so that onCreate finds the state and passes it to the view model.
    setHelpfulState(
        WasItHelpfulBottomSheetState(
            items = data
        )
    )
    this.config = config
    show(
        fragmentManager,
        HelpItem.HelpSheetItem.HelpfulNoBottomSheet.id
    )
}
