/*
 * Builds the send-money summary screen inside a scrollable scaffold: a header showing either a
 * country error or a success message with the amount, a summary list that expands and collapses, a
 * toggle button, an optional share section and amount button, an optional real-time offer, and a
 * footer of operations. The expanded or collapsed state lives in the main composable and flows
 * down to the toggle and the list. Each toggle click writes the new state back through a callback.
 * One focus requester is shared by the header layout and the toggle, so focus can return there
 * after a toggle when a screen reader is on. Explicit traversal indices on the sections fix the
 * order in which a screen reader visits them.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.flame.components.utils.AdaptiveRow
import com.calnono.flame.components.view.button.ButtonSizing
import com.calnono.flame.components.view.button.ButtonType
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.flame.components.view.button.FlameIconButton
import com.calnono.flame.components.view.button.IconButtonColors
import com.calnono.flame.components.view.button.IconButtonSize
import com.calnono.flame.components.view.button.ZenredexButton
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.shortcut.shortcutgroup.FlameShortcutsRoundedGroupType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import composeutils.automationId
import composeutils.ignoreAccessibility
import composeutils.toAccessibleText
import composeutils.toAnnotatedText
import composeutils.withColor
import designres.DesignColors
import designres.DesignDrawables
import figures.FlameFigures
import app.ui.wrapper.FlameImage
import flameres.FlameAnimations
import flameres.FlameDrawables
import app.theme.text.FlameComposeTextStyle
import theme.FlameTheme
import app.footer.FooterOperative
import app.footer.FooterOperativeListItem
import kotlinx.coroutines.launch
import app.theme2.AppColorPalette
import app.hyperlink.OneTextStyle
import shortcutgroup.AccessibilityBuilder
import shortcutgroup.DecorationBuilder
import shortcutgroup.FlameShortcutsRoundedGroup
import shortcutgroup.GroupBuilder
import shortcutgroup.ShortcutItem
import stringres.Strings
import app.summary.model.SendMoneySummaryCountryError as CountryErrorSummary
import app.summary.model.SummaryViewState
import app.summary4.SummaryType
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tagbuilder.TagStyleBuilder
import uiutils.defaultCharactersStyle
import uiutils.formatAmount
import uiutils.isLargeFontScale
import app.common.view.isScreenReaderEnabled
import uiutils.toFiguresData

@Composable
fun SendMoneyOperativeSummaryView(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    viewState: SummaryViewState.SummaryState,
    fragment: Fragment,
    summaryShortcuts: List<ShortcutItem>? = null,
    onIconClicked: ((Int) -> Unit)? = null,
    onZenredexClick: (() -> Unit)? = null,
    onSummaryClick: ((Boolean) -> Unit)? = null,
    onFooterClick: (() -> Unit)? = null,
    realTimeLorvaZoListener: RealTimeOfferView.FeedBackListener? = null
) {
    // Expanded unless the state says otherwise; without an explicit value it depends on the collapsed default
    var summaryType: SummaryType by remember {
        // Because remember has no keys, this is worked out only on first composition. Later
        // changes to viewState do not reset a state the user has already toggled. For example,
        // isSummaryExpanded = null with startsCollapsed = true makes the predicate false, so
        // Collapsed is kept.
        mutableStateOf(
            SummaryType.Collapsed.takeUnless {
                // The takeUnless predicate means "should be expanded". When it is true, takeUnless
                // yields null and the elvis picks Expanded. An explicit isSummaryExpanded value
                // wins over startsCollapsed.
                viewState.isSummaryExpanded ?: !viewState.startsCollapsed
            } ?: SummaryType.Expanded
        )
    }
    // This one requester is attached to both the header ConstraintLayout and the toggle button's
    // modifier. It is also handed to amountDataProvider, so all three share a single focus target.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    // This is set false while a toggle is in progress and set back to true once the launched
    // coroutine finishes. While it is false, the toggle announces only its label and is hidden
    // from accessibility.
    var showActionLinkContentDesc by remember { mutableStateOf(true) }
    // This is read once per composition and captured by the toggle callback, so the focus reset
    // only happens when a screen reader was on at the time of composition.
    val screenReaderEnabled = isScreenReaderEnabled()

    Scaffold(
        modifier = Modifier.fillMaxSize()
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
        ) {
            ConstraintLayout(
                modifier = modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .automationId("sendMoneySummaryRocket")
            ) {
                // The header gets the icon and text refs, and the list gets the text and list
                // refs. This shared headerText ref is what anchors the list below whichever header
                // variant is shown.
                val (headerIcon, headerText, summaryList) = createRefs()
                val errorSummary = viewState.errorSummary
                if (errorSummary != null) {
                    // When errorSummary is set, the error header replaces the left animation and
                    // the success header. The amount, tag and title id are not shown on this path.
                    SummaryHeaderErrorView(theme, listOf(headerIcon, headerText), errorSummary)
                } else {
                    // This animation has no constrainAs, so ConstraintLayout places it at the
                    // parent's top-start corner, overlapping the header area.
                    LeftLottie()
                    SummaryHeaderView(
                        theme,
                        listOf(headerIcon, headerText),
                        viewState.amount,
                        viewState.showTag,
                        viewState.amountTitleId
                    )
                }
                // The list is composed in both header branches; only its visibility depends on
                // summaryType.
                SummaryListView(theme, listOf(headerText, summaryList), summaryType, viewState.summaryItems)
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This is the toggle that flips summaryType. Its callback updates local state
                // first, so the list recomposes before the outer onSummaryClick is told.
                SummaryIconActionButton(
                    theme,
                    Modifier
                        .semantics {
                            // Traversal indices 1 to 5 set the screen reader order: toggle, share
                            // title, shortcuts, zenredex, footer. Keep them unique and ascending
                            // when adding a section.
                            isTraversalGroup = true
                            traversalIndex = 1f
                        }
                        .focusRequester(focusRequester),
                    summaryType,
                    { newType ->
                        summaryType = newType
                        // Dropping the longer description here, then restoring it at the end of
                        // the coroutine, keeps the screen reader from announcing the old
                        // expand/collapse hint during the change.
                        showActionLinkContentDesc = false
                        // The work is launched in a coroutine so the focus calls run after this
                        // click handler returns. Clearing focus before requesting it makes the
                        // screen reader move back to the shared requester instead of staying on
                        // the toggle.
                        coroutineScope.launch {
                            if (screenReaderEnabled) {
                                focusManager.clearFocus()
                                focusRequester.requestFocus()
                            }
                            // summaryType was assigned before the launch, so this passes the new
                            // state. For example, after collapsing, the caller receives false.
                            onSummaryClick?.invoke(summaryType.isExpanded)
                            showActionLinkContentDesc = true
                        }
                    },
                    showActionLinkContentDesc
                )

                // The share title, shortcuts and zenredex appear or disappear together under one
                // flag.
                if (viewState.showShareSection) {
                    // The Row only centres the share title horizontally; the shortcuts and
                    // zenredex below are laid out by the outer centred column.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        ShareSummaryText(theme)
                    }
                    ShareSummaryShortcuts(summaryShortcuts, theme)
                    SummaryZenredex(theme, onZenredexClick)
                }

                // The button appears only when amountButton is present. Its label comes from
                // amountDataProvider rather than from amountButton itself.
                if (viewState.amountButton != null) {
                    // The placeholder receives the amount formatted without decimals and with the
                    // currency symbol, and is substituted into amountButtonText.
                    val replacement = StringReplacement.of(StringReplacement.Placeholder.VALUE)
                    val amount = viewState.amountDataProvider(focusRequester).amount
                    FlameButton(
                        modifier = Modifier.padding(horizontal = theme.spacing.medium),
                        type = ButtonType.Primary,
                        sizing = ButtonSizing.Custom(fillMaxWidth = true),
                        text = StringLoader.getString(
                            Strings.amountButtonText,
                            arrayOf(replacement.setValue(
                                amount?.formatAmount(TypeFormat.WITHOUT_DECIMAL, CurrencyFormat.SYMBOL)
                            ))
                        ),
                        onClick = { onFooterClick?.invoke() }
                    )
                }
            }

            // The spacer takes any leftover height in the column, below the summary content and
            // before the offer and footer.
            Spacer(Modifier.weight(1f))

            // The offer view is created only when realTimeOffer is non-null. setupOffer runs in
            // update rather than factory, so it receives the current offer, fragment manager and
            // listener on each update pass.
            viewState.realTimeOffer?.let { offer ->
                AndroidView(
                    factory = ::RealTimeOfferView,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = theme.spacing.large)
                        .padding(top = theme.spacing.medium),
                    update = { view ->
                        view.setupOffer(
                            offer,
                            fragment,
                            fragment.childFragmentManager,
                            realTimeLorvaZoListener
                        )
                    }
                )
            }

            // The footer merges its descendants and sits at traversal index 5, so a screen reader
            // visits it last among the indexed sections.
            FooterOperative(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                        traversalIndex = 5f
                    }
                    .padding(top = theme.spacing.medium),
                title = StringLoader.getString(Strings.footerTitle),
                items = getOperativeFooterItems(theme),
                isExpanded = true,
                contentDescription = StringLoader.getString(
                    Strings.footerItemsDescription,
                    arrayOf(StringReplacement.number().withInt(getOperativeFooterItems(theme).size))
                ).toString(),
                onItemClick = { index -> onIconClicked?.invoke(index) }
            )
        }
    }
}

/**
 * This returns the three footer entries in a fixed order. Every entry is enabled and uses the same
 * footer label style tinted with the theme's footer label colour. Only the icon and label differ
 * between entries.
 */
