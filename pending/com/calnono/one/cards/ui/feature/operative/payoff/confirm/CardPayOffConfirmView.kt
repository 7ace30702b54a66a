/*
 * Builds the card pay-off confirmation screen as a stateless composable: everything it shows and
 * does comes from its parameters and callbacks. The outer column splits the screen into two parts.
 * The upper part is a scrollable summary that takes all the remaining height. The lower part is a
 * footer with a divider, a transfer label, the amount and a confirm button. Clicks are forwarded
 * unchanged to the caller's lambdas, wrapped in remember so their identity holds across
 * recompositions.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.confirm

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.card.payoff.CardPayOffStepsConfigModel
import app.common.view.digitSeparators
import app.common.view.toFiguresModel
import app.resources5.ResourceIds2
import app.theme.text.FlameComposeTextStyle
import app.theme2.AppColorPalette
import card.payoff.components.CardPayOffListSummaryView
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import figures.FlameFigures
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction

/**
 * A null model still renders the summary and the label, but no amount figure. The subtitle is
 * shown as the summary's price date, and showSummary controls whether the summary shows its
 * amount.
 */
@Composable
fun CardPayOffConfirmView(
    model: CardPayOffComposeModel?,
    timeManager: TimeManager,
    stepsConfig: CardPayOffStepsConfigModel,
    showSummary: Boolean,
    subtitle: String,
    isButtonEnabled: Boolean,
    isSecondaryEnabled: Boolean,
    currencyStyle: FiguresDecoration.CurrencyStyle,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
    onButtonClick: () -> Unit,
) {

    // Only the Scaffold gets weight(1f), so the footer is measured at its natural height first.
    // The Scaffold then fills whatever height is left, which keeps the footer pinned to the
    // bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The padding the Scaffold provides is applied inside the scrolling column, so the summary
        // content stays clear of the Scaffold's insets.
        Scaffold(
            modifier = Modifier
                .background(AppColorPalette.color06)
                .fillMaxWidth()
                .weight(1f),
            content = { padding: PaddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .padding(padding)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The model goes to the summary as given, including null. This view does not
                    // check it.
                    CardPayOffListSummaryView(
                        modifier = Modifier
                            .padding(top = FlameConfigState.config.spacing.medium)
                            .wrapContentHeight(),
                        model = model,
                        priceDate = subtitle,
                        timeManager = timeManager,
                        showAmount = showSummary,
                        onFirstDeliveryClick = if (stepsConfig.accountSelectable) {
                            // Keyed on onFirstClick, so the same wrapper lambda is reused until
                            // the caller passes a different callback.
                            remember(onFirstClick) {
                                { onFirstClick() }
                            }
                        } else {
                            // When the steps config says the account is not selectable, no
                            // first-delivery handler is passed at all.
                            null
                        },
                        onSecondDeliveryClick = remember(onSecondClick) {
                            { onSecondClick() }
                        },
                        secondDeliveryEnabled = isSecondaryEnabled
                    )
                }
            }
        )
        // The footer gets start, top and end padding but no bottom padding. The button below adds
        // the large bottom spacing itself.
        Column(
            modifier = Modifier
                .background(AppColorPalette.color06)
                .fillMaxWidth()
                .tag("depositCardBackgroundFooterConfirm")
                .padding(
                    start = FlameConfigState.config.spacing.medium,
                    top = FlameConfigState.config.spacing.medium,
                    end = FlameConfigState.config.spacing.medium
                ),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A small gap above the divider separates the footer content from its top padding.
            Spacer(modifier = Modifier.height(FlameConfigState.config.spacing.small))
            // Label and amount are read out as a single accessibility node
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The divider's bottom padding spaces it from the label. Because it sits inside
                // the merged node, it is part of the same accessibility grouping.
                Divider(
                    color = AppColorPalette.color26,
                    modifier = Modifier.padding(bottom = FlameConfigState.config.spacing.small)
                )

                // The label is always shown, even when there is no amount.
                Text(
                    text = StringLoader.getString(ResourceIds2.confirmBankTransferLabel),
                    modifier = Modifier.tag("depositCard_label_confirmBankTransfer"),
                    textAlign = TextAlign.Center,
                    style = FlameComposeTextStyle.bodyMediumRegular(useColorFromTheme = true)
                )

                // The amount figure is drawn only when both the model and its amount are non-null.
                // Otherwise the merged node holds just the divider and the label.
                model?.amount?.let {
                    FlameFigures(
                        content = it.toFiguresModel(),
                        decoration = FiguresDecorationBuilder().apply {
                            // The amount uses the largest character size style used in this view,
                            // making it the most prominent element in the footer.
                            setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XXLARGEB)
                            // Digit separators come from the shared digitSeparators() helper, so
                            // grouping matches other figures built with it.
                            setDigitSeparators(digitSeparators())
                            // The caller picks the currency style, so the same view can show the
                            // currency in different ways.
                            setCurrencyStyle(currencyStyle)
                        }.build(),
                        tagPrefix = "depositCard_label_amount",
                        theme = FlameConfigState.config
                    )
                }
            }
            // The button's content description and title use the same confirm string, so screen
            // readers announce the visible text.
            FlamePelmeTor(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = FlameConfigState.config.spacing.medium,
                        bottom = FlameConfigState.config.spacing.large
                    ),
                accessibility = PelmeTorAccessibility(
                    contentDescription = StringLoader.getString(ResourceIds2.confirmButtonLabel).text,
                    fontScaling = true,
                ),
                data = PelmeTorData(title = StringLoader.getString(ResourceIds2.confirmButtonLabel).text),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = if (isButtonEnabled) {
                        PelmeTorType.Primary
                    } else {
                        PelmeTorType.Primary
                    },
                    state = if (isButtonEnabled) {
                        // Only the state depends on isButtonEnabled. The same remembered onClick
                        // is passed whether the state is ENABLED or DISABLED.
                        PelmeTorState.ENABLED
                    } else {
                        PelmeTorState.DISABLED
                    }
                ),
                interaction = PelmeTorInteraction(onClick = remember(onButtonClick) {
                    { onButtonClick() }
                })
            )
        }
    }
}
