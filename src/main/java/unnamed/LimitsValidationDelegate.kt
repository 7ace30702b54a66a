/*
 * Gives implementers a default method that shows a verification bottom sheet from a fragment. The
 * sheet is attached to that fragment's child fragment manager. All of its text is read through the
 * fragment's getString, so the fragment must be attached when the method is called. The sheet
 * opens half-expanded, can be dismissed, and shows a 64dp icon, a title, a description and one
 * full-width primary button.
 */
package unnamed

import accessibility.plainToAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet as showVerification
import app.res2.DrawableIds
import app.ui.wrapper.FlameImage
import app.bottomsheet2.BottomSheetConfig
import app.resources.StringIds

interface LimitsValidationDelegate {

    fun showVerificationSheet(fragment: Fragment) {
        // Each call builds a new VerificationSheet; fontScaling is false, so its text does not
        // follow the user's font-size setting.
        VerificationSheet().showVerification(
            fragmentManager = fragment.childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(DrawableIds.drawableBigM),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = fragment.getString(StringIds.resourceIdVerificationTitle),
                description = plainToAnnotatedString(fragment.getString(StringIds.resourceIdVerificationDescription)),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    buttonPrimary = VerificationModel.ButtonInfo(
                        title = fragment.getString(StringIds.resourceIdVerificationButton)
                    ),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
                fontScaling = false
            ),
            config = BottomSheetConfig(
                type = SheetStateType.HalfExpandedState,
                contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                    closeContentDescription = fragment.getString(StringIds.resourceIdCloseDescription)
                ),
                isCancelable = true
            ),
            tag = "LimitsValidationBottomSheetDelegate"
        )
    }
}
