/*
 * Asks the user to choose a destination for sending money, using a bottom sheet shown from any
 * class that implements this interface. The default method builds a VerificationModel with only a
 * title and two full-width buttons, primary and secondary. It has no icon or description. It then
 * shows the model in a collapsed sheet on the given fragment. Unlike the other scanner sheets,
 * this one is not cancelable, so it can only be left through its buttons.
 */
package app.qrscanner

import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withStringLoaderTitle

interface SendMoneyChooseDestinationHost {

    /**
     * Source of the title and of both button labels, and of the loader title added to the config.
     */
    val context: LocalizedStrings

    fun showSendMoneyChooseDestinationSheet(
        fragment: Fragment
    ) {
        val verificationModel = VerificationModel(
            title = context.getString(
                ResourceIds2.sendMoneyChooseDestinationTitle
            ).toString(),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = context.getString(
                        ResourceIds2.sendMoneyChooseDestinationPrimaryButton
                    ).toString()
                ),
                buttonSecondary = VerificationModel.ButtonInfo(
                    title = context.getString(
                        ResourceIds2.sendMoneyChooseDestinationSecondaryButton
                    ).toString()
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        )
        // isCancelable = false stops the user from dismissing the sheet without a choice. The tag
        // names the sheet within the fragment's childFragmentManager.
        VerificationSheet().showVerificationSheet(
            fragmentManager = fragment.childFragmentManager,
            data = verificationModel,
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                isCancelable = false
            ).withStringLoaderTitle(context),
            tag = "QrCodeScannerSendMoneyChooseDestinationBottomSheet"
        )
    }

}
