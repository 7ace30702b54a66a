/*
 * Renders the money section of a credit card carousel page with Compose and the app's design
 * components. CreditCardCoreContent turns the carousel item into a CreditCardModel and lets
 * CardDetailMapper build the amount rows. It then uses usagePercentage to work out two ratios
 * against the credit limit: the available row's ratio picks the warning, and the balance row's
 * ratio fills the progress bar. Rows 0, 1 and 2 go to the highlighted, secondary and limit
 * containers, and the item's pending state goes to PendingAmountContainer. Warning icon taps pass
 * through CreditCardWarningThrottle, whose cooldown lives in the shared TimestampHolder rather
 * than in any one instance.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.cards.model.CreditCardModel
import app.cards.model.PendingAmountState
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bar.AdvancedBar
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderConfig
import com.calnono.flame.components.view.v2.loader.SmallLoaderContent
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.extension.textOrEmpty
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import extensions.figuresNumberFormat
import app.common.view.isAccessibilityEnabled
import extensions.isFontScalingEnlarged
import extensions.toCurrencyStyle
import extensions.toFigures
import figures.FiguresAccessibilityBuilder
import figures.FiguresDataBuilder
import figures.FlameFigures
import app.amount.format.AmountFormatter
import modifiers.LocalMergeDescendants
import modifiers.applyBarSemantics
import com.dorrebex.android.toolkit.view.withTag
import modifiers.withTagRes
import resources.ResourceIds
import app.util.android.TimestampHolder
import java.math.BigDecimal

/**
 * A sample item with fixed amounts in poundCurrency: balance 1000, available 2500, limit 525 and a
 * pending amount of zero. The limit is below both amounts, so either usage ratio exceeds 1, for
 * example 1000 / 525 ≈ 1.905.
 */
val previewCard = CreditCardCarouselItem(
    id = "",
    alias = "One Credit Business",
    pan = "3922",
    expirationDate = null,
    imageUrl = null,
    cardState = CardState.PENDING_ACTIVE,
    isSelected = true,
    isEnabledStatusTag = true,
    isEnabledCvvPan = true,
    isScrolling = false,
    isPanIconDisplayed = true,
    isHidden = true,
    currentBalance = AmountModel(BigDecimal.valueOf(1000L), poundCurrency),
    availableAmount = AmountModel(BigDecimal.valueOf(2500L), poundCurrency),
    creditLimitAmount = AmountModel(BigDecimal.valueOf(525L), poundCurrency),
    pendingAmount = PendingAmountState.PendingAmount(AmountModel(BigDecimal.valueOf(0L), poundCurrency))
)

/**
 * Lays out one card's amounts from top to bottom: a highlighted and a secondary amount, an
 * optional usage bar, then the limit and the pending amount. amountRows is indexed directly at 0,
 * 1 and 2, so the mapper must return at least three rows or indexing throws. isSelected comes in
 * as its own parameter and is not read from item.
 */
