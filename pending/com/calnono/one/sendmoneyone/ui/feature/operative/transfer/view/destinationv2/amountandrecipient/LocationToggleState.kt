/*
 * Renders the selected origin account as a bordered card with a title, the account name, a masked
 * account number, an optional main-account icon, a balance label with its amount, and a change
 * action link. OriginAccountView builds each of these as a slot lambda and hands them to
 * OriginAccountContent, which decides only where they sit. Accessibility is handled at card level.
 * The card's tag call receives one joined sentence covering all the visible parts, while the inner
 * texts call hideFromSwitchAccess and the link and figures are built with
 * importantForAccessibility false. Both the card click and the action link call the same onClick.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import accessibility.LocalTalkBack
import accessibility.annotated
import accessibility.hideFromSwitchAccess
import accessibility.tag
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.sendmoney.tracking.TransferInformationOriginTags
import com.calnono.flame.components.utils.isFontScalingEnabled
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import figures.FiguresAccessibilityBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import figures.FlameFigures
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.SelectedOriginAccountData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.amount.format.AmountFormatter
import app.common.view.digitSeparators
import mappers.toFiguresData
import resources.StringIds
import theme.FlameTheme
import ui.resources2.DrawableIds
import kotlin.text.takeLast

// Stacks every part vertically when font scaling is enabled; otherwise groups them in rows.
@Composable
private fun OriginAccountContent(
    theme: FlameTheme,
    modifier: Modifier = Modifier,
    accountName: @Composable (Modifier) -> Unit,
    accountNumber: @Composable () -> Unit,
    actionLink: @Composable () -> Unit,
    label: @Composable () -> Unit,
    amount: @Composable () -> Unit
) {
    // In the scaled branch the Column has no spacedBy, so the parts sit directly under one
    // another. The action link moves below the amount instead of sharing a row with the name.
    if (isFontScalingEnabled()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Here the name gets a plain Modifier, because weight is only available inside a
            // RowScope.
            accountName(Modifier)
            accountNumber()
            label()
            amount()
            actionLink()
        }
    } else {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
            horizontalAlignment = Alignment.Start
        ) {
            // The name and the action link share the top row, and the number sits between the two
            // rows.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.small),
                verticalAlignment = Alignment.Top
            ) {
                // With weight(1f) the name is measured after the unweighted action link and takes
                // only the width left over. A long name wraps instead of pushing the link off the
                // card.
                accountName(Modifier.weight(1f))
                actionLink()
            }
            accountNumber()
            // SpaceBetween pins the balance label to the start edge and the amount to the end
            // edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                label()
                amount()
            }
        }
    }
}

/**
 * Draws the title above the account card. The card is clickable only when TalkBack is on, while
 * the action link inside it calls onClick in every mode. tags supplies every test tag and defaults
 * to a fresh TransferInformationOriginTags.
 */
