/*
 * Builds a full-height summary screen for a BLIK transaction from the passed summary. It stacks an
 * illustration, a title, a label chosen from the summary, an optional amount and an optional
 * shortcut button at the top, then pushes a banner and one or two large buttons to the bottom.
 * Whether the recipient is an Entity decides if an extra favourite button appears and which button
 * carries the primary style. Clicks go straight to the caller's lambdas, and the only state it
 * touches is the shared TimestampHolder.timestamp, which it reads and writes to drop rapid repeat
 * taps on the shortcut.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.one.domain.common.extension.isNotZero
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import formatting.formatPln
import drawables.DrawableIds
import strings.ResourceIds
import labels.getAmountLabelRes
import labels.getEntityLabelRes
import labels.getLabelRes
import zenredex.ui.ZenredexBanner
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import iconography.FlameIcon
import icons.ShortcutIconIds

@Composable
fun EvtaRelSummaryView(
    summary: GlobalNavigator,
    onShortcutClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    onBannerClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The column must fill the available height so that the weighted Spacer further down has space
    // to take, which keeps the banner and buttons at the bottom edge.
    val modifier = Modifier.fillMaxHeight(1f)
    Column(
        modifier = modifier
            .background(FlameConfigState.config.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val recipient = summary.recipient
        // This one check drives two later choices: whether the add-favourite button is shown, and
        // whether the final button is styled Primary or Secondary.
        val isEntity = recipient is GlobalNavigator.Companion.Entity
        val entityLabelRes = getEntityLabelRes(summary)
        // Stays null when getEntityLabelRes returns no resource, and in that case the whole
        // shortcut button block below is skipped.
        val entityLabelText = entityLabelRes?.let { StringLoader.getString(it) }

        Image(
            painter = painterResource(DrawableIds.summaryIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .size(64.dp)
        )

        Text(
            text = StringLoader.getString(ResourceIds.blik_transaction_ready_title_primary_text),
            style = FlameConfigState.config.typography.titleStyle(true)
        )
        Text(
            text = StringLoader.getString(getLabelRes(summary)),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.bodyStyle(true)
        )

        // Hides the amount line entirely for a zero amount; any non-zero amount is shown as
        // formatted by formatPln.
        if (summary.amount.isNotZero()) {
            Text(
                text = summary.amount.formatPln(),
                modifier = Modifier.padding(top = 24.dp),
                style = FlameConfigState.config.typography.titleStyle(true)
            )
        }

        if (entityLabelText != null) {
            FlameShortcutRoundedButtonCompose(
                data = FlameShortcutRoundedButtonDataBuilder().apply {
                    // The same entity label serves as the button title, the tag text and both
                    // content descriptions, so changing the label changes all four.
                    title(entityLabelText.toString())
                    tag(
                        InfoTagDataBuilder().apply {
                            text(entityLabelText)
                            contentDescription(entityLabelText.toString())
                        }.build()
                    )
                    icon(FlameIcon.Resource(ShortcutIconIds.entityShortcut))
                    contentDescription(entityLabelText.toString())
                }.build(),
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
                buttonDecoration = RoundedButtonDecorationBuilder().apply {
                    foregroundColor(null)
                    type(FlameShortcutButtonType.VERTICAL)
                }.build(),
                transitionSpec = ButtonTransitionSpecBuilder().apply {
                    // Ignores taps that arrive within 450 ms of the previous accepted one
                    onClick {
                        // TimestampHolder.timestamp is a shared holder, so a tap accepted anywhere
                        // else that updates it also blocks this button. With the last accepted tap
                        // at 1000 ms, a tap at 1400 ms gives 400 and is dropped, a tap at exactly
                        // 1450 ms is also dropped because the test is strict, and a tap at 1500 ms
                        // gives 500 and is accepted.
                        if (
                            SystemClock.elapsedRealtime() - TimestampHolder.timestamp > 450L
                        ) {
                            // The timestamp is updated only for accepted taps, so a stream of
                            // dropped taps never pushes the window forward.
                            TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                            onShortcutClick()
                        }
                    }
                }.build(),
                config = ShortcutConfigBuilder().apply {
                    isDarkBackground(true)
                }.build()
            )
        }

        // Takes all leftover height in the column, so everything after it is laid out from the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))

        ZenredexBanner(
            modifier = Modifier.padding(bottom = 24.dp),
            onClick = onBannerClick
        )

        // For Entity recipients, the favourite button takes the Primary style and sits above the
        // last button.
        if (isEntity) {
            FlamePelmeTor(
                modifier = Modifier.padding(bottom = 16.dp),
                data = PelmeTorData(
                    title = StringLoader.getString(ResourceIds.blik_transaction_add_favourite_title).toString()
                ),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.Large(true),
                    type = PelmeTorType.Primary
                ),
                interaction = PelmeTorInteraction(
                    onClick = onSecondaryClick
                )
            )
        }

        // Always shown. Its style switches so that only one button is Primary: an Entity recipient
        // gets a Primary favourite button plus this one as Secondary, and any other recipient gets
        // this button alone as Primary.
        FlamePelmeTor(
            data = PelmeTorData(
                title = StringLoader.getString(getAmountLabelRes(summary)).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
                type = if (isEntity) PelmeTorType.Secondary else PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(
                onClick = onPrimaryClick
            )
        )
    }
}
