/*
 * Renders a bordered card for a selected loan, showing a title, the account alias, a
 * pending-amount label and the amount as figures. SelectedLoanHeaderView builds one spoken
 * description for the whole card and attaches it to the Surface through tag. Each inner text is
 * marked hiddenFromTalkBack and the figures are set as not important for accessibility, so the
 * card's description stands in for its parts. The public view hands four composable slots to
 * OriginAccountContent, which picks one of two layouts depending on whether font scaling is
 * enabled.
 */
package app.loans.views

import accessibility.hiddenFromTalkBack
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.amount.format.AmountFormatter
import app.common.view.digitSeparators
import app.common.view.toFiguresModel
import app.resources.ResourceIds
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.common.extension.toAliasCase
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import figures.Figures
import figures.FiguresAccessibilityBuilder
import shapes.shapeFor
import theme.FlameTheme

/**
 * Slot-based layout that fixes only the order and placement of the four pieces. The title slot
 * takes a Modifier so the layout can pass a weight in the row variant and a plain Modifier in the
 * stacked one.
 */
@Composable
private fun OriginAccountContent(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    title: @Composable (Modifier) -> Unit,
    label: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    amount: @Composable () -> Unit,
) {
    // With font scaling on, all four slots stack in one column with no added spacing, so enlarged
    // label text and the amount never have to share one row's width.
    if (AccessibilityUtils.isFontScalingEnabled()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier.weight is only available inside a Row scope, so the stacked variant passes
            // a bare Modifier.
            title(Modifier)
            label()
            subtitle()
            amount()
        }
    } else {
        // Without font scaling, sectionSpacing separates the title row, the label and the bottom
        // row.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.sectionSpacing()),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.sectionSpacing()),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title the row's remaining width, so long text wraps within
                // the row.
                title(Modifier.weight(1f))
            }
            label()
            // SpaceBetween pins the subtitle to the start and the amount to the end of the same
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                subtitle()
                amount()
            }
        }
    }
}

@Composable
fun SelectedLoanHeaderView(
    data: SelectedLoanHeaderData,
    tags: SelectedLoanHeaderTags,
    theme: FlameTheme
) {
    // The description joins three pieces in order: the selectedLoanFormat string with the alias
    // (in alias case) substituted, the amount label, and the amount from AmountFormatter. The call
    // passes true as formatAmount's second argument.
    val accessibilityHint = AccessibilityUtils.joinAllSentences(
        StringLoader.getString(
            ResourceIds.selectedLoanFormat,
            arrayOf(StringReplacement.value().setValue(data.accountAlias.toAliasCase()))
        ).toString(),
        StringLoader.getString(ResourceIds.amountLabel),
        AmountFormatter.formatAmount(
            data.amount,
            true
        )
    )
    // Zero elevation and a 1.dp border draw the card as an outline; its corner shape is derived
    // from rowSpacing.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .tag(
                tags.selectedLoan,
                accessibilityHint
            ),
        shape = shapeFor(theme.spacing.rowSpacing),
        border = BorderStroke(1.dp, theme.decisionColors.border),
        elevation = 0.dp,
    ) {
        OriginAccountContent(
            modifier = Modifier.padding(
                horizontal = theme.spacing.horizontalPadding,
                vertical = theme.spacing.verticalPadding,
            ),
            theme = theme,
            title = { baseModifier ->
                Text(
                    text = StringLoader.getString(ResourceIds.selectedLoanTitle),
                    modifier = baseModifier.tag(
                        tags.selectedLoanTitle
                    ).hiddenFromTalkBack(),
                    color = theme.decisionColors.text,
                    style = theme.decisionTypography.textStyle(true)
                )
            },
            label = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(theme.spacing.rowSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The visible text is the raw alias, while the tag receives the alias-case
                    // form, matching the alias in the card's description.
                    Text(
                        text = data.accountAlias,
                        modifier = Modifier.tag(
                            tags.selectedLoanAlias,
                            data.accountAlias.toAliasCase()
                        ).hiddenFromTalkBack(),
                        style = theme.decisionTypography.labelStyle(true),
                    )
                }
            },
            subtitle = {
                Text(
                    text = StringLoader.getString(ResourceIds.pendingAmountLabel),
                    modifier = Modifier.tag(
                        tags.selectedLoanPendingAmountLabel
                    ).hiddenFromTalkBack(),
                    color = theme.decisionColors.text,
                    style = theme.decisionTypography.textStyle(true)
                )
            },
            amount = {
                val model = data.amount.toFiguresModel()
                val decoration = FiguresDecorationBuilder().apply {
                    // Digit separators come from the shared digitSeparators helper, so grouping
                    // matches other figures built with it.
                    setDigitSeparators(digitSeparators())
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                    setCurrencyStyle(FiguresDecoration.CurrencyStyle.SYMBOL_AT_THE_END)
                }.build()
                val accessibility = FiguresAccessibilityBuilder().apply {
                    // The amount is already spoken in the card's description, so the figures are
                    // kept from being announced a second time.
                    setImportantForAccessibility(false)
                }.build()
                Figures(
                    model = model,
                    decoration = decoration,
                    accessibility = accessibility,
                    tag = tags.selectedLoanPendingAmountValue,
                )
            }
        )
    }
}
