/*
 * Shared empty item data that the builder falls back to: every text and icon field is null, while
 * the interface defaults keep isShowDivider true and toggleData ToggleSwitchData.OFF.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon

object EmptyInteractiveListItemData : InteractiveListItemData {
    override val actionIcon: ActionLinkIcon? = null
    override val actionText: AnnotatedString? = null
    override val additionalInfo: AnnotatedString? = null
    override val description: AnnotatedString? = null
    override val label: AnnotatedString? = null
}
