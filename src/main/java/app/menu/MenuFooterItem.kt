package app.menu

/**
 * Sealed footer type; implementors must share this package and module.
 */
sealed interface MenuFooterItem {
    sealed interface SelectableMenuItem : MenuFooterItem
}
