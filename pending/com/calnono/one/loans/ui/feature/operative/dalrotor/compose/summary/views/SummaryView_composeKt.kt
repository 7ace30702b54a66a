/*
 * Shows a success screen with a rocket animation, a headline, the repaid amount, a details list
 * that expands and collapses, a round expand button centred on a bottom divider, and a single
 * share shortcut. The caller owns expansion through isExpanded, which feeds a
 * MutableTransitionState that drives the details list's AnimatedVisibility. The button's label and
 * icon are remembered locally and flipped on every click, after onDetailsExpanderClicked runs.
 * When the list has finished appearing, a LaunchedEffect coroutine moves focus onto it.
 */
@file:JvmName("SummaryView_composeKt")

package com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.views

import accessibility.AmountAccessibility
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import assets.DrawableAssets
import assets.RawAssets
import colors.BrandColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.buildContentDescription
import com.calnono.flame.components.view.button.FlameButtonColors
import com.calnono.flame.components.view.button.FlameButtonSize
import com.calnono.flame.components.view.button.FlameIconButton
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutAccessibilityBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutActionBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutContentBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutStateBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutStyleBuilder
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.loans.ui.feature.operative.dalrotor.compose.summary.SummaryData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import figures.FiguresSettingsBuilder
import figures.FlameFigures
import icons.CommonIcons
import app.torladex.compose.IconSource
import loanutils.figuresFormat
import loanutils.toFiguresAmount
import loanutils.usesHorizontalShortcuts
import loanutils.usesVerticalShortcutGroup
import shortcuts.ShortcutItemBuilder
import shortcuts.ShortcutsGroup
import shortcuts.ShortcutsGroupDataBuilder
import shortcuts.ShortcutsGroupOptionsBuilder
import shortcuts.ShortcutsGroupStyleBuilder
import texts.LoanTexts
import themes.ThemeConfig
import typography.TextStyles
import uikit.mergedForAccessibility
import uikit.tagged
import uikit.toAccessibilityText
import accessibility.toAnnotatedString

/**
 * Only the highlight colour and the details list use the theme parameter; all other spacing,
 * typography and colours come straight from FlameConfigState.config, so a custom theme changes
 * only those two things.
 */