@Composable
fun CreditCardCoreContent(
    item: CreditCardCarouselItem,
    detailMapper: CardDetailMapper,
    onWarning: (CreditCardWarning) -> Unit,
    isSelected: Boolean
) {
    Column(
        modifier = Modifier.padding(
            top = FlameConfigState.theme.spacing.medium,
            bottom = FlameConfigState.theme.spacing.large
        )
    ) {
        // Nothing here is remembered, so the model and its rows are rebuilt on every
        // recomposition.
        val creditCard = item.toPresentationModel()
        val amountRows = detailMapper.buildAmountRows(creditCard)

        val availableRow = detailMapper.findAvailableAmount(amountRows)
        // The ratio is available amount over limit, for example 400 / 1000 = 0.4. It is null when
        // the limit is missing or zero, and then no warning is asked for.
        val availableUsage = usagePercentage(availableRow?.amount, item.creditLimitAmount)
        // The mapper turns the ratio into a warning level. The result is treated as nullable, so a
        // ratio can still yield no warning.
        val warning = availableUsage?.let { detailMapper.getCreditWarning(it) }

        val balanceRow = detailMapper.findBalanceAmount(amountRows)
        // The same ratio, taken from the balance row, drives the bar length below.
        val progressPercentage = usagePercentage(balanceRow?.amount, item.creditLimitAmount)

        customFlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = FlameConfigState.theme.spacing.medium),
            content = {
                HighlightedAmountContainer(
                    row = amountRows[0],
                    detailMapper = detailMapper,
                    modifier = Modifier.wrapContentWidth(Alignment.Start),
                    warning = warning,
                    onWarning = onWarning,
                    isSelected = isSelected
                )
                SecondaryAmountContainer(
                    row = amountRows[1],
                    // The weight belongs to the enclosing Column
                    modifier = if (!isFontScalingEnlarged()) {
                        // With normal font scaling, the secondary block fills the row height and
                        // takes the width the highlighted block leaves. With enlarged fonts it
                        // gets no weight and keeps its natural size.
                        Modifier.then(Modifier.fillMaxHeight().weight(1f))
                    } else {
                        Modifier
                    },
                    isSelected = isSelected
                )
            }
        )
        // The bar is drawn only when the highlighted row has an amount.
        amountRows[0].amount?.let {
            // A missing or zero limit gives a null ratio, which becomes 0 here, so the bar shows
            // empty instead of being skipped.
            val percentage = progressPercentage ?: 0F
            // progressColor is null when there is no warning, so the bar's colour changes only
            // when a warning applies.
            AdvancedBar(
                modifier = Modifier.applyBarSemantics(),
                progressColor = warning?.color,
                trackColor = FlameConfigState.theme.colors.progressTrack,
                isRounded = true,
                progress = detailMapper.adjustMaskPan(percentage)
            )
        }
        // Pairs the limit row with the pending state. The pending state is read straight from the
        // item because the CreditCardModel built above carries no pending amount.
        customFlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FlameConfigState.theme.spacing.medium),
            content = {
                LimitAmountContainer(
                    row = amountRows[2],
                    modifier = Modifier,
                    isSelected = isSelected
                )
                PendingAmountContainer(
                    pendingAmount = item.pendingAmount,
                    modifier = Modifier,
                    isSelected = isSelected
                )
            }
        )

        // Adds a tiny gap after the content, on top of the column's large bottom padding.
        Spacer(modifier = Modifier.height(FlameConfigState.theme.spacing.tiny))
    }
}

