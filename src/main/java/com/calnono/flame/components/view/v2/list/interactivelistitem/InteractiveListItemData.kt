package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

interface InteractiveListItemData {
    /**
     * These five have no default, so every implementation must supply them, null included.
     */
    val actionIcon: ActionLinkIcon?
    val actionText: AnnotatedString?
    val additionalInfo: AnnotatedString?
    val description: AnnotatedString?
    val label: AnnotatedString?

    /**
     * Use [isShowDivider] to determine if the list item should show the divider.
     *
     * The default value is `true`.
     */
    val isShowDivider: Boolean
        get() = true

    /**
     * Defaults to OFF rather than null, so implementers that don't override still get a switch
     * state.
     */
    val toggleData: ToggleSwitchData?
        get() = ToggleSwitchData.OFF
}
