/*
 * Lets any implementing class show, on a given fragment, a verification bottom sheet built from
 * the choosePlnAccount strings and a 64dp icon, with two full-width vertical buttons. The sheet
 * opens half expanded, cannot be cancelled, and does not scroll by default. The only information
 * passed to the buttons is their labels.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.accountSelection.bottomsheet

import accessibility.plainToAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import resources.R
import app.bottomsheet2.BottomSheetConfig

interface NoPlnAccountFoundDelegate {

    fun showNoPlnAccountFound(fragment: Fragment) {
        // Inside `with`, `getString` and `childFragmentManager` resolve against the passed
        // fragment. Both throw IllegalStateException if that fragment is not attached to a host.
        with(fragment) {
            // Placing the sheet in the child fragment manager ties its lifetime to the given
            // fragment. The fixed tag lets the sheet be found later. Because `isCancelable` is
            // false, back or an outside tap does not dismiss it.
            VerificationSheet().showVerificationSheet(
                childFragmentManager,
                data = VerificationModel(
                    icon = FlameImage.Resource(DrawableIds.noPlnAccountIcon),
                    iconWidth = 64.dp,
                    iconHeight = 64.dp,
                    title = getString(R.string.zus_transfer_dialog_choosePlnAccount_title),
                    description = getString(R.string.zus_transfer_dialog_choosePlnAccount_description).plainToAnnotatedString(),
                    buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                        buttonPrimary = VerificationModel.ButtonInfo(getString(R.string.zus_transfer_dialog_choosePlnAccount_button)),
                        buttonSecondary = VerificationModel.ButtonInfo(getString(R.string.zus_transfer_dialog_choosePlnAccount_button2)),
                        verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                    )
                ),
                config = BottomSheetConfig(
                    type = SheetStateType.HalfExpandedState,
                    isCancelable = false,
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                        closeContentDescription = getString(R.string.zus_transfer_dialog_choosePlnAccount_close_cd)
                    ),
                    enabledScrollByDefault = false
                ),
                tag = "NoPLNAccountFoundBottomSheetDelegate"
            )
        }
    }

}