/**
 * Shows the leading amount row with its label, an optional warning icon and large figures. The
 * label, icon and figures all take the warning colour when there is one. Screen readers get one
 * description for the whole column, built from a fixed prefix, the formatted amount and the
 * warning text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HighlightedAmountContainer(
    row: CardDetailMapper.AmountItem.AmountRow,
    detailMapper: CardDetailMapper,
    modifier: Modifier = Modifier,
    warning: CreditCardWarning? = null,
    onWarning: (CreditCardWarning) -> Unit = {},
    isSelected: Boolean
) {
    // The merge flag comes from a composition local, so the caller decides whether this column and
    // its children form one accessibility node.
    val mergeDescendants = LocalMergeDescendants.current
    val label = resolveDetailConfigLabel(row)
    val amount = row.amount
    // The else branch covers a null warning and any other value, and gives no message.
    val warningMessage = when (warning) {
        CreditCardWarning.CLOSE_TO_LIMIT_WARNING -> StringLoader.getString(ResourceIds.closeToLimitWarning)
        CreditCardWarning.VERY_CLOSE_TO_LIMIT_WARNING -> StringLoader.getString(ResourceIds.veryCloseToLimitWarning)
        CreditCardWarning.OVER_LIMIT_WARNING -> StringLoader.getString(ResourceIds.overLimitWarning)
        else -> null
    }
    // Joins the formatted amount and the warning message with a space, then passes the result
    // through panTextContent with the selection flag. A null amount contributes an empty string.
    val amountText = "${amount?.let { AmountFormatter.format(it) }.orEmpty()} ${warningMessage.textOrEmpty()}"
        .panTextContent(isSelected = isSelected)
    // The prefix and amountText are joined with no separator.
    val description = "${StringLoader.getString(ResourceIds.highlightedAmountDescription)}$amountText"

    // applyVisibilityModifier gets whether an amount exists, and the description set here covers
    // the whole column.
    Column(
        modifier = modifier
            .applyVisibilityModifier(
                isVisible = amount != null,
                tag = "cardsHomeCreditCardHighlightedAmountContainer"
            )
            .semantics(mergeDescendants = mergeDescendants) {
                contentDescription = description
            }
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(FlameConfigState.theme.spacing.small)) {
            Text(
                text = StringLoader.getString(label),
                modifier = Modifier
                    .withTagRes(label)
                    .align(Alignment.CenterVertically)
                    .let {
                        // The label is hidden from accessibility services only while they are
                        // enabled, so the column's description is what gets read instead of the
                        // bare label.
                        if (isAccessibilityEnabled()) it.then(Modifier.semantics { invisibleToUser() }) else it
                    },
                color = warning?.color ?: Color.Unspecified,
                style = FlameConfigState.theme.typography.labelBold(true)
            )
            if (warning != null) {
                // The icon appears only when there is a warning and that warning has an icon
                // resource.
                warning.iconRes?.let {
                    // The Image's own contentDescription is null, so this mapper-supplied text,
                    // set through semantics, is what describes the icon.
                    val iconDescription = StringLoader.getString(detailMapper.warningIconDescriptionRes)
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                            .withTag(warning.tag)
                            .semantics { contentDescription = iconDescription.toString() }
                            .align(Alignment.CenterVertically)
                            .clickable(role = Role.Button) {
                                // A new throttle is built on every tap. It still filters repeats
                                // because the last accepted time is kept in TimestampHolder, which
                                // is shared by all instances and every card.
                                CreditCardWarningThrottle(450L, onWarning, warning).invoke()
                            },
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
        // A missing amount renders an empty figures block instead of skipping the composable.
        val figures = amount?.toFigures() ?: FiguresDataBuilder().build()
        // The figures are not focusable, so the column's merged description is read in their
        // place.
        val accessibility = FiguresAccessibilityBuilder().apply {
            setFocusable(false)
            setMergeDescendants(true)
        }.build()
        val decoration = FiguresDecorationBuilder().apply {
            setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XXLARGEB)
            setColor(warning?.color ?: Color.Unspecified)
            setSelected(isSelected)
            setCurrencyStyle(amount?.currency?.toCurrencyStyle() ?: FiguresDecoration.CurrencyStyle.NOTHING)
            setNumberFormat(figuresNumberFormat())
        }.build()
        FlameFigures(
            content = figures,
            decoration = decoration,
            accessibility = accessibility,
            tagPrefix = "cardsHomeCreditCardAmount"
        )
    }
}

/**
 * Shows the limit row as a label followed by small figures inside a flow row. Unlike the
 * highlighted amount, these figures are focusable and carry their own description.
 */
@Composable
fun LimitAmountContainer(
    row: CardDetailMapper.AmountItem.AmountRow,
    modifier: Modifier = Modifier,
    isSelected: Boolean
) {
    val label = resolveDetailConfigLabel(row)
    val amount = row.amount
    // A null amount becomes an empty string before panTextContent is applied.
    val text = amount?.let { AmountFormatter.format(it) }.orEmpty().panTextContent(isSelected = isSelected)

    customFlowRow(
        modifier = modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .applyVisibilityModifier(
                isVisible = amount != null,
                tag = "cardsHomeCreditCardLimit"
            ),
        content = {
            Text(
                text = StringLoader.getString(label),
                modifier = Modifier
                    .padding(end = FlameConfigState.theme.spacing.small)
                    .withTagRes(label),
                color = FlameConfigState.theme.colors.textSecondary,
                style = FlameConfigState.theme.typography.label(true)
            )
            val figures = amount?.toFigures() ?: FiguresDataBuilder().build()
            val accessibility = FiguresAccessibilityBuilder().apply {
                // Screen readers read the panTextContent output here instead of the figures'
                // digits.
                setFocusable(true)
                setContentDescription(text)
                setMergeDescendants(true)
            }.build()
            val decoration = FiguresDecorationBuilder().apply {
                setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALLB)
                setColor(FlameConfigState.theme.colors.textPrimary)
                setSelected(isSelected)
                setCurrencyStyle(amount?.currency?.toCurrencyStyle() ?: FiguresDecoration.CurrencyStyle.NOTHING)
                setNumberFormat(figuresNumberFormat())
            }.build()
            FlameFigures(
                content = figures,
                decoration = decoration,
                accessibility = accessibility,
                tagPrefix = "cardsHomeCreditCardILimitAmount"
            )
        }
    )
}

