/*
 * Draws an account detail card: alias and icon, the IBAN with a copy button, up to four balance
 * rows and an optional toggle switch, with an optional ownership tag overlapping the card's top
 * edge. AccountCardDetails reads everything from AccountDetailVO, sends taps out through the
 * nullable callbacks in AccountCardDetailsInteraction, and leaves balance rows and the toggle to
 * AvailableBalance, Balance and AccountDetailsToggleSwitch. A ConstraintLayout holds the card and
 * the tag so the tag can be placed relative to the card. The copy button's tap filter relies on
 * the timestamp held in ClickTimestamp, which lives outside this composable.
 */
package com.calnono.one.accounts.ui.feature.compose

import accountdetails.AccountCardDetailsAccessibility
import accountdetails.AccountCardDetailsDecoration
import accountdetails.AccountCardDetailsInteraction
import accountdetails.AccountDetailVO
import accountdetails.AccountDetailsAmounts
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstraintLayout
import clicks.ClickTimestamp
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.accounts.domain.model.CoreOwnershipType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ui.wrapper.TextInlineIcon
import composeutils.LocalAccessibilityEnabled
import composeutils.automationId
import accessibility.toAnnotatedString
import theme.FlameTheme
import icons.FlameIcons
import java.math.BigDecimal
import strings.StringIds
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * Fixed sample value made by copying a default AccountDetailVO with every balance filled in and
 * the tag visible.
 */
private val previewData: AccountDetailVO = AccountDetailVO()
    .let {
        // Each amount goes through Double.toString before BigDecimal, so 25342.56 becomes exactly
        // "25342.56" with scale 2 instead of the long binary expansion that BigDecimal(Double)
        // would keep.
        it.copy(
            amounts = AccountDetailsAmounts(
                availableBalance = AmountModel(
                    BigDecimal(25342.56.toString()),
                    CurrencyModel.EURO
                ),
                realBalance = AmountModel(
                    BigDecimal(25342.56.toString()),
                    CurrencyModel.EURO
                ),
                overdraftBalance = AmountModel(
                    BigDecimal(5342.56.toString()),
                    CurrencyModel.EURO
                ),
                withholdingBalance = AmountModel(
                    BigDecimal(2.56.toString()),
                    CurrencyModel.EURO
                )
            ),
            alias = "Account test",
            isMainItem = true,
            key = "TITULAR",
            iban = IbanModel(
                iban = "ES27 0049 1957 3721 1002 8044"
            ),
            isTagTittleVisible = true,
            ownershipType = CoreOwnershipType.TUTOR
        )
    }

/**
 * Stateless apart from the shared click timestamp: what is shown comes from data and decoration,
 * and user actions are only passed on through interaction.
 */
