/*
 * Holds a link's label string resource and the action its tap triggers, if any.
 */
package com.calnono.one.personalarea.ui.feature.settings

import androidx.compose.runtime.Stable

@Stable
@ConsistentCopyVisibility
data class ControlLinkData internal constructor(
    val text: Int,
    val action: SettingsAction?
)
