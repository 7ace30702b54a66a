/*
 * Draws the compact loan header that shows once the screen scrolls. It is a single row on a
 * horizontal gradient, with the loan alias and amount on the left. An optional right button comes
 * from the HeaderButtonsProvider. The composable holds no state of its own. Every value it shows
 * comes from the model and the provider. Taps are not handled here: they go back to the caller
 * through onNavigationRequested.
 */
package app.loans.home

import accessibility.applyTestTag
import accessibility.toAnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import com.calnono.one.domain.common.navigation.InternalNavigation
import loan.model2.LoanHeaderScrollModel
import product.header.HeaderButtonsProvider

@Composable
fun LoanHeaderScrollView(
    model: LoanHeaderScrollModel,
    buttons: HeaderButtonsProvider,
    onNavigationRequested: (InternalNavigation) -> Unit
) {
    // The 16dp horizontal padding here adds to the 10dp start padding of the text column. The text
    // therefore sits 26dp from the left edge.
    Row(
        modifier =
            Modifier
                .background(
                    brush =
                        Brush.horizontalGradient(
                            listOf(AppColorPalette.color06, AppColorPalette.color25)
                        )
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
    ) {
        // weight(1f) lets the text column take all the width the button leaves free. This pushes
        // the button to the right edge.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = model.alias,
                style = OneTextStyle.titleStyle(),
                modifier = Modifier.applyTestTag("loanLabelScrollTopAlias")
            )
            Text(
                text = model.amount.toAnnotatedString(),
                style = OneTextStyle.amountStyle(),
                modifier = Modifier.applyTestTag("loanLabelScrollTopAmount")
            )
        }
        // Only secondButton is read. When it is null the row shows just the alias and amount, with
        // no empty space where the button would be.
        when (val rightButton = buttons.secondButton) {
            null -> Unit
            else ->
                Column(
                    modifier = Modifier
                        .applyTestTag(rightButton.buttonTestTag.toString())
                        .clickable {
                            // The button's cardAction goes to the caller unchanged, so the screen
                            // that hosts this header chooses where to navigate.
                            onNavigationRequested(rightButton.cardAction)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The content description is null because the label text drawn below the icon
                    // already names the action.
                    Image(
                        painter = painterResource(id = rightButton.buttonIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .applyTestTag("loanIcnRightButton")
                    )
                    Text(
                        text =
                            stringResource(
                                id = rightButton.buttonText
                            ),
                        color = AppColorPalette.color02,
                        style = OneTextStyle.buttonStyle(),
                        modifier = Modifier.applyTestTag("loanLabelRightButton")
                    )
                }
        }
    }
}
