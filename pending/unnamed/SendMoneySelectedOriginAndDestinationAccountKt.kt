/*
 * Renders a bordered card that shows a money transfer's origin account above its destination
 * account, separated by a one-pixel-high rule in the border colour. The public card stacks two
 * private sections that have the same layout: a text column with the account's title, number,
 * amount and optional tag, and a "change" action link beside it. Every string is read from
 * ResourceIds2 and each visible element gets its own screen tag from Input. The optional callbacks
 * are only relayed to the action links, so the caller owns the choice of a new account.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.isLargeFontEnabled
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.FlameTagType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import accessibility.toAnnotatedString
import extensions.withScreenTag
import theme.FlameTheme
import app.resources5.ResourceIds2
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import com.calnono.one.sendmoneyone.ui.tag.Input

/**
 * Entry point for the card. The origin and destination models are required and are only read. When
 * either change callback is left null, its link still draws and responds to taps, but nothing
 * happens.
 */
@Composable
fun SendMoneySelectedOriginAndDestinationAccountCard(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameTheme(),
    origin: AccountComposeModel,
    destination: AccountComposeModel,
    onOriginChange: (() -> Unit)? = null,
    onDestinationChange: (() -> Unit)? = null,
) {
    // Zero elevation plus a 1dp border in borderColor gives the card a flat outline instead of a
    // shadow. The divider below reuses the same colour.
    Card(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(6.dp),
        elevation = 0.dp,
        border = BorderStroke(1.dp, theme.colors.borderColor),
    ) {
        Column {
            // Each section gets the same theme padding and is marked as a traversal group, so a
            // screen reader reads through one section before it reaches the other.
            OriginAccount(
                theme = theme,
                modifier = Modifier
                    .padding(vertical = theme.spacing.verticalPadding, horizontal = theme.spacing.horizontalPadding)
                    .semantics {
                        isTraversalGroup = true
                        traversalIndex = 1f
                    },
                account = origin,
                onChange = onOriginChange,
            )
            // Divider between both accounts
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(theme.colors.borderColor)
            )
            // Uses the same modifier as the origin section, including the same traversalIndex of
            // 1f.
            DestinationAccount(
                theme = theme,
                modifier = Modifier
                    .padding(vertical = theme.spacing.verticalPadding, horizontal = theme.spacing.horizontalPadding)
                    .semantics {
                        isTraversalGroup = true
                        traversalIndex = 1f
                    },
                account = destination,
                onChange = onDestinationChange,
            )
        }
    }
}

