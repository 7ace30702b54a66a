/*
 * Draws one transaction row in Compose from its parameters; the only thing it keeps across
 * recompositions is the remembered click wrapper. It first picks the row's spoken description from
 * the discrete-mode flag. An outer column then holds the dividers, and an inner column carries the
 * click, the padding and the merged semantics for everything in the row. testTag tags the outer
 * column and is also passed to the icon, description and amount. The caption, caption link and
 * action link get it with "_caption", "_captionLink" and "_actionLink" appended, so UI tests can
 * find each part from one tag.
 */
package transactionlist

import accessibility.hiddenForAccessibility
import accessibility.tag
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.transactionlist.IconDecoration
import app.transactionlist.TransactionListItemAmount
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.utils.ThrottledAction
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import divider.FlameHorizontalDivider
import theme.FlameTheme

/**
 * One transaction row: an optional divider above (TOP), then the clickable, merged row (icon,
 * description column, amount), the optional caption or action item, action link and custom
 * content below it, and an optional solid or dashed divider below (BOTTOM).
 *
 * In discrete mode the amount is shown disabled, without its own description, and the row is
 * announced with [discreteAccessibilityContentDescription] instead of
 * [accessibilityContentDescription]. [isFontScaling] lets the texts and the amount follow the
 * system font scale.
 */
@Composable
fun TransactionListItem(
    modifier: Modifier = Modifier,
    isDiscreteMode: Boolean,
    actionLinkOnClick: (() -> Unit)?,
    iconDecoration: IconDecoration,
    icon: FlameImage?,
    amountSelectionData: FiguresDecoration.SelectionData?,
    descriptionContentData: TransactionDescriptionContentData,
    actionLink: ActionLinkData?,
    transactionListItemOnClick: (() -> Unit)?,
    amountHighlighted: Color,
    amount: TransactionListItemAmount?,
    additionalTextCaption: ListItemContent?,
    customContent: (@Composable () -> Unit)?,
    dividerMode: FlameTransactionDividerMode,
    accessibilityContentDescription: String?,
    discreteAccessibilityContentDescription: String?,
    isFontScaling: Boolean,
    isImportantForAccessibility: Boolean,
    theme: FlameTheme,
    testTag: String,
    lastItemDivider: FlameTransactionDividerBottomStyle,
) {
    // Picked once per composition, and the other description is never used as a fallback. For
    // example, with isDiscreteMode true and discreteAccessibilityContentDescription null, the row
    // gets no description even when accessibilityContentDescription is given.
    val rowDescription = if (isDiscreteMode) discreteAccessibilityContentDescription else accessibilityContentDescription
    // remember is keyed on the callback instance, so the ThrottledAction built around it, and
    // whatever it keeps between clicks, survives recomposition. A caller that passes a new lambda
    // on every recomposition gets a new wrapper each time. A null callback gives null, and the row
    // is then not clickable.
    val onRowClick = remember(transactionListItemOnClick) {
        transactionListItemOnClick?.let { ThrottledAction(450L, it) }
    }
    Column(modifier = modifier.tag(testTag)) {
        // Only TOP draws a divider here, and only BOTTOM draws one after the content; any other
        // mode draws neither.
        if (dividerMode == FlameTransactionDividerMode.TOP) {
            FlameHorizontalDivider(color = theme.color.divider)
        }

        // Modifier order matters here. clickable comes before padding, so the touch area covers
        // the padded box. The merging semantics cover the whole row, including the caption, links
        // and custom content below the first Row. When onRowClick is null, run returns the chain
        // unchanged, so the row gets no Button role. hiddenForAccessibility is added last and only
        // when isImportantForAccessibility is false.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .run { onRowClick?.let { clickable(role = Role.Button, onClick = it) } ?: this }
                .padding(horizontal = theme.spacing.horizontalPadding, vertical = theme.spacing.textSpacing())
                .semantics(mergeDescendants = true) {
                    // Left unset when null, so what is announced then comes from the merged
                    // children's own texts and descriptions.
                    rowDescription?.let { contentDescription = it }
                }
                .run { if (!isImportantForAccessibility) hiddenForAccessibility() else this },
            verticalArrangement = Arrangement.spacedBy(theme.spacing.textSpacing()),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                icon?.let {
                    IconContent(image = it, tagPrefix = testTag, decoration = iconDecoration, theme = theme)
                }
                // weight(1f) makes this column take the width left over once the icon and amount
                // are measured, which keeps the amount at the end of the row.
                Column(modifier = Modifier.weight(1f)) {
                    TransactionDescriptionContent(
                        data = descriptionContentData,
                        testTag = testTag,
                        theme = theme,
                        isHighlighted = isFontScaling,
                        accessibilityEnabled = isImportantForAccessibility,
                    )
                }
                amount?.let {
                    TransactionListItemAmount(
                        item = it,
                        isEnabled = !isDiscreteMode,
                        color = amountHighlighted.value.toLong(),
                        selectionData = amountSelectionData,
                        isImportantForAccessibility = isImportantForAccessibility,
                        isFontScaling = isFontScaling,
                        theme = theme,
                        testTag = testTag,
                    )
                }
            }

            // A Caption is plain text in its own textStyle and ignores isFontScaling. An
            // Actionable caption becomes an action link that gets its content description and
            // isFontScaling through the accessibility builder. null draws nothing.
            when (additionalTextCaption) {
                is ListItemContent.Caption -> Text(
                    text = additionalTextCaption.title,
                    modifier = Modifier.tag("${testTag}_caption", additionalTextCaption.contentDescription),
                    style = additionalTextCaption.textStyle,
                )
                is ListItemContent.Actionable -> FlameActionLink(
                    data = additionalTextCaption.actionLinkData,
                    interaction = additionalTextCaption.actionLinkInteraction,
                    accessibility = ActionLinkAccessibilityBuilder().apply {
                        setContentDescription(additionalTextCaption.contentDescription)
                        setFontScaling(isFontScaling)
                    }.build(),
                    testTag = "${testTag}_captionLink",
                    theme = theme,
                )
                null -> Unit
            }

            actionLink?.let {
                FlameActionLink(
                    data = it,
                    interaction = ActionLinkInteractionBuilder().apply {
                        // A null actionLinkOnClick leaves the builder without a click handler, but
                        // the link is still drawn whenever actionLink is set.
                        actionLinkOnClick?.let { onClick -> setOnClick(onClick) }
                    }.build(),
                    accessibility = ActionLinkAccessibilityBuilder().apply { setFontScaling(isFontScaling) }.build(),
                    testTag = "${testTag}_actionLink",
                    theme = theme,
                )
            }

            // Invoked inside the merged, padded column, so this content joins the row's click area
            // and merged semantics.
            customContent?.invoke()
        }

        if (dividerMode == FlameTransactionDividerMode.BOTTOM) {
            // lastItemDivider matters only in BOTTOM mode; in TOP mode it is ignored.
            when (lastItemDivider) {
                FlameTransactionDividerBottomStyle.SOLID -> FlameHorizontalDivider(color = theme.color.divider)
                FlameTransactionDividerBottomStyle.DASHED -> Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
                    // The line runs along the canvas top with a stroke as thick as the 1dp canvas.
                    // The dash intervals (10f on, 5f off) are pixels, not dp, so on a 3.0-density
                    // screen a dash is about 3.3dp and a gap about 1.7dp.
                    drawLine(
                        color = theme.color.divider,
                        start = Offset.Zero,
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f),
                    )
                }
            }
        }
    }
}
