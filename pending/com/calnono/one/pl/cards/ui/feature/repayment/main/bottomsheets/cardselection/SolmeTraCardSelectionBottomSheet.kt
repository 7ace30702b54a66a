/*
 * Shows a half-expanded, cancelable bottom sheet that lists the cards held in the main view
 * model's state and marks the one whose key is selected. When the user picks a card, the sheet
 * logs it, passes it to mainViewModel.selectCard and then closes itself. The companion show
 * function creates a new instance and attaches it.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.cardselection

import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.SolmeTraBaseBottomSheet
import app.logging3.Logger2
import sheet.BottomSheetOptions

class SolmeTraCardSelectionBottomSheet : SolmeTraBaseBottomSheet() {

    //region BOTTOMSHEET
    override fun createSheetConfig() = BottomSheetOptions(
        type = SheetStateType.HalfExpandedState,
        isCancelable = true,
        isFullScreen = false
    )
    //endregion

    //region CONTENT
    private val content = BottomSheetConfig.Compose {
        // Collection follows the lifecycle, so the list and the marked card update with each new
        // state only while the sheet is visible.
        val state by mainViewModel.state().collectAsStateWithLifecycle()

        cardSelectionView(
            state.availableCardsForSelection,
            state.cardData.selectedCardKey
        ) { selectedCard ->
            Logger2.logMessage("[Card Repayment] Wybranie karty / Choosing an card")
            mainViewModel.selectCard(selectedCard)
            // Selection reaches the view model first. dismissAllowingStateLoss then closes the
            // sheet even after fragment state has been saved, where plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override val ui: BottomSheetConfig get() = content
    //endregion

    companion object {

        fun show(fragmentManager: FragmentManager) {
            val bottomSheet = SolmeTraCardSelectionBottomSheet()
            // The class simple name is the fragment tag, so the sheet can be found by tag later.
            bottomSheet.show(
                fragmentManager,
                SolmeTraCardSelectionBottomSheet::class.simpleName
            )
        }

    }

}
