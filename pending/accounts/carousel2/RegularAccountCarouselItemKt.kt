/*
 * Renders one regular account card in the accounts carousel: the name, the number with a share
 * action, up to three optional balances, an optional withholdings footer and a popup raised over
 * the card's top edge. The footer sits over the card's bottom and reports its pixel height into an
 * int state. The balance column reads that state to keep the same space free, so composition,
 * layout and a second recomposition run in that order. When TalkBack is on, containers merge their
 * children and hide the visible texts, so each block is read once through its own description.
 * User actions leave only through onEvent.
 */
package accounts.carousel2

import accessibility.LocalTalkBackEnabled
import accessibility.accessibleElement
import accessibility.tag as automationId
import accounts.AccountEvent
import accounts.BeanDefinition2
import amountaccessibility.AmountAccessibilityFormatter
import amountformat.currencySymbolOf
import amountformat.defaultFiguresFormat
import amountformat.toAnnotatedAmount
import amountformat.toFiguresData
import amountformat.toFormattedAmount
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfig
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkActionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.loader.FlameSmallLoader
import com.calnono.flame.components.view.v2.loader.SmallLoaderAccessibility
import com.calnono.flame.components.view.v2.loader.SmallLoaderData
import com.calnono.flame.components.view.v2.loader.SmallLoaderDecoration
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.extension.toAnnotatedString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.torladex.compose.IconSource
import app.ui.wrapper.TextInlineIcon
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import theme.FlameTheme
import icons.R as IconsR
import strings.R as StringsR

