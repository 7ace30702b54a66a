/*
 * Builds spoken text and content descriptions for the call controls and the chat window from
 * localized text resources. It also sends camera-swap announcements through the system
 * accessibility manager. Each getter picks one of two text keys by a flag, and the manager is
 * looked up on every call rather than kept.
 */
package com.zennotor.vcc.shared.configuration

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AccessibilityProvider(private val context: Context,
                                     private val textResourcesProvider: ITextResourcesProvider)
    : IAccessibilityProvider {

    override fun announceCameraSwap(isFrontCamera: Boolean) {
        // The safe cast leaves null if the service is missing, and the enabled check below then
        // treats null as disabled.
        val accessibilityService: AccessibilityManager? = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)

        if (accessibilityService?.isEnabled == true) {
            val cameraSwapText = when (isFrontCamera) {
                true -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileFrontCameraChangeConfirmHint)
                false -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileBackCameraChangeConfirmHint)
            }

            // Sent as an announcement event, so the text is spoken without any view taking focus.
            val event = AccessibilityEvent.obtain()
            event?.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            event?.text?.add(cameraSwapText)
            accessibilityService.sendAccessibilityEvent(event)
        }
    }

    /**
     * The selected state uses the plain label key and the unselected state uses the turn-on label
     * key. The microphone and speaker getters below follow the same rule.
     */
    override fun getCameraContentDescription(isSelected: Boolean): String {
        return when (isSelected) {
            true -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileCameraLabel)
            false -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileCameraTurnOnLabel)
        }
    }

    override fun getChatWindowName(isChatAvailable: Boolean): String {
        var chatWindowName: String = textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileChatWindowName)
        // When chat is unavailable, the out-of-hours message is joined on with ". ". The result is
        // the window name, a period and a space, then that message.
        if (!isChatAvailable) {
            chatWindowName += ". "
            chatWindowName += textResourcesProvider.getText(ApplicationTextResourcesKey.MobileConversationChatOutOfWorkingHoursMessage)
        }
        return chatWindowName
    }

    override fun getMicrophoneContentDescription(isSelected: Boolean): String {
        return when (isSelected) {
            true -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileMicrophoneLabel)
            false -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileMicrophoneTurnOnLabel)
        }
    }

    override fun getSpeakerContentDescription(isSelected: Boolean): String {
        return when (isSelected) {
            true -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileSpeakerLabel)
            false -> textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileSpeakerTurnOnLabel)
        }
    }

    override fun isAccessibilityServiceEnabled(): Boolean {
        val accessibilityService: AccessibilityManager? = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
        return accessibilityService?.isEnabled == true
    }
}
