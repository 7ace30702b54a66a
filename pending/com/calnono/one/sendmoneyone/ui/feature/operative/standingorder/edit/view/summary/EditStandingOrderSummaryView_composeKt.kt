/*
 * Shows the result screen after a standing order edit succeeds: a rocket animation beside a
 * success title and the amount, a summary list that can be opened and closed, and a footer of
 * buttons. SummaryScreen owns the current SummaryType, which starts Closed. It passes that type to
 * SummaryList and to the toggle button built by SummaryAction and SummeryListButton. The button
 * reports the value of SummaryType.toggle, and the screen stores it. On opening, focus is cleared
 * and, 500 ms later, moved to the success block, whose FocusRequester is also passed to the list's
 * item provider. Footer clicks forward the button index to onCloseClick.
 */
@file:JvmName("EditStandingOrderSummaryView_composeKt")

package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.activity.result.CurrencyResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.VisibilityAwareRow
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.FlameButtonColors
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import theme.FlameTheme
import footer.OperativeFooter
import formatters.AmountFormatter
import app.ui.wrapper.FlameImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.theme2.AppColorPalette
import app.resources5.ResourceIds2
import summary.type.SummaryType
import transactionstate.AccountTransactionState
import uiextensions.automationTag
import uiextensions.withColor
import uiutils.defaultFiguresFormat
import app.common.view.isFontScalingEnabledComposable
import uiutils.toFiguresData

@Composable
fun SummaryList(summaryType: SummaryType, oneAccountCardItems: AccountTransactionState?, requester: FocusRequester, theme: FlameTheme) {
    // The top padding animates toward summaryType.topPadding whenever the type passed in changes,
    // instead of jumping to the new value.
    val padding by animateDpAsState(
        targetValue = summaryType.topPadding,
        label = "summaryPadding"
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        // Whether the list shows depends on summaryType.isListVisible, not on any state held here,
        // so the caller fully controls it.
        AnimatedVisibility(
            visible = summaryType.isListVisible,
            modifier = Modifier.padding(top = padding)
        ) {
            // The modifier is built inside the visibility block, so isFontScalingEnabledComposable
            // is only read while the list content is composed.
            val modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(theme.spacing.margin)
                // Extra bottom space only when the font is scaled up
                .then(Modifier.padding(bottom = theme.spacing.extraLarge).takeIf { isFontScalingEnabledComposable() } ?: Modifier)
                .automationTag("summaryList")

            // The provider receives the focus requester so list items can link to it. If the
            // state, or its summaryListProvider, is null, orEmpty gives an empty list instead of
            // failing.
            FlameSummaryList(
                items = oneAccountCardItems?.summaryListProvider?.invoke(requester).orEmpty(),
                modifier = modifier
            )
        }
    }
}

@Composable
fun SummaryAction(summaryType: SummaryType, onSummaryTypeClick: (SummaryType) -> Unit, theme: FlameTheme) {
    // Passes the click through unchanged, so the value the parent receives is the already toggled
    // type chosen in SummeryListButton.
    SummeryListButton(summaryType, { type -> onSummaryTypeClick(type) }, theme)
}

@Composable
fun SummeryListButton(type: SummaryType, onIconClicked: (SummaryType) -> Unit, theme: FlameTheme) {
    // Only the plain text of the loaded title is kept. The content description stays as loaded and
    // is combined with the title in the automation tag below.
    val typeText = StringLoader.getString(type.titleRes).text
    val keyContentDescription = StringLoader.getString(type.contentDescriptionRes)

    ConstraintLayout {
        // dividerRef is placed relative to columnRef, so the divider's position depends on the
        // label and button column's height.
        val (columnRef, dividerRef) = createRefs()
        // One size value drives both the button and the divider's upward offset, so changing it
        // keeps the divider lined up with the button.
        val buttonSize: ButtonSize = ButtonSize.Medium
        // The divider is pulled up so that it runs behind the toggle button
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.spacing.margin)
                .constrainAs(dividerRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The divider's top starts at the column's bottom. The negative offset of one
                    // button height then lifts it, so a 48 dp button would move it up 48 dp.
                    top.linkTo(columnRef.bottom)
                }
                .offset(y = buttonSize.size * -1),
            color = theme.decision.divider
        )
        // Merging descendants with the Button role makes accessibility services announce the label
        // and the icon button as a single button.
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) { role = Role.Button }
                .constrainAs(columnRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            Text(
                text = typeText,
                modifier = Modifier
                    .padding(theme.spacing.medium)
                    .align(Alignment.CenterHorizontally)
                    .automationTag("summary_label_hideTheSummary", "$typeText, $keyContentDescription"),
                style = theme.flameFontStyle.labelStyle(true).withColor(AppColorPalette.color17.toArgb())
            )
            // The fourth and fifth colours are the accent and pressed accent from the theme, while
            // the first and third come from the fixed palette, not the theme.
            IconActionButton(
                colors = FlameButtonColors.Custom(
                    AppColorPalette.color17,
                    theme.decision.accent,
                    AppColorPalette.color17,
                    theme.decision.accent,
                    theme.decision.accentPressed
                ),
                size = buttonSize,
                icon = FlameImage.Resource(type.iconRes),
                onClick = { onIconClicked(SummaryType.toggle(type)) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                iconPadding = theme.spacing.large,
                automationId = "oneIcnOvalButtonUp"
            )
        }
    }
}

