/*
 * Supplies a Fragment extension as a default interface method. It shows a non-cancelable,
 * half-expanded verification sheet saying no PLN account was found, with a 64 dp icon, a title, a
 * description and two stacked full-width buttons.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import accessibility.plainToAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2

/**
 * Implementers inherit showNoPlnAccountFound without overriding it. Because it is a member
 * extension, it can be called on a Fragment receiver only where the implementing type is in scope.
 */
interface OperativeNavigator {
    /**
     * Every text is resolved with the fragment's getString, which needs the fragment to be
     * attached when this runs.
     */
    fun Fragment.showNoPlnAccountFound() {
        // The sheet is shown in this fragment's childFragmentManager under a fixed tag, so it
        // belongs to this fragment and can be looked up there by that tag.
        VerificationSheet().showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(DrawableIds.noPlnAccountIcon),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = getString(ResourceIds2.noPlnAccountTitle),
                description = getString(ResourceIds2.noPlnAccountDescription).plainToAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = getString(ResourceIds2.noPlnAccountPrimaryButton)
                    ),
                    buttonSecondary = VerificationModel.ButtonInfo(
                        title = getString(ResourceIds2.noPlnAccountSecondaryButton)
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                fontScaling = false
            ),
            config = BottomSheetConfig(
                type = SheetStateType.HalfExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = getString(ResourceIds2.closeSheetDescription)
                ),
                isCancelable = false
            ),
            tag = "NoPLNAccountFoundZusSmeBottomSheetDelegate"
        )
    }
}
