/*
 * Renders one transaction list item by mapping item data, accessibility, decoration and
 * interaction onto the lower-level list item component. Data supplies the content, decoration the
 * modes, dividers and colors, interaction the click callbacks, and accessibility the descriptions
 * and scaling flags. Every parameter except data has a default, so callers pass only what they
 * change; the theme defaults to the configured one.
 */
package app.transactionlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme
import androidx.compose.ui.text.AnnotatedString
import transactionlist.TransactionDescriptionContentData
import transactionlist.ListItemContent
import transactionlist.TransactionListItem

@Composable
fun FlameTransactionListItem(
    data: TransactionListItemData,
    modifier: Modifier = Modifier,
    accessibility: TransactionListItemAccessibility = TransactionListItemAccessibilityBuilder().build(),
    decoration: TransactionListItemDecoration = TransactionListItemDecorationBuilder().build(),
    interaction: TransactionListItemInteraction = InteractionBuilder().build(),
    testTag: String = "transactionListItem",
    theme: FlameTheme = FlameConfigState.theme
) {

    TransactionListItem(
        modifier = modifier,
        isDiscreteMode = decoration.isDiscreteMode,
        actionLinkOnClick = interaction.actionLinkOnClick,
        iconDecoration = decoration.iconDecoration,
        icon = data.icon,
        amountSelectionData = decoration.amountSelectionData,
        descriptionContentData = TransactionDescriptionContentData(
            title = data.title ?: AnnotatedString(""),
            descriptionSubText = data.subtitle,
            label = data.label,
            tag = data.tag,
            tagDecoration = decoration.tagDecoration,
            severalCurrenciesText = data.caption
        ),
        actionLink = data.actionLink,
        transactionListItemOnClick = interaction.transactionListItemOnClick,
        amountHighlighted = decoration.amountColor(theme.color),
        amount = data.amount,
        additionalTextCaption = data.additionalText?.let { content ->
            ListItemContent.Caption(
                title = content,
                textStyle = theme.decisionTypography.captionDefault(accessibility.isFontScaling)
            )
        },
        customContent = data.customContent,
        dividerMode = decoration.dividerMode,
        accessibilityContentDescription = accessibility.contentDescription,
        discreteAccessibilityContentDescription = accessibility.discreteModeContentDescription,
        isFontScaling = accessibility.isFontScaling,
        isImportantForAccessibility = accessibility.isImportantForAccessibility,
        theme = theme,
        testTag = testTag,
        lastItemDivider = decoration.dividerBottomStyle
    )
}
