/*
 * Keeps string tags for screen elements: an underscore tag at top level and, in a nested enum,
 * tags for the parts of a list-flow summary item.
 */
package com.calnono.one.presentation.tag

/**
 * @property screenTag Tag value
 */
enum class CommonIDTag(val screenTag: String) {
    UNDERLINE("_");

    /**
     * A separate enum type, so its entries are not CommonIDTag values.
     */
    enum class SUMMARY_ITEM(val screenTag: String) {
        LIST_ITEM("oneListFlowItem"),
        TITLE("oneListFlowItemTitle"),
        SUBTITLE("oneListFlowItemSubtitle"),
        DESCRIPTION_TAG("oneListFlowItemDescriptionTag"),
        TEXT("oneListFlowItemText"),
        INFO("oneListFlowItemInfo"),
        ICN("oneListFlowItemIcn"),
        EDIT("oneListFlowItemEdit"),
        ICN_UP("oneIcnOvalButtonUp"),
        ICN_DOWN("oneIcnOvalButtonDown"),
        LIST_ITEM_INFO("oneListFlowItemInfoRecipient")
    }
}
