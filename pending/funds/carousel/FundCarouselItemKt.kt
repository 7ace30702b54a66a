/*
 * Renders one fund card for a carousel in Jetpack Compose: the alias, the account number with a
 * share icon, the available balance, an optional profitability block, and a row of tags laid over
 * the card's top edge. FundsCarouselItemView builds the card and hands the item and one callback
 * to the private section composables. Share, info and tag clicks all report a CarouselAction
 * through that single callback. The share and info handlers throttle clicks through the timestamp
 * kept in TimestampHolder, which both of them read and write.
 */
package funds.carousel

import accessibility.LocalTalkBackEnabled
import accessibility.plainToAnnotatedString
import accessibility.tag
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.common.view.defaultDigitSeparators
import app.common.view.formatToSpannedString
import app.common.view.isNegative
import app.common.view.isPositive
import app.common.view.toAccessibilityString
import app.common.view.toCurrencyStyle
import app.common.view.toFiguresModel
import theme.FlameTheme
import app.velvonia.CarouselAction
import app.velvonia.VelvoNiaCarouselItem
import app.ids.main.DrawableIds
import app.ids3.IconKeys
import app.resources5.ResourceIds2
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.extension.toAnnotatedString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.amount.format.AmountFormatter
import java.math.BigDecimal
import labels.TextWithIcon

/**
 * Sample item with both hiding flags on, productAmount null and two text tags, one of them
 * clickable; it is built once, when the file's top-level properties initialize.
 */
private val previewItem: VelvoNiaCarouselItem = run {
    val alias = "Fundo de Investimento".toAccessibilityString()
    val number = "123456".toAccessibilityString()
    val formattedNumber = "1234 5678 9012 3456".toAccessibilityString()
    val amount = AmountModel(BigDecimal("123456.78"), CurrencyModel.fromCode("BRL"))
    // Goes through BigDecimal and then toFloat, so profitability holds the Float 1.23f rather than
    // an exact decimal.
    val profitability = "1.23".toBigDecimal().toFloat()
    val profitabilityAmount = AmountModel(BigDecimal("123.45"), CurrencyModel.fromCode("BRL"))
    val accountID = "viewTag".toAccessibilityString()
    val tags = listOf(
        VelvoNiaCarouselItem.CarouselTag.TextCarouselTag("TITULAR".plainToAnnotatedString(), "titular", TagType2.Primary),
        VelvoNiaCarouselItem.CarouselTag.TextCarouselTag("OCULTO".plainToAnnotatedString(), "oculto", isClickable = true)
    )

    VelvoNiaCarouselItem(
        constractNumber = "id",
        alias = alias,
        number = number,
        formattedNumber = formattedNumber,
        amount = amount,
        productAmount = null,
        profitability = profitability,
        profitabilityAmount = profitabilityAmount,
        isMainProduct = true,
        accountID = accountID,
        isVelvoNiaHideEnable = true,
        isHiding = true,
        tags = tags
    )
}

/**
 * Stacks two children in an outer Box: the bordered card and then the tags. Because the tags come
 * second they are drawn over the card, and the offset below pulls them onto the card's top border.
 */
