/*
 * Shows a verification bottom sheet saying the feature is not enabled, as a child of the given
 * fragment. Launcher.show takes the icon, title and button label from resources through the
 * fragment and builds a model with a 64 by 64 icon and one full-width vertical button. That model
 * is paired with a half-expanded config, so the fragment must be attached when it is called.
 */
package app.lorvivel

import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.BottomSheetHeader
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withFragmentTitle
import app.res2.DrawableIds
import strings.StringIds
import androidx.compose.ui.unit.Dp
import app.ui.wrapper.FlameImage

interface BraraVioNotEnabledSheets {
    object Launcher {
        @JvmStatic
        fun show(delegate: BraraVioNotEnabledSheets, fragment: Fragment) {
            val resource = FlameImage.Resource(DrawableIds.braraVioNotEnabledIcon)
            val iconWidth = Dp(64.0f)
            val iconHeight = Dp(64.0f)
            val title = fragment.getString(StringIds.braraVioNotEnabledTitle)


            val buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                VerificationModel.ButtonInfo(
                    fragment.getString(StringIds.braraVioNotEnabledButton),
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )

            // No description is passed, so the model keeps its constructor default for that field.
            val model = VerificationModel(
                icon = resource,
                iconWidth = iconWidth,
                iconHeight = iconHeight,
                title = title,
                buttons = buttons
            )

            // This sheet is cancelable, unlike the error sheet.
            val baseConfig = BottomSheetConfig(
                isCancelable = true,
                header = BottomSheetHeader.Line,
                type = SheetStateType.HalfExpandedState
            )
            val config = baseConfig.withFragmentTitle(fragment)

            VerificationSheet().showVerificationSheet(
                fragment.childFragmentManager,
                model,
                config,
                "BraraVioNotEnabledDelegate"
            )
        }
    }
}
