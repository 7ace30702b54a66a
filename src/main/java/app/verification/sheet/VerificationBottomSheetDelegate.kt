/*
 * Shows a biometrics verification bottom sheet as a child of the calling fragment. The method
 * builds a VerificationModel from string resources, a fixed icon and a size, and two labelled
 * buttons. It then passes the model to showVerificationSheet with a config derived from the
 * fragment's title. It is a Fragment extension declared inside the interface, so it can only be
 * called where an implementing class puts a Fragment in receiver position.
 */
package app.verification.sheet

import accessibility.plainToAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withFragmentTitle

interface VerificationBottomSheetDelegate {

    /**
     * The tag is forwarded unchanged to showVerificationSheet, so callers that show more than one
     * sheet can pass distinct tags.
     */
    fun Fragment.showBiometricsBottomSheet(
        tag: String = "BraraVioBiometricsDelegate",
    ) {
        val verification = VerificationSheet()
        // getString reads the fragment's resources, so the fragment must be attached to a context
        // when this runs.
        val title = getString(ResourceIds2.verification_sheet_title)
        val description =
            getString(ResourceIds2.verification_sheet_description)
                .plainToAnnotatedString()
        val icon = DrawableIds.biometricsIcon
        // Width and height stay plain Ints here and become dp units only when the model is built,
        // so the icon is 64 by 64 dp.
        val width = 64
        val height = 64
        // The cancel label goes in the secondary slot and the OK label in the primary slot. Only
        // text is set on each button.
        val buttons = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
            buttonSecondary = VerificationModel.ButtonInfo(
                getString(ResourceIds2.bottom_sheet_cancel_actions),
            ),
            buttonPrimary = VerificationModel.ButtonInfo(
                getString(ResourceIds2.ok_input_message),
            ),
        )
        // Starts from a default BottomSheetConfig and applies withFragmentTitle with this
        // fragment.
        val config = BottomSheetConfig().withFragmentTitle(fragment = this)

        // childFragmentManager makes the sheet a child of this fragment rather than of its
        // activity.
        verification.showVerificationSheet(
            fragmentManager = childFragmentManager,
            data = VerificationModel(
                icon = FlameImage.Resource(icon),
                iconWidth = width.dp,
                iconHeight = height.dp,
                title = title,
                description = description,
                buttons = buttons,
            ),
            config = config,
            tag = tag,
        )
    }
}
