/*
 * Holds one title string for TitledRow, which defaults to a fixed key.
 */
package app.settings.model

data class ChangeLogTitleItem(
    override val title: String = "personalAreaChangeLogTitle",
) : TitledRow {

    override fun toString(): String {
        return "ChangeLogTitle(title=$title)"
    }
}