@Composable
fun SummaryView(
    summaryDetailsListData: SummaryData,
    isExpanded: Boolean,
    onShareClick: () -> Unit,
    onDetailsExpanderClicked: () -> Unit,
    modifier: Modifier = Modifier,
    theme: ThemeConfig = FlameConfigState.config
) {
    val context = LocalContext.current
    // The delegated composition is null until the raw resource has loaded, and LottieAnimation
    // draws nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawAssets.rocketAnimation))
    // This holds a string resource id, not text; StringLoader resolves it when the label is drawn.
    // It starts at showSummary whatever isExpanded is, and only the button's onClick changes it.
    var summaryText by remember { mutableIntStateOf(LoanTexts.showSummary) }
    val expandedStateText = StringLoader.getString(LoanTexts.expandedState)
    val collapsedStateText = StringLoader.getString(LoanTexts.collapsedState)
    val hideSummaryText = StringLoader.getString(LoanTexts.hideSummary)
    val showSummaryHint = StringLoader.getString(LoanTexts.showSummaryHint)
    // Keyed on isExpanded, so it is rebuilt only when expansion flips; when expanded it reads
    // hideSummaryText + "." + expandedStateText, and when collapsed showSummaryHint + "." +
    // collapsedStateText. The button later takes its plain text as the content description.
    val foldUnfoldIconContentDescription by remember(isExpanded) {
        derivedStateOf {
            (if (isExpanded) hideSummaryText else showSummaryHint) +
                ".".toAnnotatedString() +
                (if (isExpanded) expandedStateText else collapsedStateText)
        }
    }

    // Flips between zero and the large gap each time the padding animation finishes
    var detailsTopPadding = FlameConfigState.config.spacing.large
    // The target is read from detailsTopPadding as it stands at composition time; that starts
    // equal to the large gap, so the first target is 0.dp. The animated value feeds the top
    // padding of the AnimatedVisibility below.
    val paddingAnimation by animateDpAsState(
        targetValue = if (detailsTopPadding == FlameConfigState.config.spacing.large) 0.dp else FlameConfigState.config.spacing.large,
        label = "",
        finishedListener = {
            detailsTopPadding =
                if (detailsTopPadding == FlameConfigState.config.spacing.large) 0.dp else FlameConfigState.config.spacing.large
        }
    )
    val focusManager = LocalFocusManager.current
    // A drawable id that flips between the expand and collapse icons on each click, without
    // reference to isExpanded.
    var buttonIconResource by remember { mutableIntStateOf(DrawableAssets.expandIcon) }
    val focusRequester = remember { FocusRequester() }
    val expandButtonFocusRequester = remember { FocusRequester() }
    val summaryFocusRequester = remember { FocusRequester() }
    // The state starts false, so if the first composition passes isExpanded = true, the list
    // animates in rather than appearing at once.
    val transitionState = remember { MutableTransitionState(false) }
    // This is assigned on every recomposition, so the transition always aims at the caller's
    // current isExpanded value.
    transitionState.targetState = isExpanded

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Five references: the rocket, the success text block, the details column, the expand
            // button and the divider.
            ConstraintLayout(modifier = modifier.fillMaxWidth()) {
                val (rocket, successInfo, details, expandButton, divider) = createRefs()

                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .constrainAs(rocket) {
                            // The rocket's end and the text block's start are linked to each
                            // other, so the rocket sits at the left and the text block fills the
                            // remaining width to the parent's end.
                            start.linkTo(parent.start)
                            end.linkTo(successInfo.start)
                            top.linkTo(successInfo.top)
                            bottom.linkTo(details.top)
                            width = Dimension.wrapContent
                            // The vertical constraints run from the top of the text block down to
                            // the top of the details column, but the later size modifier still
                            // fixes the drawn size to the illustration spacing.
                            height = Dimension.fillToConstraints
                        }
                        .padding(
                            end = FlameConfigState.config.spacing.medium,
                            bottom = FlameConfigState.config.spacing.large
                        )
                        .size(FlameConfigState.config.spacing.illustration)
                        .tagged(testTag = "loansEarlyRedemptionSummary_rocketSf05"),
                    restartOnPlay = true,
                    contentScale = ContentScale.Crop
                )

                // The content description joins the title, both labels and the spoken form of
                // repaidAmount, so a screen reader can announce the whole block as one phrase.
                Column(
                    modifier = Modifier
                        .constrainAs(successInfo) {
                            start.linkTo(rocket.end)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            width = Dimension.fillToConstraints
                        }
                        .tagged(
                            contentDescription = buildContentDescription(
                                StringLoader.getString(LoanTexts.successTitle).toString(),
                                StringLoader.getString(LoanTexts.amountTransferred),
                                StringLoader.getString(LoanTexts.amountRepaid),
                                AmountAccessibility.describe(summaryDetailsListData.repaidAmount, true)
                            )
                        )
                ) {
                    Text(
                        text = StringLoader.getString(LoanTexts.successTitle),
                        modifier = Modifier.tagged(testTag = "summary_label_success"),
                        style = FlameConfigState.config.typography.headline(true)
                    )
                    Column {
                        // Merging makes the two labels and the amount figure a single
                        // accessibility node.
                        Column(modifier = Modifier.mergedForAccessibility()) {
                            Text(
                                text = StringLoader.getString(LoanTexts.amountTransferred),
                                modifier = Modifier
                                    .padding(top = FlameConfigState.config.spacing.medium)
                                    .tagged(testTag = "summary_label_amountTransferred"),
                                style = FlameConfigState.config.typography.body(true)
                            )
                            Text(
                                text = StringLoader.getString(LoanTexts.amountRepaid),
                                modifier = Modifier
                                    .padding(top = FlameConfigState.config.spacing.small)
                                    .tagged(testTag = "summary_label_amountRepaid"),
                                style = FlameConfigState.config.typography.body(true)
                                    .copy(color = theme.palette.highlight)
                            )
                            // The repaid amount is drawn in the extra-large character style, with
                            // the currency symbol after the number.
                            val decorationBuilder = FiguresDecorationBuilder()
                            decorationBuilder.format = figuresFormat()
                            decorationBuilder.charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.XLARGEB
                            decorationBuilder.currencyStyle = FiguresDecoration.CurrencyStyle.SYMBOL_AT_THE_END
                            val decoration = decorationBuilder.build()
                            // The currency is shown and the sign is hidden, so the amount appears
                            // without a plus or minus.
                            val settingsBuilder = FiguresSettingsBuilder()
                            settingsBuilder.showCurrency = true
                            settingsBuilder.showSign = false
                            // The repaid amount is converted with toFiguresAmount before
                            // FlameFigures formats it.
                            FlameFigures(
                                Modifier.padding(top = FlameConfigState.config.spacing.small),
                                summaryDetailsListData.repaidAmount.toFiguresAmount(),
                                decoration,
                                settingsBuilder.build(),
                                "loanRepaidTotal"
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier
                        .constrainAs(details) {
                            // Placed below the text block across the full width; its static top
                            // padding is added on top of the animated padding inside it.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(successInfo.bottom)
                        }
                        .fillMaxWidth()
                        .padding(top = FlameConfigState.config.spacing.large)
                ) {
                    // The list is visible only while transitionState is entering or shown;
                    // collapsing removes it after the exit animation ends.
                    AnimatedVisibility(
                        visibleState = transitionState,
                        modifier = Modifier.padding(top = paddingAnimation)
                    ) {
                        SummaryDetailsList(
                            summaryDetailsListData,
                            focusRequester = summaryFocusRequester,
                            theme = theme
                        )
                    }
                    // This label resolves summaryText, so it shows or hides the summary in step
                    // with the button icon, not with isExpanded directly.
                    Text(
                        text = StringLoader.getString(summaryText),
                        modifier = Modifier
                            .padding(bottom = FlameConfigState.config.spacing.extraLarge)
                            .align(Alignment.CenterHorizontally)
                            .tagged(testTag = "summary_label_showHideTheSummary")
                            .mergedForAccessibility(),
                        style = TextStyles.link(true).copy(color = BrandColors.primary)
                    )
                }

                // The divider's top and bottom are both linked to the parent's bottom edge, which
                // centres it on that edge.
                HorizontalDivider(
                    modifier = Modifier.constrainAs(divider) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.bottom)
                        bottom.linkTo(parent.bottom)
                    },
                    color = FlameConfigState.config.colors.divider
                )

                // In onClick the caller's callback runs first, then the label and the icon flip.
                // They stay in step with isExpanded only if the caller toggles isExpanded on every
                // call.
                FlameIconButton(
                    colors = FlameButtonColors.Custom(
                        BrandColors.primary,
                        BrandColors.surface,
                        BrandColors.primary,
                        BrandColors.surface,
                        Color.Transparent
                    ),
                    size = FlameButtonSize.Small,
                    icon = IconSource.Resource(buttonIconResource),
                    onClick = {
                        onDetailsExpanderClicked()
                        summaryText =
                            if (summaryText == LoanTexts.showSummary) LoanTexts.hideSummary else LoanTexts.showSummary
                        buttonIconResource =
                            if (buttonIconResource == DrawableAssets.expandIcon) DrawableAssets.collapseIcon else DrawableAssets.expandIcon
                    },
                    modifier = Modifier
                        .focusRequester(expandButtonFocusRequester)
                        .constrainAs(expandButton) {
                            // The same linking as the divider centres the button on the layout's
                            // bottom edge, so it sits on top of the divider line.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.bottom)
                            bottom.linkTo(parent.bottom)
                        }
                        .tagged(testTag = "expandCollapseButton"),
                    iconSize = FlameConfigState.config.spacing.extraLarge,
                    contentDescription = foldUnfoldIconContentDescription.text,
                    iconName = "oneIcnOvalButtonDown"
                )
            }

            // Builds one enabled share shortcut whose click calls onShareClick, with a share icon
            // and the share text as title, accessibility text and content description.
            val shareShortcutBuilder = ShortcutItemBuilder()
            val shareActionBuilder = FlameShortcutActionBuilder()
            shareActionBuilder.onClick = { onShareClick() }
            shareShortcutBuilder.action = shareActionBuilder.build()
            val shareStateBuilder = FlameShortcutStateBuilder()
            shareStateBuilder.enabled = true
            shareShortcutBuilder.state = shareStateBuilder.build()
            val shareContentBuilder = FlameShortcutContentBuilder()
            shareContentBuilder.title = StringLoader.getString(LoanTexts.share).toString()
            shareContentBuilder.iconName = "oneIcnShare"
            val shareAccessibilityBuilder = FlameShortcutAccessibilityBuilder()
            shareAccessibilityBuilder.text = StringLoader.getString(LoanTexts.share).toAccessibilityText()
            shareContentBuilder.accessibility = shareAccessibilityBuilder.build()
            shareContentBuilder.icon = IconSource.Resource(CommonIcons.share)
            shareContentBuilder.contentDescription = StringLoader.getString(LoanTexts.share).toString()
            shareShortcutBuilder.content = shareContentBuilder.build()
            val shareStyleBuilder = FlameShortcutStyleBuilder()
            // Horizontal or vertical button layout depends on usesHorizontalShortcuts, which is
            // given the Android context.
            shareStyleBuilder.buttonType =
                if (usesHorizontalShortcuts(context)) FlameShortcutButtonType.HORIZONTAL else FlameShortcutButtonType.VERTICAL
            // No badge is shown on the share shortcut.
            shareStyleBuilder.badge = null
            shareShortcutBuilder.style = shareStyleBuilder.build()
            val shareShortcut = shareShortcutBuilder.build()

            // The value is the large gap when the vertical group is used and null otherwise, so
            // the start padding below becomes 0.dp for the horizontal group.
            val shortcutsStartPadding = FlameConfigState.config.spacing.large.takeIf { usesVerticalShortcutGroup() }

            val groupDataBuilder = ShortcutsGroupDataBuilder()
            groupDataBuilder.shortcuts = listOf(shareShortcut)
            val groupOptionsBuilder = ShortcutsGroupOptionsBuilder()
            groupOptionsBuilder.showDividers = true
            groupOptionsBuilder.rounded = true
            val groupStyleBuilder = ShortcutsGroupStyleBuilder()
            // Group type uses the same usesVerticalShortcutGroup check as the start padding, so
            // the padding and the orientation always change together.
            groupStyleBuilder.groupType = FlameShortcutsRoundedGroupType.VERTICAL.takeIf { usesVerticalShortcutGroup() }
                ?: FlameShortcutsRoundedGroupType.HORIZONTAL

            // The group holds just the share shortcut, with dividers and rounded styling turned
            // on.
            ShortcutsGroup(
                groupDataBuilder.build(),
                Modifier.padding(
                    start = shortcutsStartPadding ?: 0.dp,
                    top = FlameConfigState.config.spacing.small,
                    bottom = FlameConfigState.config.spacing.small
                ),
                groupStyleBuilder.build(),
                options = groupOptionsBuilder.build()
            )
        }
    }

    // Once the details have finished appearing, move the focus to the summary
    LaunchedEffect(transitionState) {
        // The flow emits true only after the enter animation has settled with the list visible.
        // snapshotFlow skips repeated equal values, so focus moves once per completed expansion.
        // The forced clear drops the current focus first, even if something is holding it, and
        // then the summary list takes focus.
        snapshotFlow { transitionState.isIdle && transitionState.currentState }
            .collect { isVisible ->
                if (isVisible) {
                    focusManager.clearFocus(force = true)
                    summaryFocusRequester.requestFocus()
                }
            }
    }
}
