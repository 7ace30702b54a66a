/*
 * Lays out the details of one GarviRaDetailItemData as a single themed column: concept, address,
 * card alias, a large amount, a dashed divider, and a date block. Colours, typography and spacing
 * all come from the theme, and the composable holds no state of its own. Each visible value gets a
 * test tag, and most also get a localized description from StringLoader with that value
 * substituted into a template. Accessibility is adjusted in two places: the concept is moved first
 * in traversal order, and the date label and value are merged into one node whose description
 * comes from getDateContentDescription.
 */
package com.calnono.one.cards.ui.feature.purchasesmap.map.compose

import amount.toFiguresValue
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import figures.FiguresAccessibilityBuilder
import figures.FiguresText
import modifiers.accessible
import modifiers.withTestTag
import strings.StringIds
import app.ui.typography.DecisionTheme

/**
 * The caller's modifier is applied first, so its own size or padding settings wrap the full-width
 * surface background added after it.
 */
@Composable
fun GarviRaDetailBottomSheetView(
    modifier: Modifier = Modifier,
    theme: DecisionTheme,
    item: GarviRaDetailItemData,
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(theme.decisionColors.surface()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The tag's contentDescription is the nameDescription template with the concept inserted,
        // not the raw concept text; address and card alias use the same scheme below.
        Text(
            text = item.concept,
            modifier = Modifier
                .withTestTag(
                    testTag = "purchasesMapDetailsName",
                    contentDescription = StringLoader.getString(
                        StringIds.nameDescription,
                        arrayOf(StringReplacement.value().setValue(item.concept)),
                    ).toString()
                )
                // Announce the concept before the rest of the sheet
                .semantics { traversalIndex = -1f },
            style = theme.decisionTypography.title(true)
        )

        // Every gap in the sheet, including the divider's vertical padding, uses
        // theme.spacing.medium, so changing that value moves all of them together.
        Spacer(Modifier.height(theme.spacing.medium))

        Text(
            text = item.address,
            modifier = Modifier
                .withTestTag(
                    testTag = "purchasesMapDetailsAddress",
                    contentDescription = StringLoader.getString(
                        StringIds.addressDescription,
                        arrayOf(StringReplacement.value().setValue(item.address)),
                    ).toString()
                ),
            style = theme.decisionTypography.body(true)
        )

        Spacer(Modifier.height(theme.spacing.medium))

        // The card alias uses the same caption style and secondary colour as the date label
        // further down.
        Text(
            text = item.cardAlias,
            modifier = Modifier
                .withTestTag(
                    testTag = "purchasesMapDetailsCard",
                    contentDescription = StringLoader.getString(
                        StringIds.cardDescription,
                        arrayOf(StringReplacement.value().setValue(item.cardAlias)),
                    ).toString()
                ),
            style = theme.decisionTypography.caption(true).copy(color = theme.decisionColors.secondaryText)
        )

        Spacer(Modifier.height(theme.spacing.medium))

        // The decoration and accessibility objects are not remembered, so both are rebuilt on
        // every recomposition; XLARGEB only sets the character size of the figures.
        val figuresDecoration = FiguresDecorationBuilder().apply {
            charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
        }.build()

        // The spoken amount is amount.value.toString(), inserted into amountDescription, while the
        // visible text comes from toFiguresValue, so the two can be formatted differently.
        val amountAccessibility = FiguresAccessibilityBuilder().apply {
            contentDescription(
                StringLoader.getString(
                    StringIds.amountDescription,
                    arrayOf(StringReplacement.value().setValue(item.amount.value.toString())),
                ).toString()
            )
        }.build()

        FiguresText(
            value = item.amount.toFiguresValue(),
            decoration = figuresDecoration,
            accessibility = amountAccessibility,
            testTag = "purchasesMapDetailsAmount",
        )

        val dividerColor = theme.decisionColors.divider
        // The canvas is 1dp high, and the line runs along its top edge with a stroke as thick as
        // that height; the dash pattern is 5px drawn then 5px skipped, starting at phase 0.
        Canvas(
            modifier = Modifier
                .padding(vertical = theme.spacing.medium)
                .fillMaxWidth()
                .height(1.dp)
        ) {
            drawLine(
                color = dividerColor,
                start = Offset.Zero,
                end = Offset(size.width, 0f),
                strokeWidth = size.height,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(5f, 5f), 0f)
            )
        }

        // The description is built here because getDateContentDescription is @Composable, and the
        // semantics lambda below is not a composable scope, so it could not be called there.
        val dateContentDescription = getDateContentDescription(item.date)

        // Label and date are read as a single element
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) {
                // With mergeDescendants, the label and date Texts become one focus stop, and this
                // explicit description is announced for the merged node.
                contentDescription = dateContentDescription
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = StringLoader.getString(StringIds.operationDateLabel),
                modifier = Modifier
                    .withTestTag(testTag = "transaction_label_operationDate")
                    .accessible(),
                style = theme.decisionTypography.caption(true).copy(color = theme.decisionColors.secondaryText)
            )

            Spacer(Modifier.height(theme.spacing.medium))

            Text(
                text = item.date,
                modifier = Modifier
                    .withTestTag(testTag = "purchasesMapDetailsOperationDate")
                    .accessible(),
                style = theme.decisionTypography.caption(true)
            )
        }
    }
}

/**
 * Joins the label and the date with no separator; for example, label "Date" and date "03/05"
 * produce "Date03/05".
 */
@Composable
private fun getDateContentDescription(date: String): String {
    return StringLoader.getString(StringIds.operationDateLabel).toString() + date
}
