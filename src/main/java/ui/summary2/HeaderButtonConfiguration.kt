/*
 * Describes one header button with string and drawable resource IDs, a navigation target and a
 * test tag.
 */
package ui.summary2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.InternalNavigation

data class HeaderButtonConfiguration(
    @param:StringRes val textResId: Int,
    @param:DrawableRes val iconResId: Int,
    @param:StringRes val contentDescription: Int,
    val navigation: InternalNavigation,
    val testTag: String,
)
