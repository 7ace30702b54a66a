/*
 * Groups menu entries into one section whose title may be absent.
 */
package app.menu

data class TellaNexSection(
    val title: TitleMenuSection? = null,
    val items: List<MenuEntry>
)
