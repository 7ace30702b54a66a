/*
 * Shows a half-expanded, cancelable sheet listing the accounts available for selection, taken from
 * the shared main view model's UI state. Picking an account sends its id to the view model and
 * closes the sheet.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.accountselection

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import cards.repayment.model.SolmeTraAccountModel
import logging.AppLogger
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.SolmeTraBaseBottomSheet

class SolmeTraAccountSelectionBottomSheet : SolmeTraBaseBottomSheet() {

    override fun createSheetConfig() = BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        isCancelable = true,
        isFullScreen = false,
    )

    companion object {
        // The tag is the class's simple name. The manager passed in must belong to a fragment,
        // since the base class reads requireParentFragment.
        fun show(fragmentManager: FragmentManager) {
            SolmeTraAccountSelectionBottomSheet()
                .show(fragmentManager, SolmeTraAccountSelectionBottomSheet::class.simpleName)
        }
    }

    override val ui: BottomSheetContent = BottomSheetContent.Compose(
        content = {
            val state by mainViewModel.uiState.collectAsStateWithLifecycle()

            SolmeTraAccountSelectionBottomSheetView(
                availableAccounts = state.availableAccountsForSelection,
                debtDueTitle = state.accountData.name,
                onAccountSelected = remember(this@SolmeTraAccountSelectionBottomSheet) {
                    { account: SolmeTraAccountModel? ->
                        AppLogger.log("[Card Repayment] Wybranie konta / Choosing an account")
                        // A null account sends a null id.
                        mainViewModel.onAccountSelected(account?.id)
                        // Allowing state loss lets the dismiss go through even after the host
                        // saved its state.
                        dismissAllowingStateLoss()
                    }
                },
            )
        }
    )
}
