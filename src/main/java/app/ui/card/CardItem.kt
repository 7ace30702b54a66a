/*
 * Lists the two kinds of card content: a row of sub-items, or a notification with its config and
 * action info.
 */
package app.ui.card

import components.notification.CommonConfig
import com.calnono.flame.components.view.info.ActionInfo

sealed interface CardItem {
    data class CustomRow(val subItem: List<CardSubItem>) : CardItem
    data class Notification(
        val commonConfig: CommonConfig,
        val notificationType: ActionInfo
    ) : CardItem
}
