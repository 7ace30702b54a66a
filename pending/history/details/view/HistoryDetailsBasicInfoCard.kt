/*
 * Renders a bordered, rounded card of transaction details in Compose: a label always, then
 * optional figures, account text and amount rows, each shown only when its argument is non-null.
 * Colors, border, corner radius and text styles all come from the Flame config read at the top.
 * Every row is made focusable and gets its own spoken description, built from a string resource
 * plus the row's value.
 */
package history.details.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.history.ui.FiguresAmount
import app.amount.format.AmountFormatter
import app.common.view.defaultDigitSeparators
import app.common.view.formatAmountText
import figures.FiguresAccessibilityBuilder
import app.figures.describe
import app.figures.flameFigures
import app.resources.ResourceIdsPl
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.joinSentences
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
fun HistoryDetailsBasicInfoCard(
    label: String,
    accountName: String,
    figures: FiguresAmount?,
    amount: AmountModel?,
    nameAddress: String?
) {
    // Read once per composition; its elevation, color and typography values feed the surface, the
    // column and every text below.
    val flame = FlameConfigState.getConfig()
    val surfaceModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    // Width fills the parent and height wraps the content, so the card grows with however many
    // optional rows are shown.
    Surface(
        modifier = surfaceModifier,
        border = BorderStroke(
            width = flame.elevation.border,
            color = flame.color.default
        ),
        shape = RoundedCornerShape(flame.elevation.cornerRadius)
    ) {
        // Padding comes before background in the chain, so the card color fills only the area
        // inside the 16dp inset, and the surface shows around it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(16.dp)
                .background(
                    color = flame.color.card
                )
        ) {
            // The visible text is the label, but the description set here is the account name, so
            // assistive services get the account name for this row.
            val textModifier = Modifier
                .focusable()
                .semantics {
                    contentDescription = accountName
                }
            Text(
                text = label,
                modifier = textModifier,
                style = flame.typography.label(true)
            )
            // With null figures the whole block, including the 4dp and 16dp spacers, is skipped,
            // so the next row sits directly under the label.
            if (figures != null) {
                Spacer(Modifier.height(4.dp))
                // Merged so the figures are read out as a single element
                Box(
                    modifier = Modifier
                        .focusable()
                        .semantics(mergeDescendants = true) {}
                ) {
                    flameFigures(
                        currencyType = figures.figuresData,
                        decoration = FiguresDecorationBuilder().apply {
                            // Style values come from the figures model, and setBoxed is driven by
                            // its highlight flag.
                            charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.XLARGEB
                            color = figures.amountCharactersCustomColor
                            currencyStyle = figures.currencyStyle
                            digitSeparators = defaultDigitSeparators()
                            setBoxed(figures.isHighlighted)
                        }.build(),
                        accessibility = FiguresAccessibilityBuilder().apply {
                            // Spoken text starts with the your_balance string, followed by the
                            // description built from the same figures data that is drawn.
                            contentDescription = joinSentences(
                                StringLoader.getString(ResourceIdsPl.your_balance),
                                describe(figures.figuresData)
                            )
                        }.build()
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
            if (nameAddress != null) {
                // The address is shown as is, while assistive services hear it after the
                // statement_account_number string.
                val nameAddressDescription = joinSentences(
                    StringLoader.getString(ResourceIdsPl.statement_account_number),
                    nameAddress
                )
                Text(
                    modifier = Modifier
                        .focusable()
                        .semantics {
                            contentDescription = nameAddressDescription
                        },
                    text = nameAddress,
                    style = flame.typography.body(true)
                )
            }
            if (amount != null) {
                // Only 4dp separates the amount from the row above, whichever row that is.
                Spacer(Modifier.height(4.dp))
                // Speech uses AmountFormatter.formatAmount while the visible text uses
                // formatAmountText, so the spoken and shown amounts come from different
                // formatters.
                val amountDescription = joinSentences(
                    StringLoader.getString(ResourceIdsPl.amount),
                    AmountFormatter.formatAmount(amount, true)
                )
                Text(
                    modifier = Modifier
                        .focusable()
                        .semantics {
                            contentDescription = amountDescription
                        },
                    text = "${StringLoader.getString(ResourceIdsPl.expense_amount)} ${amount.formatAmountText()}",
                    style = flame.typography.body(true)
                )
            }
        }
    }
}
