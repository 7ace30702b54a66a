/*
 * Shows a bottom sheet for an invalid QR code. Any class that implements this interface can call
 * it. The default method builds a VerificationModel with a 64dp icon, a localized title, a
 * description and one full-width primary button. It then shows that model in a collapsed,
 * cancelable sheet attached to the given fragment. Implementers only need to supply the
 * LocalizedStrings that provide all the text.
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

interface InvalidQrCodeHost {

    /**
     * Supplies every string on the sheet and, through withStringLoaderTitle, the loader title
     * added to the config.
     */
    val context: LocalizedStrings

    fun showInvalidQrCodeSheet(
        fragment: Fragment
    ) {
        // The title and button label are passed as plain strings via toString, while the
        // description is passed as an annotated string via toAnnotatedString.
        val verificationModel = VerificationModel(
            icon = FlameImage.Resource(
                DrawableIds.invalidQrCodeImage
            ),
            iconWidth = Dp(64f),
            iconHeight = Dp(64f),
            title = context.getString(
                ResourceIds2.invalidQrCodeTitle
            ).toString(),
            description = context.getString(
                ResourceIds2.invalidQrCodeDescription
            ).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = context.getString(
                        ResourceIds2.invalidQrCodeButton
                    ).toString()
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        )
        // Uses the fragment's childFragmentManager, so the sheet is bound to that fragment's
        // lifecycle. The tag names this sheet within that manager.
        VerificationSheet().showVerificationSheet(
            fragmentManager = fragment.childFragmentManager,
            data = verificationModel,
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                isCancelable = true
            ).withStringLoaderTitle(context),
            tag = "QrCodeScannerCameraInvalidQrCodeBottomSheetDelegate"
        )
    }

}