/**
 * The card goes inside an outer Box so that the popup, composed last, is stacked above it.
 * spacerHeight sets the card's minimum height. Each balance block appears only when its account
 * field is non-null, and the footer follows the withholdings state and the showWithHoldings flag.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@Composable
fun RegularAccountCarouselItem(
    modifier: Modifier = Modifier,
    theme: FlameTheme,
    account: BeanDefinition2.Loading,
    spacerHeight: Dp,
    isBalanceHidden: Boolean,
    showWithHoldings: Boolean,
    showLabel: Boolean,
    showImage: Boolean,
    onEvent: (AccountEvent) -> Unit
) {
    // Read once per composition. It turns mergeDescendants on for the containers below and
    // invisibleToUser on for the visible labels and amounts, so a screen reader hears each
    // container's built description instead of the single texts.
    val talkBack = LocalTalkBackEnabled.current

    Box {
        // Height of the withholdings row drawn over the card bottom, kept free below the balances.
        val spacer = remember { mutableIntStateOf(0) }

        // padding comes before background and border, so the medium top gap stays unpainted
        // outside the rounded card. This leaves room for the half of the popup that rises above
        // the card.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = spacerHeight)
                .padding(top = FlameConfig.tokens.spacing.medium)
                .background(
                    theme.backgroundColors.card,
                    RoundedCornerShape(FlameConfig.tokens.borders.radius)
                )
                .border(
                    FlameConfig.tokens.borders.width,
                    theme.backgroundColors.cardBorder,
                    RoundedCornerShape(FlameConfig.tokens.borders.radius)
                )
                .semantics(mergeDescendants = talkBack) {}
        ) {

            // The column has no bottom padding; the large spacer and the reserved footer height at
            // its end give the bottom space instead.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = theme.spacing.large,
                        top = theme.spacing.large,
                        end = theme.spacing.large
                    )
                    .semantics(mergeDescendants = talkBack) {}
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives the name all the width the optional image does not use,
                    // which pushes the image to the row's end.
                    Text(
                        text = account.accountName?.text.toAnnotatedString(),
                        style = theme.typography.accountTitle(true),
                        modifier = Modifier
                            .weight(1f)
                            .automationId("accountsHome_accountName", account.accountName?.contentDescription)
                            .focusable(true)
                    )
                    if (showImage) {
                        Image(
                            painter = painterResource(IconsR.drawable.ic_account),
                            contentDescription = null,
                            modifier = Modifier
                                .automationId("accountsHome_accountImage")
                                .focusable(false),
                            colorFilter = ColorFilter.tint(theme.contentColors.accountIcon)
                        )
                    }
                }
                Spacer(modifier = Modifier.height(theme.spacing.extraSmall))
                // mergeDescendants is always true here, so the number and its inline share icon
                // form one semantics node whether or not TalkBack is on.
                TextInlineIcon(
                    text = account.accountNumber.text,
                    style = theme.typography.caption(true),
                    modifier = Modifier
                        .automationId("accountsHome_accountNumber", account.accountNumber.contentDescription)
                        .semantics(mergeDescendants = true) {}
                ) {
                    Image(
                        painter = painterResource(IconsR.drawable.ic_share),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .automationId(
                                "accountsHome_accountNumberShareButton",
                                StringLoader.getString(StringsR.string.share_account_number).toString()
                            )
                            .clickable(role = Role.Button) {
                                // The event carries the plain string inside the account number's
                                // text, not its content description.
                                onEvent(AccountEvent.ShareAccountNumber(account.accountNumber.text.text))
                            },
                        colorFilter = ColorFilter.tint(theme.contentColors.actionIcon)
                    )
                }

                // Each balance block follows one pattern. A spoken description is built from a
                // label plus either the hidden-balance string or the formatted amount. It is set
                // on a container that merges under TalkBack, and the visible texts are hidden from
                // the screen reader so the block is read only once.
                account.availableBalance?.let { availableBalance ->
                    Spacer(modifier = Modifier.height(theme.spacing.small))
                    val availableLabel = StringLoader.getString(StringsR.string.available_balance)
                    val availableDescription = if (isBalanceHidden) {
                        "$availableLabel ${StringLoader.getString(StringsR.string.hidden_balance)}"
                    } else {
                        "$availableLabel ${AmountAccessibilityFormatter.format(availableBalance)}"
                    }
                    Column(
                        modifier = Modifier
                            .semantics(mergeDescendants = talkBack) {
                                contentDescription = availableDescription
                            }
                            .automationId("accountsHome_availableBalanceContainer")
                    ) {
                        TextInlineIcon(
                            text = availableLabel,
                            style = theme.typography.caption(true).copy(color = theme.contentColors.secondaryText),
                            modifier = Modifier
                                .semantics { if (talkBack) invisibleToUser() }
                                .automationId("accountsHome_label_availableBalance")
                        ) {
                            // The click goes through ThrottledClick. It drops taps that come
                            // within 450 ms of the timestamp in TimestampHolder and sends
                            // AccountEvent.Default, not an info-specific event.
                            Image(
                                painter = painterResource(IconsR.drawable.ic_info),
                                contentDescription = StringLoader.getString(StringsR.string.available_balance_info).toString(),
                                modifier = Modifier
                                    .size(24.dp)
                                    .automationId("accountsHome_availableBalanceInfoButton")
                                    .clickable(role = Role.Button, onClick = ThrottledClick(450L, onEvent)),
                                colorFilter = ColorFilter.tint(theme.contentColors.actionIcon)
                            )
                        }
                        // A hidden balance shows the masked formatted amount as plain text. A
                        // visible one uses FlameFigures in the extra-large bold size, made
                        // unfocusable so the container's description stays the only announcement.
                        if (isBalanceHidden) {
                            Text(
                                text = availableBalance.toFormattedAmount(isHidden = true).toString(),
                                style = theme.typography.balanceLarge(true),
                                modifier = Modifier
                                    .semantics { if (talkBack) invisibleToUser() }
                                    .automationId("accountsHomeCarrouselLabelAmount")
                            )
                        } else {
                            FlameFigures(
                                content = availableBalance.toFiguresData(),
                                decoration = FiguresDecorationBuilder().apply {
                                    format(defaultFiguresFormat())
                                    charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                                    currency(currencySymbolOf(availableBalance.currency))
                                }.build(),
                                accessibility = FiguresAccessibilityBuilder().apply {
                                    focusable(false)
                                }.build(),
                                tagPrefix = "accountsHomeCarrouselLabelAmount"
                            )
                        }
                    }
                }

                account.realBalance?.let { realBalance ->
                    Spacer(modifier = Modifier.height(theme.spacing.small))
                    val realLabel = StringLoader.getString(StringsR.string.real_balance)
                    // The spoken label comes from a different string than the visible label, so
                    // the screen reader can say more than the row shows.
                    val realDescriptionLabel = StringLoader.getString(StringsR.string.real_balance_description)
                    val realDescription = if (isBalanceHidden) {
                        "$realDescriptionLabel ${StringLoader.getString(StringsR.string.hidden_balance)}"
                    } else {
                        "$realDescriptionLabel ${AmountAccessibilityFormatter.format(realBalance)}"
                    }
                    // FlowRow moves the amount below the label when the two do not fit on one
                    // line, for example a long amount on a narrow card.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = talkBack) {
                                contentDescription = realDescription
                            },
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = realLabel,
                            style = theme.typography.caption(true).copy(color = theme.contentColors.secondaryText),
                            modifier = Modifier
                                .semantics { if (talkBack) invisibleToUser() }
                                .automationId("accountsHome_label_realBalance")
                        )
                        Spacer(modifier = Modifier.width(theme.spacing.small))
                        if (isBalanceHidden) {
                            Text(
                                text = realBalance.toFormattedAmount(isHidden = true).toString(),
                                style = theme.typography.bodyBold(true),
                                modifier = Modifier
                                    .semantics { if (talkBack) invisibleToUser() }
                                    .automationId("accountsHomeCarrouselLabelRealAmount")
                            )
                        } else {
                            // This is the same figures setup as the available balance but in the
                            // small size, matching the secondary weight of this row.
                            FlameFigures(
                                content = realBalance.toFiguresData(),
                                decoration = FiguresDecorationBuilder().apply {
                                    format(defaultFiguresFormat())
                                    charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALL)
                                    currency(currencySymbolOf(realBalance.currency))
                                }.build(),
                                accessibility = FiguresAccessibilityBuilder().apply {
                                    focusable(false)
                                }.build(),
                                tagPrefix = "accountsHomeCarrouselLabelRealAmount"
                            )
                        }
                    }
                }

                account.overdraftBalance?.let { overdraftBalance ->
                    Spacer(modifier = Modifier.height(theme.spacing.small))
                    val overdraftLabel = StringLoader.getString(StringsR.string.overdraft_balance)
                    val overdraftDescription = if (isBalanceHidden) {
                        "$overdraftLabel ${StringLoader.getString(StringsR.string.hidden_balance)}"
                    } else {
                        "$overdraftLabel ${AmountAccessibilityFormatter.format(overdraftBalance)}"
                    }
                    // Unlike the available and real blocks, this container merges its children
                    // whether or not TalkBack is on.
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics(mergeDescendants = true) {
                                contentDescription = overdraftDescription
                            },
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Text(
                            text = overdraftLabel,
                            style = theme.typography.caption(true).copy(color = theme.contentColors.secondaryText),
                            modifier = Modifier
                                .semantics { if (talkBack) invisibleToUser() }
                                .automationId("accountsHome_overdraftBalanceTitle")
                        )
                        Spacer(modifier = Modifier.width(theme.spacing.small))
                        if (isBalanceHidden) {
                            Text(
                                text = overdraftBalance.toFormattedAmount(isHidden = true).toString(),
                                style = theme.typography.bodyBold(true),
                                modifier = Modifier
                                    .semantics { if (talkBack) invisibleToUser() }
                                    .automationId("accountsHome_overdraftBalance")
                            )
                        } else {
                            FlameFigures(
                                content = overdraftBalance.toFiguresData(),
                                decoration = FiguresDecorationBuilder().apply {
                                    format(defaultFiguresFormat())
                                    charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALL)
                                    currency(currencySymbolOf(overdraftBalance.currency))
                                }.build(),
                                accessibility = FiguresAccessibilityBuilder().apply {
                                    focusable(false)
                                }.build(),
                                tagPrefix = "accountsHome_overdraftBalance"
                            )
                        }
                    }
                }

                // With no footer, this large spacer is the card's only bottom padding; the next
                // spacer adds the footer's height on top of it.
                Spacer(modifier = Modifier.height(theme.spacing.large))
                // The state holds pixels, which are turned into dp by dividing by density; for
                // example, a 96 px footer at density 3.0 reserves 32 dp. On first composition the
                // value is 0, so the column first lays out without the room and recomposes once
                // the footer reports its height.
                if (readSpacerHeight(spacer) > 0) {
                    Spacer(
                        modifier = Modifier.height(
                            (readSpacerHeight(spacer) / LocalDensity.current.density).dp
                        )
                    )
                }
            }

            val withHolding = account.withHolding
            // The footer is composed while withholdings load, when they have a value, or when the
            // caller forces it with showWithHoldings. In any other case nothing writes the spacer
            // state.
            if (withHolding.isLoading || withHolding.value != null || showWithHoldings) {
                // The row is aligned BottomCenter in the card Box, so it lies over the column's
                // bottom instead of following it. onGloballyPositioned reports its measured height
                // after each layout.
                WithHoldingsRow(
                    theme,
                    account.withHolding,
                    showLabel,
                    isBalanceHidden,
                    onEvent,
                    Modifier
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned { coordinates ->
                            writeSpacerHeight(spacer, coordinates.size.height)
                        }
                )
            }
        }

        // The popup is lifted by half of its measured height so it overlaps the card's top edge.
        var popupHeight = remember { 20 }
        // padding is applied before offset, so the popup first sits at the card's top inset and
        // then moves up by half its height. Integer division truncates, so a 45 px popup moves up
        // 22 px. Until the first size report the starting 20 is used, a 10 px lift.
        AccountCarouselPopup(
            Modifier
                .padding(top = theme.spacing.medium)
                .onSizeChanged { size -> popupHeight = size.height }
                .offset { IntOffset(0, -popupHeight / 2) },
            theme,
            account.popup,
            "accountsHome",
            onEvent
        )
    }
}

/**
 * Draws the card footer: a bold title followed by one of a small loader, an action link showing
 * the amount, or the amount itself. The bottom corners use the card's border radius so the footer
 * fits the card's rounded bottom. The background is drawn before padding, so its colour fills the
 * padded area.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun WithHoldingsRow(
    theme: FlameTheme,
    withHolding: BeanDefinition2.Loading.WithHoldingBalance,
    showLabel: Boolean,
    isBalanceHidden: Boolean,
    onEvent: (AccountEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val talkBack = LocalTalkBackEnabled.current
    val isLoading = withHolding.isLoading
    val amount = withHolding.value

    val labelToDisplay = StringLoader.getString(StringsR.string.withholdings_title)
    // The description is read when the row merges under TalkBack. A hidden balance speaks the
    // hidden-balance string in place of the amount.
    val withHoldingDescription = if (isBalanceHidden) {
        "$labelToDisplay ${StringLoader.getString(StringsR.string.hidden_balance)}"
    } else {
        "$labelToDisplay ${amount?.let { AmountAccessibilityFormatter.format(it) }}"
    }
    // The value falls back to the no-amount string when there is no amount, so the link in the
    // showLabel branch always has text. When an amount exists, masking follows isBalanceHidden.
    val amountText = amount?.toAnnotatedAmount(isHidden = isBalanceHidden)
        ?: StringLoader.getString(StringsR.string.withholdings_no_amount)

    FlowRow(
        modifier = modifier
            .fillMaxWidth()
            .background(
                theme.backgroundColors.cardFooter,
                RoundedCornerShape(
                    bottomEnd = FlameConfig.tokens.borders.radius,
                    bottomStart = FlameConfig.tokens.borders.radius
                )
            )
            .padding(horizontal = theme.spacing.large, vertical = theme.spacing.small)
            .semantics(mergeDescendants = talkBack) {
                contentDescription = withHoldingDescription
            },
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = StringLoader.getString(StringsR.string.withholdings_title),
            style = theme.typography.bodyBold(true),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .accessibleElement()
                .automationId("accountsHome_label_withholding")
        )
        Spacer(modifier = Modifier.width(theme.spacing.small))
        // The branches are checked in order. Loading wins even when an amount exists, showLabel
        // wins over a plain amount, and when none match only the title is drawn.
        when {

            isLoading -> {
                FlameSmallLoader(
                    Modifier.align(Alignment.CenterVertically),
                    SmallLoaderData(),
                    SmallLoaderAccessibility(
                        description = StringLoader.getString(StringsR.string.withholdings_loading)
                    ),
                    SmallLoaderDecoration(SmallLoaderSize.TERTIARY_EXTRA_SMALL),
                    "accountsHome_withHoldingBalanceLoading",
                    theme
                )
            }

            // The link always shows amountText. Whether it is tappable depends only on
            // withHolding.action being non-null.
            showLabel -> {
                val linkDescription = StringLoader.getString(StringsR.string.withholdings_link_description).toString()
                val linkModifier = Modifier
                    .align(Alignment.CenterVertically)
                    .semantics(mergeDescendants = talkBack) {}
                val accessibility = ActionLinkAccessibilityBuilder().apply {
                    contentDescription(linkDescription)
                    isButton(true)
                }.build()
                val dataBuilder = ActionLinkDataBuilder()
                dataBuilder.text(amountText)
                val icon = ActionLinkIconBuilder().apply {
                    icon(IconSource.Resource(IconsR.drawable.ic_chevron_right))
                    position(IconPosition.RIGHT)
                }.build()
                // Icon and click action only when the withholdings have something to open.
                dataBuilder.icon(if (withHolding.action != null) icon else null)
                val data = dataBuilder.build()
                // takeIf drops the built action when there is nothing to open. FlameActionLink
                // then gets a bare builder result with no onClick set here.
                val action = ActionLinkActionBuilder().apply {
                    onClick { onEvent(AccountEvent.ShowWithHoldings) }
                }.build().takeIf { withHolding.action != null }
                FlameActionLink(
                    data,
                    linkModifier,
                    action = action ?: ActionLinkActionBuilder().build(),
                    accessibility = accessibility,
                    testTag = "accountsHomeCarrouselLabelWithholdingAmount"
                )
            }

            amount != null -> {
                // A hidden amount is shown as masked text in the body style. A visible one uses
                // the small bold figures.
                if (isBalanceHidden) {
                    Text(
                        text = amount.toFormattedAmount(isHidden = true).toString(),
                        style = theme.typography.body(true),
                        modifier = Modifier
                            .semantics { if (talkBack) invisibleToUser() }
                            .automationId("accountsHome_overdraftBalance")
                    )
                } else {
                    FlameFigures(
                        content = amount.toFiguresData(),
                        decoration = FiguresDecorationBuilder().apply {
                            format(defaultFiguresFormat())
                            charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.SMALLB)
                            currency(currencySymbolOf(amount.currency))
                        }.build(),
                        accessibility = FiguresAccessibilityBuilder().apply {
                            focusable(false)
                            // mergeWithParent folds the figures' semantics into the row, whose
                            // merged description already speaks the amount.
                            mergeWithParent(true)
                        }.build(),
                        tagPrefix = "accountsHomeCarrouselLabelWithholdingAmount"
                    )
                }
            }
        }
    }
}

/**
 * Reading intValue during composition subscribes the caller, so a new height written by
 * writeSpacerHeight recomposes the card column.
 */
private fun readSpacerHeight(spacer: MutableIntState): Int {
    return spacer.intValue
}

/**
 * Called from the footer's onGloballyPositioned after each layout. Writing the same height again
 * does not invalidate readers, because an int state ignores writes of an equal value.
 */
private fun writeSpacerHeight(
    spacer: MutableIntState,
    height: Int
) {
    spacer.intValue = height
}
