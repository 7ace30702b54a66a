/*
 * Holds a navigable row: title and description text, view tags, a navigation target and whether
 * the arrow shows.
 */
package app.personalarea.list

import app.settings.model.ArrowRow
import com.calnono.one.domain.common.navigation.InternalNavigation

data class PersonalDataActionItem(
    override val title: CharSequence,
    val description: CharSequence,
    val tags: ArrowRow,
    val navigation: InternalNavigation,
    val arrow: Boolean,
) : PersonalDataItem