@Composable
private fun getOperativeFooterItems(theme: FlameTheme): List<FooterOperativeListItem> {
    return listOf(
        FooterOperativeListItem(
            icon = FlameImage.Resource(FlameDrawables.footerFirstIcon),
            isEnabled = true,
            label = StringLoader.getString(Strings.footerFirstLabel).toAccessibleText(),
            textStyle = {
                FlameComposeTextStyle.footerLabel(true).withColor(theme.colors.footerLabel)
            }
        ),
        FooterOperativeListItem(
            icon = FlameImage.Resource(DesignDrawables.footerSecondIcon),
            isEnabled = true,
            label = StringLoader.getString(Strings.footerSecondLabel).toAccessibleText(),
            textStyle = {
                FlameComposeTextStyle.footerLabel(true).withColor(theme.colors.footerLabel)
            }
        ),
        FooterOperativeListItem(
            icon = FlameImage.Resource(DesignDrawables.footerThirdIcon),
            isEnabled = true,
            label = StringLoader.getString(Strings.footerThirdLabel).toAccessibleText(),
            textStyle = {
                FlameComposeTextStyle.footerLabel(true).withColor(theme.colors.footerLabel)
            }
        )
    )
}

/**
 * This shows a decorative Lottie animation at a fixed 100 by 65 dp, using the library's default
 * playback settings.
 */