@Composable
fun AccountCardDetails(
    theme: FlameTheme,
    accessibility: AccountCardDetailsAccessibility = AccountCardDetailsAccessibility(),
    data: AccountDetailVO,
    decoration: AccountCardDetailsDecoration,
    interaction: AccountCardDetailsInteraction
)
{
    // When accessibility is on, the whole card is merged into one semantics node so a screen
    // reader announces it as a single item; otherwise children keep their own nodes.
    val isAccessibilityEnabled = LocalAccessibilityEnabled.current
    // Passed unchanged to every Balance call below, so all plain balance rows share the same
    // value.
    val maxItemsSize = 3
    ConstraintLayout(
        modifier = Modifier
            .heightIn(min = theme.spacing.medium)
            .semantics(mergeDescendants = isAccessibilityEnabled) {}
    ) {
        // cardRef is for the card box and tagRef for the ownership tag, which is positioned
        // against the card rather than the parent.
        val (cardRef, tagRef) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(cardRef) {
                    // The card is pinned to both the top and bottom of the parent, so it fills the
                    // layout height set by heightIn.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxWidth()
                .padding(theme.spacing.medium)
                .background(theme.surfaceColors.background, RoundedCornerShape(theme.borders.radius))
                .border(theme.borders.width, theme.surfaceColors.border, RoundedCornerShape(theme.borders.radius))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = theme.spacing.medium)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = theme.spacing.medium),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the alias all leftover width, which keeps the icon pushed
                    // to the row's end even when the alias is long.
                    Text(
                        text = data.alias.toAnnotatedString(),
                        modifier = Modifier
                            .weight(1f)
                            .automationId("accountDetailsLabelAccountName")
                            .padding(top = theme.spacing.xSmall),
                        style = theme.typography.titleMedium(true)
                    )
                    Image(
                        painter = painterResource(FlameIcons.icnSantanderAccount),
                        contentDescription = StringLoader.getString(StringIds.accountIconDescription).toString(),
                        modifier = Modifier
                            .padding(end = theme.spacing.medium)
                            .automationId("icnSantanderAccount"),
                        colorFilter = ColorFilter.tint(theme.iconColors.primary)
                    )
                }
                Spacer(modifier = Modifier.height(theme.spacing.xSmall))
                Row(
                    modifier = Modifier.padding(horizontal = theme.spacing.medium),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null ibanDescription becomes an empty contentDescription rather than the
                    // IBAN text being read out.
                    TextInlineIcon(
                        text = data.iban.noFormattedIban.toAnnotatedString(),
                        modifier = Modifier
                            .semantics { contentDescription = accessibility.ibanDescription ?: "" }
                            .automationId("accountDetailsAccountNumber"),
                        style = theme.typography.bodyMedium(true)
                    ) {
                        Image(
                            painter = painterResource(FlameIcons.icnCopy),
                            contentDescription = StringLoader.getString(StringIds.copyIbanDescription).toString(),
                            modifier = Modifier
                                .size(theme.spacing.xLarge)
                                .clickable(role = Role.Button) {
                                    // Ignores taps that follow the previous one within 450 ms
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    // The check is strict, so with the last tap at 1000 ms a tap
                                    // at 1450 is dropped and one at 1451 passes. elapsedRealtime
                                    // counts from boot and does not jump when the wall clock
                                    // changes.
                                    if (elapsedRealtime - ClickTimestamp.lastClickTime > 450L) {
                                        ClickTimestamp.lastClickTime = SystemClock.elapsedRealtime()
                                        // The timestamp has already been updated even if no
                                        // callback is set, so a tap with a null onCopyIbanClick
                                        // still starts a new 450 ms window.
                                        interaction.onCopyIbanClick?.invoke()
                                    }
                                }
                                .automationId("IcnCopy"),
                            colorFilter = ColorFilter.tint(theme.iconColors.secondary)
                        )
                    }
                }
                // Each balance section is shown only when its amount is non-null; if amounts
                // itself is null, none of the four appear. Only the available balance is clickable
                // and is told whether this is the main item.
                data.amounts?.availableBalance?.let { availableBalance ->
                    AvailableBalance(
                        theme,
                        BalanceData(
                            availableBalance,
                            decoration.digitSeparators,
                            StringLoader.getString(StringIds.balanceTitle),
                            StringLoader.getString(StringIds.balanceInfo),
                            "accountHome_label_availableBalance",
                            "accountDetailsProductLabelavailableBalance"
                        ),
                        decoration.digitSeparators,
                        data.isMainItem
                    ) {
                        // A null onAvailableBalanceClick makes the tap do nothing.
                        interaction.onAvailableBalanceClick?.invoke()
                    }
                }
                // The real balance reuses the available balance's title and info strings, and the
                // same key serves as both accessibility key and automation id.
                data.amounts?.realBalance?.let { realBalance ->
                    Balance(
                        data = BalanceData(
                            realBalance,
                            decoration.digitSeparators,
                            StringLoader.getString(StringIds.balanceTitle),
                            StringLoader.getString(StringIds.balanceInfo),
                            "accountHome_label_realBalance",
                            "accountHome_label_realBalance"
                        ),
                        theme = theme,
                        maxItemsSize = maxItemsSize
                    )
                }
                // The spacer sits inside the let, so the gap is added only when the overdraft row
                // is actually drawn. No info string is given here, unlike the two balances above.
                data.amounts?.overdraftBalance?.let { overdraftBalance ->
                    Spacer(modifier = Modifier.height(theme.spacing.xxSmall))
                    Balance(
                        data = BalanceData(
                            overdraftBalance,
                            decoration.digitSeparators,
                            StringLoader.getString(StringIds.overdraftTitle),
                            accessibilityKey = "accountHome_label_overdraftBalance",
                            automationId = "accountDetailsProductLabelOverdraftBalanceAmount"
                        ),
                        theme = theme,
                        maxItemsSize = maxItemsSize
                    )
                }
                // Same pattern as the overdraft row: spacer and row appear together, and only when
                // the withholding amount exists.
                data.amounts?.withholdingBalance?.let { withholdingBalance ->
                    Spacer(modifier = Modifier.height(theme.spacing.xxSmall))
                    Balance(
                        data = BalanceData(
                            withholdingBalance,
                            decoration.digitSeparators,
                            StringLoader.getString(StringIds.withholdingTitle),
                            accessibilityKey = "accountHome_label_withholding",
                            automationId = "accountDetailsProductLabelWitholdingsAmount"
                        ),
                        theme = theme,
                        maxItemsSize = maxItemsSize
                    )
                }
                // The toggle switch receives every input of this card, including the interaction
                // callbacks and accessibility texts.
                if (decoration.showToggleSwitch) {
                    Spacer(modifier = Modifier.height(theme.spacing.medium))
                    AccountDetailsToggleSwitch(theme, interaction, accessibility, decoration, data)
                }
            }
        }
        // Both conditions must hold: the visibility flag and an ownership type other than NONE.
        if (data.isTagTittleVisible && data.ownershipType != CoreOwnershipType.NONE) {
            // Starts at 20 pixels before a measured size has been reported; a 20-pixel tag is
            // raised by 10 pixels.
            var tagHeight = remember { 20 }
            // The spoken text is the plain key string, while the visible text below is the
            // annotated form of the same key.
            val tagAccessibility = TagAccessibilityBuilder().apply {
                contentDescription = accessibility.tagDescription
                text = data.key
            }.build()
            val tagData = TagDataBuilder().apply {
                text = data.key.toAnnotatedString()
            }.build()
            // The tag is placed after the card in the layout, so it is drawn over the card.
            FlameTag(
                data = tagData,
                // The tag is lifted by half of its measured height so it overlaps the card's top edge
                modifier = Modifier
                    .onSizeChanged { tagHeight = it.height }
                    .offset { IntOffset(theme.spacing.small.roundToPx(), -tagHeight / 2) }
                    .constrainAs(tagRef) {
                        // The constraint puts the tag a medium spacing below the card's top and a
                        // large spacing in from its start; the offset then shifts it a further
                        // small spacing right and up by half its height.
                        top.linkTo(cardRef.top, margin = theme.spacing.medium)
                        start.linkTo(cardRef.start, margin = theme.spacing.large)
                    },
                decoration = TagDecorationBuilder().apply {
                    // The tag is always drawn with the Informative style, whatever the ownership
                    // type.
                    type = TagType.Informative
                }.build(),
                accessibility = tagAccessibility,
                automationId = "accountDetailsLabelLegalRepresentative"
            )
        }
    }
}
