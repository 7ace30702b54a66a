/*
 * Gives any implementer a ready-made confirm-exit bottom sheet. show builds a VerificationModel
 * from an exit icon and localized strings, then opens a new VerificationSheet on the fragment's
 * child fragment manager. The sheet starts half expanded and has a localized close description.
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
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.ResourceIds2

/**
 * A default method, so implementers get the behavior without writing any code of their own.
 */
interface ConfirmExitLauncher {
    /**
     * Every string is read through fragment.getString, which needs the fragment attached to a
     * context. Calling this on a detached fragment throws IllegalStateException.
     */
    fun show(fragment: Fragment) {
        // The icon is 64 by 64 dp. The buttons are stacked vertically at full width, continue as
        // primary and cancel as secondary; only their titles are set here. fontScaling is turned
        // on.
        val model = VerificationModel(
            icon = FlameImage.Resource(IconKeys.ic_exit),
            iconWidth = 64.dp,
            iconHeight = 64.dp,
            title = fragment.getString(ResourceIds2.aplication_user_go_out_title),
            description = plainToAnnotatedString(
                fragment.getString(ResourceIds2.aplication_user_go_out_description),
            ),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(
                    title = fragment.getString(ResourceIds2.general_continue_button),
                ),
                buttonSecondary = VerificationModel.ButtonInfo(
                    title = fragment.getString(ResourceIds2.general_cancel_button),
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
            ),
            fontScaling = true,
        )

        // A new sheet instance is created on every call, so two calls build two sheets.
        val sheet = VerificationSheet()
        // Using childFragmentManager ties the sheet to this fragment rather than to the activity.
        sheet.showVerificationSheet(
            fragment.childFragmentManager,
            model,
            BottomSheetConfig(
                type = SheetStateType.HalfExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = fragment.getString(ResourceIds2.common_a11y_close),
                ),
            ),
            "ConfirmExitBottomSheetDelegate",
        )
    }
}
