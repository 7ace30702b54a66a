/*
 * Display contract for a row: title, description, optional metrics and a click callback.
 */
package personaldata

interface PersonalDataItem {

    fun getTitle(): CharSequence

    fun getDescription(): CharSequence

    fun getMetrics(): AmountAndRecipientAction?

    fun getOnClick(): (item: PersonalDataIdentifiable) -> Unit

}
