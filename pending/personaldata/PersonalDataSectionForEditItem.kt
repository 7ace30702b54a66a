/*
 * A section on the edit screen: its own id, name, url and edit flag, the nested content rows, a
 * label for the edit action and a flag for its initial expansion. Separate callbacks handle the
 * edit action and the chevron, and each takes a PersonalDataIdentifiable. Metrics are optional
 * and, when present, hold separate payloads for the chevron and for the section.
 */
package personaldata

data class PersonalDataSectionForEditItem(
    private val id: String,
    private val name: CharSequence,
    private val url: String,
    private val editable: Boolean,
    private val dataItems: List<PersonalDataSectionContentForEditItem>,
    private val showChevron: Boolean,
    private val isExpandedByDefault: Boolean,
    private val editableLabel: CharSequence,
    private val metrics: PersonalDataSectionMetrics?,
    private val onEditClick: (item: PersonalDataIdentifiable) -> Unit,
    private val onChevronClick: (item: PersonalDataIdentifiable) -> Unit
) : PersonalDataIdentifiable {

    override fun getId(): String = id

    override fun getName(): CharSequence = name

    fun getDataItems(): List<PersonalDataSectionContentForEditItem> = dataItems

    fun isEditable(): Boolean = editable

    fun getEditableLabel(): CharSequence = editableLabel

    fun getMetrics(): PersonalDataSectionMetrics? = metrics

    fun getOnEditClick(): (item: PersonalDataIdentifiable) -> Unit {
        return onEditClick
    }

    fun getOnChevronClick(): (item: PersonalDataIdentifiable) -> Unit {
        return onChevronClick
    }

    fun getUrl(): String {
        return url
    }

    /**
     * Gives only the starting state; this class holds no current expanded state.
     */
    fun isExpandedByDefault(): Boolean {
        return isExpandedByDefault
    }
}
