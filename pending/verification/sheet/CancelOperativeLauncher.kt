/*
 * Shows a confirmation bottom sheet for cancelling the current operative and, when the user
 * confirms, ends that operative as abandoned. Implementers supply operativeController and
 * resourceProvider. The sheet extension builds all its texts from resourceProvider.
 * onVerificationEvent must receive the sheet's events so that a primary click reaches
 * operativeController.
 */
package verification.sheet

import accessibility.toAnnotatedString
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.ids3.IconKeys
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.dalvonia.controller.OperativeView
import operative.flow.OperativeState

interface CancelOperativeLauncher {

    val operativeController: OperativeView

    val resourceProvider: LocalizedStrings

    /**
     * Creates a new VerificationSheet on each call and shows it through this fragment's
     * childFragmentManager under tag. The icon uses the theme's iconSize for both width and
     * height, so it stays square. The primary and negative buttons reuse their label string as the
     * content description, and both start enabled.
     */
    fun Fragment.showCancelOperativeVerificationSheet(
        tag: String = "VerificationSheet"
    ) {
        val sheet = VerificationSheet()
        sheet.showVerificationSheet(
            childFragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(IconKeys.CANCEL_OPERATIVE_ICON),
                iconWidth = FlameConfigState.config.dimensions.iconSize,
                iconHeight = FlameConfigState.config.dimensions.iconSize,
                title = resourceProvider.getString(ResourceIds2.CANCEL_OPERATIVE_TITLE).toString(),
                description = resourceProvider.getString(ResourceIds2.CANCEL_OPERATIVE_DESCRIPTION).toAnnotatedString(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    primaryButton = VerificationModel.ButtonInfo(
                        buttonLabel = resourceProvider.getString(ResourceIds2.CANCEL_OPERATIVE_PRIMARY_BUTTON).toString(),
                        buttonContentDescription = resourceProvider.getString(ResourceIds2.CANCEL_OPERATIVE_PRIMARY_BUTTON).toString(),
                        isButtonEnabled = true
                    ),
                    negativeButton = VerificationModel.ButtonInfo(
                        buttonLabel = resourceProvider.getString(ResourceIds2.CANCEL_OPERATIVE_NEGATIVE_BUTTON).toString(),
                        buttonContentDescription = resourceProvider.getString(ResourceIds2.CANCEL_OPERATIVE_NEGATIVE_BUTTON).toString(),
                        isButtonEnabled = true
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                )
            ),
            config = BottomSheetConfig().apply {
                // Only the close control's accessibility text is set here; every other
                // BottomSheetConfig field keeps its default.
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = resourceProvider.getString(ResourceIds2.CLOSE_CONTENT_DESCRIPTION).toString()
                )
            },
            tag = tag
        )
    }

    /**
     * Only a primary click acts: it ends the operative with a new OperativeState.Abandon. Every
     * other event, including the negative button and closing the sheet, falls into else and does
     * nothing.
     */
    fun onVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                operativeController.endWith(OperativeState.Abandon())
            }

            else -> Unit
        }
    }
}
