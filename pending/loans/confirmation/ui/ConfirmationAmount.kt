/*
 * Renders the amount block of the confirmation screen: a full-width divider, a centered label,
 * and, when the view state holds a selected amount, that amount as large figures. Spacing, the
 * figures theme and the divider color all come from the shared Flame configuration, so the block
 * follows whatever that config holds when it is composed.
 */
package loans.confirmation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.confirmation.DalroTorConfirmationViewState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import figures.FlameFigures
import formatting.defaultDigitSeparators
import app.common.view.toFiguresModel
import app.theme2.AppColorPalette
import resources.Res
import app.theme.text.FlameComposeTextStyle
import accessibility.tag

@Composable
fun ConfirmationAmountView(state: DalroTorConfirmationViewState) {
    val spacing = FlameConfigState.config.spacing

    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = spacing.large)
            .semantics(mergeDescendants = true, {}),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Divider(
            Modifier
                .padding(bottom = spacing.medium)
                .fillMaxWidth(),
            color = AppColorPalette.color26
        )

        Text(
            StringLoader.getString(Res.strings.confirmationLabelConfirmDalroTorAmount),
            Modifier.tag("confirmation_label_confirmDalroTorAmount"),
            textAlign = TextAlign.Center,
            style = FlameComposeTextStyle.h5Regular(true)
        )

        // With no selected amount the label is still shown but no figures are drawn, and the
        // column keeps its padding either way.
        state.selectedAmount?.let {
            FlameFigures(
                content = it.toFiguresModel(),
                decoration = FiguresDecorationBuilder()
                    .apply {
                        charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XXLARGEB)
                        digitSeparators(defaultDigitSeparators())
                    }.build(),
                theme = FlameConfigState.config,
                tagPrefix = "loanConfirmation_label_depositAmount"
            )
        }
    }
}
