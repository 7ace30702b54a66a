/*
 * Models settings rows. A clickable row carries a string-resource title, an optional caption with
 * its tag, and a SettingsItemAction. That action holds a navigation target, optional input data
 * and an optional event. Custom rows are abstract subclasses that the caller draws.
 */
package personalarea.settings.compose

import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationInputData

sealed interface SettingsItem {

    class ClickableSettingsItem(
        @StringRes val title: Int,
        val extraInfo: String?,
        val settingsAction: SettingsItemAction,
        val testTag: String,
        val extraInfoTag: String?
    ) : SettingsItem

    class SettingsItemAction(
        val navigation: Navigation,
        val navigationInputData: NavigationInputData? = null,
        val event: String? = null
    )

    abstract class CustomSettingsItem : SettingsItem
}
