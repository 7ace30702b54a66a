/*
 * Renders a ZUS account as a tappable header row followed by a rounded card with the account name,
 * masked number and available funds. The header row merges its children into one button node and
 * throttles taps through the timestamp in TimestampHolder, which other code can also read and
 * write. The card replaces all of its children's semantics with one description built from the
 * name, last four digits, a hint and the formatted funds. For that reason the figures component
 * inside the card has its own accessibility turned off.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form.views

import amounts.defaultFiguresFormat
import app.common.view.toFiguresModel
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import figures.FiguresAccessibilityBuilder
import figures.FlameFigures
import app.amount.format.AmountFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import app.sme.model.SmeZusAccountModel
import uiutils.flameDefaults

@Composable
public fun ZusAccountView(account: SmeZusAccountModel, onClick: () -> Unit) {
    // takeLast(4) never fails on short input: "123" stays "123" and an empty number gives an empty
    // string.
    val lastDigits = account.number.takeLast(4)
    val accessibilityDescription = AccessibilityUtils.joinAllSentences(
        "${StringLoader.getString(resId = ResourceIds.accountNameLabel)} " + account.name,
        "${StringLoader.getString(resId = ResourceIds.accountNumberLabel)} $lastDigits",
        stringResource(ResourceIds.accountActionHint),
        AmountFormatter.formatAmount(account.availableFunds, true)
    )
    // The Row and the Surface are emitted as siblings into the caller's layout, so the header and
    // the card are not nested.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) {}
            .clickable(interactionSource = null, indication = null, enabled = true, onClick = {
                // Clicks arriving within 450 ms of the last accepted one are ignored
                if (SystemClock.elapsedRealtime() - TimestampHolder.timestamp > 450) {
                    // The stamp is saved before onClick runs. Example: after a tap is accepted at
                    // 1000 ms, a tap at 1450 differs by exactly 450 and is dropped, while a tap at
                    // 1451 passes.
                    TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                    onClick()
                }
            }, role = Role.Button)
    ) {

        Text(
            text = StringLoader.getString(resId = ResourceIds.accountSectionTitle), modifier = Modifier.semantics {
                // The title is hidden, so the merged Row node announces only the icon description
                // and the button role.
                hideFromAccessibility()
            }, style = FlameConfigState.config.typography.sectionTitle(true)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Icon(
            painter = FlameImage.Resource(IconKeys.sectionIcon).painter,
            contentDescription = StringLoader.getString(resId = ResourceIds.accountSectionIconDescription).text,
            modifier = Modifier
                .size(FlameConfigState.config.dimensions.iconSize)
                .padding(2.dp),
            tint = FlameConfigState.config.colors.iconTint
        )
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // clearAndSetSemantics discards every node below it, including the name and number
                // Text nodes inside the card.
                contentDescription = accessibilityDescription
            },
        shape = RoundedCornerShape(FlameConfigState.config.dimensions.cornerRadius),
        color = Color(4294111986),
        elevation = 0.dp
    ) {
        val verticalPadding = FlameConfigState.config.dimensions.verticalPadding
        // The positional lambdas fill AccountSummaryCard's slots in order. The first lambda
        // ignores its argument, two slots are left empty, and the trailing lambda supplies the
        // amount.
        AccountSummaryCard(
            Modifier.padding(
                horizontal = FlameConfigState.config.dimensions.horizontalPadding,
                vertical = verticalPadding
            ),
            { _ ->
                Text(
                    text = account.name,
                    modifier = Modifier.flameDefaults(),
                    style = FlameConfigState.config.typography.cardTitle(true)
                )
            },
            {
                // This builds the same last-four-digit value as lastDigits, shown here with a
                // leading asterisk.
                Text(
                    text = "*${account.number.takeLast(4)}",
                    modifier = Modifier.flameDefaults(),
                    style = FlameConfigState.config.typography.cardSubtitle(true)
                )
            },
            {},
            {},
        ) {
            val figuresModifier = Modifier.flameDefaults()
            val figuresModel = account.availableFunds.toFiguresModel()
            // Figures use the default number format, medium-B character size and the ISO currency
            // code after the number.
            val decoration = FiguresDecorationBuilder().apply {
                numberFormat = defaultFiguresFormat()
                charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.MEDIUMB
                currencyStyle = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END
            }.build()
            FlameFigures(
                figuresModifier,
                figuresModel,
                decoration,
                FiguresAccessibilityBuilder().apply {
                    // This is disabled because the card's description already carries the amount,
                    // formatted by AmountFormatter.
                    enabled = false
                }.build(),
            )
        }
    }
}