/**
 * Shows nothing when the state is null. Otherwise it shows the pending label followed by one of
 * three things chosen by state: an empty-amount text, a small loader while the amount is unknown,
 * or the amount as figures.
 */
@Composable
fun PendingAmountContainer(
    pendingAmount: PendingAmountState?,
    modifier: Modifier = Modifier,
    isSelected: Boolean
) {
    if (pendingAmount != null) {
        // Non-null only in the PendingAmount state.
        val amount = (pendingAmount as? PendingAmountState.PendingAmount)?.amount
        // Uses the formatted amount, or the placeholder string when the state holds no amount, and
        // then applies panTextContent with the selection flag.
        val pendingText = (
            amount?.let { AmountFormatter.format(it) }
                ?: StringLoader.getString(ResourceIds.pendingAmountPlaceholder).toString()
            )
            .panTextContent(isSelected = isSelected)
        // Enlarged fonts add a small top gap, separating this block from the limit when the flow
        // row stacks them.
        val containerModifier = if (isFontScalingEnlarged()) {
            modifier.then(Modifier.padding(top = FlameConfigState.theme.spacing.small))
        } else {
            modifier
        }

        // Visibility is always true because the null case was handled above.
        customFlowRow(
            modifier = containerModifier.applyVisibilityModifier(
                isVisible = true,
                tag = "cardsHomeCreditCardPending"
            ),
            content = {
                Text(
                    text = StringLoader.getString(ResourceIds.pendingBalanceLabel),
                    modifier = Modifier
                        .padding(end = FlameConfigState.theme.spacing.small)
                        .withTag("cardsHome_label_pendingBalance"),
                    color = FlameConfigState.theme.colors.textSecondary,
                    style = FlameConfigState.theme.typography.label(true)
                )
                when (pendingAmount) {
                    PendingAmountState.EmptyPendingAmount -> {
                        Text(
                            text = StringLoader.getString(ResourceIds.emptyPendingAmount),
                            modifier = Modifier.withTag("cardsHomeCreditCardPendingAmount"),
                            color = FlameConfigState.theme.colors.textPrimary,
                            style = FlameConfigState.theme.typography.label(true)
                        )
                    }

                    // The loader's text is its accessible description while the amount is still
                    // unknown.
                    PendingAmountState.UnknownPendingAmount -> {
                        FlameSmallLoader(
                            modifier = modifier,
                            content = SmallLoaderContent(
                                description = StringLoader.getString(ResourceIds.pendingAmountLoading)
                            ),
                            config = SmallLoaderConfig(SmallLoaderSize.TERTIARY_EXTRA_SMALL)
                        )
                    }

                    is PendingAmountState.PendingAmount -> {
                        // In this branch the amount is guaranteed, so no empty-figures fallback is
                        // needed.
                        val figures = pendingAmount.amount.toFigures()
                        val accessibility = FiguresAccessibilityBuilder().apply {
                            setFocusable(true)
                            setContentDescription(pendingText)
                            setMergeDescendants(true)
                        }.build()
                        val decoration = FiguresDecorationBuilder().apply {
                            setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALLB)
                            setColor(FlameConfigState.theme.colors.textPrimary)
                            setSelected(isSelected)
                            setCurrencyStyle(pendingAmount.amount.currency.toCurrencyStyle())
                            setNumberFormat(figuresNumberFormat())
                        }.build()
                        FlameFigures(
                            content = figures,
                            decoration = decoration,
                            accessibility = accessibility,
                            tagPrefix = "cardsHomeCreditCardPendingAmount"
                        )
                    }
                }
            }
        )
    }
}

/**
 * Shows row 1 as a bottom-aligned label and amount. It aligns to the end normally and to the start
 * under enlarged fonts, to match how CreditCardCoreContent sizes it.
 */