@Composable
private fun LeftLottie() {
    // The composition loads asynchronously and is null until it is ready; LottieAnimation draws
    // nothing during that time.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(FlameAnimations.leftLottie))

    LottieAnimation(
        composition = composition,
        modifier = Modifier
            .width(100.dp)
            .height(65.dp)
    )
}

/**
 * This is the share section heading, placed second in screen reader order between the toggle and
 * the shortcuts.
 */
@Composable
private fun ShareSummaryText(
    theme: FlameTheme
) {
    Text(
        modifier = Modifier
            .semantics {
                isTraversalGroup = true
                traversalIndex = 2f
            }
            .padding(
                start = theme.spacing.medium,
                end = theme.spacing.medium,
                top = theme.spacing.medium
            )
            .automationId("summary_title_shareSummary"),
        text = StringLoader.getString(Strings.shareSummaryTitle),
        style = OneTextStyle.headline(true).copy(
            color = AppColorPalette.contentColor
        )
    )
}

/**
 * Nothing is drawn when shortcuts is null, but an empty list still builds the group.
 */
@Composable
private fun ShareSummaryShortcuts(
    shortcuts: List<ShortcutItem>?,
    theme: FlameTheme
) {
    shortcuts?.let { items ->
        FlameShortcutsRoundedGroup(
            modifier = Modifier
                .semantics {
                    isTraversalGroup = true
                    traversalIndex = 3f
                }
                .padding(
                    start = theme.spacing.medium.takeIf { isLargeFontScale() } ?: 0.dp,
                    top = theme.spacing.small,
                    bottom = theme.spacing.small
                ),
            group = GroupBuilder().apply {
                setItems(items)
            }.build(),
            accessibility = AccessibilityBuilder().apply {
                setTraversalGroup(true)
                // These settings make the group a traversal group of its own, nested inside
                // traversal index 3 set on the modifier.
                setShowTraversalOrderDecoration(true)
            }.build(),
            // Large font sizes stack the shortcuts vertically
            decoration = DecorationBuilder().apply {
                setType(
                    FlameShortcutsRoundedGroupType.VERTICAL.takeIf { isLargeFontScale() }
                        ?: FlameShortcutsRoundedGroupType.HORIZONTAL
                )
            }.build()
        )
    }
}

