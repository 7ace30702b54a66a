/*
 * Shows a confirmation bottom sheet for closing settings to any class that implements this
 * interface, because the sheet logic sits in a default method. Title, description and two button
 * labels come from string resources of the given fragment. These are assembled into a
 * VerificationModel and shown in a collapsed sheet with a line-and-close header, whose title comes
 * from localizedStrings. The sheet lives in the fragment's child fragment manager under a fixed
 * tag.
 */
package alerts242

import accessibility.plainToAnnotatedString
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.bottomsheet.BottomSheetHeader
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withStringLoaderTitle

/**
 * Fixed tag under which the sheet is added to the child fragment manager.
 */
private const val CLOSE_SETTINGS_BOTTOM_SHEET_TAG =
    "Alerts24CloseSettingsBottomSheetDelegate"

internal interface CloseSettingsSheetDelegates {

    fun showCloseSettingsSheet(
        fragment: Fragment,
        localizedStrings: LocalizedStrings
    ) {

        val title = fragment.getString(ResourceIds2.closeSettingsTitle)
        // The plain resource text is turned into an annotated string because VerificationModel
        // takes the description in that form.
        val subtitle = fragment.getString(ResourceIds2.closeSettingsDescription)
            .plainToAnnotatedString()
        val firstButton = VerificationModel.ButtonInfo(
            fragment.getString(ResourceIds2.closeSettingsFirstButton)
        )

        val secondButton = VerificationModel.ButtonInfo(
            fragment.getString(ResourceIds2.closeSettingsSecondButton)
        )
        // The second button is passed first and the first button second, so swapping them changes
        // which label sits in which slot of the inverted layout.
        val buttonsInfo = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
            secondButton, firstButton
        )
        val verificationModel = VerificationModel(
            title = title,
            description = subtitle,
            buttons = buttonsInfo,
            fontScaling = false
        )
        // Because the sheet uses childFragmentManager, it belongs to this fragment and not to the
        // activity.
        VerificationSheet().showVerificationSheet(
            fragmentManager = fragment.childFragmentManager,
            data = verificationModel,
            config = BottomSheetConfig(
                type = SheetStateType.CollapsedState,
                header = BottomSheetHeader.LineAndClose
            ).withStringLoaderTitle(localizedStrings),
            tag = CLOSE_SETTINGS_BOTTOM_SHEET_TAG
        )
    }
}
