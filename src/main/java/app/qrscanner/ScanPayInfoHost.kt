/*
 * Shows an informational bottom sheet for the scan-and-pay feature. Any class that implements this
 * interface can call it. The default method builds a VerificationModel from an icon, a title, a
 * description and one full-width primary button, all taken from the implementer's
 * LocalizedStrings. It then shows the model in a collapsed sheet that the user can dismiss,
 * attached to the given fragment. It has the same structure as the invalid-QR-code sheet and
 * differs only in its resources and tag.
 */
package app.qrscanner

import androidx.compose.ui.unit.Dp
import accessibility.toAnnotatedString
import androidx.fragment.app.Fragment
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.bottomsheet2.BottomSheetConfig
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withStringLoaderTitle

interface ScanPayInfoHost {

    /**
     * Provides every text shown on the sheet and the loader title added to the config.
     */
    val context: LocalizedStrings

    fun showScanPayInfoSheet(
        fragment: Fragment
    ) {
        // The description goes through toAnnotatedString, while the title and button label are
        // flattened with toString.
        val verificationModel = VerificationModel(
            icon = FlameImage.Resource(
                DrawableIds.scanPayInfoImage
            ),
            iconWidth = Dp(64f),
            iconHeight = Dp(64f),
            title = context.getString(
                ResourceIds2.scanPayInfoTitle
            ).toString(),
            description = context.getString(
                ResourceIds2.scanPayInfoDescription
            ).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = context.getString(
                        ResourceIds2.scanPayInfoButton
                    ).toString()
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        )
        // Shown on the fragment's childFragmentManager under its own tag. isCancelable = true lets
        // the user dismiss it without pressing the button.
        VerificationSheet().showVerificationSheet(
            fragmentManager = fragment.childFragmentManager,
            data = verificationModel,
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                isCancelable = true
            ).withStringLoaderTitle(context),
            tag = "QrCodeScannerScanPayInfoBottomSheet"
        )
    }

}
