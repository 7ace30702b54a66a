/*
 * Alias row whose title, description and edit icon default to fixed strings, fulfilling EditRow.
 */
package app.settings.model

data class AliasRow(override val title: String = "personalDataTitleAlias",
                    override val description: String = "personalDataDescriptionAlias",
                    override val editIcon: String = "personalDataIcnEditAlias"): EditRow {
    /**
     * Prints editIcon under the label icnEdit.
     */
    override fun toString(): String = "Alias(title=$title, description=$description, icnEdit=$editIcon)"
}
