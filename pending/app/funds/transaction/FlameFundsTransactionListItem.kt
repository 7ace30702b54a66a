/*
 * Renders one funds transaction as a list row, with an optional expandable details section below
 * it. flameFundsTransactionListItem maps the item, config and text config onto
 * TransactionListItem. When the item carries fundsDetails, it passes bottomContent as the expanded
 * content. bottomContent holds the open/closed state, draws a toggle link and animates
 * DetailsContent in and out. DetailsContent stacks optional label/value rows and a share button,
 * and each row switches between a stacked and a side-by-side layout depending on whether system
 * font scaling is on.
 */
package app.funds.transaction

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import accessibility.plainToAnnotatedString
import accessibility.tag
import figures.FiguresAccessibilityBuilder
import figures.FiguresData
import figures.FlameFigures as flameFigures
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import transactionlist.ListItemContent
import transactionlist.TransactionDescriptionContentData as DescriptionContentData
import transactionlist.TransactionListItem

/**
 * Adds no semantics properties; it is paired with mergeDescendants = true so that a detail row's
 * title and value are read by accessibility services as a single node.
 */
@Suppress("EmptyFunctionBlock")
private val ignoreSemanticsPrimary: SemanticsPropertyReceiver.() -> Unit = {}

@Suppress("EmptyFunctionBlock")
private val ignoreSemanticsSecondary: SemanticsPropertyReceiver.() -> Unit = {}

/**
 * The single config.isVisible flag drives three things: whether the divider is enabled, whether
 * the units caption gets a content description, and the discrete mode passed to the fees figures
 * in the details section.
 */
@Suppress("LongMethod")
@Composable
fun flameFundsTransactionListItem(
    item: FundsTransactionListItem,
    modifier: Modifier = Modifier,
    config: FundsTransactionListItemConfig = FundsTransactionListItemConfigBuilder().build(),
    interaction: TransactionListItemInteraction = TransactionListItemInteractionBuilder().build(),
    textConfig: FundsTextConfig = FundsTextConfigBuilder().build(),
    testTag: String = "transactionListItem",
    theme: FlameTheme = FlameConfigState.config
) {
    // expandedContent emits nothing when item.fundsDetails is null, so rows without details show
    // no toggle link and no details section.
    TransactionListItem(
        modifier = modifier,
        dividerEnabled = config.isVisible,
        onClick = interaction.onClick,
        expandedContent = {
            item.fundsDetails?.let {
                // Two callbacks are routed here: detailsButtonOnClick fires from the share button
                // inside the details, and onExpandDetailsClicked is told the new open state each
                // time the link is toggled.
                bottomContent(
                    theme = theme,
                    data = it,
                    onClick = interaction.detailsButtonOnClick,
                    onToggle = interaction.onExpandDetailsClicked,
                    textConfig = textConfig,
                    animationDuration = config.duration,
                    isDiscreteMode = config.isVisible,
                    testTagPrefix = testTag
                )
            }
        },
        icon = config.icon,
        leadingIcon = item.icon,
        descriptionContentData = DescriptionContentData(
            header = item.header,
            title = item.title.plainToAnnotatedString(),
            tagStyle = config.tag,
            subText = item.subText,
        ),
        amount = item.amount,
        intermediateContent = ListItemContent.Caption(
            text = item.unitsTitle.plainToAnnotatedString(),
            textStyle = theme.fontFamily.captionFontStyle(textConfig.fontScaling),
            contentDescription = textConfig.unitsDescription.takeIf { config.isVisible }
        ),
        dividerMode = config.dividerMode,
        backgroundColor = config.colorProvider(theme.color),
        contentDescription = textConfig.contentDescription,
        dividerDescription = textConfig.dividerDescription,
        fontScaling = textConfig.fontScaling,
        primaryArea = textConfig.amountAreaPrimary,
        theme = theme,
        testTag = testTag
    )
}

/**
 * Owns the expand/collapse state for one row's details and draws the toggle link above an animated
 * DetailsContent; the label, icon, description and test tag of the link all follow the same
 * expanded flag.
 */