/**
 * This fills the header slots with an error icon and text. refs[0] must be the icon ref and
 * refs[1] the text ref, since each element links to the other by index.
 */
@Composable
private fun ConstraintLayoutScope.SummaryHeaderErrorView(
    theme: FlameTheme,
    refs: List<ConstrainedLayoutReference>,
    summary: CountryErrorSummary
) {
    Image(
        modifier = Modifier
            .constrainAs(refs[0]) {
                start.linkTo(parent.start, margin = theme.spacing.medium)
                end.linkTo(refs[1].start, margin = theme.spacing.medium)
                top.linkTo(refs[1].top, margin = theme.spacing.xxSmall)
                width = Dimension.wrapContent
                height = Dimension.fillToConstraints
            }
            .size(60.dp)
            .automationId("iconSupport"),
        painter = painterResource(summary.icon),
        contentDescription = null
    )
    Column(
        modifier = Modifier
            .constrainAs(refs[1]) {
                start.linkTo(refs[0].end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            .then(Modifier.padding(start = theme.spacing.xSmall).takeIf { isLargeFontScale() } ?: Modifier)
    ) {
        // The title and description are each optional, and a null value skips its Text. If both
        // are null, the column is empty but still holds its constrained slot.
        summary.title?.let { title ->
            Text(
                modifier = Modifier.automationId("summaryTitleTransactionNotCompleted"),
                text = StringLoader.getString(title),
                style = OneTextStyle.title(true).copy(
                    color = AppColorPalette.contentColor
                )
            )
        }
        summary.description?.let { description ->
            Text(
                modifier = Modifier
                    .padding(top = theme.spacing.xSmall)
                    .automationId("summaryLabelTransactionNotCompleted"),
                text = StringLoader.getString(description),
                style = OneTextStyle.body(true).copy(
                    color = AppColorPalette.contentColor
                )
            )
        }
    }
}

/**
 * This fills the same two header slots with a rocket animation and a success title. An amount
 * block follows, with an optional success tag.
 */
@Composable
private fun ConstraintLayoutScope.SummaryHeaderView(
    theme: FlameTheme,
    refs: List<ConstrainedLayoutReference>,
    amount: AmountModel?,
    showTag: Boolean,
    amountTitleId: Int
) {
    val rocketLottie by rememberLottieComposition(LottieCompositionSpec.RawRes(FlameAnimations.rocket))
    // This records whether the adaptive row has wrapped the tag onto a new line; the tag's padding
    // depends on it.
    var isMultiline by remember { mutableStateOf(false) }
    LottieAnimation(
        composition = rocketLottie,
        modifier = Modifier
            .constrainAs(refs[0]) {
                // Linking top and bottom to the text column with fillToConstraints height makes
                // the rocket as tall as the text block. Its width is fixed at 91 dp.
                start.linkTo(parent.start)
                end.linkTo(refs[1].start)
                top.linkTo(refs[1].top)
                bottom.linkTo(refs[1].bottom)
                width = Dimension.wrapContent
                height = Dimension.fillToConstraints
            }
            .width(91.dp)
            .automationId("cardPayOffSummary_rocketSf05")
    )

    Column(
        modifier = Modifier
            .constrainAs(refs[1]) {
                start.linkTo(refs[0].end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                width = Dimension.fillToConstraints
            }
            .then(Modifier.padding(start = theme.spacing.xSmall).takeIf { isLargeFontScale() } ?: Modifier)
    ) {
        Text(
            modifier = Modifier.automationId("summary_label_success"),
            text = StringLoader.getString(Strings.summarySuccessTitle),
            style = OneTextStyle.title(true).copy(
                color = AppColorPalette.contentColor
            )
        )

        // Merging descendants makes the screen reader read the "amount of" label, the figures and
        // the tag together as one item.
        Column(
            modifier = Modifier.semantics(mergeDescendants = true) { }
        ) {
            Text(
                modifier = Modifier
                    .padding(top = theme.spacing.xSmall)
                    .automationId("summary_label_amountOf"),
                text = StringLoader.getString(amountTitleId),
                style = OneTextStyle.body(true).copy(
                    color = AppColorPalette.contentColor
                )
            )

            // With a null amount only the label is shown, and no figures or tag appear even when
            // showTag is true.
            amount?.let { amountModel ->
                AdaptiveRow(
                    verticalArrangement = Arrangement.Top,
                    horizontalArrangement = Arrangement.Center,
                    onWrapChange = { isWrapped -> isMultiline = isWrapped },
                    modifier = Modifier
                ) {
                    FlameFigures(
                        Modifier.padding(top = theme.spacing.small),
                        amountModel.toFiguresData(),
                        FiguresDecorationBuilder().apply {
                            setCharactersStyle(defaultCharactersStyle())
                            // The ISO code goes after the digits, and the characters use the
                            // XLARGEB size.
                            setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                            setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                            setCustomConfig { }
                        }.build()
                    )

                    if (showTag) {
                        FlameTag(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .then(
                                    if (!isMultiline) Modifier.padding(
                                        top = theme.spacing.xSmall,
                                        start = theme.spacing.small
                                    ) else Modifier
                                ),
                            style = TagStyleBuilder().apply {
                                setType(TagType.Success)
                            }.build(),
                            data = TagDataBuilder().apply {
                                setText(stringResource(Strings.summaryTagLabel).toAnnotatedText())
                            }.build(),
                            accessibility = TagAccessibilityBuilder().apply {
                                // Unlike the merged parent's other children, the tag is made
                                // focusable so it can also be reached on its own.
                                setFocusable(true)
                            }.build()
                        )
                    }
                }
            }
        }
    }
}

/**
 * This draws the toggle: a divider, a label and an icon button, all driven by the given type's
 * text, description and drawable ids. Clicking it reports the opposite type without changing any
 * state itself.
 */
@Composable
private fun SummaryIconActionButton(
    theme: FlameTheme,
    modifier: Modifier,
    type: SummaryType,
    onIconClicked: ((SummaryType) -> Unit),
    showActionLinkContentDesc: Boolean
) {
    val typeText = StringLoader.getString(type.textId).text
    val keyContentDescription = StringLoader.getString(type.contentDescriptionId)
    ConstraintLayout(modifier = modifier) {
        val (actionColumn, divider) = createRefs()
        val buttonSize = IconButtonSize.Large
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = theme.spacing.medium)
                .constrainAs(divider) {
                    // The divider is anchored to the column's bottom and then moved up by the
                    // Large button height, so the line crosses the button area instead of sitting
                    // below the column.
                    top.linkTo(actionColumn.bottom)
                }
                .offset(y = buttonSize.height * -1),
            color = theme.palette.divider
        )

        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // The column's merged description combines the label with the key description,
                    // for example "label hint". While the flag is false, only the label is used,
                    // and the column is also excluded from accessibility.
                    contentDescription = if (showActionLinkContentDesc) {
                        "$typeText ${keyContentDescription.text}"
                    } else {
                        typeText
                    }
                }
                .constrainAs(actionColumn) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .then(if (!showActionLinkContentDesc) Modifier.ignoreAccessibility() else Modifier)
        ) {
            // The label ignores accessibility because the parent column already speaks it in its
            // merged description, which stops it being read twice.
            Text(
                modifier = Modifier
                    .padding(theme.spacing.xSmall)
                    .align(Alignment.CenterHorizontally)
                    .ignoreAccessibility()
                    .automationId("summary_label_hideTheSummary"),
                text = typeText,
                style = theme.typography.label(true).withColor(AppColorPalette.accent)
            )

            FlameIconButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = IconButtonColors.Custom(
                    AppColorPalette.accent,
                    AppColorPalette.accentPressed,
                    AppColorPalette.accent,
                    AppColorPalette.accentPressed,
                    Color.Transparent
                ),
                padding = theme.spacing.iconButtonPadding,
                icon = FlameImage.Resource(type.drawableId),
                onClick = {
                    onIconClicked(
                        if (type == SummaryType.Expanded) SummaryType.Collapsed else SummaryType.Expanded
                    )
                },
                size = buttonSize,
                automationId = "oneIcnOvalButtonUp"
            )
        }
    }
}

