/*
 * Builds a Compose mailbox screen from MailboxItem records. MailboxItemList lays out one
 * MailboxItemView per item and puts a divider under each. Each view shows an icon, a title with a
 * numeric badge, a description and a chevron, plus an optional action link for extraInfo and an
 * optional icon card for alertInfo. Taps on a whole row pass through a time gate stored in the
 * shared TimestampHolder.lastClickTime, so a recent tap on one row also holds back taps on the
 * others. Texts come from StringLoader, and each test hook is the item's automationId joined with
 * a fixed suffix.
 */
package app.mailbox

import accessibility.withAutomationId
import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.badge.BadgeAccessibilityBuilder
import app.badge.BadgeDataBuilder
import app.designsystem.DesignTokens
import app.icons.FlameIcon
import app.mailbox.ids.AlertInfoIds
import app.mailbox.ids.ExtraInfoIds
import app.mailbox.ids.MailboxItemIds
import app.resources5.ResourceIds2
import app.theme.colors.AppColors
import app.hyperlink.OneTextStyle
import app.theme.text.FlameComposeTextStyle
import app.theme2.AppColorPalette
import app.util.android.TimestampHolder
import com.calnono.flame.components.view.button.ButtonCardIcon
import com.calnono.flame.components.view.v2.badge.BadgeDecoration
import com.calnono.flame.components.view.v2.badge.BadgeDecorationBuilder
import com.calnono.flame.components.view.v2.badge.FlameBadge
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

/**
 * Shared by every entry of the list below, as the row action and as the extra-info link action, so
 * each of them sends the same CoreNavigation target to onItemClick.
 */
private val defaultNavigation: MailboxItemAction = MailboxItemAction(action = CoreNavigation.OPEN_OFFER)
/**
 * Fixed set of eight entries. Only the first sets notificationsCounter, to 100, while the first
 * and fourth set extraInfo and the fifth sets alertInfo. Several entries reuse another entry's
 * notification description or icon resource.
 */
private val mailboxItems: List<MailboxItem> = listOf(
    MailboxItem(
        title = ResourceIds2.firstItemTitle,
        description = ResourceIds2.firstItemDescription,
        notificationNumberDescription = ResourceIds2.firstItemNotificationsDescription,
        icon = AppColorPalette.firstItemIcon,
        action = defaultNavigation,
        extraInfo = ExtraInfoItem(
            text = ResourceIds2.firstItemExtraInfo,
            action = defaultNavigation
        ),
        notificationsCounter = 100
    ),
    MailboxItem(
        title = ResourceIds2.secondItemTitle,
        description = ResourceIds2.secondItemDescription,
        notificationNumberDescription = ResourceIds2.secondItemNotificationsDescription,
        icon = AppColorPalette.secondItemIcon,
        action = defaultNavigation,
    ),
    MailboxItem(
        title = ResourceIds2.thirdItemTitle,
        description = ResourceIds2.thirdItemDescription,
        notificationNumberDescription = ResourceIds2.secondItemNotificationsDescription,
        icon = AppColorPalette.thirdItemIcon,
        action = defaultNavigation,
    ),
    MailboxItem(
        title = ResourceIds2.fourthItemTitle,
        description = ResourceIds2.fourthItemDescription,
        notificationNumberDescription = ResourceIds2.fourthItemNotificationsDescription,
        icon = AppColorPalette.fourthItemIcon,
        action = defaultNavigation,
        extraInfo = ExtraInfoItem(
            text = ResourceIds2.fourthItemExtraInfo,
            action = defaultNavigation
        )
    ),
    MailboxItem(
        title = ResourceIds2.fifthItemTitle,
        description = ResourceIds2.fifthItemDescription,
        notificationNumberDescription = ResourceIds2.secondItemNotificationsDescription,
        icon = AppColorPalette.fifthItemIcon,
        action = defaultNavigation,
        alertInfo = "RP.string.mailbox_title_onlineMail"
    ),
    MailboxItem(
        title = ResourceIds2.sixthItemTitle,
        description = ResourceIds2.sixthItemDescription,
        notificationNumberDescription = ResourceIds2.sixthItemNotificationsDescription,
        icon = AppColorPalette.sixthItemIcon,
        action = defaultNavigation,
    ),
    MailboxItem(
        title = ResourceIds2.seventhItemTitle,
        description = ResourceIds2.seventhItemDescription,
        notificationNumberDescription = ResourceIds2.sixthItemNotificationsDescription,
        icon = AppColorPalette.seventhItemIcon,
        action = defaultNavigation,
    ),
    MailboxItem(
        title = ResourceIds2.eighthItemTitle,
        description = ResourceIds2.eighthItemDescription,
        notificationNumberDescription = ResourceIds2.sixthItemNotificationsDescription,
        icon = AppColorPalette.sixthItemIcon,
        action = defaultNavigation,
    )
)

