/*
 * Draws one header row of an account transaction list. The item's pending flag picks one of two
 * layouts. Pending items get a panel with rounded top corners, a localized title and, when
 * enabled, a tappable info icon that passes a home action back to the caller. Other items get a
 * date header whose text comes from the caller's formatter. No state is kept; spacing, colors and
 * typography all come from the theme passed in.
 */
package accounts.transactions.compose

import accessibility.tag
import accessibility.toAnnotatedString
import actions.AccountsHomeAction
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.calnono.one.presentation.view.list.DateFormatType
import com.calnono.one.ui.compose.list.TransactionListHeader
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import account.transactions.items.AccountTransactionHeaderItemCompose
import listitems2.TransactionListHeaderAccessibility
import app.resources5.ResourceIds2
import theme.FlameTheme
import java.util.Date

/**
 * The modifier parameter is applied only to the pending panel; the date header ignores it.
 * dateFormat is called only for non-pending items that have a date.
 */
@Composable
fun AccountTransactionHeaderItemView(
    modifier: Modifier = Modifier,
    item: AccountTransactionHeaderItemCompose,
    theme: FlameTheme,
    onHomeAction: ((AccountsHomeAction) -> Unit)? = null,
    dateFormat: (Date) -> DateFormatType,
) {
    // Pending items get a title with an optional info icon; the rest show their date header.
    if (item.isPending) {
        // clip comes before background so the fill follows the rounded shape. With the order
        // swapped, the fill would paint square corners. Only the top corners are rounded; both
        // bottom radii are zero.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = theme.spacing.medium,
                        topEnd = theme.spacing.medium,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ),
                )
                .background(theme.decisionColors.background()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Uses the same medium spacing on all four sides, so the title sits inset evenly from
            // the panel edges.
            Box(
                modifier = Modifier.padding(
                    start = theme.spacing.medium,
                    top = theme.spacing.medium,
                    end = theme.spacing.medium,
                    bottom = theme.spacing.medium,
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The test tag carries a description string that is separate from the visible
                    // title text.
                    Text(
                        text = StringLoader.getString(ResourceIds2.pendingTitle).toAnnotatedString(),
                        style = theme.decisionTypography.style(true),
                        modifier = Modifier.tag(
                            "accountTransactionHeaderItem_pendingTitle",
                            StringLoader.getString(ResourceIds2.pendingTitleDescription)
                                .toString(),
                        ),
                    )
                    // The info icon is shown only when the item asks for it; otherwise the row
                    // holds just the title.
                    if (item.isShowPendingInfo) {
                        // size is set before padding, so the start padding eats into the icon's
                        // box. For example, with large at 24dp and small at 8dp, the drawn icon is
                        // 16dp wide. Because clickable comes after padding, the tap area leaves
                        // out that padding.
                        Image(
                            painter = painterResource(IconKeys.infoIcon),
                            contentDescription = StringLoader.getString(
                                ResourceIds2.pendingInfoDescription,
                            ).toString(),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .size(theme.spacing.large)
                                .padding(start = theme.spacing.small)
                                .tag("accountPendingTransactionInfoTag")
                                .clickable(
                                    role = Role.Button,
                                ) {
                                    // With a null callback the icon still looks and acts
                                    // clickable, but a tap does nothing.
                                    onHomeAction?.let { it(AccountsHomeAction.PendingMovementsInfo) }
                                },
                            colorFilter = ColorFilter.tint(theme.color.iconColor),
                        )
                    }
                }
            }
        }
    } else {
        // A non-pending item with a null date draws nothing at all.
        item.date?.let {
            // fontScaling is enabled, so the header text scales with the system font size setting.
            TransactionListHeader(
                text = dateFormat(it),
                accessibility = TransactionListHeaderAccessibility(fontScaling = true),
                testTag = "accountTransactionHeaderItem_date",
            )
        }
    }
}
