package app.menu

/**
 * title is optional, so a section can list items without a heading.
 */
data class TellaNexSectionVO(
    val title: TitleMenuSection? = null,
    val items: List<MenuEntry>
)