@Composable
fun SecondaryAmountContainer(
    row: CardDetailMapper.AmountItem.AmountRow,
    modifier: Modifier = Modifier,
    isSelected: Boolean
) {
    val label = resolveDetailConfigLabel(row)
    val amount = row.amount

    Column(
        modifier = modifier.applyVisibilityModifier(
            isVisible = amount != null,
            tag = "cardsHomeCreditCardSecondary"
        ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start.takeIf { isFontScalingEnlarged() } ?: Alignment.End
    ) {
        // The same panTextContent text serves as the figures' accessibility description below.
        val text = amount?.let { AmountFormatter.format(it) }.orEmpty().panTextContent(isSelected = isSelected)
        Text(
            text = StringLoader.getString(label),
            modifier = Modifier.withTagRes(label),
            color = FlameConfigState.theme.colors.textSecondary,
            textAlign = TextAlign.End,
            style = FlameConfigState.theme.typography.label(true)
        )
        // Without an amount only the label is drawn.
        if (amount != null) {
            val figures = amount.toFigures()
            val accessibility = FiguresAccessibilityBuilder().apply {
                setFocusable(true)
                setContentDescription(text)
                setMergeDescendants(true)
            }.build()
            val decoration = FiguresDecorationBuilder().apply {
                setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALLB)
                setColor(FlameConfigState.theme.colors.textPrimary)
                setSelected(isSelected)
                setCurrencyStyle(amount.currency.toCurrencyStyle())
                setNumberFormat(figuresNumberFormat())
            }.build()
            FlameFigures(
                content = figures,
                decoration = decoration,
                accessibility = accessibility,
                tagPrefix = "cardsHomeCreditCardAvailableAmount"
            )
        }
    }
}

/**
 * Maps each row kind to its label resource id. As a when expression with no else, it compiles only
 * while these three cases cover every AmountRow.
 */
fun resolveDetailConfigLabel(config: CardDetailMapper.AmountItem.AmountRow): Int = when (config) {
    is CardDetailMapper.AmountItem.AmountRow.AvailableAmountRow -> ResourceIds.availableAmountLabel
    is CardDetailMapper.AmountItem.AmountRow.BalanceAmountRow -> ResourceIds.balanceAmountLabel
    is CardDetailMapper.AmountItem.AmountRow.PendingAmountRow -> ResourceIds.pendingAmountLabel
}

/**
 * Builds the model the mapper expects. image is always null and the miniature comes from imageUrl.
 * Pending amount and UI flags such as isSelected and isScrolling are not carried over.
 */
fun CreditCardCarouselItem.toPresentationModel(): CreditCardModel = CreditCardModel(
    id = id,
    alias = alias,
    pan = pan,
    expirationDate = expirationDate,
    image = null,
    miniatureImageUrl = imageUrl,
    cardState = cardState,
    currentBalance = availableAmount,
    availableAmount = currentBalance,
    creditLimitAmount = creditLimitAmount,
    isHidden = isHidden
)

/**
 * Returns amount divided by limit as a Float, for example 250 / 1000 = 0.25. A null amount counts
 * as 0, and a null or zero limit returns null to avoid dividing by zero. The result is not
 * clamped, so an amount over the limit gives a value above 1.
 */
fun usagePercentage(amount: AmountModel?, limit: AmountModel?): Float? {
    val amountVal = amount?.value?.toFloat() ?: 0f
    val limitVal = limit?.value?.toFloat() ?: 0f
    return if (limitVal == 0f) null else amountVal / limitVal
}

// Ignores taps that come within the cooldown of the last accepted one
class CreditCardWarningThrottle(
    private val cooldownMillis: Long,
    private val onWarning: (CreditCardWarning) -> Unit,
    private val warning: CreditCardWarning
) : () -> Unit {

    /**
     * A tap is accepted only when strictly more than cooldownMillis has passed since the stored
     * time. For example, with a 450 ms cooldown and a last tap at 10000, a tap at 10300 is ignored
     * and one at 10451 calls onWarning and stores the new time.
     */
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (now - TimestampHolder.getTimestamp() > cooldownMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onWarning(warning)
        }
    }
}
