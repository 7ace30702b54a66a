/*
 * Renders one account card from an AccountHomeItem.NotOperativeAccountHome. The card is a rounded,
 * bordered panel with a corner image, the account name, the account number with a share icon, an
 * optional balance block, and a row of tags drawn over the panel's top edge. Item data flows one
 * way into texts and images, while taps flow back out as AccountEvent values through the single
 * onEvent callback, partly via ThrottledClickAction. The TalkBack flag from LocalTalkbackEnabled
 * decides whether groups are merged into single spoken nodes or left as separate elements. A
 * private sample item at the end fills every field of the model.
 */
package accounts.carousel2

import accounts.AccountEvent
import accounts.AccountHomeItem
import accounts.AccountHomeItem.Tags.AccountTag
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.extension.orEmpty
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import composeutils.LocalTalkbackEnabled
import composeutils.automationTag
import app.common.view.toAccessibilityString
import theme.FlameTheme
import extensions.currencySymbol
import extensions.defaultFiguresFormat
import extensions.toAccessibleString
import extensions.toAmountText
import extensions.toFigures
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.ui.wrapper.FlameImage
import app.ui.wrapper.TextInlineIcon
import app.amount.format.AmountFormatter
import icons.R
import java.math.BigDecimal
import drawpreview.R as DrawPreviewR
import locales.R as localesR

