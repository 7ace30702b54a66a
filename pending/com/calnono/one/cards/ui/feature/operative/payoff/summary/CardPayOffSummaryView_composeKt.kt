/*
 * Renders the confirmation screen shown after a card pay-off. From top to bottom it shows a Lottie
 * animation, the success title, the transferred amount, an optional balance line, an expandable
 * summary with its toggle button, a warning alert, a single share shortcut and an operative
 * footer. Three remembered states (visibility, toggle text and button icon) are flipped together
 * by the toggle button. A LaunchedEffect keyed on the visibility moves screen-reader focus into
 * the summary once it opens. Share and footer taps go only to the optional callbacks passed in by
 * the caller.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.summary

import accessibility.hideFromAccessibility
import accessibility.isTalkBackOverridden
import accessibility.tag
import accessibility.toAccessibilityLabel
import android.view.accessibility.AccessibilityManager
import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors.CustomButtonColors
import com.calnono.flame.components.view.button.ButtonSize.CompactButtonSize
import com.calnono.flame.components.view.button.IconActionButton
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration.Warning as WarningDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutAccessibilityBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutActionBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutContentBuilder
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import commonicons.CommonDrawables
import details.SummaryDetails
import drawables.Drawables
import figures.FiguresAccessibilityBuilder
import figures.FiguresDataBuilder
import figures.FlameFigures
import app.footer.FooterOperative
import app.footer.FooterOperativeListItem
import app.ui.wrapper.FlameImage
import java.math.BigDecimal
import kotlinx.coroutines.delay
import app.theme2.AppColorPalette
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcuts.ShortcutGroupConfigBuilder
import shortcuts.ShortcutGroupDataBuilder
import shortcuts.ShortcutGroupDecorationBuilder
import strings.Strings
import app.theme.text.FlameComposeTextStyle
import utils.defaultFiguresColor
import utils.hasLargeFontScale
import utils.isLargeFontScale
import utils.toFiguresData
import utils.toFormattedString

/**
 * Everything the screen shows comes from the parameters. If data or its amount is null, the amount
 * falls back to empty figures and the balance line adds zero. When onShareClicked or
 * onFooterOperativeItemClicked is null, those taps are ignored because each call goes through a
 * safe call.
 */
