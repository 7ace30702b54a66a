/*
 * Holds identifiers for standing orders home screen elements, exposed as tag rather than the
 * screenTag used by most sibling enums.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class Home(val tag: String) {
    EMPTY_LIST("emptyState_melmeRen"),
    SCREEN_LOADER("bigPageLoader"),
    TAB_CONTROL("segmentedControl_periodicity"),
    FAB_NEW_TRANSFER("pelmeTor_newTransfer"),
    SEARCH_FIELD("textInput_searchTransfers");
}