/**
 * This shows the summary list below the header text. refs[0] is the header text ref used as the
 * top anchor, and refs[1] is this list's own ref.
 */
@Composable
private fun ConstraintLayoutScope.SummaryListView(
    theme: FlameTheme,
    refs: List<ConstrainedLayoutReference>,
    expandedSummary: SummaryType,
    summaryItems: List<SummaryItem>?
) {
    // The top padding animates to the padding of the current type, so switching types slides the
    // list along with the fade.
    val summaryPadding by animateDpAsState(
        targetValue = expandedSummary.padding,
        label = "summaryPadding"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = theme.spacing.medium)
            .constrainAs(refs[1]) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(refs[0].bottom)
            }
    ) {
        // Only the enter transition is set: a fade lasting 1000 ms. Collapsing uses
        // AnimatedVisibility's default exit.
        AnimatedVisibility(
            modifier = Modifier.padding(top = summaryPadding),
            visible = expandedSummary.isExpanded,
            enter = fadeIn(
                animationSpec = keyframes {
                    durationMillis = 1000
                }
            )
        ) {
            FlameSummaryList(
                summaryItems ?: emptyList(),
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = theme.spacing.medium,
                        end = theme.spacing.medium
                    )
                    .then(Modifier.padding(bottom = theme.spacing.xxLarge).takeIf { isLargeFontScale() } ?: Modifier)
                    .automationId("depositCardBtnConfirmationList")
            )
        }
    }
}

/**
 * This is the zenredex question link, fourth in screen reader order. A null onClick makes the tap
 * do nothing.
 */
@Composable
private fun SummaryZenredex(
    theme: FlameTheme,
    onClick: (() -> Unit)?
) {
    // The content slot is empty, so the button shows only its text and the 20-size icon.
    ZenredexButton(
        modifier = Modifier.semantics {
            isTraversalGroup = true
            traversalIndex = 4f
        },
        text = stringResource(Strings.zenredexQuestion).toAnnotatedText(),
        textStyle = theme.typography.link(true).withColor(colorResource(DesignColors.zenredexText)),
        icon = FlameImage.Resource(FlameDrawables.zenredexIcon),
        content = { },
        onClick = { onClick?.invoke() },
        iconSize = 20
    )
}
