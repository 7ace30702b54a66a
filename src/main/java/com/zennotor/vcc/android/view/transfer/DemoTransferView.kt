/*
 * Transfer waiting screen that reuses the interaction initialization view and overrides only how
 * its texts are filled. The interaction type is turned into a localized name that is inserted into
 * both the header and the transfer message. After that it sets the accessibility pane title, moves
 * focus to the header and refreshes the spoken descriptions of the call controls.
 */
package com.zennotor.vcc.android.view.transfer

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.zennotor.util.extensions.requestAccessibilityFocus
import com.zennotor.vcc.android.helpers.InteractionTypeHelper
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.view.initializing.DemoInteractionInitializationView
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey

/**
 * Represents simple transfer view.
 */
class DemoTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet ?= null,
    defStyle: Int = 0
) : DemoInteractionInitializationView(context, attrs, defStyle) {
    override fun setTexts(interactionType: InteractionType) {
        val interactionTypeStr = InteractionTypeHelper.toString(interactionType, textResourceProvider)

        interactionHeader.text =
            textResourceProvider.getSpanned(ApplicationTextResourcesKey.MobileWaitingHeader, interactionTypeStr)
        interactionSubHeader.text =
            textResourceProvider.getSpanned(ApplicationTextResourcesKey.TransferWaitingMessage, interactionTypeStr)

        // The pane title repeats the header text, so accessibility services announce the screen
        // under the same wording.
        ViewCompat.setAccessibilityPaneTitle(this, textResourceProvider.getSpanned(ApplicationTextResourcesKey.MobileWaitingHeader, interactionTypeStr))

        // Focus is moved to the header so that it is read first after the texts change.
        interactionHeader.requestAccessibilityFocus()

        endCallButton.contentDescription =
            textResourceProvider.getText(ApplicationTextResourcesKey.WcagMobileInteractionEndButtonLabel)

        // Content descriptions are refreshed after the texts, so the control labels match the
        // current text resources and microphone state.
        rmBar.refreshContentDescriptions()
        updateSpeakerContentDescription()
        updateCameraContentDescription()
        setMicrophoneContentDescription(microphoneActive)
    }
}
