/*
 * Immutable value holder returned by InteractiveListItemDataBuilder, with value equality over all
 * seven properties. Because it is internal, code outside the module gets it only through build.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import java.util.Objects

internal class InteractiveListItemDataImpl(
    override val actionIcon: ActionLinkIcon?,
    override val actionText: AnnotatedString?,
    override val additionalInfo: AnnotatedString?,
    override val description: AnnotatedString?,
    override val label: AnnotatedString?,
    override val isShowDivider: Boolean,
    override val toggleData: ToggleSwitchData?
) : InteractiveListItemData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another InteractiveListItemDataImpl can be equal; any other implementation of the
        // interface with the same values compares false.
        if (other !is InteractiveListItemDataImpl) return false
        return actionIcon == other.actionIcon &&
               actionText == other.actionText &&
               additionalInfo == other.additionalInfo &&
               description == other.description &&
               label == other.label &&
               isShowDivider == other.isShowDivider &&
               toggleData == other.toggleData
    }

    /**
     * Hashes the same seven fields that equals compares, so equal instances hash alike, as
     * hash-based collections require.
     */
    override fun hashCode(): Int = Objects.hash(
        actionIcon,
        actionText,
        additionalInfo,
        description,
        label,
        isShowDivider,
        toggleData
    )

    /**
     * Prints the interface name rather than the class name, and labels isShowDivider as
     * showDivider.
     */
    override fun toString(): String {
        return "InteractiveListItemData(" +
               "actionIcon=$actionIcon, " +
               "actionText=$actionText, " +
               "additionalInfo=$additionalInfo, " +
               "description=$description, " +
               "label=$label, " +
               "showDivider=$isShowDivider, " +
               "toggleData=$toggleData" +
               ")"
    }
}
