/*
 * Composable card showing the account chosen to pay from: its name, the last four characters of
 * its number, an optional action link and the available balance. SelectedAccountView builds the
 * strings and the single spoken description, then passes the visible pieces as slot lambdas to
 * AccountContent, which only arranges them. When LocalTalkBackEnabled is true and the view is
 * enabled, the whole card becomes one clickable button that calls onAccountClick. Otherwise clicks
 * reach onAccountClick only through the action link, which is drawn only when enabled.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form.views

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.amount.format.AmountFormatter
import app.common.view.figuresColor
import app.common.view.toFiguresModel
import app.resources5.R
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import figures.FiguresAccessibilityBuilder
import figuresui.flameFigures
import transfer.IxteFenBankAccountModel as TransferBankAccountModel
import uiutils.LocalTalkBackEnabled
import uiutils.textAccessibility
import uiutils.toTextValue

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SelectedAccountView(
    selectedAccount: TransferBankAccountModel,
    enabled: Boolean,
    onAccountClick: () -> Unit
) {
    // takeLast keeps at most four trailing characters, so "12345678" becomes "5678" and a shorter
    // number is kept whole; the same value feeds both the spoken description and the visible
    // "*5678".
    val maskedAccountNumber = selectedAccount.accountNumber.takeLast(4)
    val accountFrom = "${StringLoader.getString(R.string.accountLabel)} ${selectedAccount.accountName}"
    val accountNumber = "${StringLoader.getString(R.string.transferAccountNumberLabel)} $maskedAccountNumber"
    // Both conditions must hold, so a disabled card never becomes a clickable button even with
    // TalkBack on.
    val useTalkbackSelectedAccountView = LocalTalkBackEnabled.current && enabled

    val balanceLabel = stringResource(R.string.transfer_payment_select_from_balance_aria_label)
    val availableBalance = AmountFormatter.formatAmount(selectedAccount.availableFunds, true)
    // Added to the description below only when enabled, so the spoken text names the select action
    // only when that action exists.
    val accountAlias = StringLoader.getString(R.string.zus_select_payment_account_text).toString()

    // Single description read by accessibility services for the whole card
    val selectedAccountDescription = AccessibilityUtils.joinSentences(
        accountFrom,
        accountNumber,
        balanceLabel,
        availableBalance,
        if (enabled) accountAlias else null
    )

    // Hidden from accessibility services, which read the card's joined description instead.
    Text(
        text = StringLoader.getString(R.string.zus_transfer_payment_select_from),
        style = FlameConfigState.config.typography.headerStyle(true),
        modifier = Modifier.semantics { invisibleToUser() }
    )

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of every child (name, number, link,
                // balance), so this joined string is the only thing read for the card.
                contentDescription = selectedAccountDescription
                if (useTalkbackSelectedAccountView) {
                    // The role is set here as well as in clickable because clearAndSetSemantics
                    // replaces the semantics that clickable would otherwise add.
                    role = Role.Button
                }
            }
            .then(
                if (useTalkbackSelectedAccountView) Modifier.clickable(role = Role.Button, onClick = onAccountClick) else Modifier
            ),
        elevation = 0.dp,
        shape = RoundedCornerShape(FlameConfigState.config.dimensions.cornerRadius),
        border = BorderStroke(1.dp, FlameConfigState.config.colors.borderColor)
    ) {
        // Each lambda fills one slot; AccountContent decides where it is placed and passes layout
        // modifiers into the name and link slots.
        AccountContent(
            modifier = Modifier.padding(
                vertical = FlameConfigState.config.dimensions.paddingVertical,
                horizontal = FlameConfigState.config.dimensions.paddingHorizontal
            ),

            nameContent = { nameModifier ->
                Text(
                    text = selectedAccount.accountName,
                    modifier = nameModifier.textAccessibility(),
                    maxLines = 2,
                    style = FlameConfigState.config.typography.bodyStyle(true)
                )
            },

            numberContent = {
                Text(
                    text = "*$maskedAccountNumber",
                    modifier = Modifier.textAccessibility(),
                    style = FlameConfigState.config.typography.labelStyle(true)
                )
            },

            actionLinkContent = { linkModifier ->
                if (enabled) {
                    // Uses the same callback as the card's own clickable, so both paths select an
                    // account the same way.
                    val interaction = ActionLinkInteractionBuilder().apply {
                        onClick(onAccountClick)
                    }.build()
                    val data = ActionLinkDataBuilder().apply {
                        text(stringResource(R.string.zus_select_payment_account_text).toTextValue())
                    }.build()
                    val accessibility = ActionLinkAccessibilityBuilder().apply {
                        setContentDescription(stringResource(R.string.zus_select_payment_account_text))
                        // Kept out of accessibility because the card's description already
                        // includes the same text when enabled.
                        setImportantForAccessibility(false)
                        setFontScaling(true)
                    }.build()

                    // Drawn only when enabled; when disabled the slot emits nothing and the first
                    // row holds just the name.
                    FlameActionLink(data = data, modifier = linkModifier, interaction = interaction, accessibility = accessibility)
                }
            },

            singletonContent = {
                Text(
                    text = stringResource(R.string.transfer_payment_select_from_balance),
                    style = FlameConfigState.config.typography.labelStyle(false)
                )
            },

            figuresContent = {
                val figures = selectedAccount.availableFunds.toFiguresModel()
                val decoration = FiguresDecorationBuilder().apply {
                    // The colour comes from figuresColor(), which takes no arguments here, so it
                    // does not depend on the amount passed in.
                    setColor(figuresColor())
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                    setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                }.build()
                val figuresAccessibility = FiguresAccessibilityBuilder().apply {
                    // Font scaling is turned off for the amount, while the action link above keeps
                    // it on.
                    setFontScaling(false)
                }.build()

                flameFigures(
                    text = figures,
                    decoration = decoration,
                    accessibility = figuresAccessibility
                )
            }
        )
    }
}

/**
 * Account card layout: a row with the account name and the action link,
 * the account number below it, and a row with the balance label and amount.
 */
@Composable
private fun AccountContent(
    modifier: Modifier = Modifier,
    nameContent: @Composable (Modifier) -> Unit,
    numberContent: @Composable () -> Unit,
    actionLinkContent: @Composable (Modifier) -> Unit,
    singletonContent: @Composable () -> Unit,
    figuresContent: @Composable () -> Unit
) {

    // The caller's padding is applied first, then the column fills the card width with a fixed gap
    // between its three rows.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.dimensions.itemSpacing)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A weighted child in a Row is measured after the unweighted ones, so the link gets
            // its width first and the name takes what is left, wrapping to its two lines instead
            // of pushing the link out; fill = false lets a short name stay narrow.
            nameContent(Modifier.weight(1f, fill = false))
            actionLinkContent(Modifier.wrapContentWidth())
        }

        // The account number sits on its own line between the two rows.
        numberContent()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween pushes the label to the start and the amount to the end, and both are
            // centred vertically.
            singletonContent()
            figuresContent()
        }
    }
}
