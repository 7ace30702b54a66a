/*
 * Holds a switch's mutable on/off state, the action it triggers and its accessibility description
 * resource.
 */
package com.calnono.one.personalarea.ui.feature.settings

import androidx.compose.runtime.Stable

@Stable
@ConsistentCopyVisibility
data class ControlToggleData internal constructor(
    var isToggled: Boolean,
    val toggleAction: SettingsAction?,
    val toggleContentDescription: Int
)