@Suppress("LongMethod")
@Composable
fun FundsCarouselItemView(
    modifier: Modifier = Modifier,
    flameTheme: FlameTheme,
    velvoNiaItem: VelvoNiaCarouselItem,
    minHeight: Dp,
    callbackBound: (CarouselAction) -> Unit,
    hideAmount: Boolean
) {
    // Read once per composition and passed as shouldMergeDescendant, so the amount and
    // profitability columns collapse into single accessibility nodes only while TalkBack is on.
    val talkBackLocal = LocalTalkBackEnabled.current

    Box {
        // Padding comes before background and border, so the medium top spacing stays outside the
        // drawn card and leaves room for the tags to overhang its edge.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = minHeight)
                .padding(top = FlameConfigState.theme.spacing.medium)
                .background(
                    flameTheme.surface.background,
                    shape = RoundedCornerShape(FlameConfigState.theme.shapes.cornerRadius)
                )
                .border(
                    width = FlameConfigState.theme.shapes.borderWidth,
                    color = flameTheme.surface.border,
                    shape = RoundedCornerShape(FlameConfigState.theme.shapes.cornerRadius)
                )
                .semantics(mergeDescendants = true) {}
        ) {
            // Large padding is applied on start, top and end only, so the last section sits
            // directly on the card's bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = flameTheme.spacing.large,
                        top = flameTheme.spacing.large,
                        end = flameTheme.spacing.large
                    )
                    .semantics(mergeDescendants = true) {}
            ) {
                // SpaceBetween has no visible effect here, because the alias has weight 1f and
                // takes the whole row width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Alias
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .tag(
                                value = "velvoNia_accountName",
                                contentDescription = velvoNiaItem.alias.contentDescription
                            )
                            .focusable(),
                        text = velvoNiaItem.alias.text.toAnnotatedString(),
                        style = flameTheme.typography.title.invoke(true)
                    )
                }

                Spacer(modifier = Modifier.height(flameTheme.spacing.extraSmall))

                // The share click needs both the callback and the item, because the action it
                // emits carries the item's number.
                AddFundNumber(
                    velvoNiaItem = velvoNiaItem,
                    callback = callbackBound
                )
                // Amount
                AddAmount(
                    amount = velvoNiaItem.amount,
                    hideAmount = hideAmount,
                    shouldMergeDescendant = talkBackLocal,
                    theme = flameTheme
                )

                // Profitability
                if (velvoNiaItem.isVelvoNiaProfitabilityEnabled()) {
                    // When isVelvoNiaProfitabilityEnabled returns false the whole section and its
                    // spacer are left out. AddProfitability also draws nothing when profitability
                    // is null.
                    AddProfitability(
                        velvoNiaItem = velvoNiaItem,
                        shouldMergeDescendant = talkBackLocal,
                        onInfoClick = callbackBound,
                        theme = flameTheme
                    )
                }
            }
        }
        // Measured height of the tags; they are shifted up by half of it.
        var dynamicOffsetY = remember { 20 }

        // The tags get the same callbackBound as the card. Padding is outermost, so onSizeChanged
        // reports the tags' own height without the top padding. For example, a height of 40 px
        // gives an offset of -20, which centers the tags on the card's top border. Before the
        // first size report the offset uses the starting value, 20 px.
        FundsCarouselTags(
            modifier = Modifier
                .padding(top = flameTheme.spacing.medium)
                .onSizeChanged { size ->
                    dynamicOffsetY = size.height
                }
                .offset { IntOffset(0, -dynamicOffsetY / 2) },
            theme = flameTheme,
            tags = velvoNiaItem.tags,
            testTagPrefix = "velvoNia",
            parentCallback = callbackBound
        )
    }
}

/**
 * Shows formattedNumber as text but shares number. The share action therefore carries the plain
 * number, not the grouped display form.
 */
@Composable
private fun AddFundNumber(
    velvoNiaItem: VelvoNiaCarouselItem,
    callback: (CarouselAction) -> Unit
) {
    // Reads typography from FlameConfigState rather than from a passed theme, unlike the other
    // sections.
    val validFont = FlameConfigState.theme.typography.label.invoke(true)
    TextWithIcon(
        text = velvoNiaItem.formattedNumber.text,
        style = validFont.copy(
            color = FlameConfigState.theme.colors.textSecondary
        ),
        modifier = Modifier
            .tag(
                value = "velvoNia_accountNumber",
                contentDescription = velvoNiaItem.formattedNumber.contentDescription
            )
            .semantics(mergeDescendants = true) {}
    ) {
        // The icon is fixed at 24 dp and tinted with the config icon color. Each recomposition
        // creates a new ThrottledClickAction, but the throttle state lives in TimestampHolder, so
        // creating a new instance does not reset it.
        Image(
            painter = painterResource(IconKeys.share),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .tag(
                    value = "velvoNia_accountNumberShareButton",
                    contentDescription = StringLoader.getString(ResourceIds2.shareAccountNumber).toString()
                )
                .clickable(
                    role = Role.Button,
                    onClick = ThrottledClickAction(
                        onAction = callback,
                        velvoNiaItem = velvoNiaItem
                    )
                ),
            colorFilter = ColorFilter.tint(
                FlameConfigState.theme.colors.icon
            )
        )
        // Result is not used.
        velvoNiaItem.isMainProduct
    }
}

