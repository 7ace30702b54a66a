/*
 * Draws a loan summary card with Jetpack Compose: a row with the contract number and an icon, a
 * start-date row with an info button, an amount block with a second info button, a progress bar of
 * the unpaid part, and a row of two labels. LoanMainInfo lays out the card and passes the top row
 * and the bottom labels to the private LoanHeadline and Dates. Every color and text style comes
 * from the theme returned by FlameConfigState.getConfig(), and most elements carry an automation
 * id for UI tests. Both info buttons run their callbacks through throttling wrappers that read and
 * write one shared TimestampHolder, so a tap on one button can block a tap on the other within 450
 * ms.
 */
package loan.detail.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.SegmentedControl
import com.calnono.one.components.view.progress.OneProgressBarState
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import extensions.automationId
import accessibility.color
import extensions.hideFromAccessibility
import extensions.toAnnotatedText
import loanicons.LoanDrawables
import loanstrings.LoanStrings
import ui.progress.showProgressBar
import progresscolors.ProgressColors
import theme.FlameTheme

/**
 * All texts arrive already formatted and none are parsed here. headline is shown as the large
 * amount and is also put into the spoken amount description. amountText ends up as the right-hand
 * label of the bottom row.
 */
@Composable fun LoanMainInfo(
    headline: String,
    contractNumber: String,
    startDate: String,
    endDate: String,
    amountText: String,
    amount: AmountModel,
    paidAmount: AmountModel,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    // This is read once per composition, and every style and color below is taken from it.
    val theme = FlameConfigState.getConfig()
    Card(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 13.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(0.5.dp, theme.decisionColors.border()),
    ) {
        // isTraversalGroup keeps the card's children together when a screen reader moves through
        // the screen.
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 8.dp)
                .semantics { isTraversalGroup = true }
        ) {
            // The top row shows contractNumber, not headline, because headline is used further
            // down as the amount.
            LoanHeadline(contractNumber, theme)
            Row(
                modifier = Modifier
                    .padding(end = 29.dp)
                    .automationId(AutomaticTestIds.InteractiveListItemIds.LoanTitleRow.id),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight with fill = false lets a long date shrink and wrap to at most two lines
                // rather than push the info button out of the row. A short date keeps its natural
                // width.
                Text(
                    text = startDate,
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .automationId(
                            AutomaticTestIds.InteractiveListItemIds.LoanTitle.id,
                            StringLoader.getString(
                                LoanStrings.titleDescription,
                                arrayOf(StringReplacement.value().setValue(startDate)),
                            ).toString(),
                        ),
                    maxLines = 2,
                    style = theme.decisionTypography
                        .bodyStyle(true)
                        .color(Color(theme.decisionColors.headline())),
                )
                Box(modifier = Modifier.padding(start = 8.dp, end = 13.dp)) {
                    // A new wrapper is created on each recomposition, but the last accepted tap
                    // time lives in TimestampHolder and not in the instance, so throttling still
                    // works across recompositions. A tap runs onFirstClick only if more than 450
                    // ms have passed since the last accepted tap.
                    IconButton(
                        onClick = ThrottledClickAction(
                            delayMs = 450L,
                            action = onFirstClick,
                        ),
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
            Spacer(Modifier.height(8.dp))

            // The whole block is read out as a single description
            val amountDescription = StringLoader.getString(
                LoanStrings.amountDescription,
                arrayOf(StringReplacement.value().setValue(headline)),
            ).toString()
            // Merging makes this column a single accessibility node carrying amountDescription,
            // which is built from headline. The texts inside are marked with
            // hideFromAccessibility.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    contentDescription = amountDescription
                }
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(LoanStrings.amountLabel),
                        style = theme.decisionTypography
                            .bodyStyle(true)
                            .color(Color(theme.decisionColors.headline())),
                        modifier = Modifier
                            .automationId(AutomaticTestIds.InteractiveListItemIds.LoanAmountLabel.id)
                            .hideFromAccessibility(),
                    )
                    Spacer(Modifier.width(8.dp))
                    // This uses the same 450 ms rule and the same TimestampHolder as the first
                    // button, so an accepted tap on either button starts the wait for both.
                    IconButton(
                        onClick = ThrottledClickActionAlt(
                            delayMs = 450L,
                            action = onSecondClick,
                        ),
                        modifier = Modifier.size(20.dp)
                    ) {
                        Icon(Icons.Outlined.Info, contentDescription = null)
                    }
                }
                Text(
                    text = headline.toAnnotatedText(),
                    modifier = Modifier
                        .automationId(AutomaticTestIds.InteractiveListItemIds.LoanAmountValue.id)
                        .hideFromAccessibility(),
                    style = theme.decisionTypography
                        .amountStyle(true)
                        .color(Color(theme.decisionColors.headline())),
                )
            }
            // The test id and hideFromAccessibility are set on this box, and hideFromAccessibility
            // is applied again to the bar inside it.
            Box(
                modifier = Modifier
                    .automationId(AutomaticTestIds.InteractiveListItemIds.LoanProgressBar.id)
                    .hideFromAccessibility()
            ) {
                // Both values use absolute amounts, so the sign of AmountModel values does not
                // change the bar. For example, an amount of 10,000 with 2,500 paid gives
                // maxProgress 10,000 and progress 7,500, a bar three quarters full showing what is
                // still unpaid. With nothing paid, the bar is full.
                showProgressBar(
                    modifier = Modifier.hideFromAccessibility(),
                    state = OneProgressBarState.Custom(ProgressColors.progressColor, ProgressColors.trackColor),
                    maxProgress = amount.value.abs().toFloat(),
                    progress = amount.value.abs().toFloat() - paidAmount.value.abs().toFloat(),
                )
            }
            Spacer(Modifier.height(7.5.dp))

            // The arguments go in by position, so Dates shows endDate as its left label and
            // amountText as its right label, despite its own parameter names.
            Dates(endDate, theme, amountText)
        }
    }
}