/**
 * Reads only refs[0] for the animation and refs[1] for the text column, so callers must pass at
 * least two references or indexing throws.
 */
@Composable
fun ConstraintLayoutScope.SuccessMessage(theme: FlameTheme, amount: AmountModel?, refs: List<ConstrainedLayoutReference>) {
    // Set by VisibilityAwareRow each time the amount row's visibility changes. It is remembered
    // across recompositions and starts false.
    var isAmountVisible by remember { mutableStateOf(false) }
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(CurrencyResourceIds.rocket))
    LottieAnimation(
        composition = lottieComposition,
        modifier = Modifier
            .constrainAs(refs[0]) {
                start.linkTo(parent.start)
                end.linkTo(refs[1].start)
                top.linkTo(refs[1].top)
                bottom.linkTo(refs[1].bottom)
                width = Dimension.wrapContent
                height = Dimension.fillToConstraints
            }
            .size(91.dp)
            .automationTag("summary_rocketSf05")
    )
    val startPadding = Modifier.padding(start = theme.spacing.medium)
    Column(
        modifier = Modifier
            .constrainAs(refs[1]) {
                start.linkTo(refs[0].end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            .then(if (isFontScalingEnabledComposable()) startPadding.then(Modifier) else startPadding)
    ) {
        // The title, the label and the amount are merged into one node, so they are read together.
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            Text(
                text = StringLoader.getString(ResourceIds2.editSuccessTitle),
                modifier = Modifier.automationTag("summary_label_success"),
                style = theme.flameFontStyle.headlineStyle(true)
            )
            Text(
                text = StringLoader.getString(ResourceIds2.editSuccessAmountOf),
                modifier = Modifier
                    .padding(top = theme.spacing.medium)
                    .automationTag("summary_label_amountOf"),
                style = theme.flameFontStyle.bodyStyle(true)
            )
            // With no amount, only the success title and the label are shown, and no visibility
            // tracking happens.
            if (amount != null) {
                VisibilityAwareRow(
                    { isVisible -> isAmountVisible = isVisible },
                    Modifier,
                    Arrangement.Start,
                    Arrangement.Top
                ) {
                    val figuresData = amount.toFiguresData()
                    // Uses the default format, the XLARGEB character size, and the ISO currency
                    // code after the number.
                    val decoration = FiguresDecorationBuilder().apply {
                        setFormat(defaultFiguresFormat())
                        setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                        setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                    }.build()
                    // The spoken description comes from AmountFormatter rather than from the drawn
                    // figures.
                    val figureAccessibility = FiguresAccessibilityBuilder().apply {
                        setContentDescription(AmountFormatter.getDescription(amount))
                    }
                    FlameFigures(
                        content = figuresData,
                        decoration = decoration,
                        accessibility = figureAccessibility.build(),
                        tagPrefix = "figure_editSuccess"
                    )
                }
            }
        }
    }
}

@Composable
fun SummaryScreen(theme: FlameTheme, onCloseClick: (Int) -> Unit, state: AccountTransactionState) {
    // Starts Closed on every fresh composition, because remember does not keep the value across
    // configuration changes.
    var summaryType by remember { mutableStateOf<SummaryType>(SummaryType.Closed) }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // This requester is attached to the success block and also handed to the list provider, so the
    // requestFocus call below targets the success block.
    val onOpenFocusRequester = remember { FocusRequester() }

    // Only the bottom inset from the Scaffold is applied, because this screen has no top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(bottom = paddingValues.calculateBottomPadding())
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(theme.decision.background),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column {
                    ConstraintLayout(
                        modifier = Modifier
                            .focusRequester(onOpenFocusRequester)
                            .fillMaxWidth()
                            .padding(horizontal = theme.spacing.margin)
                            .automationTag("sendMoneySummaryRocket")
                    ) {
                        // The three references are passed in this order; SuccessMessage uses the
                        // first two.
                        val (rocketRef, messageRef, extraRef) = createRefs()
                        SuccessMessage(theme, state.amount, listOf(rocketRef, messageRef, extraRef))
                    }
                    // The list is composed only while Open, so closing removes it from composition
                    // instead of hiding it.
                    if (summaryType == SummaryType.Open) {
                        SummaryList(summaryType, state, onOpenFocusRequester, theme)
                    }
                    SummaryAction(summaryType, { type ->
                        summaryType = type
                        // Focus is cleared at once on every toggle, including closing, before any
                        // reopen logic runs.
                        focusManager.clearFocus(true)
                        // Once the list is open, move the focus to the top of the summary after a short delay
                        coroutineScope.launch {
                            // Reads the state written just above, so a click that closes the list
                            // never schedules a focus move.
                            if (summaryType == SummaryType.Open) {
                                focusManager.clearFocus(true)
                                // Clears focus again, then waits 500 ms so the list has time to
                                // appear before focus moves to the success block.
                                delay(500)
                                onOpenFocusRequester.requestFocus()
                            }
                        }
                    }, theme)
                }
                // Always enabled. The buttons come from the state, and the clicked button's index
                // is passed to onCloseClick as is.
                OperativeFooter(
                    modifier = Modifier.padding(top = theme.spacing.margin),
                    buttons = state.footerButtons,
                    isEnabled = true,
                    title = StringLoader.getString(ResourceIds2.footerTitle),
                    testTag = "footerOperative",
                    onButtonClick = { index -> onCloseClick(index) }
                )
            }
        }
    )
}