/**
 * Items render in list order inside one plain Column, so every row is composed at once rather than
 * on scroll. A tap on a row or on its link hands a MailboxItemAction to onItemClick.
 */
@Composable
fun MailboxItemList(
    tokens: DesignTokens,
    items: List<MailboxItem>,
    onItemClick: (MailboxItemAction) -> Unit
) {
    Column(modifier = Modifier.background(AppColors.background)) {
        items.forEach { item ->
            Column {
                MailboxItemView(tokens, item, onItemClick)
                // Drawn after every item including the last, so an n-item list gets n dividers of
                // 1 dp.
                Divider(color = AppColors.divider, thickness = 1.dp)
            }
        }
    }
}

/**
 * The clickable Column wraps the main row and the optional link and alert card below it, so the
 * row's own action and its automation id cover that whole area.
 */
@Composable
fun MailboxItemView(
    tokens: DesignTokens,
    item: MailboxItem,
    onItemClick: (MailboxItemAction) -> Unit
) {
    Column(
        modifier = Modifier
            .clickable(role = Role.Button) {
                // Ignores clicks that arrive within 450 ms of the previous one.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The check is strictly greater. With a last accepted tap at 1000 ms, a tap at
                // 1450 is dropped because 450 is not greater than 450, while one at 1451 runs. The
                // stored time lives in TimestampHolder and is shared by every row, so the gate is
                // global rather than per item.
                if (elapsedRealtime - TimestampHolder.lastClickTime > 450L) {
                    // Only accepted taps update the stored time, so a burst of rejected taps does
                    // not stretch the wait.
                    TimestampHolder.lastClickTime = SystemClock.elapsedRealtime()
                    onItemClick(item.action)
                }
            }
            .withAutomationId(item.automationId)
    ) {
        // Bottom padding drops to 6 dp when an extra-info link follows, which keeps the link close
        // to the row. Without a link, the top, start and bottom all use the medium token.
        Row(
            modifier = Modifier.padding(
                start = tokens.dimensions.medium,
                top = tokens.dimensions.medium,
                bottom = if (item.extraInfo == null) tokens.dimensions.medium else 6.dp,
                end = tokens.dimensions.small
            )
        ) {
            // Marked as decorative: a null contentDescription keeps it out of spoken output, and
            // Color.Unspecified keeps the drawable's own colours.
            Icon(
                modifier = Modifier
                    .size(tokens.dimensions.extraLarge)
                    .withAutomationId(item.automationId + MailboxItemIds().icon),
                painter = painterResource(item.icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // weight(1f) gives the text column the width left over by the leading icon and the
            // trailing chevron, so a long title wraps instead of pushing the chevron out.
            Column(
                modifier = Modifier
                    .padding(start = tokens.dimensions.large, end = tokens.dimensions.medium)
                    .weight(1f)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier
                            .withAutomationId(item.automationId + MailboxItemIds().title)
                            .weight(1f),
                        text = StringLoader.getString(item.title),
                        style = OneTextStyle.title(true)
                    )
                    // The title's weight pushes the badge to the row end. When
                    // NotificationNumberItem draws nothing because the counter is not positive,
                    // the title fills the row.
                    NotificationNumberItem(item)
                }
                Text(
                    modifier = Modifier
                        .withAutomationId(item.automationId + MailboxItemIds().description)
                        .semantics { role = Role.Button },
                    text = StringLoader.getString(item.description),
                    style = OneTextStyle.body(true)
                )
            }
            // The chevron sits in its own row, padded down by the medium token, so it lines up
            // lower than the top edge of the title.
            Row(
                modifier = Modifier
                    .padding(top = tokens.dimensions.medium)
                    .withAutomationId(item.automationId + MailboxItemIds().arrowRow)
            ) {
                Icon(
                    modifier = Modifier
                        .padding(start = tokens.dimensions.small)
                        .size(tokens.dimensions.large)
                        .withAutomationId(item.automationId + MailboxItemIds().arrow),
                    painter = painterResource(AppColorPalette.chevronIcon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
        // The link's click calls onItemClick directly with extraInfo.action, without the time gate
        // that the row's click goes through.
        item.extraInfo?.let { extraInfo ->
            Row(
                modifier = Modifier.padding(
                    start = tokens.dimensions.extraSmall,
                    bottom = tokens.dimensions.medium
                )
            ) {
                FlameActionLink(
                    modifier = Modifier.withAutomationId(item.automationId + ExtraInfoIds().link),
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        importantForAccessibility = true
                    }.build(),
                    data = ActionLinkDataBuilder().apply {
                        text = StringLoader.getString(extraInfo.text)
                    }.build(),
                    interaction = ActionLinkInteractionBuilder().apply {
                        onClick = { onItemClick(extraInfo.action) }
                    }.build()
                )
            }
        }
        item.alertInfo?.let { alertInfo ->
            val cardDescription = StringLoader.getString(ResourceIds2.alertCardTitle)
                .plus(StringLoader.stringByKey(alertInfo))
            // The semantics label joins the alert title with the text that StringLoader finds for
            // the alertInfo key. With mergeDescendants set, the card is offered as one button
            // carrying that joined text, instead of its title and subtitle separately.
            ButtonCardIcon(
                modifier = Modifier
                    .padding(start = tokens.dimensions.medium, end = tokens.dimensions.medium)
                    .semantics {
                        role = Role.Button
                        contentDescription = cardDescription.text
                    }
                    .withAutomationId(item.automationId + AlertInfoIds().card),
                icon = FlameIcon.Drawable(AppColorPalette.alertCardIcon),
                iconSize = tokens.dimensions.large,
                title = StringLoader.getString(ResourceIds2.alertCardTitle),
                titleStyle = FlameComposeTextStyle.cardTitle(true),
                subtitle = StringLoader.stringByKey(alertInfo),
                subtitleStyle = FlameComposeTextStyle.cardSubtitle(true),
                automationId = item.automationId + AlertInfoIds().card,
                onClick = {},
                iconContentDescription = "",
                mergeDescendants = true
            )
            // Adds the medium token below the card, because the card's own modifier pads only its
            // start and end.
            Spacer(modifier = Modifier.height(tokens.dimensions.medium))
        }
    }
}

/**
 * Draws the count badge at the end of an item's title row, using the item's counter and its
 * optional spoken description.
 */
@Composable
fun NotificationNumberItem(item: MailboxItem) {
    // The description is formatted whenever a resource id exists, even when the counter is zero
    // and no badge follows. The counter fills the number placeholder, for example 100 for the
    // first sample entry. When there is no resource id, the badge gets a null description.
    val description = if (item.notificationNumberDescription == null) {
        null
    } else {
        StringLoader.getString(
            item.notificationNumberDescription,
            arrayOf(StringReplacement.number().withInt(item.notificationsCounter))
        ).toString()
    }
    // A zero or negative counter draws nothing, so the title row then holds only the title.
    if (item.notificationsCounter > 0) {
        FlameBadge(
            modifier = Modifier.focusable(),
            accessibility = BadgeAccessibilityBuilder().apply {
                important = true
                contentDescription = description
            }.build(),
            data = BadgeDataBuilder().apply {
                value = item.notificationsCounter
            }.build(),
            decoration = BadgeDecorationBuilder().apply {
                variant = BadgeDecoration.Variant.Numeric
                style = BadgeDecoration.BadgeStyle.DEFAULT
                textFormat = BadgeDecoration.TextFormat.HUNDRED
            }.build(),
            automationId = item.automationId + "_mailboxListItemIconBox_badge",
            tokens = DesignTokens()
        )
    }
}
