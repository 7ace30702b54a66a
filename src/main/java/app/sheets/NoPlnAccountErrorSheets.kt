/*
 * Shows an error bottom sheet from any fragment that implements the interface. show builds a
 * VerificationModel with a user-remove icon and the plnError title, description and button
 * strings. It then opens a new VerificationSheet, half expanded, on the fragment's child fragment
 * manager. The layout matches ConfirmExitLauncher; only the icon, the strings and the final string
 * argument differ.
 */
package app.sheets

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
 * A default method, so implementers get the behavior without writing any code of their own.
 */
interface NoPlnAccountErrorLauncher {
    /**
     * fragment.getString needs the fragment attached to a context. Calling this while it is
     * detached throws IllegalStateException before any sheet is shown.
     */
    fun show(fragment: Fragment) {
        // The icon is 64 dp square. The primary and secondary buttons stack vertically at full
        // width and carry only titles here. The plain description text is wrapped into an
        // annotated string.
        val model = VerificationModel(
            icon = FlameImage.Resource(DrawableIds.ic_user_remove),
            iconWidth = 64.dp,
            iconHeight = 64.dp,
            title = fragment.getString(ResourceIds2.app_a0064_plnError_title),
            description = plainToAnnotatedString(
                fragment.getString(ResourceIds2.app_a0064_plnError_description),
            ),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = fragment.getString(ResourceIds2.app_a0064_plnError_buttonPrimary),
                ),
                buttonSecondary = VerificationModel.ButtonInfo(
                    title = fragment.getString(ResourceIds2.app_a0064_plnError_buttonSecondary),
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
            ),
            fontScaling = true,
        )

        // A new sheet instance is built each time, so repeated calls create separate sheets.
        val sheet = VerificationSheet()
        // The sheet is added through the child fragment manager, with a half-expanded start state
        // and a localized close-button description.
        sheet.showVerificationSheet(
            fragment.childFragmentManager,
            model,
            BottomSheetConfig(
                type = SheetStateType.HalfExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = fragment.getString(ResourceIds2.common_a11y_close),
                ),
            ),
            "NoPLNAccountErrorBottomSheetDelegate",
        )
    }
}
