/*
 * Defines the help center's internal navigation targets; each one reuses its enum name as its
 * navigation name and maps to a fixed deep-link string. It also flags whether it is a public
 * navigation target.
 */
package com.calnono.one.pl.helpcenter.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class HelpCenterNavigation : InternalNavigation {
    CONTACT,
    HELP_CENTER_DIRECT_ONLINE_ADVISOR,
    ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT,
    ;

    override val navigationName: String
        get() = this.name
    override val deepLink: String
        get() = when (this) {
            CONTACT -> "contact"
            HELP_CENTER_DIRECT_ONLINE_ADVISOR -> "help_center_direct_online_advisor"
            ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT -> "online_advisor_restore_latest_context"
        }
    /**
     * Only ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT reports false, and because this when is
     * exhaustive, any new entry will not compile until it declares its visibility here.
     */
    override val publicNavigation: Boolean
        get() = when (this) {
            CONTACT,
            HELP_CENTER_DIRECT_ONLINE_ADVISOR,
                -> true
            ONLINE_ADVISOR_RESTORE_LATEST_CONTEXT -> false
        }
}
