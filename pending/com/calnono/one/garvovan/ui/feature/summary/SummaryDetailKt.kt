/*
 * Renders a scrollable subscription summary screen from a view-model UiState: an optional status
 * banner, labelled rows for the merchant and a masked payment account, and a cancel section that
 * appears only under certain conditions. SummaryDetail is the entry point. It composes the banner
 * when a status exists, then two rows built by one shared row composable, then the cancel section,
 * turning its nullable callbacks into plain lambdas for it. The banner's message comes from a
 * private extension that maps each status subtype to a string resource. Texts and images get their
 * labels through tagWithValue.
 */
package com.calnono.one.garvovan.ui.feature.summary

import accessibility.tagWithValue
import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activity.result.DrawableIds
import app.bills.tags.GarvoVanSummaryTags
import app.common.view.isFontScalingEnabledComposable
import app.resources5.ResourceIds2
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import theme.FlameTheme

@Composable
fun SummaryDetail(
    flameTheme: FlameTheme,
    uiState: GarvoVanBlockUnBlockSummaryDetailViewModel.UiState,
    cancelSubscriptionClick: (() -> Unit)? = null,
    blockUnblockSubscriptionClick: (() -> Unit)? = null
) {
    // Bottom padding is zero, so the last element sits flush with the bottom edge. The cancel
    // button's own vertical padding supplies the gap at the end when that section is shown.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
            .padding(
                start = flameTheme.spacing.horizontal,
                top = flameTheme.spacing.vertical,
                end = flameTheme.spacing.horizontal,
                bottom = .0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null status skips the whole banner (icon, title and message), and the merchant row
        // becomes the first item.
        uiState.status?.let { status ->
            SummaryDetailImageAndMessage(
                status,
                flameTheme
            )
        }

        SummaryScreenNameSubscriptionAndPaymentMethod(
            flameTheme = flameTheme,
            title = StringLoader.getString(ResourceIds2.merchantTitle).toAnnotatedString(),
            value = uiState.merchantName.toAnnotatedString(),
            semanticsTitle = GarvoVanSummaryTags().merchantTitleLabel.toString(),
            semantics = GarvoVanSummaryTags().merchantLabel.toString()
        )
        // takeLast(4) keeps the last four characters, or the whole string if it is shorter. For
        // "12345678" the visible value gets "*5678" and the spoken description gets "5678". The
        // description is passed as semanticValue so assistive services read a different wording
        // than the text on screen.
        SummaryScreenNameSubscriptionAndPaymentMethod(
            flameTheme = flameTheme,
            title = StringLoader.getString(ResourceIds2.paymentMethodTitle).toAnnotatedString(),
            value = StringLoader.getString(
                ResourceIds2.paymentMethodValue,
                arrayOf(StringReplacement.value().setValue("*" + uiState.accountNumber.takeLast(4)))
            )
                .toAnnotatedString(),
            semanticsTitle = GarvoVanSummaryTags().summaryPaymentTitleLabel.toString(),
            semantics = GarvoVanSummaryTags().summaryPaymentLabel.toString(),
            semanticValue = StringLoader.getString(
                ResourceIds2.paymentMethodDescription,
                arrayOf(StringReplacement.value().setValue(uiState.accountNumber.takeLast(4)))
            ).toString()
        )
        // All three conditions must hold: the status is present and PAUSED, a payment method
        // string is non-empty, and isCancellable is true. A null status fails the first check, so
        // the section is hidden.
        if (uiState.status?.blockUnblockStatus == GarvoVanSummaryBlockUnblockStatusEnumType.PAUSED &&
            uiState.paymentMethod.isNotEmpty() &&
            uiState.isCancellable
        ) {
            // The two callbacks are passed by position and not by name. Each is wrapped so that a
            // null callback from the caller becomes a no-op.
            SummaryDetailTitleAndHelpTooltipCancelSubscription(
                flameTheme,
                { cancelSubscriptionClick?.invoke() },
                { blockUnblockSubscriptionClick?.invoke() }
            )
        }
    }

}

@Composable
fun SummaryDetailImageAndMessage(
    status: SummaryDetailStatus,
    flameTheme: FlameTheme
) {
    // Only ERROR gets the error icon. Every other summaryStatus value falls through to the default
    // icon.
    val iconResource =
        if (status.summaryStatus == GarvoVanSummaryStatusEnumType.ERROR) DrawableIds.errorIcon
        else DrawableIds.defaultIcon
    Image(
        painter = painterResource(iconResource),
        contentDescription = null,
        modifier = Modifier
            .tagWithValue(GarvoVanSummaryTags().iconStatusLabel.toString())
            .size(54.dp)
    )

    // The title uses the same two-way rule as the icon. The message below is chosen separately,
    // from the status subtype and not from summaryStatus.
    val titleResource =
        if (status.summaryStatus == GarvoVanSummaryStatusEnumType.ERROR) ResourceIds2.errorStatusTitle
        else ResourceIds2.statusTitle

    val messageResource = status.getStatusTextResId()

    Text(
        text = StringLoader.getString(titleResource).toAnnotatedString(),
        textAlign = TextAlign.Center,
        style = flameTheme.decisionTypography.titleStyle(true),
        modifier = Modifier
            .padding(top = flameTheme.spacing.titleTop)
            .tagWithValue(GarvoVanSummaryTags().titleStatusLabel.toString())
    )
    Text(
        text = StringLoader.getString(messageResource).toAnnotatedString(),
        textAlign = TextAlign.Center,
        style = flameTheme.decisionTypography.subtitleStyle(true),
        modifier = Modifier
            .padding(top = flameTheme.spacing.messageTop)
            .tagWithValue(GarvoVanSummaryTags().subtitleStatusLabel.toString())
    )
}

