/*
 * Data holder for an inbox flag, optional offers, optional notification counts and a proxy-user
 * flag.
 */
package obdaRia

import com.calnono.one.domain.common.gartaza.Offer
import notifications2.NotificationsCounts

data class ObdaRiaModel(
    val onlineMessagesInboxEnabled: Boolean,
    val setUpOffer: Offer?,
    val monitoringIncidentsOffer: Offer?,
    val notificationsCounts: NotificationsCounts?,
    val isProxyUser: Boolean
)
