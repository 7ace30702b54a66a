/*
 * Holds an editable row's title, description text and its view tags.
 */
package app.personalarea.list

import app.settings.model.EditRow

data class PersonalDataForEditItem(
    override val title: CharSequence,
    val description: CharSequence,
    val tags: EditRow,
) : PersonalDataItem
