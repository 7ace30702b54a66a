/*
 * Shows a verification bottom sheet for an error case as a child of the given fragment.
 * Launcher.show reads the icon, title, description and button label from resources through the
 * fragment, packs them into a VerificationModel with a 64 by 64 icon and one full-width vertical
 * button, and pairs it with a half-expanded sheet config. The fragment must be attached, because
 * its strings and childFragmentManager are used.
 */
package app.lorvivel

import accessibility.plainToAnnotatedString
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

interface BraraVioErrorSheets {

    object Launcher {
        @JvmStatic
        fun show(sheets: BraraVioErrorSheets, fragment: Fragment) {
            val resource = FlameImage.Resource(DrawableIds.braraVioErrorIcon)
            val iconWidth = Dp(64.0f)
            val iconHeight = Dp(64.0f)
            val title = fragment.getString(StringIds.braraVioErrorTitle)
            // The plain description text becomes an annotated string before it goes into the
            // model.
            val annotatedIndex = fragment.getString(StringIds.braraVioErrorDescription).plainToAnnotatedString()

            val buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                VerificationModel.ButtonInfo(
                    fragment.getString(StringIds.braraVioErrorButton),
                ),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )

            val model = VerificationModel(
                icon = resource,
                iconWidth = iconWidth,
                iconHeight = iconHeight,
                title = title,
                description = annotatedIndex,
                buttons = buttons
            )

            // Unlike the not-enabled sheet, this one is marked not cancelable.
            val baseConfig = BottomSheetConfig(
                isCancelable = false,
                header = BottomSheetHeader.Line,
                type = SheetStateType.HalfExpandedState
            )
            val config = baseConfig.withFragmentTitle(fragment)

            // Using childFragmentManager ties the sheet to the given fragment rather than to its
            // activity.
            VerificationSheet().showVerificationSheet(
                fragment.childFragmentManager,
                model,
                config,
                "BraraVioDisplayScreenErrorDelegate"
            )
        }
    }
}