@Composable
private fun bottomContent(
    theme: FlameTheme,
    data: FundsDetailsData,
    onClick: () -> Unit,
    onToggle: ((Boolean) -> Unit)?,
    textConfig: FundsTextConfig,
    animationDuration: Int,
    isDiscreteMode: Boolean,
    testTagPrefix: String
) {
    // rememberSaveable keeps the open state when the activity is recreated; every row starts
    // collapsed.
    var expanded: Boolean by rememberSaveable { mutableStateOf(false) }
    // remember has no key, so the transition is built once with the first animationDuration; a
    // later change to config.duration does not affect an already composed row.
    val enter = remember {
        expandVertically(
            animationSpec = tween(animationDuration),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(animationDuration)
        )
    }
    // The exit transition mirrors the enter one: it shrinks toward the top while fading, using the
    // same duration.
    val exit = remember {
        shrinkVertically(
            animationSpec = tween(animationDuration),
            shrinkTowards = Alignment.Top
        ) + fadeOut(
            animationSpec = tween(animationDuration)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        FlameActionLink(
            data = ActionLinkDataBuilder().apply {
                // Collapsed rows show viewDetailsFallback and expanded rows show viewDetailsLabel;
                // if the chosen label is null, the link text becomes an empty string.
                text = (if (expanded) {
                    data.viewDetailsLabel
                } else {
                    data.viewDetailsFallback
                } ?: "").plainToAnnotatedString()
                // The chevron points down while collapsed and up while expanded, and it always
                // sits to the right of the text.
                icon = ActionLinkIconBuilder().apply {
                    icon = FlameImage.Resource(
                        if (expanded) {
                            IconKeys.ICON_CHEVRON_UP
                        } else {
                            IconKeys.ICON_CHEVRON_DOWN
                        }
                    )
                    position = IconPosition.RIGHT
                }.build()
            }.build(),
            modifier = Modifier.padding(top = theme.spacing.top),
            interaction = ActionLinkInteractionBuilder().apply {
                // The state flips before onToggle runs, so the callback receives the new value: a
                // click on a collapsed row sets expanded to true and calls onToggle(true). If
                // onToggle is null, only the local state changes.
                this.onClick = {
                    expanded = expanded.not()
                    onToggle?.invoke(expanded)
                }
            }.build(),
            accessibility = ActionLinkAccessibilityBuilder().apply {
                // The description describes the current state, so it switches as soon as the click
                // recomposes the link.
                contentDescription = if (expanded) textConfig.onExpandedDescription else textConfig.onClosedDescription
                fontScaling = textConfig.fontScaling
            }.build(),
            testTag = if (expanded) "viewDetails_opened" else "viewDetails_closed"
        )
        // DetailsContent stays in composition while visible and during the exit animation, and it
        // is removed once the row is fully collapsed.
        AnimatedVisibility(
            visible = expanded,
            enter = enter,
            exit = exit
        ) {
            DetailsContent(
                onClick = onClick,
                theme = theme,
                data = data,
                textConfig = textConfig,
                isDiscreteMode = isDiscreteMode,
                testTagPrefix = testTagPrefix,
            )
        }
    }
}

/**
 * Draws up to four rows in a fixed order (alias, account, fees, status), then a spacer and a
 * right-aligned share button that calls onClick. Row test tags are built from testTagPrefix; with
 * the default prefix, for example, the alias title becomes "transactionListItem_alias".
 */
@Composable
private fun DetailsContent(
    onClick: () -> Unit,
    theme: FlameTheme,
    data: FundsDetailsData,
    textConfig: FundsTextConfig,
    isDiscreteMode: Boolean,
    testTagPrefix: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Alias
        val header = data.getHeader()
        val headerValue = data.getHeaderValue()
        // A row is drawn only when both its label and its value are non-null; if either one is
        // missing, the whole row and its leading spacer are skipped.
        if (header != null && headerValue != null) {
            fundsDetailItem(
                theme = theme,
                title = header,
                value = headerValue,
                highlighted = textConfig.fontScaling,
                testTag = "${testTagPrefix}_alias",
                valueTestTag = "${testTagPrefix}_aliasValue"
            )
        }

        // Account
        val account = data.getAccount()
        val accountValue = data.getAccountValue()
        // The font-scaling flag from textConfig is passed as highlighted and ends up in
        // flameFontStyle for both the title and the value.
        if (account != null && accountValue != null) {
            fundsDetailItem(
                theme = theme,
                title = account,
                value = accountValue,
                highlighted = textConfig.fontScaling,
                testTag = "${testTagPrefix}_account",
                valueTestTag = "${testTagPrefix}_accountValue"
            )
        }

        // Fees
        val fees = data.getFees()
        val feesFigures = data.getFeesFigures()
        // Fees are the only value drawn through the figures component rather than as plain text,
        // so they alone receive the discrete-mode flag and textConfig.
        if (fees != null && feesFigures != null) {
            fundsDetailFiguresItem(
                theme = theme,
                title = fees,
                figures = feesFigures,
                isDiscreteMode = isDiscreteMode,
                textConfig = textConfig,
                testTag = "${testTagPrefix}_fees",
                valueTestTag = "${testTagPrefix}_feesValue"
            )
        }

        // Status
        val status = data.getStatus()
        val statusValue = data.getStatusValue()
        // Status is the last optional row; the spacer and share button that follow are drawn
        // whether or not any of the four rows appeared.
        if (status != null && statusValue != null) {
            fundsDetailItem(
                theme = theme,
                title = status,
                value = statusValue,
                highlighted = textConfig.fontScaling,
                testTag = "${testTagPrefix}_status",
                valueTestTag = "${testTagPrefix}_statusValue"
            )
        }

        // Space div
        Spacer(modifier = Modifier.height(theme.spacing.bottom))

        // Share Button
        FlamePelmeTor(
            data = PelmeTorData(
                iconLeft = data.title,
                iconRight = data.iconRight
            ),
            modifier = Modifier
                .align(Alignment.End),
            accessibility = PelmeTorAccessibility(
                enabled = textConfig.fontScaling
            ),
            interaction = PelmeTorInteraction(onClick),
            decoration = ButtonDecoration(type = PelmeTorType.Secondary),
            testTag = "ShareButton"
        )
    }
}