/**
 * Drops share clicks that come within throttleMillis of the last accepted click.
 * TimestampHolder.getTimestamp() is shared with ThrottledInfoClickAction, so a share click also blocks
 * an info click for 450 ms, and the reverse.
 */
private class ThrottledClickAction(
    private val throttleMillis: Long = 450L,
    private val onAction: ((CarouselAction) -> Unit),
    private val velvoNiaItem: VelvoNiaCarouselItem
) : () -> Unit {
    /**
     * The check is strict. If the last accepted click was at 1000 ms, a click at 1450 is dropped
     * (450 is not greater than 450) and a click at 1451 is accepted.
     */
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (now - TimestampHolder.getTimestamp() > throttleMillis) {
            // Stores a fresh elapsedRealtime reading rather than now. The comparison and the
            // stored timestamp both use the monotonic clock, so wall-clock changes do not affect
            // the throttle.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            // Emits number.text.text, the raw number string, inside ShareAccountAction.
            onAction(CarouselAction.ShareAccountAction(velvoNiaItem.number.text.text))
        }
    }
}

/**
 * Draws the available-balance label and then either a masked amount or formatted figures. A single
 * description on the column speaks the label and value together.
 */
@Composable
private fun AddAmount(
    amount: AmountModel,
    hideAmount: Boolean,
    shouldMergeDescendant: Boolean,
    theme: FlameTheme
) {
    Spacer(modifier = Modifier.height(theme.spacing.small))
    val availableBalance = StringLoader.getString(ResourceIds2.availableBalance)
    // The spoken text is the label, a space, and then either the hidden-amount string or the
    // formatted amount. While hidden, the description never contains the real figure.
    val accessibilityText = "$availableBalance ${
        if (hideAmount) StringLoader.getString(ResourceIds2.hiddenAmount)
        else AmountFormatter.format(amount)
    }"
    Column(
        modifier = Modifier.semantics(mergeDescendants = shouldMergeDescendant) {
            // The whole column speaks this description, so the figures below are marked not
            // important for accessibility and the amount is not announced a second time.
            contentDescription = accessibilityText
        }.tag("velvoNia_availableBalanceContainer")
    ) {
        Text(
            modifier = Modifier.tag("velvoNia_label_availableBalance"),
            text = availableBalance,
            style = theme.typography.label.invoke(true).copy(
                color = theme.colors.textSecondary
            )
        )
        // While hidden, the amount is drawn as masked plain text and FlameFigures is not used.
        if (hideAmount) {
            Text(
                modifier = Modifier.tag("velvoNiaCarrouselLabelAmount"),
                text = amount.formatToSpannedString(masked = true).toString(),
                style = theme.typography.amount.invoke(true)
            )
        } else {
            val figuresModel = amount.toFiguresModel()
            // The figures use the default digit separators, a currency style taken from the
            // amount's currency, and the XLARGEB character size.
            val decoration = FiguresDecorationBuilder().apply {
                digitSeparators = defaultDigitSeparators
                currencyStyle = amount.currency.toCurrencyStyle()
                charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.XLARGEB
            }.build()
            FlameFigures(
                content = figuresModel,
                decoration = decoration,
                accessibility = FiguresAccessibilityBuilder().apply {
                    importantForAccessibility = false
                }.build(),
                tagPrefix = "velvoNiaCarrouselLabelAmount"
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Suppress("LongMethod")
@Composable
private fun AddProfitability(
    velvoNiaItem: VelvoNiaCarouselItem,
    shouldMergeDescendant: Boolean,
    onInfoClick: (CarouselAction) -> Unit,
    theme: FlameTheme
) {

    // Nothing is rendered when profitability is null, including the leading spacer.
    velvoNiaItem.profitability?.let { profitabilityValue ->
        val sign: String
        val drawableId: Int

        // Picks the sign and icon from the value. 1.23f gives "+" and the positive icon, a
        // negative value gives "-" and the negative icon, and zero gives no sign and the neutral
        // icon.
        when {
            profitabilityValue.isPositive() -> {
                sign = "+"
                drawableId = DrawableIds.positive
            }

            profitabilityValue.isNegative() -> {
                sign = "-"
                drawableId = DrawableIds.negative
            }

            else -> {
                sign = ""
                drawableId = DrawableIds.neutral
            }
        }
        Spacer(modifier = Modifier.height(theme.spacing.small))

        val profitabilityString = StringLoader.getString(ResourceIds2.profitability)

        // Merges the label and values only when TalkBack is on. The column's description is just
        // the profitability label and does not include the figures.
        Column(
            modifier = Modifier.semantics(mergeDescendants = shouldMergeDescendant) {
                contentDescription = profitabilityString.toString()
            }.tag("velvoNia_availableBalanceContainer")
        ) {
            TextWithIcon(
                modifier = Modifier.tag("velvoNia_label_availableBalance"),
                text = profitabilityString,
                style = theme.typography.label.invoke(true).copy(
                    color = theme.colors.textSecondary
                )
            ) {
                // The info icon opens the profitability message through the same callback. It is
                // throttled, and it shares the throttle with the share icon.
                Image(
                    painter = painterResource(IconKeys.info),
                    contentDescription = StringLoader.getString(ResourceIds2.profitabilityInfo).toString(),
                    modifier = Modifier
                        .size(24.dp)
                        .tag(value = "velvoNia_availableBalanceInfoButton")
                        .clickable(
                            role = Role.Button,
                            onClick = ThrottledInfoClickAction(
                                onAction = onInfoClick
                            )
                        ),
                    colorFilter = ColorFilter.tint(theme.colors.icon)
                )
            }

            // The percentage and the profitability amount wrap onto a new line when the card is
            // too narrow to fit both.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        contentDescription = profitabilityString.toString()
                    }
            ) {
                // The sign goes before the formatted string. For 1.23f the value passed into the
                // replacement is "1.23" and the sign is "+".
                val message = sign + StringLoader.getString(
                    ResourceIds2.profitabilityPercentage,
                    arrayOf(StringReplacement.value().setValue(profitabilityValue.toString()))
                )

                TextWithIcon(
                    modifier = Modifier.tag("velvoNia_label_availableBalance"),
                    text = message.plainToAnnotatedString(),
                    style = theme.typography.caption.invoke(true).copy(
                        color = theme.colors.textHighlight
                    )
                ) {
                    Image(
                        painter = painterResource(drawableId),
                        contentDescription = StringLoader.getString(ResourceIds2.profitability).toString(),
                        modifier = Modifier
                            .size(20.dp)
                            .tag("velvoNia_availableBalanceInfoButton"),
                        colorFilter = ColorFilter.tint(theme.colors.icon)
                    )
                }
                // A horizontal gap between the percentage and the amount. It stays even when
                // profitabilityAmount is null.
                Spacer(modifier = Modifier.width(theme.spacing.small))

                // The monetary profit is only shown when profitabilityAmount is non-null. The
                // percentage is shown either way.
                velvoNiaItem.profitabilityAmount?.let { profitabilityAmount ->
                    val figuresModel = profitabilityAmount.toFiguresModel()
                    // Unlike the balance, these figures are medium size, underlined and drawn in
                    // the highlight color, converted to an ARGB Int for the builder.
                    val decoration = FiguresDecorationBuilder().apply {
                        digitSeparators = defaultDigitSeparators
                        charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.MEDIUM
                        underlined = true
                        color = theme.colors.textHighlight.toArgb()
                        currencyStyle = profitabilityAmount.currency.toCurrencyStyle()
                    }.build()
                    FlameFigures(
                        content = figuresModel,
                        decoration = decoration,
                        accessibility = FiguresAccessibilityBuilder().apply {
                            importantForAccessibility = false
                        }.build(),
                        tagPrefix = "velvoNiaCarrouselLabelAmount"
                    )
                }
            }
        }
    }
}

/**
 * Throttles info clicks with the same strict 450 ms check and shared timestamp as the share
 * handler. It emits ShowMessageAction, which carries no item data.
 */
private class ThrottledInfoClickAction(
    private val throttleMillis: Long = 450L,
    private val onAction: ((CarouselAction) -> Unit)
) : () -> Unit {
    override fun invoke() {
        val now = SystemClock.elapsedRealtime()
        if (now - TimestampHolder.getTimestamp() > throttleMillis) {
            // Writing the shared timestamp here also blocks a share click that comes within the
            // next 450 ms.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onAction(CarouselAction.ShowMessageAction)
        }
    }
}
