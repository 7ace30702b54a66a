/*
 * Renders a bordered card for the chosen top-up bank account, showing its name, the last four
 * digits of its number, its available funds and, when selection is enabled, a link to choose
 * another account. The same account values feed two paths: visible child texts, and one combined
 * spoken description set on the card. clearAndSetSemantics on the card drops the children's own
 * semantics, so TalkBack reads the card as a single unit. When TalkBack is on and selection is
 * enabled, the whole card becomes a button that calls onSelectOtherAccount. Otherwise only the
 * action link inside the card reacts to taps.
 */
package app.topup.selectedaccount

import accessibility.LocalIsTalkBackLocal
import accessibility.hiddenForSwitchAccess
import accessibility.toLinkText
import amount.defaultFiguresFormat
import amount.toFiguresAmount
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.AppTheme
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkBehaviorBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkContentBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import figurestext.FiguresText
import figurestext.FiguresTextConfigBuilder
import app.amount.format.AmountFormatter
import topup.TopupBankAccountModel
import app.resources5.ResourceIds
import ui.resources2.DrawableIds
import kotlin.text.takeLast

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SelectedAccountView(bankAccountModel: TopupBankAccountModel, isSelectingEnabled: Boolean, onSelectOtherAccount: () -> Unit) {
    // takeLast returns the whole string when it is shorter than four characters. For example
    // "5678" stays "5678", "12" stays "12", and an empty number gives an empty string, so the
    // masked text below can be just "*".
    val accountNumberLast4digits = bankAccountModel.number.takeLast(4)
    val accountName = bankAccountModel.name
    // This spoken form, the prefix string plus a space plus the digits (for example "<prefix>
    // 5678"), is used only in the accessibility description. The visible text uses "*5678"
    // instead.
    val ibanNumberGroups = "${StringLoader.getString(ResourceIds.accountNumberPrefix)} $accountNumberLast4digits"
    val isTalkBackOn = LocalIsTalkBackLocal.current
    // Both conditions must hold: without TalkBack the card stays passive, and without selection
    // there is nothing to activate.
    val shouldAddInteractionLabel = isTalkBackOn && isSelectingEnabled
    val amountParagraph = stringResource(ResourceIds.availableFundsLabel)
    // This formatted string exists only for the spoken description; the visible amount is drawn
    // separately by FiguresText from the same availableFunds.
    val formattedAvailableFunds = AmountFormatter.formatAmount(bankAccountModel.availableFunds, true)
    val selectOtherAccountText = StringLoader.getString(ResourceIds.selectOtherAccountLabel).toString()

    // Parts are passed in visual order so the spoken text matches the card. The last argument is
    // null when selection is disabled, so the select-other hint is only supplied when that action
    // exists.
    val accessibleText = joinAllSentences(
        accountName,
        ibanNumberGroups,
        amountParagraph,
        formattedAvailableFunds,
        if (isSelectingEnabled) selectOtherAccountText else null
    )
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        // The header is marked invisible to accessibility services, so it is visible on screen but
        // not announced.
        Text(
            text = StringLoader.getString(ResourceIds.selectedAccountHeader),
            style = AppTheme.current.typography.title(true),
            modifier = Modifier.semantics { invisibleToUser() }
        )
        Spacer(Modifier.height(16.dp))
        val surfaceModifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // Because clearAndSetSemantics removes all descendant semantics, this string is
                // the only thing TalkBack hears for the card. Any change to the visible content
                // must be mirrored in accessibleText.
                contentDescription = accessibleText
                if (shouldAddInteractionLabel) {
                    // The Button role is added only when the card is actually made clickable
                    // below, so the role and the click handler stay in step.
                    role = Role.Button
                }
            }
            .let { modifier ->
                // The whole card is only clickable for TalkBack users; others use the action link
                if (shouldAddInteractionLabel) {
                    // The clickable is chained after the semantics modifier, so the card's role
                    // and description come from the block above, not from the children.
                    modifier.then(
                        Modifier.clickable(
                            role = Role.Button,
                            onClick = onSelectOtherAccount,
                        )
                    )
                } else {
                    modifier
                }
            }

        // Zero elevation and a 1.dp border draw the card as an outlined box rather than a shadowed
        // one.
        Surface(
            modifier = surfaceModifier,
            elevation = 0.dp,
            shape = RoundedCornerShape(AppTheme.current.spacing.smallGap),
            border = BorderStroke(1.dp, AppTheme.current.colors.border),
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.current.spacing.horizontal,
                        vertical = AppTheme.current.spacing.vertical,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppTheme.current.spacing.gap),

                ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.current.spacing.smallGap)
                    ) {
                        if (bankAccountModel.isDefault) {
                            // The checked icon appears only for the default account. Its null
                            // contentDescription adds nothing, since the card's semantics are
                            // replaced anyway.
                            Image(
                                painter = painterResource(DrawableIds.ic_account_checkbox_checked),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(AppTheme.current.spacing.horizontal)
                                    .align(Alignment.CenterVertically),
                            )
                        }
                        // weight with fill = false lets a long name shrink and wrap to two lines,
                        // leaving room for the link at the row's end instead of pushing it off.
                        Text(
                            text = bankAccountModel.name,
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .hiddenForSwitchAccess(),
                            maxLines = 2,
                            style = AppTheme.current.typography.body(true)
                        )
                    }
                    // When TalkBack is on, the card-wide click also calls onSelectOtherAccount, so
                    // both routes trigger the same callback.
                    if (isSelectingEnabled) {
                        FlameActionLink(
                            modifier = Modifier.wrapContentWidth(),
                            behavior = FlameActionLinkBehaviorBuilder().apply {
                                onClick(onSelectOtherAccount)
                            }.build(),
                            content = FlameActionLinkContentBuilder().apply {
                                // The same string resource gives the visible link text through
                                // toLinkText and the plain accessibility label below.
                                text(stringResource(ResourceIds.selectOtherAccountLabel).toLinkText())
                            }.build(),
                            accessibility = FlameActionLinkAccessibilityBuilder().apply {
                                accessibilityLabel(stringResource(ResourceIds.selectOtherAccountLabel))
                                isHeading(false)
                                isClickable(true)
                            }.build()
                        )
                    }
                }
                // This is the visible masked number, for example "*5678", built from the same four
                // digits as the spoken form.
                Text(
                    text = "*$accountNumberLast4digits",
                    modifier = Modifier.hiddenForSwitchAccess(),
                    style = AppTheme.current.typography.caption(true),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the same label resource as amountParagraph, so the visible and
                    // spoken wording stay the same.
                    Text(
                        text = StringLoader.getString(ResourceIds.availableFundsLabel),
                        modifier = Modifier.hiddenForSwitchAccess(),
                        color = AppTheme.current.colors.textSecondary,
                        style = AppTheme.current.typography.caption(true)
                    )
                    FiguresText(
                        amount = bankAccountModel.availableFunds.toFiguresAmount(),
                        decoration = FiguresDecorationBuilder().apply {
                            format(defaultFiguresFormat())
                            charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                            // The currency is shown as its ISO code after the figures, while the
                            // amount itself is converted with toFiguresAmount.
                            currencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                        }.build(),
                        config = FiguresTextConfigBuilder().apply {
                            enabled(false)
                        }.build()
                    )
                }
            }
        }
    }
}
