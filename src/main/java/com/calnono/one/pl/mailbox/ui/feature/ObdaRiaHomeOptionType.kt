/*
 * Defines the three mailbox home entries, each with title, description and icon resources, an
 * optional counter description, a navigation target, an analytics tag and an event name. When no
 * target is given it defaults to CoreNavigation.OPEN_OFFER, and the tag and event default to empty
 * strings. isCategory links server category codes to entries so that notification counters can be
 * matched.
 */
package com.calnono.one.pl.mailbox.ui.feature

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.galdator.common.GaldaTorNavigation
import icons.MailboxIcons
import resources.ResourceIds

enum class ObdaRiaHomeOptionType(
    @param:StringRes val title: Int,
    @param:StringRes val description: Int,
    @param:StringRes val notificationNumberDescription: Int? = null,
    @param:DrawableRes val icon: Int,
    val deeplink: InternalNavigation = CoreNavigation.OPEN_OFFER,
    val tag: String = "",
    val event: String = ""
) {
    /**
     * The only entry with its own navigation target; the other two use the OPEN_OFFER default.
     */
    NOTIFICATIONS(
        ResourceIds.notificationsTitle,
        ResourceIds.notificationsDescription,
        ResourceIds.notificationsNumberDescription,
        MailboxIcons.notificationsIcon,
        GaldaTorNavigation.NOTIFICATION_INBOX_HOME,
        tag = "notifications"
    ),
    ONLINE_MAIL(
        ResourceIds.onlineMailTitle,
        ResourceIds.onlineMailDescription,
        ResourceIds.onlineMailNumberDescription,
        MailboxIcons.onlineMailIcon,
        tag = "online_mail"
    ),
    /**
     * Has no counter description, so notificationNumberDescription stays null.
     */
    MONITORING_INCIDENTS(
        ResourceIds.monitoringIncidentsTitle,
        ResourceIds.monitoringIncidentsDescription,
        icon = MailboxIcons.monitoringIncidentsIcon,
        tag = "monitoring_incidents"
    );

    /**
     * Matching is exact: for ONLINE_MAIL only "ONLINE_CORRESPONDENCE" gives true.
     * MONITORING_INCIDENTS and a null code always give false, so those counters fall back to 0.
     */
    fun isCategory(categoryCode: String?): Boolean = when (this) {
        ONLINE_MAIL -> categoryCode == "ONLINE_CORRESPONDENCE"
        NOTIFICATIONS -> categoryCode == "NOTIFICATIONS"
        else -> false
    }
}