@Composable
fun OriginAccountView(
    theme: FlameTheme,
    data: SelectedOriginAccountData,
    onClick: () -> Unit,
    tags: TransferInformationOriginTags = TransferInformationOriginTags()
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(theme.spacing.extraLarge),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is still drawn, but invisibleToUser removes it from the semantics tree, so
        // screen readers do not announce it.
        val title = StringLoader.getString(StringIds.originTitle)
        Text(
            text = title,
            modifier = Modifier
                .semantics {
                    invisibleToUser()
                }
                .tag(tags.sendMoneyLabelFrom),
            style = theme.decisionTypography.titleStyle(true),
        )

        // This value alone decides whether the whole card becomes a click target in the then(...)
        // below.
        val isTalkBackEnabled = LocalTalkBack.current
        // The sentence passed to tag mirrors what the card shows, in display order: name, last
        // four digits, balance label, formatted amount and link text. For an account number ending
        // in 5678, only "5678" goes into the number sentence. A number shorter than four
        // characters is used whole, since takeLast returns the entire string.
        val cardModifier = Modifier
            .fillMaxWidth()
            .tag(
                tags.transferInformationAccountSelectedCard,
                joinAllSentences(
                    StringLoader.getString(StringIds.originAccountNameDescription, arrayOf(StringReplacement.value().setValue(data.accountName))).toString(),
                    StringLoader.getString(StringIds.originAccountNumberDescription, arrayOf(StringReplacement.number().setValue(data.accountNumber.takeLast(4)))).toString(),
                    StringLoader.getString(StringIds.balanceLabel),
                    AmountFormatter.formatAmount(data.amount, true),
                    StringLoader.getString(StringIds.actionLinkText).toString(),
                )
            )
            .then(
                if (isTalkBackEnabled) {
                    // With TalkBack on, the card acts as a single Button-role target that calls
                    // onClick, so double-tapping the focused card triggers the change action. The
                    // link itself is built with importantForAccessibility false.
                    Modifier.clickable(
                        role = Role.Button,
                        onClick = onClick
                    )
                } else {
                    // Without TalkBack the card adds no click handling, so the action link is the
                    // only tap target.
                    Modifier
                }
            )

        // The card is drawn flat, with no elevation. Its outline comes only from the 1.dp border
        // in the theme border colour, with corners rounded by theme.spacing.medium.
        Surface(
            modifier = cardModifier,
            shape = RoundedCornerShape(
                theme.spacing.medium
            ),
            border = BorderStroke(
                width = 1.dp,
                color = theme.decisionColors.border
            ),
            elevation = 0.dp
        ) {
            // The padding is applied inside the Surface, so the border wraps the padded content in
            // both layouts.
            OriginAccountContent(
                theme = theme,
                modifier = Modifier.padding(
                    horizontal = theme.spacing.extraLarge,
                    vertical = theme.spacing.large
                ),
                accountName = {
                    Text(
                        text = data.accountName,
                        modifier = it.tag(tags.transferInformationAccountSelectedCardTitle)
                            .hideFromSwitchAccess(),
                        style = theme.decisionTypography.primaryStyle(true)
                    )
                },
                accountNumber = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(theme.spacing.medium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is shown only for the main account. Its null contentDescription
                        // keeps it out of accessibility output.
                        if (data.isMain) {
                            Image(
                                painter = painterResource(DrawableIds.mainAccountIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(theme.spacing.extraLarge)
                                    .align(alignment = Alignment.CenterVertically)
                            )
                        }
                        // This shows the same last-four digits as the card description with a
                        // leading asterisk, for example "*5678".
                        Text(
                            text = "*" + data.accountNumber.takeLast(4),
                            modifier = Modifier
                                .tag(tags.transferInformationAccountSelectedCardText)
                                .hideFromSwitchAccess(),
                            style = theme.decisionTypography.secondaryStyle(true)
                        )
                    }
                },
                actionLink = {
                    FlameActionLink(
                        data = ActionLinkDataBuilder().apply {
                            // The link text uses the same StringIds.actionLinkText that ends the
                            // card's joined description.
                            text = stringResource(StringIds.actionLinkText).annotated()
                        }.build(),
                        interaction = ActionLinkInteractionBuilder().apply {
                            this.onClick = onClick
                        }.build(),
                        testTag = tags.transferInformationAccountSelectedCardActionLinkChange,
                        accessibility = ActionLinkAccessibilityBuilder().apply {
                            // The link text is already part of the card-level sentence.
                            // fontScaling is set to true alongside it.
                            this.importantForAccessibility = false
                            this.fontScaling = true
                        }.build()
                    )
                },
                label = {
                    Text(
                        text = StringLoader.getString(StringIds.balanceLabel),
                        modifier = Modifier
                            .tag(tags.transferInformationAccountSelectedCardLabelBalance)
                            .hideFromSwitchAccess(),
                        color = theme.decisionColors.textColor(),
                        style = theme.decisionTypography.secondaryStyle(true)
                    )
                },
                amount = {
                    FlameFigures(
                        content = data.amount.toFiguresData(),
                        decoration = FiguresDecorationBuilder().apply {
                            // The amount is shown with digit separators from digitSeparators(),
                            // the MEDIUMB character size, and the ISO currency code placed after
                            // the number.
                            digitSeparators = digitSeparators()
                            charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.MEDIUMB
                            currencyStyle = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END
                        }.build(),
                        accessibility = FiguresAccessibilityBuilder().apply {
                            // The card sentence already carries the amount as formatted by
                            // AmountFormatter.formatAmount.
                            this.importantForAccessibility = false
                        }.build(),
                        tagPrefix = tags.transferInformationAccountSelectedCardBalance
                    )
                }
            )
        }
    }
}
