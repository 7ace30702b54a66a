/*
 * Collects list item data field by field and freezes it into an immutable
 * InteractiveListItemDataImpl. Each field starts from the source if one is given, else from
 * EmptyInteractiveListItemData. Setters then overwrite single fields, and build copies the current
 * values into a new object.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIcon
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

class InteractiveListItemDataBuilder(source: InteractiveListItemData? = null) {

    /**
     * The nullable text fields also fall back to null, so copying a source keeps them exactly.
     */
    private var actionIcon: ActionLinkIcon? = source?.actionIcon ?: EmptyInteractiveListItemData.actionIcon
    private var actionText: AnnotatedString? = source?.actionText ?: EmptyInteractiveListItemData.actionText
    private var additionalInfo: AnnotatedString? = source?.additionalInfo ?: EmptyInteractiveListItemData.additionalInfo
    private var description: AnnotatedString? = source?.description ?: EmptyInteractiveListItemData.description
    private var label: AnnotatedString? = source?.label ?: EmptyInteractiveListItemData.label
    private var showDivider: Boolean = source?.isShowDivider ?: EmptyInteractiveListItemData.isShowDivider
    /**
     * A null toggleData on the source becomes ToggleSwitchData.OFF here; only setToggleData(null)
     * keeps it null.
     */
    private var toggleData: ToggleSwitchData? = source?.toggleData ?: EmptyInteractiveListItemData.toggleData

    fun setActionIcon(actionIcon: ActionLinkIcon?) {
        this.actionIcon = actionIcon
    }

    fun setActionText(actionText: AnnotatedString?) {
        this.actionText = actionText
    }

    fun setAdditionalInfo(additionalInfo: AnnotatedString?) {
        this.additionalInfo = additionalInfo
    }

    fun setDescription(description: AnnotatedString?) {
        this.description = description
    }

    fun setLabel(label: AnnotatedString?) {
        this.label = label
    }

    fun setShowDivider(showDivider: Boolean) {
        this.showDivider = showDivider
    }

    fun setToggleData(toggleData: ToggleSwitchData?) {
        this.toggleData = toggleData
    }

    /**
     * Each call makes a fresh snapshot, so later setter calls do not alter objects already built.
     */
    fun build(): InteractiveListItemData = InteractiveListItemDataImpl(
        actionIcon = actionIcon,
        actionText = actionText,
        additionalInfo = additionalInfo,
        description = description,
        label = label,
        isShowDivider = showDivider,
        toggleData = toggleData
    )
}
