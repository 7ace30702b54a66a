/*
 * Row rendered by PersonalDataAdapter; arrow decides whether the row reacts to taps.
 */
package app.personalarea.list

import app.settings.model.ArrowRow

data class PersonalDataWebItem(
    override val title: CharSequence,
    val description: CharSequence,
    val tags: ArrowRow,
    val url: String?,
    val arrow: Boolean
) : PersonalDataItem
