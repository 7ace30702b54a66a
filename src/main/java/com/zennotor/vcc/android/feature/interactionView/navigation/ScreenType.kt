/*
 * Interaction screen kinds; isPresentation is true only for PRESENTATION and PRESENTATION_CHAT.
 */
package com.zennotor.vcc.android.feature.interactionView.navigation

import java.util.EnumSet

enum class ScreenType {
    CHAT,
    AUDIO,
    VIDEO,
    PRESENTATION,
    PRESENTATION_CHAT,
    HOLD,
    UPGRADE;

    val isPresentation: Boolean get() = this in EnumSet.of(PRESENTATION, PRESENTATION_CHAT)
}
