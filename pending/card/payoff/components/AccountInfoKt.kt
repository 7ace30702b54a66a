/*
 * Renders a selectable account summary as a Compose FlowRow: a column with the item's title and
 * subtitle, then, when showAdditionalInfo is set, up to three label and value rows, and optionally
 * an action link that calls onActionClick. Each label and value row appears only when its value
 * field is non-null. When withSemanticsText is true, the text fields of the SelectionItem are
 * joined into one content description on the outer row, and descendants are merged into that node.
 * The talkBackLocal composition local is read once per composition and decides which inner blocks
 * get their own merged semantics.
 */
package card.payoff.components

import app.strings.StringResolver
import accessibility.tag
import accessibility.talkBackLocal
import accessibility.toAnnotatedString
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.z
import app.resources.ResourceIds
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.theme.text.FlameComposeTextStyle
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.cards.ui.feature.operative.payoff.account.SelectionItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

/**
 * The theme parameter has a default but comes before the required ones, so callers that omit it
 * must pass the rest by name. Here theme only supplies spacing values.
 */
@Composable
fun AccountInfo(
    theme: FlameTheme = FlameConfigState.config,
    selectionItem: SelectionItem,
    showActionLink: Boolean,
    showAdditionalInfo: Boolean,
    onActionClick: () -> Unit,
    withSemanticsText: Boolean,
) {
    // Fields are appended with no separator and nulls become empty, so a title "Checking" and
    // subtitle "1234" give "Checking1234". The string is built on every composition, even when
    // withSemanticsText is false and it goes unused.
    val contentText = buildString {
        append(selectionItem.title ?: "")
        append(selectionItem.subtitle.orEmpty())
        append(selectionItem.info.orEmpty())
        append(selectionItem.infoValue ?: "")
        append(selectionItem.additionalInfo.orEmpty())
        append(selectionItem.additionalInfoValue.orEmpty())
        append(selectionItem.extraInfo.orEmpty())
        append(selectionItem.extraInfoValue.orEmpty())
    }
    // Both branches share full width and medium padding; they differ only in whether the merged
    // content description is attached.
    val finalModifier =
        if (withSemanticsText) {
            Modifier
                .fillMaxWidth()
                .padding(all = theme.spacing.medium)
                .semantics(mergeDescendants = true) {
                    // This single value is the concatenation built above, so the row's description
                    // comes from contentText rather than from the Text children laid out inside
                    // it.
                    contentDescription = contentText
                }
        } else {
            Modifier
                .fillMaxWidth()
                .padding(all = theme.spacing.medium)
        }
    // The visible link label and the description for screen readers come from two different
    // resources through two different loaders, so changing one does not change the other.
    val linkText = StringLoader.getString(ResourceIds.text_link_anotherAccount)
    val contentDescriptionLinkText =
        StringResolver.resolve(ResourceIds.linkContentDescription)
    // Captured once here and reused below to choose between plain and semantics-bearing modifiers
    // for the inner blocks.
    val talkBackLocal = talkBackLocal.current
    FlowRow(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.spacedBy(space = theme.spacing.small),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Column(
                modifier = if (talkBackLocal) {
                    Modifier.semantics(
                        mergeDescendants = true,
                    ) {
                        // talkBackLocal is already true inside this branch, so in practice z() is
                        // called only when withSemanticsText is also true.
                        if (withSemanticsText && talkBackLocal) {
                            z()
                        }
                    }
                } else {
                    Modifier
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and subtitle each render only when non-null; an empty string still
                // produces an empty Text.
                selectionItem.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.tag("depositCard_label_from"),
                        style = FlameComposeTextStyle.bodyMediumBold(true)
                    )
                }
                selectionItem.subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = theme.spacing.extraSmall)
                            .tag("accountProductLabelNumber"),
                        style = FlameComposeTextStyle.bodyMediumRegular(true)
                    )
                }
            }
            // This flag hides all three label and value rows, but contentText above still includes
            // their fields, so a screen reader can hear values that are not drawn.
            if (showAdditionalInfo) {
                // The row is keyed on infoValue alone; a null info label falls back to empty, so
                // the value can appear with no label beside it.
                selectionItem.infoValue?.let {
                    FlowRow(
                        modifier = if (talkBackLocal) {
                            Modifier
                                .padding(top = theme.spacing.small)
                                .semantics(
                                    mergeDescendants = true,
                                ) {
                                    if (withSemanticsText && talkBackLocal) {
                                        z()
                                    }
                                }
                        } else {
                            Modifier.padding(top = theme.spacing.small)
                        },
                    ) {
                        Text(
                            text = selectionItem.info.orEmpty(),
                            style = FlameComposeTextStyle.captionRegular(true),
                            modifier = Modifier.tag("account_label_availableBalance"),
                        )
                        // The value sits after its label in the same FlowRow, with extraSmall
                        // start padding, and wraps below the label when width runs short.
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = theme.spacing.extraSmall)
                                .tag("depositCardAvailableBalanceAmount"),
                            style = FlameComposeTextStyle.captionRegular(true)
                        )
                    }
                }

                // Unlike the infoValue row, this row always carries merged semantics, whatever
                // talkBackLocal is, and calls z() whenever withSemanticsText is true.
                selectionItem.additionalInfoValue?.let {
                    FlowRow(
                        modifier = Modifier
                            .padding(top = theme.spacing.small)
                            .semantics(
                                mergeDescendants = true,
                            ) {
                                if (withSemanticsText) {
                                    z()
                                }
                            },
                    ) {
                        // As with info, a null additionalInfo label renders as an empty Text while
                        // the value is still shown.
                        Text(
                            text = selectionItem.additionalInfo.orEmpty(),
                            style = FlameComposeTextStyle.captionRegular(true),
                            modifier = Modifier.tag("accountHome_label_realBalance"),
                        )
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = theme.spacing.extraSmall)
                                .tag("amountBalanceInclPending"),
                            style = FlameComposeTextStyle.captionRegular(true)
                        )
                    }
                }

                // Follows the same pattern as the additionalInfoValue row: shown only when
                // extraInfoValue is non-null, semantics always merged, and z() gated only on
                // withSemanticsText.
                selectionItem.extraInfoValue?.let {
                    FlowRow(
                        modifier = Modifier
                            .padding(top = theme.spacing.small)
                            .semantics(
                                mergeDescendants = true,
                            ) {
                                if (withSemanticsText) {
                                    z()
                                }
                            },
                    ) {
                        Text(
                            text = selectionItem.extraInfo.orEmpty(),
                            style = FlameComposeTextStyle.captionRegular(true),
                            modifier = Modifier.tag("accountHome_label_overdraft"),
                        )
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = theme.spacing.extraSmall)
                                .tag("amountOverdraftRemaining"),
                            style = FlameComposeTextStyle.captionRegular(true)
                        )
                    }
                }
            }
        }
        // The link is the second child of the outer FlowRow, so it sits beside the info column or
        // wraps onto its own line below it when the width runs out.
        if (showActionLink) {
            // The builders set the visible text, a right-side arrow icon, primary decoration
            // colors, the click callback and the separate content description. Font scaling is
            // turned on for the link, and onActionClick is passed through unwrapped.
            FlameActionLink(
                linkData = ActionLinkDataBuilder()
                    .setText(linkText.toAnnotatedString())
                    .setIcon(
                        icon = ActionLinkIconBuilder()
                            .setIcon(
                                icon = FlameImage.Resource.create(
                                    id = IconKeys.arrowRight,
                                ),
                            )
                            .setPosition(
                                position = IconPosition.RIGHT,
                            )
                            .build(),
                    )
                    .build(),
                decoration = ActionLinkDecorationBuilder()
                    .setType(
                        type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors,
                    )
                    .build(),
                interactionData = ActionLinkInteractionBuilder()
                    .setOnClick(
                        onClick = onActionClick,
                    )
                    .build(),
                accessibility = ActionLinkAccessibilityBuilder()
                    .setContentDescription(contentDescription = contentDescriptionLinkText)
                    .setFontScaling(fontScaling = true)
                    .build(),
            )
        }
    }
}
