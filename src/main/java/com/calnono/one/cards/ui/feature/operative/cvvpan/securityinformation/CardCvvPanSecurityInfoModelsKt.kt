/*
 * Builds the two models that configure the security info sheet. The first is the verification
 * content: an icon, a title, a description, and two stacked full-width buttons for accept and
 * skip. The second is the bottom sheet config, which opens half expanded with a localized close
 * description. All texts come from the LocalizedStrings instance passed in.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.securityinformation

import accessibility.toAnnotatedString
import app.bottomsheet2.BottomSheetConfig
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.one.strings.StringReplacement
import ui.resources2.DrawableIds
import app.ui.wrapper.FlameImage
import app.resources5.LocalizedStrings
import localization.ResourceIds

internal fun createVerificationModel(
    stringLoader: LocalizedStrings,
    isCountdownEnabled: Boolean,
    countDownSecDuration: Int,
): VerificationModel {
    val acceptBtnText = stringLoader.getString(ResourceIds.acceptButton).toString()
    // When the countdown is on, the formatted countdown text comes first, then a space, then the
    // accept label. For example, a duration of 5 gives the countdownSeconds string for 5 followed
    // by the label. The visible title stays the plain label.
    val acceptBtnContentDescription = if (isCountdownEnabled) {
        stringLoader.formatString(
            ResourceIds.countdownSeconds,
            StringReplacement.forNumber().withNumber(countDownSecDuration)
        ).toString() + " " + stringLoader.getString(ResourceIds.acceptButton)
    } else {
        stringLoader.getString(ResourceIds.acceptButton).toString()
    }

    // The skip label is also used as its own content description.
    val skipBtnText = stringLoader.getString(ResourceIds.skipButton).toString()
    return VerificationModel(
        icon = FlameImage.Resource(DrawableIds.securityInfoIcon),
        title = stringLoader.getString(ResourceIds.securityInfoTitle).toString(),
        description = stringLoader.getString(ResourceIds.securityInfoDescription).toAnnotatedString(),
        buttons = VerificationModel.ButtonsLayout.VerticalButtons(
            buttonPrimary = VerificationModel.ButtonInfo(
                title = acceptBtnText,
                contentDescription = acceptBtnContentDescription
            ),
            buttonSecondary = VerificationModel.ButtonInfo(
                title = skipBtnText,
                contentDescription = skipBtnText
            ),
            verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
        )
    )
}

internal fun createFeedbackModel(
    stringLoader: LocalizedStrings
): BottomSheetConfig {
    return BottomSheetConfig(
        type = SheetStateType.HalfExpandedState,
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            closeContentDescription = stringLoader.getString(ResourceIds.closeButtonDescription).toString()
        )
    )
}
