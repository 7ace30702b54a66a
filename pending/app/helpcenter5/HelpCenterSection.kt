/*
 * Groups an optional header, an optional info item and a list of options into one help-center
 * section.
 */
package app.helpcenter5

data class HelpCenterSection(
    val headerItem: HelpCenterHeaderItem? = null,
    val infoItem: HelpCenterInfoItem? = null,
    val optionItems: List<HelpCenterOptionItem> = emptyList()
) {
    /**
     * Wraps a single option in a one-element list.
     */
    constructor(
        headerItem: HelpCenterHeaderItem?,
        infoItem: HelpCenterInfoItem? = null,
        optionItem: HelpCenterOptionItem
    ) : this(headerItem, infoItem, listOf(optionItem))

    /**
     * Null header or info entries are dropped, so the list can begin with an option.
     */
    val items: List<HelpCenterItem>
        get() = listOfNotNull(headerItem, infoItem) + optionItems
}
