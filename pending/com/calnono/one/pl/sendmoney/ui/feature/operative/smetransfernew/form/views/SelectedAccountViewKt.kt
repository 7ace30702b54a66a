/*
 * Draws the account picked for an SME transfer: a section heading, then a bordered card whose
 * layout `AccountContent` builds from slot lambdas. `SelectedAccountView` first puts together one
 * spoken description from the account name, the last digits of the number, the funds label and the
 * formatted amount. It adds the action link label only when the account is selected. The card
 * replaces its children's semantics with that description, and the visible texts and figures are
 * hidden from accessibility. When TalkBack is on and the account is selected, the card itself
 * takes the click; otherwise only the visible action link calls `onClick`.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import amount.defaultFiguresFormat
import amount.toFigures
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import composeutils.LocalTalkBackEnabled
import composeutils.accessibilityHidden
import composeutils.toFlameText
import figures.FiguresAccessibilityBuilder
import figures.FlameFiguresView
import app.amount.format.AmountFormatter
import app.sme.model.PelbeDexBankAccountModel
import resources.ResourceIds

@Composable
internal fun SelectedAccountView(
    account: PelbeDexBankAccountModel,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val numberOfDigits = 4
    // `takeLast` never throws on short input: a number "12345678" gives "5678", and a number
    // shorter than four characters is returned whole. The same digits are used in the spoken text
    // and in the visible "*5678" label.
    val accountNumber = account.number.takeLast(numberOfDigits)
    val labelAccount = StringLoader.getString(ResourceIds.accountLabel)
    val contentDescription = "$labelAccount ${account.name}"
    // The spoken form reads the account number label followed by the digits instead of the
    // asterisk form that is shown on screen.
    val asteriskText = "${StringLoader.getString(ResourceIds.accountNumberLabel)} $accountNumber"
    val talkBackEnable: Boolean = LocalTalkBackEnabled.current
    // Both conditions must hold for the card to become a button. An unselected card gets no click
    // handler, so it ignores taps whether or not TalkBack is on.
    val talkBackEnableAndSelected: Boolean = isSelected && talkBackEnable
    val availableFunds = stringResource(ResourceIds.availableFundsLabel)
    val formattedFunds = AmountFormatter.format(account.availableFunds, true)
    // This label is passed into the description only when the account is selected, which is also
    // the only case where the action link is drawn.
    val includeCD = StringLoader.getString(ResourceIds.actionLinkLabel).toString()
    val description = AccessibilityUtils.buildContentDescription(
            contentDescription,
            asteriskText,
            availableFunds,
            formattedFunds,
            if (isSelected) includeCD else null
        )
    Text(
        text = StringLoader.getString(ResourceIds.headerTitle),
        style = FlameConfigState.config.typography.sectionTitle(true),
        modifier =
            Modifier
                .semantics {
                    // Marking the title as a heading lets screen reader users jump to it with
                    // heading navigation.
                    heading()
                }
    )


    Card(
        modifier =
            Modifier.fillMaxWidth()
                .clearAndSetSemantics {
                    // `clearAndSetSemantics` drops the semantics of every descendant, including
                    // the action link and the figures, so only this combined description is
                    // announced for the card.
                    this.contentDescription = description
                    if (talkBackEnableAndSelected) {
                        // The button role is added only when the card is clickable, so an
                        // unselected card is not announced as a control.
                        this.role = Role.Button
                    }
                }
                // The action link is hidden from TalkBack, so the whole card takes over its click.
                .then(
                    if (talkBackEnableAndSelected) {
                        // The card and the action link call the same `onClick`, so the TalkBack
                        // path and the touch path lead to the same action.
                        Modifier.clickable(
                            role = Role.Button,
                            onClick = onClick
                        )
                    } else {
                        Modifier
                    }
                ),
        shape = RoundedCornerShape(FlameConfigState.config.dimens.cornerRadius),
        border = BorderStroke(1.dp, FlameConfigState.config.colors.borderColor),
        elevation = 0.dp
    ) {
        // `AccountContent` hands the name slot and the action link slot the modifiers that size
        // them in the top row. The other slots take no modifier.
        AccountContent(
            modifier =
                Modifier.padding(
                    horizontal = FlameConfigState.config.dimens.horizontalPadding,
                    vertical = FlameConfigState.config.dimens.verticalPadding
                ),
            accountName = {
                Text(
                    modifier =
                        it.accessibilityHidden(),
                    text = account.name,
                    style = FlameConfigState.config.typography.itemTitle(true),
                    maxLines = 2
                )
            },
            asteriskLabel = {
                Text(
                    modifier =
                        Modifier.accessibilityHidden(),
                    text = "*$accountNumber",
                    style = FlameConfigState.config.typography.itemSubtitle(true)
                )
            },
            actionLink = {
                if (isSelected) {
                    // The link is composed only for the selected account. Otherwise that slot
                    // emits nothing and the name has the top row to itself.
                    val interaction = ActionLinkInteractionBuilder().apply { setOnClick(onClick) }.build()
                    val data = ActionLinkDataBuilder().apply {
                        setText(stringResource(ResourceIds.actionLinkLabel).toFlameText())
                    }.build()
                    val accessibility = ActionLinkAccessibilityBuilder().apply {
                        setContentDescription(stringResource(ResourceIds.actionLinkLabel))
                        // With merging off, the link keeps its own button semantics; the card's
                        // `clearAndSetSemantics` still hides it from TalkBack.
                        setMergeDescendants(false)
                        setButtonRole(true)
                    }.build()
                    FlameActionLink(
                        data = data,
                        modifier = it,
                        interaction = interaction,
                        accessibility = accessibility
                    )
                }
            },
            selectedAccount = {
                Text(text = stringResource(ResourceIds.availableFundsLabel))
            },
            amountFigures = {
                FlameFiguresView(
                    figures =
                        account.availableFunds.toFigures(),
                    decoration =
                        FiguresDecorationBuilder().apply {
                            setFormat(defaultFiguresFormat())
                            setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                            setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                        }.build(),
                    accessibilityData =
                        FiguresAccessibilityBuilder().apply {
                            // The amount is turned off for accessibility because the formatted
                            // funds are already part of the card's description, so it would
                            // otherwise be read twice.
                            setAccessible(false)
                        }.build()
                )
            }
        )
    }
}

@Composable
internal fun AccountContent(
    modifier: Modifier = Modifier,
    accountName:
        @Composable()
        ((Modifier) -> Unit),
    asteriskLabel: @Composable() (() -> Unit),
    actionLink:
        @Composable()
        ((Modifier) -> Unit),
    selectedAccount: @Composable() (() -> Unit),
    amountFigures: @Composable() (() -> Unit)
) {
    // The content is stacked in this order: a row with the name and the action link, then the
    // masked number, then a row with the funds label and the amount. Spacing between the rows
    // comes from the theme.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(FlameConfigState.config.dimens.itemSpacing)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // `weight(1f, fill = false)` lets the name shrink to leave room for the link, without
            // stretching across the row when it is short. The name wraps to at most two lines.
            accountName(Modifier.weight(1f, fill = false))
            // `wrapContentSize` keeps the link at its natural size, and `SpaceBetween` pushes it
            // to the right edge.
            actionLink(Modifier.wrapContentSize())
        }
        asteriskLabel()
        // The funds label and the amount sit at opposite ends of this row, centred vertically so
        // that text of different heights lines up.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            selectedAccount()
            amountFigures()
        }
    }
}
