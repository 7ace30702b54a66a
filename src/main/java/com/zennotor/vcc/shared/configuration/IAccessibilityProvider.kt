package com.zennotor.vcc.shared.configuration

/**
 * Content descriptions for call controls. Each isSelected flag picks between the control's label
 * and its turn-on prompt. The chat window name gains an out-of-hours notice when chat is
 * unavailable.
 */
interface IAccessibilityProvider {
    /**
     * Informs the device what content to announce in regards to front or back camera swap
     */
    fun announceCameraSwap(isFrontCamera: Boolean)

    /**
     * Get content description for Camera button
     * @return content description
     */
    fun getCameraContentDescription(isSelected: Boolean): String

    /**
     * Get content description regarding Chat Window
     * @param isChatAvailable working hours
     * @return content description
     */
    fun getChatWindowName(isChatAvailable: Boolean): String

    /**
     * Get content description for Microphone button
     * @return content description
     */
    fun getMicrophoneContentDescription(isSelected: Boolean): String

    /**
     * Get content description for Speaker button
     * @return content description
     */
    fun getSpeakerContentDescription(isSelected: Boolean): String

    /**
     * Check whether the accessibility service is enabled on the device where the app is running
     */
    fun isAccessibilityServiceEnabled(): Boolean
}