/**
 * Lays out one origin account. The FlowRow lets the change link wrap under the text when the row
 * runs out of width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun OriginAccount(
    theme: FlameTheme,
    modifier: Modifier,
    account: AccountComposeModel,
    onChange: (() -> Unit)?,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.rowSpacing),
    ) {
        // mergeDescendants folds the title, number, amount and tag into one accessibility node.
        // Without large fonts, weight(1f) makes the column take the width the link leaves free, so
        // the link sits at the row's end. With large fonts there is no weight, so the column sizes
        // to its content and the link can wrap to its own line.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .then(if (isLargeFontEnabled()) Modifier else Modifier.weight(1f)),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
        ) {
            // An inner FlowRow lets a long account name push the account number onto the next line
            // instead of clipping it.
            FlowRow(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                // The title is the loaded prefix, one space and account.name. For example, a
                // prefix P and the name N give "P N".
                Text(
                    modifier = Modifier
                        .withScreenTag(Input.ORIGIN_ACCOUNT_TITLE.screenTag)
                        .padding(end = theme.spacing.itemSpacing),
                    text = "${StringLoader.getString(ResourceIds2.originAccountTitlePrefix)} ${account.name}",
                    style = theme.typography.titleStyle(true),
                )
                // The visible text is the full account number. The description handed to
                // withScreenTag fills accountNumberDescription with takeLast(4) of it. For
                // example, "1234567890" gives "7890". A number shorter than four characters is
                // passed whole.
                Text(
                    modifier = Modifier.withScreenTag(
                        Input.ORIGIN_ACCOUNT_DESCRIPTION.screenTag,
                        StringLoader.getString(
                            ResourceIds2.accountNumberDescription,
                            arrayOf(StringReplacement.value().setValue(account.accountNumber.takeLast(4))),
                        ).toString(),
                    ),
                    text = account.accountNumber,
                    style = theme.typography.bodyStyle(true),
                )
            }
            Row {
                // The amount is shown with its own toString(), and the same string is passed to
                // withScreenTag. No currency or number formatting happens here.
                Text(
                    modifier = Modifier.withScreenTag(
                        Input.ORIGIN_ACCOUNT_AMOUNT.screenTag,
                        account.amount.toString(),
                    ),
                    text = account.amount.toString(),
                    style = theme.typography.bodyStyle(true),
                )
                // The tag is drawn only when hasTag is true. Its spoken text comes from
                // tagAccessibilityDescription rather than from the visible tagText.
                if (account.hasTag) {
                    FlameTag(
                        modifier = Modifier.padding(start = theme.spacing.itemSpacing),
                        accessibility = TagAccessibilityBuilder().apply {
                            setEnabled(true)
                            setContentDescription(StringLoader.getString(ResourceIds2.tagAccessibilityDescription).text)
                        }.build(),
                        data = TagDataBuilder().apply {
                            setText(StringLoader.getString(ResourceIds2.tagText))
                        }.build(),
                        decoration = TagDecorationBuilder().apply {
                            setType(FlameTagType.Account)
                        }.build(),
                    )
                }
            }
        }
        // Aligning the link to CenterVertically centres it against the text column when both share
        // a row.
        FlameActionLink(
            modifier = Modifier.align(Alignment.CenterVertically),
            interactions = ActionLinkInteractionBuilder().apply {
                // The safe call means a null onChange turns a tap into a no-op instead of a crash.
                setOnClick { onChange?.invoke() }
            }.build(),
            screenTag = Input.ORIGIN_ACCOUNT_CHANGE.screenTag,
            data = ActionLinkDataBuilder().apply {
                setText(StringLoader.getString(ResourceIds2.changeAccountLink))
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                setEnabled(true)
                // The content description is read with Compose's stringResource, while the visible
                // text above goes through StringLoader.
                setContentDescription(stringResource(ResourceIds2.changeOriginAccountDescription))
            }.build(),
        )
    }
}

/**
 * Lays out the destination account with the same structure and rules as OriginAccount. It uses the
 * RECIPIENT_* screen tags and its own content description for the link.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DestinationAccount(
    theme: FlameTheme,
    modifier: Modifier,
    account: AccountComposeModel,
    onChange: (() -> Unit)?,
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.rowSpacing),
    ) {
        // Same width rule as the origin column. weight(1f) applies only when large fonts are off,
        // and mergeDescendants makes the texts one accessibility node.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .then(if (isLargeFontEnabled()) Modifier else Modifier.weight(1f)),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
        ) {
            FlowRow(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
                Text(
                    modifier = Modifier
                        .withScreenTag(Input.RECIPIENT_ACCOUNT_TITLE.screenTag)
                        .padding(end = theme.spacing.itemSpacing),
                    text = "${StringLoader.getString(ResourceIds2.destinationAccountTitlePrefix)} ${account.name}",
                    style = theme.typography.titleStyle(true),
                )
                // As for the origin account, only the last four characters of accountNumber, or
                // the whole number if it is shorter, fill the spoken description.
                Text(
                    modifier = Modifier.withScreenTag(
                        Input.RECIPIENT_ACCOUNT_DESCRIPTION.screenTag,
                        StringLoader.getString(
                            ResourceIds2.accountNumberDescription,
                            arrayOf(StringReplacement.value().setValue(account.accountNumber.takeLast(4))),
                        ).toString(),
                    ),
                    text = account.accountNumber,
                    style = theme.typography.bodyStyle(true),
                )
            }
            Row {
                Text(
                    modifier = Modifier.withScreenTag(
                        Input.RECIPIENT_ACCOUNT_AMOUNT.screenTag,
                        account.amount.toString(),
                    ),
                    text = account.amount.toString(),
                    style = theme.typography.bodyStyle(true),
                )
                // The tag is shown only when hasTag is true. This tag is given no modifier, so it
                // gets no extra start padding.
                if (account.hasTag) {
                    FlameTag(
                        accessibility = TagAccessibilityBuilder().apply {
                            setEnabled(true)
                            setContentDescription(StringLoader.getString(ResourceIds2.tagAccessibilityDescription).text)
                        }.build(),
                        data = TagDataBuilder().apply {
                            // The tag text is read with stringResource and converted with
                            // toAnnotatedString before it is handed to the tag builder.
                            setText(stringResource(ResourceIds2.tagText).toAnnotatedString())
                        }.build(),
                        decoration = TagDecorationBuilder().apply {
                            setType(FlameTagType.Account)
                        }.build(),
                    )
                }
            }
        }
        // Centred vertically in its row, the same way as the origin link.
        FlameActionLink(
            modifier = Modifier.align(Alignment.CenterVertically),
            interactions = ActionLinkInteractionBuilder().apply {
                // A null onDestinationChange leaves the link visible, but a tap does nothing.
                setOnClick { onChange?.invoke() }
            }.build(),
            screenTag = Input.RECIPIENT_ACCOUNT_CHANGE.screenTag,
            data = ActionLinkDataBuilder().apply {
                // The link label is loaded through stringResource and converted to an annotated
                // string, not read through StringLoader.
                setText(stringResource(ResourceIds2.changeAccountLink).toAnnotatedString())
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                setEnabled(true)
                // The description comes from changeDestinationAccountDescription, so the two
                // change links are told apart for accessibility even though their visible label is
                // the same.
                setContentDescription(stringResource(ResourceIds2.changeDestinationAccountDescription))
            }.build(),
        )
    }
}