@Composable
fun SummaryDetailTitleAndHelpTooltipCancelSubscription(
    flameTheme: FlameTheme,
    blockUnblockSubscriptionClick: () -> Unit,
    cancelSubscriptionClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(top = flameTheme.spacing.cancelTop),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // align(Alignment.Start) overrides the column's centred alignment for this row only, so
        // the title and info icon start at the left edge.
        Row(
            modifier = Modifier.align(Alignment.Start),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            // weight(1f, false) lets the title take at most the space left beside the icon without
            // being stretched to fill it. A long title wraps instead of pushing the icon off the
            // row.
            Text(
                text = StringLoader.getString(ResourceIds2.cancelSubscriptionTitle).toAnnotatedString(),
                modifier = Modifier
                    .weight(1f, false)
                    .tagWithValue(
                        GarvoVanSummaryTags().summaryCancelSubscriptionTitleLabel.toString()
                    ),
                style = flameTheme.decisionTypography.sectionTitleStyle(true)
            )
            // The image has no contentDescription. Its spoken label comes from the description
            // argument of tagWithValue further down the chain.
            Image(
                painter = painterResource(DrawableIds.infoIcon),
                contentDescription = null,
                modifier = Modifier
                    .clickable(
                        role = Role.Button
                    ) {
                        // Ignore taps that come within 450 ms of the previous one
                        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
                            // The timestamp lives in the shared TimestampHolder, not in this
                            // composable. Taps elsewhere that update it also count. Example:
                            // stored 1000 ms, tap at 1300 gives 300, which is ignored; tap at 1500
                            // gives 500, which is accepted and stores about 1500.
                            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                            blockUnblockSubscriptionClick.invoke()
                        }
                    }
                    .padding(
                        start = flameTheme.spacing.smallGap
                    )
                    .run {
                        // With font scaling on, the icon aligns to the top of the row so it stays
                        // level with the first line of a wrapped title. Otherwise the modifier
                        // chain passes through unchanged.
                        if (isFontScalingEnabledComposable()) {
                            align(Alignment.Top)
                        } else {
                            this
                        }
                    }
                    .tagWithValue(
                        label = GarvoVanSummaryTags().summaryCancelSubscriptionIconHelp.toString(),
                        description = stringResource(ResourceIds2.cancelSubscriptionHelpDescription)
                    )
                    .size(24.dp)
            )
        }
        // This text takes its style from the global FlameConfigState typography, unlike the other
        // texts here, which use flameTheme.
        Text(
            text = StringLoader.getString(ResourceIds2.cancelSubscriptionSubtitle).toAnnotatedString(),
            style = FlameConfigState.config.typography.bodyStyle(true),
            modifier = Modifier
                .padding(top = flameTheme.spacing.cancelTop)
                .tagWithValue(
                    GarvoVanSummaryTags().summaryCancelSubscriptionSubtitleLabel.toString()
                )
        )
        // The button label comes from StringLoader, while cdTitle reads the same resource id
        // through stringResource.
        PelmeTor(
            colors = ButtonColors2.SecondaryColors,
            size = ButtonSize.MediumSize(fullWidth = true),
            text = StringLoader.getString(ResourceIds2.cancelSubscriptionButton).toAnnotatedString(),
            onClicked = cancelSubscriptionClick,
            cdTitle = stringResource(ResourceIds2.cancelSubscriptionButton),
            blockClick = true,
            tag = GarvoVanSummaryTags().summaryCancelSubscriptionButton.toString(),
            modifier = Modifier.padding(vertical = flameTheme.spacing.cancelTop)
        )
    }
}

/**
 * Shared by the merchant and payment rows: a title, a value, and a divider beneath them.
 */
@Composable
fun SummaryScreenNameSubscriptionAndPaymentMethod(
    flameTheme: FlameTheme,
    title: AnnotatedString,
    value: AnnotatedString,
    semanticsTitle: String,
    semantics: String,
    semanticValue: String? = null
) {
    // mergeDescendants merges the title and value into one accessibility node, so the pair is
    // announced together. The empty block adds no properties of its own.
    Column(
        modifier = Modifier
            .padding(top = flameTheme.spacing.nameTop)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = flameTheme.decisionTypography.nameStyle(true),
            color = flameTheme.decisionColors.titleColor,
            modifier = Modifier.tagWithValue(label = semanticsTitle)
        )
        // When semanticValue is null, as for the merchant row, no separate description is given
        // and only the label is set.
        Text(
            text = value,
            style = flameTheme.decisionTypography.valueStyle(true),
            modifier = Modifier
                .padding(top = flameTheme.spacing.smallGap)
                .tagWithValue(
                    label = semantics,
                    description = semanticValue
                )
        )
        Divider(
            color = flameTheme.decisionColors.dividerColor,
            modifier = Modifier.padding(top = flameTheme.spacing.nameTop)
        )
    }
}

/**
 * The when has no else branch, so it compiles only while it covers every SummaryDetailStatus
 * subtype. A new subtype must get a message resource here.
 */
private fun SummaryDetailStatus.getStatusTextResId() = when (this) {
    is SummaryDetailStatus.ActiveStatus -> ResourceIds2.activeStatusMessage
    is SummaryDetailStatus.PausedStatus -> ResourceIds2.pausedStatusMessage
    is SummaryDetailStatus.ErrorStatus -> ResourceIds2.errorStatusMessage
    is SummaryDetailStatus.CancelledStatus -> ResourceIds2.cancelledStatusMessage
}
