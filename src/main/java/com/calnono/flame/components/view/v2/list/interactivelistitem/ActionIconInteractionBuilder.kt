/*
 * Collects action-icon interaction values, seeding each one from the given source or from
 * EmptyActionIconInteraction. Each build call turns the current values into a new
 * ActionIconInteractionData.
 */
package com.calnono.flame.components.view.v2.list.interactivelistitem

class ActionIconInteractionBuilder(
    source: ActionIconInteractionSource? = null,
) {
    private var isExpandableItem = source?.isExpandableItem ?: EmptyActionIconInteraction.isExpandableItem
    private var onLinkClick = source?.onLinkClick ?: EmptyActionIconInteraction.onLinkClick
    private var onIconClick = source?.onIconClick ?: EmptyActionIconInteraction.onIconClick
    /**
     * Without a source this comes out as 450 milliseconds, the interface default.
     */
    private var customDebounceTimeMs = source?.customDebounceTimeMs ?:
        EmptyActionIconInteraction.customDebounceTimeMs

    /**
     * Passing null removes the icon callback.
     */
    fun setOnIconClick(onIconClick: (() -> Unit)?) {
        this.onIconClick = onIconClick
    }

    fun build(): ActionIconInteractionSource = ActionIconInteractionData(
        isExpandableItem = isExpandableItem,
        onLinkClick = onLinkClick,
        onIconClick = onIconClick,
        customDebounceTimeMs = customDebounceTimeMs,
    )
}