/**
 * Draws a spacer, then a title/value pair. When system font scaling is on, the title sits above
 * the value in a Column; otherwise the two share a Row, pushed to opposite edges by SpaceBetween.
 * Only the title gets theme.color.titleColor, so the value uses the Text default color.
 */
@Composable
private fun fundsDetailItem(
    theme: FlameTheme,
    title: String,
    value: String,
    highlighted: Boolean,
    testTag: String,
    valueTestTag: String
) {
    Spacer(modifier = Modifier.height(theme.spacing.bottom))

    // The layout depends on this runtime check, not on the highlighted parameter; the two can
    // differ, since highlighted comes from textConfig.
    if (AccessibilityUtils.isFontScalingEnabled()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(true, ignoreSemanticsPrimary),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = theme.color.titleColor,
                style = theme.fontFamily.flameFontStyle(highlighted),
                modifier = Modifier.tag(testTag)
            )
            Text(
                text = value,
                style = theme.fontFamily.flameFontStyle(highlighted),
                modifier = Modifier.tag(valueTestTag)
            )
        }
    } else {
        // In the Row layout, a long title and a long value share one line's width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(true, ignoreSemanticsSecondary),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = theme.color.titleColor,
                style = theme.fontFamily.flameFontStyle(highlighted),
                modifier = Modifier.tag(testTag)
            )
            Text(
                text = value,
                style = theme.fontFamily.flameFontStyle(highlighted),
                modifier = Modifier.tag(valueTestTag)
            )
        }
    }
}

/**
 * These are separate empty lambdas with the same role as the ones above, used by the figures
 * variant of the detail row.
 */
@Suppress("EmptyFunctionBlock")
private val ignoreSemanticsTertiary: SemanticsPropertyReceiver.() -> Unit = {}

@Suppress("EmptyFunctionBlock")
private val ignoreSemanticsQuaternary: SemanticsPropertyReceiver.() -> Unit = {}

/**
 * Has the same spacer and Column/Row switch as fundsDetailItem, but the value is drawn by
 * flameFigures. The title style takes textConfig.fontScaling directly.
 */
@Composable
private fun fundsDetailFiguresItem(
    theme: FlameTheme,
    title: String,
    figures: FiguresData,
    isDiscreteMode: Boolean,
    textConfig: FundsTextConfig,
    testTag: String,
    valueTestTag: String
) {
    Spacer(modifier = Modifier.height(theme.spacing.bottom))

    if (AccessibilityUtils.isFontScalingEnabled()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(true, ignoreSemanticsTertiary),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = theme.color.titleColor,
                style = theme.fontFamily.flameFontStyle(textConfig.fontScaling),
                modifier = Modifier.tag(testTag)
            )
            // Discrete decoration is switched on only when isDiscreteMode is true.
            flameFigures(
                content = figures,
                modifier = Modifier.tag(valueTestTag),
                decoration = FiguresDecorationBuilder().apply {
                    enabled = isDiscreteMode
                }.build(),
                accessibility = FiguresAccessibilityBuilder().apply {
                    // takeIf yields null when isDiscreteMode is false, so the figures get a custom
                    // content description only in discrete mode. For example, with isDiscreteMode
                    // = true, discreteModeDescription is used.
                    contentDescription = textConfig.discreteModeDescription.takeIf { isDiscreteMode }
                }.build()
            )
        }
    } else {
        // Mirrors the Column branch exactly, except that title and value sit side by side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .semantics(true, ignoreSemanticsQuaternary),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                color = theme.color.titleColor,
                style = theme.fontFamily.flameFontStyle(textConfig.fontScaling),
                modifier = Modifier.tag(testTag)
            )
            flameFigures(
                content = figures,
                modifier = Modifier.tag(valueTestTag),
                decoration = FiguresDecorationBuilder().apply {
                    enabled = isDiscreteMode
                }.build(),
                accessibility = FiguresAccessibilityBuilder().apply {
                    contentDescription = textConfig.discreteModeDescription.takeIf { isDiscreteMode }
                }.build()
            )
        }
    }
}