@Composable
fun CardPayOffSummaryView(modifier: Modifier = Modifier, data: CardPayOffComposeModel?, formattedIban: String, timeManager: TimeManager, @RawRes animationRes: Int, showBalance: Boolean,
                          showBeneficiary: Boolean, currencyStyle: FiguresDecoration.CurrencyStyle, items: List<FooterOperativeListItem>, onShareClicked: (() -> Unit)? = null,
                          onFooterOperativeItemClicked: ((Int) -> Unit)? = null) {
    val context = LocalContext.current
    data?.details
    // The balance line below adds this zero amount to the transferred amount. The shown figure
    // therefore equals the transferred amount, but in this model's currency. For example, a
    // transfer of 120.50 gives 0 + 120.50 = 120.50.
    val availableBalance = AmountModel(BigDecimal.ZERO)
    // The composition is read through a delegate whose value stays null until the raw resource has
    // been parsed. While it is null, LottieAnimation draws nothing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    val accessibilityManager = ContextCompat.getSystemService(LocalContext.current, AccessibilityManager::class.java)
    // The screen treats TalkBack as active only when all four checks pass: an accessibility
    // manager exists, it is enabled, touch exploration is on, and isTalkBackOverridden returns
    // false. This flag controls both the semantics merge around the amount and the focus jump into
    // the summary.
    val isTalkBackEnabled =
        (accessibilityManager != null && accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
                && !isTalkBackOverridden())
    // The summary starts hidden. This value must start in step with summaryText (showSummary) and
    // buttonIconResource (expandIcon), because the click handler flips each of the three by
    // comparing it with its own start value.
    var isSummaryVisible by remember { mutableStateOf(false) }
    var summaryText by remember { mutableIntStateOf(Strings.showSummary) }
    val getConfig = FlameConfigState.getConfig()
    // The padding flips between zero and the medium spacing each time the animation finishes
    var applyAnimatedPadding = getConfig.spacing.medium
    val paddingAnimation by animateDpAsState(
        targetValue = if (applyAnimatedPadding == getConfig.spacing.medium) 0.dp else getConfig.spacing.medium,
        label = "",
        finishedListener = {
            val medium = FlameConfigState.getConfig().spacing.medium
            applyAnimatedPadding = if (applyAnimatedPadding == medium) 0.dp else medium
        },
    )
    val focusManager = LocalFocusManager.current
    // The icon swaps between expandIcon and collapseIcon on every click, in step with
    // isSummaryVisible.
    var buttonIconResource by remember { mutableIntStateOf(Drawables.expandIcon) }
    // This requester goes on the success title, expandButtonFocusRequester goes on the toggle
    // button, and summaryFocusRequester is handed to SummaryDetails so the launched effect can
    // focus the opened summary.
    val focusRequester = remember { FocusRequester() }
    val expandButtonFocusRequester = remember { FocusRequester() }
    val summaryFocusRequester = remember { FocusRequester() }
    // showBalance decides which text carries the medium bottom gap. When true, the amount gets
    // 0.dp and the balance line gets medium. When false, the amount gets medium and no balance
    // line is drawn. Either way the block ends with one medium gap.
    val (paddingAmount, paddingAvailable) = when (showBalance) {
        true -> {
            0.dp to getConfig.spacing.medium
        }
        false -> {
            getConfig.spacing.medium to 0.dp
        }
    }

    // The Scaffold's bottom inset is applied as padding on the scrolling column, so the footer is
    // not covered when the content scrolls to its end.
    Scaffold(modifier = Modifier.fillMaxSize()) { paddingValues ->
        Column(modifier = modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding())
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.e()) {

            Column {
                // The animation sits to the left of the title column. The summary column starts
                // under the title column, and the divider and toggle button are pinned to the
                // layout's bottom edge.
                ConstraintLayout(modifier = modifier.fillMaxWidth()) {
                    val (imageLottieAnimation,
                        column,
                        column1,
                        iconActionButton,
                        divider) = createRefs()

                    // The animation spans horizontally from the parent start to the title column's
                    // start. Vertically it sits between the title column's top and the summary
                    // column's top, so it stays beside the title and amount.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .constrainAs(imageLottieAnimation) {
                                start.linkTo(parent.start)
                                end.linkTo(column.start)
                                top.linkTo(column.top)
                                bottom.linkTo(column1.top)
                                width = Dimension.d()
                                height = Dimension.a()
                            }
                            .padding(start = getConfig.spacing.medium, end = getConfig.spacing.small, bottom = getConfig.spacing.medium)
                            .size(getConfig.spacing.huge)
                            .tag(tag = "cardPayOffSummary_rocketSf05"),
                        restartOnPlay = true,
                        contentScale = ContentScale.d(),
                    )
                    // The title column runs from the animation's end to the parent end and is
                    // anchored to the top of the layout.
                    Column(modifier = Modifier.constrainAs(column) {
                        start.linkTo(imageLottieAnimation.end)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        width = Dimension.a()
                    }) {
                        // run makes the loaded string the receiver, so it is passed to Text as
                        // this.
                        StringLoader.getString(resId = Strings.successTitle).run {
                            Text(
                                text = this,
                                modifier = Modifier
                                    .focusable()
                                    .focusRequester(focusRequester)
                                    .tag(tag = "summary_label_success"),
                                style = getConfig.typography.h5Regular(true)
                            )
                        }
                        Column {
                            // When TalkBack is active, the label and the figures merge into one
                            // node, so the screen reader reads "amount transferred" and the value
                            // together. Otherwise they stay separate nodes.
                            Column(modifier = Modifier.semantics(mergeDescendants = isTalkBackEnabled) {}) {
                                StringLoader.getString(resId = Strings.amountTransferred).run {
                                    Text(
                                        text = this,
                                        modifier = Modifier
                                            .padding(top = getConfig.spacing.small)
                                            .tag(tag = "summary_label_amountTransfered"),
                                        style = getConfig.typography.h6Regular(true)
                                    )
                                }
                                val figuresAccessibility = FiguresAccessibilityBuilder().apply {
                                    setFocusable(true)
                                }.build()
                                // A null data or a null amount gives default figures from an empty
                                // builder instead of failing.
                                val figuresData = data?.amount?.toFiguresData() ?: FiguresDataBuilder().build()
                                FlameFigures(
                                    Modifier.padding(bottom = paddingAmount),
                                    figuresData,
                                    FiguresDecorationBuilder().apply {
                                        setColor(defaultFiguresColor())
                                        setCharactersSize(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                                        setCurrencyStyle(currencyStyle)
                                    }.build(),
                                    figuresAccessibility,
                                    "depositCardConfirmationTotal",
                                )
                            }
                            // The balance value is availableBalance plus the transferred amount,
                            // with null treated as zero. It is formatted and substituted into the
                            // label. For example, a 75 transfer gives 0 + 75, shown as 75 in the
                            // label.
                            if (showBalance) {
                                Text(
                                    text = StringLoader.getString(
                                        resId = Strings.availableBalanceLabel,
                                        replacements = arrayOf(
                                            StringReplacement.value().setValue(
                                                AmountModel(
                                                    availableBalance.value.add((data?.amount ?: AmountModel(BigDecimal.ZERO)).value),
                                                    availableBalance.currency,
                                                ).toFormattedString()
                                            )
                                        ),
                                    ),
                                    modifier = Modifier
                                        .padding(top = getConfig.spacing.tiny, bottom = paddingAvailable)
                                        .tag(
                                            tag = "depositCard_label_availableBalance"
                                        ),
                                    style = FlameComposeTextStyle.smallRegular(true).copy(color = AppColorPalette.neutralDark)
                                )
                            }
                        }
                    }

                    // The summary column spans the full width and starts below the title column,
                    // with a medium gap above it.
                    Column(modifier = Modifier
                        .constrainAs(column1) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(column.bottom)
                        }
                        .fillMaxWidth()
                        .padding(top = getConfig.spacing.medium)) {
                        // SummaryDetails enters composition only while isSummaryVisible is true.
                        // Its top padding follows the animated value.
                        AnimatedVisibility(
                            visible = isSummaryVisible,
                            modifier = Modifier.padding(top = paddingAnimation)
                        ) {
                            SummaryDetails(
                                Modifier.weight(1f),
                                data,
                                formattedIban,
                                timeManager,
                                showBeneficiary,
                                summaryFocusRequester
                            )
                        }
                        // The text under the summary changes with summaryText. It is hidden from
                        // accessibility because the toggle button already announces its own label
                        // as its content description.
                        Text(
                            text = StringLoader.getString(resId = summaryText),
                            modifier = Modifier
                                .padding(bottom = getConfig.spacing.xLarge)
                                .align(Alignment.g())
                                .tag(tag = "summary_label_showHideTheSummary")
                                .hideFromAccessibility(),
                            style = FlameComposeTextStyle.smallBold(true).copy(color = AppColorPalette.brand)
                        )
                    }

                    // The divider and the toggle button both link top and bottom to the parent's
                    // bottom, so each is centred on the layout's lower edge. The button is
                    // declared later, so it is drawn over the divider.
                    Divider(modifier = Modifier
                        .constrainAs(divider) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.bottom)
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(horizontal = getConfig.spacing.medium), color = getConfig.colors.divider)

                    // The spoken label uses hideSummary when the summary is open and expandSummary
                    // when it is closed. It is derived from isSummaryVisible rather than from
                    // summaryText.
                    val label = StringLoader.getString(
                        resId = when (isSummaryVisible) {
                            true -> Strings.hideSummary
                            false -> Strings.expandSummary
                        }
                    ).toString()

                    // Each click flips all three states in one go. The visibility is negated, and
                    // the text and icon each switch between their two values. If any one of them
                    // were changed elsewhere, the text or icon would stop matching the summary's
                    // actual state.
                    IconActionButton(
                        colors = CustomButtonColors(
                            normalColor = AppColorPalette.brand,
                            hoverColor = AppColorPalette.brandLight,
                            activeColor = AppColorPalette.brand,
                            disabledColor = AppColorPalette.brandLight,
                            focusColor = Color.f(),
                        ),
                        size = CompactButtonSize,
                        icon = FlameImage.Resource(buttonIconResource),
                        onClick = {
                            isSummaryVisible = !isSummaryVisible
                            summaryText = if (summaryText == Strings.showSummary) Strings.hideSummary else Strings.showSummary
                            buttonIconResource = if (buttonIconResource == Drawables.expandIcon) Drawables.collapseIcon else Drawables.expandIcon
                        },
                        modifier = Modifier
                            .focusRequester(expandButtonFocusRequester)
                            .constrainAs(iconActionButton) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.bottom)
                                bottom.linkTo(parent.bottom)
                            },
                        padding = getConfig.spacing.xLarge,
                        contentDescription = label,
                        iconKey = "oneIcnOvalButtonDown",
                    )
                }

                // The warning alert uses the same balance-update string for its visible text and
                // for its content description.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = getConfig.spacing.medium, top = getConfig.spacing.xLarge, end = getConfig.spacing.medium)
                    .tag(tag = "oneAlertView")) {
                    val alertAccessibility = AlertAccessibilityBuilder().apply {
                        setContentDescription(StringLoader.getString(resId = Strings.balanceUpdateAlert).toString())
                    }.build()
                    val alertData = AlertDataBuilder().apply {
                        setText(StringLoader.getString(resId = Strings.balanceUpdateAlert))
                    }.build()
                    FlameAlert(
                        data = alertData,
                        decoration = WarningDecoration,
                        accessibility = alertAccessibility,
                        testTag = "depositCard_alert_creditCardBalanceToUpdate",
                    )
                }

                // The share shortcut is always enabled. Its click is forwarded to onShareClicked
                // when that callback is present.
                val shareShortcut = FlameShortcutRoundedButtonDataBuilder().apply {
                    setAction(ShortcutActionBuilder().apply {
                        setOnClick { onShareClicked?.invoke() }
                    }.build())
                    setConfig(ShortcutConfigBuilder().apply {
                        setEnabled(true)
                    }.build())
                    setContent(ShortcutContentBuilder().apply {
                        setText(StringLoader.getString(resId = Strings.share).toString())
                        setIconKey("oneIcnShare")
                        setAccessibility(ShortcutAccessibilityBuilder().apply {
                            setLabel(StringLoader.getString(resId = Strings.share).toAccessibilityLabel())
                        }.build())
                        setImage(FlameImage.Resource(CommonDrawables.share))
                        setContentDescription(StringLoader.getString(resId = Strings.share).toString())
                    }.build())
                    setDecoration(RoundedButtonDecorationBuilder().apply {
                        // Under a large font scale, read from the context, the share button's
                        // content is laid out horizontally. Otherwise it is stacked vertically.
                        setButtonType(if (hasLargeFontScale(context)) FlameShortcutButtonType.HORIZONTAL else FlameShortcutButtonType.VERTICAL)
                        setStyle(null)
                    }.build())
                }.build()
                // The start padding is medium only when isLargeFontScale is true. Otherwise it is
                // null, and the modifier below turns that into 0.dp.
                val shortcutStartPadding = getConfig.spacing.medium.takeIf { isLargeFontScale() }
                FlameShortcutsRoundedGroup(
                    ShortcutGroupDataBuilder().apply {
                        setShortcuts(listOf(shareShortcut))
                    }.build(),
                    Modifier.padding(
                        start = shortcutStartPadding ?: 0.dp,
                        top = getConfig.spacing.xSmall,
                        bottom = getConfig.spacing.xSmall
                    ),
                    ShortcutGroupDecorationBuilder().apply {
                        // The group is vertical under a large font scale and horizontal otherwise.
                        // This is the opposite choice to the button type made above.
                        setGroupType(
                            FlameShortcutsRoundedGroupType.VERTICAL.takeIf { isLargeFontScale() }
                                ?: FlameShortcutsRoundedGroupType.HORIZONTAL
                        )
                    }.build(),
                    config = ShortcutGroupConfigBuilder().apply {
                        setFillWidth(true)
                        setCentered(true)
                    }.build(),
                )
            }

            // The footer passes the tapped item's index straight to onFooterOperativeItemClicked.
            FooterOperative(
                modifier = Modifier.padding(top = getConfig.spacing.large),
                items = items,
                showTitle = true,
                title = StringLoader.getString(resId = Strings.footerTitle),
                onClick = { index -> onFooterOperativeItemClicked?.invoke(index) }
            )
        }

        // The effect restarts each time isSummaryVisible changes, and a toggle during the delay
        // cancels the pending run. It acts only when TalkBack is active and the summary has just
        // opened. Closing the summary does nothing.
        LaunchedEffect(isSummaryVisible) {
            when (isTalkBackEnabled && isSummaryVisible) {
                true -> {
                    // The 500 ms wait lets SummaryDetails, which owns summaryFocusRequester, enter
                    // composition first. A FocusRequester used before its modifier is attached
                    // throws.
                    delay(timeMillis = 500)
                    // Focus is forcibly cleared from the button that was just pressed before
                    // summaryFocusRequester takes it. This moves the reader to the first summary
                    // content.
                    focusManager.clearFocus(force = true)
                    summaryFocusRequester.requestFocus()
                }

                false -> {}
            }
        }
    }
}