/**
 * Shows the given title, which LoanMainInfo fills with the contract number, next to a fixed 28 dp
 * loan icon.
 */
@Composable
private fun LoanHeadline(
    title: String,
    theme: FlameTheme,
) {
    Row {
        Text(
            text = title,
            modifier = Modifier.automationId(
                AutomaticTestIds.InteractiveListItemIds.LoanTitle.id,
                StringLoader.getString(
                    LoanStrings.headlineDescription,
                    arrayOf(StringReplacement.value().setValue(title)),
                ).toString(),
            ),
            style = theme.decisionTypography
                .headline(true)
                .color(Color(theme.decisionColors.headline())),
        )
        // The weighted spacer pushes the icon to the end of the row, whatever the width of the
        // title.
        Spacer(Modifier.weight(1f))
        // Color.Unspecified applies no tint, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(LoanDrawables.headlineIcon),
            contentDescription = stringResource(LoanStrings.headlineIconDescription),
            modifier = Modifier
                .size(28.dp)
                .automationId(AutomaticTestIds.InteractiveListItemIds.LoanHeadlineIcon.id),
            tint = Color.Unspecified
        )
    }
}

/**
 * Places two labels at opposite ends inside a SegmentedControl. For each label, StringLoader
 * builds a description with a date replacement, and that description is passed to automationId.
 */
@Composable
private fun Dates(
    startDate: String,
    theme: FlameTheme,
    endDate: String,
) {
    // SegmentedControl gets an empty first lambda, so this row runs no action of its own.
    SegmentedControl({ }, Modifier) {
        val style = theme.decisionTypography
            .segmentedStyle(true)
            .color(Color(theme.decisionColors.segmentedColor()))
        Text(
            text = startDate,
            modifier = Modifier
                .automationId(
                    AutomaticTestIds.InteractiveListItemIds.LoanStartDateLabel.id,
                    StringLoader.getString(
                        LoanStrings.firstDateDescription,
                        arrayOf(StringReplacement.date().setValue(startDate)),
                    ).toString(),
                )
                .padding(end = 40.dp),
            style = style,
        )
        Spacer(Modifier.weight(1f))
        // style2 is built exactly like style, so both labels look the same.
        val style2 = theme.decisionTypography
            .segmentedStyle(true)
            .color(Color(theme.decisionColors.segmentedColor()))
        Text(
            text = endDate,
            modifier = Modifier.automationId(
                AutomaticTestIds.InteractiveListItemIds.LoanEndDateLabel.id,
                StringLoader.getString(
                    LoanStrings.secondDateDescription,
                    arrayOf(StringReplacement.date().setValue(endDate)),
                ).toString(),
            ),
            style = style2,
        )
    }
}
