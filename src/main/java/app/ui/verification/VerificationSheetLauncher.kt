/*
 * Shows a verification bottom sheet from a fragment. The three resource ids are resolved through
 * the given LocalizedStrings into the title, the description and the text of a single button. The
 * sheet is shown on the fragment's child fragment manager under the given tag.
 */
package app.ui.verification

import accessibility.toAnnotatedString
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withStringLoaderTitle
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings

/**
 * Reads childFragmentManager, so the fragment must already be attached. By default the sheet
 * cannot be cancelled and shows the verification icon at 64 by 64 dp, with no tint unless
 * iconColor is given.
 */
fun Fragment.showVerification(
    stringLoader: LocalizedStrings,
    tag: String = "VerificationSheet",
    titleResId: Int,
    descriptionResId: Int,
    buttonTextResId: Int,
    iconRes: Int = IconKeys.verificationIcon,
    iconColor: Color? = null,
    isCancelable: Boolean = false,
) {
    // Title and button text are turned into plain strings with toString, while the description
    // goes through toAnnotatedString. The single button sits in a vertical layout at maximum
    // width, and the config gets its title through withStringLoaderTitle.
    VerificationSheet().showVerificationSheet(
        fragmentManager = childFragmentManager,
        config = BottomSheetConfig(isCancelable = isCancelable)
            .withStringLoaderTitle(stringLoader),
        data = VerificationModel(
            icon = FlameImage.Resource(iconRes),
            iconColor = iconColor,
            iconWidth = 64.dp,
            iconHeight = 64.dp,
            title = stringLoader.getString(titleResId).toString(),
            description = stringLoader.getString(descriptionResId).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                VerificationModel.ButtonInfo(stringLoader.getString(buttonTextResId).toString()),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth,
            ),
        ),
        tag = tag,
    )
}
