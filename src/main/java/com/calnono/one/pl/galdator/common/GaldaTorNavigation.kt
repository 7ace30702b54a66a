/*
 * Describes the two notification-inbox screens for the app's internal navigation. Each screen gets
 * a navigation name, a deep link string, an optional access requirement and a public flag.
 * NOTIFICATION_DETAILS alone is public and alone requires an access type.
 */
package com.calnono.one.pl.galdator.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class GaldaTorNavigation : InternalNavigation {
    NOTIFICATION_INBOX_HOME,
    NOTIFICATION_DETAILS
    ;
    /**
     * The navigation name is the constant's own name, so renaming a constant changes the name used
     * to navigate.
     */
    override val navigationName: String
        get() = name

    override val accessTypeTo: AccessType?
        get() = when (this) {
            NOTIFICATION_DETAILS -> GaldaTorAccessType.NOTIFICATION_DETAIL_ACCESS
            else -> null
        }

    override val deepLink : String
        get() = when (this) {
            NOTIFICATION_INBOX_HOME -> "notificationsetting"
            NOTIFICATION_DETAILS -> "notification_details"
            else -> ""
        }

    override val publicNavigation: Boolean
        get() = when (this) {
            NOTIFICATION_DETAILS -> true
            else -> false
        }
}
