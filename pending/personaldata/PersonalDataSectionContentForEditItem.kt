/*
 * One value shown inside an editable section, with a url, an edit flag and optional metrics that
 * default to null when omitted. It implements only PersonalDataIdentifiable, not PersonalDataItem,
 * so it has no title or description.
 */
package personaldata

data class PersonalDataSectionContentForEditItem(
    private val id: String,
    private val name: CharSequence,
    private val editable: Boolean,
    private val url: String,
    private val value: String,
    private val metrics: AmountAndRecipientAction? = null,
    private val onClick: (item: PersonalDataIdentifiable) -> Unit
) : PersonalDataIdentifiable {

    override fun getId(): String = id

    override fun getName(): CharSequence = name

    fun isEditable(): Boolean = editable

    fun getMetrics(): AmountAndRecipientAction? = metrics

    fun getOnClick(): (item: PersonalDataIdentifiable) -> Unit {
        return onClick
    }

    fun getUrl(): String {
        return url
    }

    fun getValue(): String {
        return value
    }
}
