/*
 * Builds the toggle-switch accessibility data for list items from localized strings, nesting a
 * toggle part inside an outer builder.
 */
package com.calnono.one.pl.ui.util

import androidx.compose.runtime.Composable
import com.calnono.flame.components.view.v2.list.interactivelistitem.AccessibilityBuilder
import com.calnono.flame.components.view.v2.list.interactivelistitem.ToggleAccessibility
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds
import toggleswitch.ToggleAccessibilityBuilder

@Composable
internal fun buildToggleSwitchAccessibility(
    contentDescription: String,
    additionalInfo: String,
    actionText: String? = null,
    isOn: Boolean,
    announceState: Boolean = true,
): ToggleAccessibility = AccessibilityBuilder().run {
    // The inner builder's build() result is passed here before the outer fields are set.
    // contentDescription is used both for the toggle and for the outer description.
    setToggleAccessibility(
        ToggleAccessibilityBuilder().run {
            setContentDescription(contentDescription)
            setStateOnDescription(StringLoader.getString(ResourceIds.stateOnDescription).text)
            setStateOffDescription(StringLoader.getString(ResourceIds.stateOffDescription).text)

            // With announceState true, isOn true gives switchOnDescription and isOn false gives
            // switchOffDescription. With announceState false, switchDescription is used whatever
            // isOn is.
            setToggleDescription(
                when {
                    announceState && isOn -> StringLoader.getString(ResourceIds.switchOnDescription).text
                    announceState && !isOn -> StringLoader.getString(ResourceIds.switchOffDescription).text
                    else -> StringLoader.getString(ResourceIds.switchDescription).text
                }
            )
            build()
        }
    )
    // A null actionText leaves the action description unset.
    actionText?.let { setActionTextContentDescription(it) }
    setAdditionalInfoContentDescription(additionalInfo)
    setDescriptionContentDescription(contentDescription)
    build()
}
