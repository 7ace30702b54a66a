/*
 * Draws the change-of-payment confirmation screen: a scrollable summary of the shared state with a
 * warning alert, above a confirm button at the bottom. RalleLioConfirmation stacks the two parts
 * in a column, and the main part takes whatever height is left through weight. The button only
 * reports the click through onDismiss. The views keep no state of their own beyond the scroll
 * position.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as v0_2
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonIcon
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import summary.toFlameOperativeSummaryItems
import payment.selection.RalleLioSharedState
import app.resources5.ResourceIds2
import accessibility.toAnnotatedString
import app.theme2.AppColorPalette
import app.ui.wrapper.FlameImage

@Composable
internal fun RalleLioConfirmation(
    modifier: Modifier = Modifier,
    sharedState: RalleLioSharedState,
    onDismiss: (() -> Unit)? = null,
) {
    // Background is set before the 18dp top padding, so the gap is painted in the palette colour
    // too.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppColorPalette.color09)
            .padding(top = 18.dp)
    ) {
        // The main content is weighted, so the column measures the button first and it keeps its
        // full height at the bottom, whatever the length of the summary.
        MainContentRalleLioConfirmationView(
            modifier = modifier,
            sharedState = sharedState
        )

        BottomRalleLioConfirmationView(
            onDismiss = onDismiss
        )
    }
}

// region Bottom View
@Composable
internal fun BottomRalleLioConfirmationView(
    onDismiss: (() -> Unit)? = null,
) {
    Box(
        modifier = Modifier
            .padding(
                horizontal = FlameConfigState.config.spacing.contentSpacing,
                vertical = FlameConfigState.config.spacing.verticalSpacing,
            )
            .background(v0_2.b.f())
    ) {
        // Enabled is fixed at true, so the button always takes clicks; when onDismiss is null a
        // click does nothing. The test tag lets UI tests find the button.
        FlameButton(
            size = ButtonSize.Large,
            icon = ButtonIcon.End(
                image = FlameImage.Icon(m0.d_2.a(k0.b_2.a.a())),
                visible = true,
            ),
            text = StringLoader.getString(ResourceIds2.confirmButtonText).toAnnotatedString(),
            enabled = true,
            testTag = "generic_button_confirm",
            onClick = { onDismiss?.invoke() },
        )
    }
}
// endregion

// region Main View
@Composable
internal fun ColumnScope.MainContentRalleLioConfirmationView(
    modifier: Modifier = Modifier,
    sharedState: RalleLioSharedState
) {
    // weight(1f) is only usable because this function extends ColumnScope; on an 800dp screen with
    // 18dp top padding and a 100dp button area it gets 682dp. Only the bottom of the Scaffold's
    // inner padding is applied below, and its top and side insets are not used.
    Scaffold(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f),
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(v0_2.b.h())
                .padding(bottom = innerPadding.calculateBottomPadding())
                .verticalScroll(rememberScrollState())
        ) {
            // Items are rebuilt from the shared state on each recomposition, and the list is inset
            // by contentSpacing on both sides.
            FlameSummaryList(
                items = sharedState.toFlameOperativeSummaryItems(),
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        start = FlameConfigState.config.spacing.contentSpacing,
                        end = FlameConfigState.config.spacing.contentSpacing,
                    )
            )
            Box(
                modifier = Modifier.padding(FlameConfigState.config.spacing.contentSpacing)
            ) {
                // A new builder is made on every recomposition, and the text must be set before
                // build() so the alert carries it.
                val alertDataBuilder = AlertDataBuilder()
                alertDataBuilder.text(StringLoader.getString(ResourceIds2.confirmationAlertText))
                FlameAlert(
                    alertData = alertDataBuilder.build(),
                    decoration = AlertDecoration.Warning
                )
            }
        }
    }
}
// endregion
