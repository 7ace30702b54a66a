/*
 * Draws the origin account chosen for a money transfer as an outlined, flat card showing the
 * account's name, account number, amount, an optional tag, and a change-account action link that
 * forwards taps to the caller's onClick. The public composable only builds the card frame and
 * passes theme, model and callback unchanged to the private content composable. Each piece carries
 * a screen tag with a spoken description and a traversal index, so screen readers visit the title,
 * number, amount and then the link.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import accessibility.asText
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.FlameTagType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import resources.R
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import theme.FlameTheme
import com.calnono.one.sendmoneyone.ui.tag.Recipient

/**
 * theme defaults to a fresh FlameTheme, and onClick may be null, in which case the change link is
 * still drawn but tapping it does nothing.
 */
@Composable
fun SendMoneySelectedAccountCardView(
    modifier: Modifier = Modifier,
    theme: FlameTheme = FlameTheme(),
    model: OriginAccountComposeModel,
    onClick: (() -> Unit)? = null
) {
    // The corner radius reuses the medium spacing value, the border is fixed at 1 dp, and
    // elevation is zero, so the outline alone separates the card from the background.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .tag("originAccountCardView"),
        shape = RoundedCornerShape(theme.spacing.medium),
        border = BorderStroke(1.dp, theme.colors.border),
        elevation = 0.dp
    ) {
        // Padding is applied to the content inside the card border, with extraLarge on the left
        // and right and large on the top and bottom.
        SendMoneyOriginAccountCard(
            theme = theme,
            modifier = Modifier
                .padding(horizontal = theme.spacing.extraLarge, vertical = theme.spacing.large)
                .semantics {
                    // Grouping the whole content for traversal keeps the indexes 1 to 4 below
                    // ordered among themselves before the screen reader moves to other elements.
                    isTraversalGroup = true
                    traversalIndex = 1f
                },
            model = model,
            onClick = onClick
        )
    }
}

/**
 * FlowRow is part of the experimental layout API, so this composable must opt in to it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SendMoneyOriginAccountCard(
    theme: FlameTheme,
    modifier: Modifier,
    model: OriginAccountComposeModel,
    onClick: (() -> Unit)?
) {
    // FlowRow places the details column and the link side by side and wraps the link onto a new
    // line when both do not fit in the available width.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium)
    ) {
        // weight(1f) lets the details column take the width left over in its row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.small)
        ) {
            // The spoken description is a string resource with the account name substituted in,
            // loaded through StringLoader and converted to a plain String for the tag.
            Text(
                text = model.name,
                modifier = Modifier
                    .tag(
                        Recipient.SELECTED_ACCOUNT_TITLE.screenTag,
                        StringLoader.getString(
                            R.string.selected_account_title_description,
                            arrayOf(StringReplacement.value().setValue(model.name))
                        ).toString()
                    )
                    .semantics {
                        isTraversalGroup = true
                        traversalIndex = 1f
                    },
                style = theme.typography.title(true)
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If the number has fewer than four characters, takeLast returns it whole, so
                // "123" stays "123".
                Text(
                    text = model.accountNumber,
                    modifier = Modifier
                        .tag(
                            Recipient.SELECTED_ACCOUNT_DESCRIPTION.screenTag,
                            // Only the last four characters of the account number are read out
                            StringLoader.getString(
                                R.string.selected_account_number_description,
                                arrayOf(StringReplacement.value().setValue(model.accountNumber.takeLast(4)))
                            ).toString()
                        )
                        .semantics {
                            isTraversalGroup = true
                            traversalIndex = 2f
                        },
                    style = theme.typography.body(true)
                )
            }
            // The amount is displayed and read out using the same toString text.
            Row {
                Text(
                    text = model.amount.toString(),
                    modifier = Modifier
                        .tag(
                            Recipient.SELECTED_ACCOUNT_AMOUNT.screenTag,
                            model.amount.toString()
                        )
                        .semantics {
                            isTraversalGroup = true
                            traversalIndex = 3f
                        },
                    style = theme.typography.body(true)
                )
                // The tag appears after the amount only when showTag is set, and unlike its
                // siblings it gets no traversalIndex of its own.
                if (model.showTag) {
                    val tagAccessibility = TagAccessibilityBuilder().apply {
                        description = stringResource(R.string.account_tag_description)
                        isFocusable = true
                    }.build()
                    val tagData = TagDataBuilder().apply {
                        text = AnnotatedString(StringLoader.getString(R.string.account_tag).toString())
                    }.build()
                    FlameTag(
                        data = tagData,
                        modifier = Modifier.padding(start = theme.spacing.small),
                        decoration = TagDecorationBuilder().apply {
                            type = FlameTagType.Default
                        }.build(),
                        accessibility = tagAccessibility
                    )
                }
            }
        }
        Column(
            modifier = Modifier.align(Alignment.CenterVertically)
        ) {
            val interaction = ActionLinkInteractionBuilder().apply {
                // Keying remember on onClick keeps the same wrapper lambda across recompositions
                // until a different callback is passed in, and the ?. call turns a null callback
                // into a no-op.
                onAction = remember(onClick) { { onClick?.invoke() } }
            }.build()
            val actionData = ActionLinkDataBuilder().apply {
                text = stringResource(R.string.change_account).asText()
            }.build()
            val actionAccessibility = ActionLinkAccessibilityBuilder().apply {
                isFocusable = true
                // The link's visible text and its spoken description come from the same
                // change_account string.
                description = stringResource(R.string.change_account)
            }.build()
            FlameActionLink(
                data = actionData,
                modifier = Modifier.semantics {
                    isTraversalGroup = true
                    // Index 4 puts the link last in the reading order, after the amount at 3.
                    traversalIndex = 4f
                },
                interaction = interaction,
                accessibility = actionAccessibility,
                idTag = Recipient.SELECTED_ACCOUNT_CHANGE.screenTag
            )
        }
    }
}
