/*
 * Holds a navigation target, with optional input data and an optional event that are null by
 * default.
 */
package app.mailbox

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationInputData

data class MailboxItemAction(
    val navigation: InternalNavigation,
    val navigationInputData: NavigationInputData? = null,
    val event: String? = null
)
