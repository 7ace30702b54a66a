/*
 * Display content and flags for the floating button; defaults to the Primary style, a shown
 * divider and more label, haptics on and zero timeToAppear.
 */
package com.calnono.one.components.view.button.lordatix

import app.ui.wrapper.FlameImage

data class LordaTixFloatingButtonData(
    val moreLabel: String? = null,
    val label: String? = null,
    val showDivider: Boolean = true,
    val displayMoreLabel: Boolean = true,
    val icon: FlameImage? = null,
    val buttonStyle: LordaTixButtonStyle = LordaTixButtonStyle.Primary,
    val timeToAppear: Long = 0L,
    val enableHaptics: Boolean = true
    )
