/*
 * Adds Fragment helpers for BLIK screens: one shares a localized message through the system
 * chooser, and three show VerificationSheet bottom sheets. The three sheet builders follow the
 * same pattern: a 64dp icon, a localized title and description, a button layout, and a
 * BottomSheetConfig titled through withStringLoaderTitle. Each sheet is shown on the fragment's
 * childFragmentManager. Only the exit sheet logs an analytics screen, and it returns nothing,
 * while the other two return the shown sheet.
 */
package app.blik.ui

import accessibility.toAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Intent
import androidx.annotation.StringRes
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.bottomsheet2.BottomSheetConfig
import app.ids3.IconKeys
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.one.pl.ui.extension.withStringLoaderTitle

fun Fragment.shareText(
    stringLoader: LocalizedStrings
) {
    // Builds a plain-text send intent whose only payload is the localized share message.
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, stringLoader.getString(ResourceIds.shareMessage).toString())
    }.also {
        // Passing null as the title shows the chooser without a custom heading.
        startActivity(Intent.createChooser(it, null))
    }
}

fun Fragment.showBlikExitSheet(
    trackerManager: AnalyticsTracker,
    stringLoader: LocalizedStrings,
    tag: String = "VerificationSheet"
) {
    // Logs the exit screen each time this is called, before the sheet is created.
    trackerManager.trackScreen(
        screenName = "/blik/transfer/exit",
        extraParameters = mapOf("page_name" to "BLIK transfer - exit screen")
    )
    // The sheet uses the child fragment manager, so it belongs to this fragment rather than to the
    // activity.
    VerificationSheet().showVerificationSheet(
        childFragmentManager,
        data = VerificationModel(
            icon = FlameImage.Resource(IconKeys.blikExitIcon),
            iconHeight = 64.dp,
            iconWidth = 64.dp,
            title = stringLoader.getString(ResourceIds.blikExitTitle).toString(),
            description = stringLoader.getString(ResourceIds.blikExitDescription).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.HorizontalInvertedButtons(
                buttonPrimary = VerificationModel.ButtonInfo(stringLoader.getString(ResourceIds.blikExitFirstButton).toString()),
                buttonSecondary = VerificationModel.ButtonInfo(stringLoader.getString(ResourceIds.blikExitSecondButton).toString())
            )
        ),
        config = BottomSheetConfig().withStringLoaderTitle(
            stringLoader
        ),
        tag = tag
    )
}

/**
 * Only the description varies between calls: descriptionId must be a string resource, while the
 * title, icon and single button text are fixed.
 */
fun Fragment.showSingleButtonSheet(
    stringLoader: LocalizedStrings,
    @StringRes descriptionId: Int
): VerificationSheet {
    // Unlike the other two sheets, no tag argument is passed here.
    return VerificationSheet().showVerificationSheet(
        childFragmentManager,
        data = VerificationModel(
            icon = FlameImage.Resource(IconKeys.singleButtonSheetIcon),
            iconHeight = 64.dp,
            iconWidth = 64.dp,
            title = stringLoader.getString(ResourceIds.singleButtonSheetTitle).toString(),
            description = stringLoader.getString(descriptionId).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(stringLoader.getString(ResourceIds.sheetFirstButton).toString()),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        ),
        config = BottomSheetConfig().withStringLoaderTitle(
            stringLoader
        )
    )
}

/**
 * Unlike the other sheets, this one takes its icon from DrawableIds instead of IconKeys.
 */
fun Fragment.showTwoButtonSheet(
    stringLoader: LocalizedStrings,
    tag: String = "VerificationSheet"
): VerificationSheet {
    // Returns the shown sheet so that callers keep a reference to it.
    return VerificationSheet().showVerificationSheet(
        childFragmentManager,
        data = VerificationModel(
            icon = FlameImage.Resource(DrawableIds.twoButtonSheetIcon),
            iconHeight = 64.dp,
            iconWidth = 64.dp,
            title = stringLoader.getString(ResourceIds.twoButtonSheetTitle).toString(),
            description = stringLoader.getString(ResourceIds.twoButtonSheetDescription).toAnnotatedString(),
            buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                buttonPrimary = VerificationModel.ButtonInfo(stringLoader.getString(ResourceIds.sheetFirstButton).toString()),
                buttonSecondary = VerificationModel.ButtonInfo(stringLoader.getString(ResourceIds.twoButtonSheetSecondButton).toString()),
                verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
            )
        ),
        config = BottomSheetConfig().withStringLoaderTitle(stringLoader),
        tag = tag
    )
}