/**
 * height fixes the card's full height, the top spacing included. showTotalLabel picks between a
 * fixed total label and formatted figures for the balance, and showImage only toggles the savings
 * icon beside the name. onEvent is called from the share and info icons and is also handed on to
 * AccountTags.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NotOperativeAccountItem(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    item: AccountHomeItem.NotOperativeAccountHome,
    height: Dp,
    showTotalLabel: Boolean,
    showImage: Boolean,
    onEvent: (AccountEvent) -> Unit
) {
    // Read once per composition and reused for the outer box, the number row and the balance
    // block, so all three switch together when TalkBack turns on or off.
    val isTalkbackServiceEnabled = LocalTalkbackEnabled.current

    // Holds the card and AccountTags as stacked children; AccountTags comes second, so it is drawn
    // above the card where they overlap. With TalkBack on, the whole card merges its descendants
    // into one accessibility node.
    Box(
        modifier = modifier.semantics(mergeDescendants = isTalkbackServiceEnabled) { }
    ) {
        // Padding comes before background and border, so the painted panel starts topSpacing below
        // this Box's top; that empty strip is where the lifted tags overlap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height)
                .padding(top = theme.spacing.topSpacing)
                .background(theme.surface.background, RoundedCornerShape(theme.shapes.cornerRadius))
                .border(
                    theme.shapes.borderWidth,
                    theme.surface.border,
                    RoundedCornerShape(theme.shapes.cornerRadius)
                )
        ) {
            // Declared before the Column so the text draws over it. Its bottom-end corner uses the
            // card's cornerRadius to follow the panel's rounded corner, while the other three
            // corners use the smaller radius.
            Image(
                painter = item.image.painter(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clip(
                        RoundedCornerShape(
                            topStart = theme.shapes.smallCornerRadius,
                            topEnd = theme.shapes.smallCornerRadius,
                            bottomEnd = theme.shapes.cornerRadius,
                            bottomStart = theme.shapes.smallCornerRadius
                        )
                    )
                    .automationTag("notOperativeAccountItem" + "backgroundImage")
            )
            Column(
                modifier = Modifier
                    .padding(theme.spacing.contentPadding())
                    .fillMaxSize()
            ) {
                Spacer(modifier = Modifier.height(theme.spacing.headerSpacing))
                // SpaceBetween together with the name's weight keeps the optional icon pinned at
                // the row end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f) lets the name take all the width the icon leaves; a null
                    // accountName falls through to orEmpty().
                    Text(
                        text = item.accountName?.text.orEmpty(),
                        modifier = Modifier
                            .weight(1f)
                            .automationTag(
                                "notOperativeAccountItem" + "_accountName",
                                item.accountName?.accessibilityText
                            )
                            .focusable(enabled = true),
                        style = theme.typography.headline(true)
                    )
                    // When false, no icon is added and the weighted name fills the whole row.
                    if (showImage) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_account_menu_savings),
                            contentDescription = null,
                            modifier = Modifier
                                .automationTag("notOperativeAccountItem" + "_accountImage")
                                .focusable(enabled = false),
                            colorFilter = ColorFilter.tint(theme.content.accent)
                        )
                    }
                }

                Spacer(modifier = Modifier.height(theme.spacing.nameSpacing))

                // With TalkBack on, the number and share icon merge into one node. weight(1f, fill
                // = false) lets a long number shrink to leave room for the spacer and the 24dp
                // icon but never stretches it, so the icon stays right after the number.
                Row(
                    modifier = Modifier.semantics(mergeDescendants = isTalkbackServiceEnabled) { },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.accountNumber.text,
                        modifier = Modifier
                            .automationTag(
                                "notOperativeAccountItem" + "_accountNumber",
                                item.accountNumber.accessibilityText
                            )
                            .weight(1f, fill = false),
                        style = theme.typography.body(true)
                    )

                    Spacer(modifier = Modifier.width(theme.spacing.itemSpacing))

                    Image(
                        painter = painterResource(id = R.drawable.ic_share),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .automationTag(
                                "notOperativeAccountItem" + "_accountNumberShareButton",
                                StringLoader.getString(localesR.string.share_account_number).toString()
                            )
                            .clickable(role = Role.Button) {
                                // The number reaches the event as its toString() result; nothing
                                // else happens locally on tap.
                                onEvent(AccountEvent.ShareAccountNumber(item.accountNumber.toString()))
                            },
                        colorFilter = ColorFilter.tint(theme.content.icon)
                    )
                }

                // The whole balance section, its leading spacer included, is skipped when
                // totalBalance is null.
                item.totalBalance?.let { totalBalance ->
                    Spacer(modifier = Modifier.height(theme.spacing.itemSpacing))
                    val balanceLabel =
                        StringLoader.getString(localesR.string.not_operative_account_label_available_balance)
                    // Spoken text for the merged block: the label plus the fixed total string when
                    // showTotalLabel is true, otherwise the label plus AmountFormatter's rendering
                    // of totalBalance, so for the sample's 594.21 EURO it is the label followed by
                    // that formatted amount.
                    val balanceDescription = if (showTotalLabel) {
                        "$balanceLabel ${StringLoader.getString(localesR.string.not_operative_account_available_balance_total)}"
                    } else {
                        "$balanceLabel ${AmountFormatter.formatAmount(totalBalance)}"
                    }
                    // With TalkBack on, the whole block is read as one merged description
                    val containerModifier = if (isTalkbackServiceEnabled) {
                        // This description stands in for the children, whose title and text amount
                        // are hidden from TalkBack below, so the block is read once rather than
                        // piece by piece.
                        Modifier.then(
                            Modifier.semantics(mergeDescendants = true) {
                                contentDescription = balanceDescription
                            }
                        )
                    } else {
                        Modifier
                    }
                    Column(
                        modifier = containerModifier
                            .automationTag("notOperativeAccountItem" + "_totalSavedBalanceContainer")
                    ) {
                        // The title is hidden from TalkBack only when the merged description
                        // exists, so it is not read twice. The info click goes through
                        // ThrottledClickAction with 450 ms, which emits ShowTotalBalanceInfo. A
                        // new instance is built on each composition, but it stores no time of its
                        // own and reads and writes TimestampHolder instead.
                        TextInlineIcon(
                            balanceLabel,
                            Modifier
                                .semantics { if (isTalkbackServiceEnabled) invisibleToUser() }
                                .automationTag("notOperativeAccountItem" + "_totalSavedBalanceTitle"),
                            theme.typography.body(true).copy(color = theme.content.secondaryText),
                            icon = {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_info),
                                    contentDescription = StringLoader.getString(localesR.string.total_saved_balance_info)
                                        .toString(),
                                    modifier = Modifier
                                        .size(24.dp)
                                        .automationTag("notOperativeAccountItem" + "_totalSavedBalanceInfoButton")
                                        .clickable(
                                            role = Role.Button,
                                            onClick = ThrottledClickAction(450L, onEvent)
                                        ),
                                    colorFilter = ColorFilter.tint(theme.content.icon)
                                )
                            }
                        )
                        // True shows the amount as text from toAmountText(masked = true), and
                        // false shows decorated figures. Both branches use the same automation
                        // tag, so tests find the balance under one name either way.
                        if (showTotalLabel) {
                            Text(
                                text = totalBalance.toAmountText(masked = true).toString(),
                                modifier = Modifier
                                    .semantics { if (isTalkbackServiceEnabled) invisibleToUser() }
                                    .automationTag("notOperativeAccountItem" + "_label_totalSavedBalance"),
                                style = theme.typography.amount(true)
                            )
                        } else {
                            // The figures use the default format, XLARGEB character size and the
                            // symbol of totalBalance.currency. accessible(false) marks them as not
                            // accessible on their own, leaving the container's description to
                            // speak the amount when TalkBack is on.
                            val figures = totalBalance.toFigures()
                            val decoration = FiguresDecorationBuilder().apply {
                                format(defaultFiguresFormat())
                                charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                                currency(currencySymbol(totalBalance.currency))
                            }.build()
                            val figuresTestTag = "notOperativeAccountItem" + "_label_totalSavedBalance"
                            val accessibility = FiguresAccessibilityBuilder().apply {
                                accessible(false)
                            }.build()
                            FlameFigures(
                                content = figures,
                                decoration = decoration,
                                accessibility = accessibility,
                                tagPrefix = figuresTestTag
                            )
                        }
                    }
                }
            }
        }

        // Lifts the tags by half of their measured height over the card's top edge
        var tagsHeight = remember { 20 }
        // Uses the same topSpacing padding as the card, so before the offset the tags' top lines
        // up with the panel's top edge. onSizeChanged stores the measured height, and offset moves
        // the tags up by half of it with integer division: 40 px lifts by 20 px, 25 px by 12 px.
        // Until the first measurement, the stored 20 gives a 10 px lift.
        AccountTags(
            Modifier
                .padding(top = theme.spacing.topSpacing)
                .onSizeChanged { tagsHeight = it.height }
                .offset { IntOffset(0, -tagsHeight / 2) },
            theme,
            item.tags,
            "notOperativeAccountItem",
            onEvent
        )
    }
}

/**
 * Fixed sample item that fills every field, with a non-null totalBalance and one IconTag plus one
 * TextTag. When passed to NotOperativeAccountItem, the balance block and both tag kinds are drawn.
 */
private val previewItem = AccountHomeItem.NotOperativeAccountHome(
    id = "id",
    accountName = "CUENTA HUCHA 1|2|2".toAccessibleString(),
    accountNumber = "ES33 0049 2023 2323 7793".toAccessibleString(),
    totalBalance = AmountModel(
        BigDecimal(594.21),
        CurrencyModel.EURO
    ),
    image = FlameImage.Resource(
        DrawPreviewR.drawable.ic_split_transfer_icon_and_account_curve
    ),
    tags = listOf(
        AccountTag.IconTag(
            accessibilityString = "TITULAR".toAccessibilityString(),
            testTag = "titular",
        ),
        AccountTag.TextTag(
            accessibleString = "OCULTO".toAccessibilityString(),
            testTag = "oculto"
        )
    )
)
