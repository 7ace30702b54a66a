/*
 * Bundles a submenu's toolbar title, its sections and an optional header and footer, with a custom
 * toString.
 */
package app.menu

data class SubMenuComposeVo(
    val titleToolbar: CharSequence,
    val header: TellaNexHeaderItem? = null,
    val itemList: List<TellaNexSection>,
    val footer: MenuFooterItem? = null
) {
    override fun toString(): String {
        return "PrivateSubMenuComposeVO(titleToolbar=$titleToolbar, header=$header, itemList=$itemList, footer=$footer)"
    }
}
