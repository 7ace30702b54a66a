/*
 * Wraps a nullable list of navigation tabs with a custom string form.
 */
package app.navigation5

data class NavTabsData(
    val tabs: ArrayList<NavTab>?
) {
    override fun toString(): String = "GlobileTabsAdapterData(tabs=$tabs)"
}
