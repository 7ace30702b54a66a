/*
 * Jetpack Compose screens for a repayment flow: a confirmation screen, a success result and an
 * error result, each laid out as a full-size centred column with content at the top and action
 * buttons below a weighted spacer. The confirmation screen shows caller-supplied, already
 * formatted strings and builds its summary rows through loadItem. The views keep no state of their
 * own beyond scroll state; every action is forwarded to the callbacks the caller passes in. The
 * one shared value is the timestamp on TimestampHolder, which the success view's shortcut reads
 * and writes to drop rapid repeated taps.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpec
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButton
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonData
import com.calnono.flame.components.view.v2.shortcut.InfoTagData
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecoration
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfig
import com.calnono.one.pl.ui.extension.toSummaryValue
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import drawables.AccountDrawables
import pelmetor.ButtonEnding
import pelmetor.PelmeTorInteraction
import icons.AppIcons
import illustrations.Illustrations
import app.ui.wrapper.FlameImage
import strings.CardStrings
import summaryitem.Accessibility
import app.figures.FlameSummaryItem
import app.figures.SummaryData
import summaryitem.SummaryInfo
import tag.toTagText

/**
 * Shows each argument as it is given, with no parsing or formatting. onPrimaryClick is wired to
 * the Primary-styled button and onSecondaryClick to the Secondary-styled button below it.
 */
@Composable
internal fun SolmeTraConfirmationView(
    title: String,
    amount: String,
    reference: String,
    accountName: String,
    iban: String,
    paymentMethod: String,
    repaymentDate: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // The column scrolls vertically, so a tall summary list on a short screen stays reachable
    // instead of being clipped.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A fixed header loaded from string resources sits above the title that the caller
        // supplies.
        Text(
            StringLoader.getString(CardStrings.repaymentConfirmationHeader),
            modifier = Modifier.padding(top = 32.dp),
            style = FlameConfigState.config.typography.headerStyle(true)
        )
        // The title is marked as a heading in the semantics tree, so screen readers can jump
        // straight to it.
        Text(
            title,
            modifier = Modifier.semantics { heading() },
            style = FlameConfigState.config.typography.titleStyle(true)
        )
        // loadItem is called on every recomposition, so the rows always reflect the current
        // argument values.
        FlameSummaryList(
            loadItem(amount, reference, accountName, iban, paymentMethod, repaymentDate),
            Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
        Spacer(Modifier.weight(1f))
        // The loaded text is turned into a plain string with toString before it is wrapped in
        // ButtonEnding.
        FlamePelmeTor(
            data = ButtonEnding(StringLoader.getString(CardStrings.repaymentConfirmationPrimaryButton).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Primary),
            interaction = PelmeTorInteraction(onPrimaryClick),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // This button uses the same large layout as the one above it but the Secondary type, and
        // it invokes onSecondaryClick.
        FlamePelmeTor(
            data = ButtonEnding(StringLoader.getString(CardStrings.repaymentConfirmationSecondaryButton).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Secondary),
            interaction = PelmeTorInteraction(onSecondaryClick),
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
}

/**
 * onPrimaryClick is reachable only through the shortcut, so it cannot fire when showShortcuts is
 * false. onSecondaryClick is bound to the bottom button.
 */
@Composable
internal fun SolmeTraSummarySuccessView(showShortcuts: Boolean, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // This column does not scroll, so the Spacer weight further down takes up the leftover height
    // and pins the button to the bottom edge.
    Column(
        Modifier
            .fillMaxSize()
            .background(FlameConfigState.config.colors.screenBackground)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services treat the illustration as
        // decoration and skip it.
        Image(
            painter = painterResource(Illustrations.successIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 86.dp)
                .size(64.dp)
        )
        Material3Text(
            StringLoader.getString(CardStrings.repaymentSuccessTitle),
            modifier = Modifier.semantics { heading() },
            style = FlameConfigState.config.typography.resultTitleStyle(true)
        )
        Material3Text(
            StringLoader.getString(CardStrings.repaymentSuccessDescription),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.descriptionStyle(true)
        )
        // When this flag is false, the screen shows only the illustration, the two texts and the
        // bottom button.
        if (showShortcuts) {
            FlameShortcutRoundedButton(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 8.dp,
                    end = 12.dp,
                    bottom = 8.dp
                ),
                data = FlameShortcutRoundedButtonData {
                    // The same repaymentShortcutLabel string serves as the visible text, the tag
                    // label, the tag description and the button's content description.
                    text = StringLoader.getString(CardStrings.repaymentShortcutLabel).toString()
                    tagData = InfoTagData {
                        label = StringLoader.getString(CardStrings.repaymentShortcutLabel).toTagText()
                        contentDescription = StringLoader.getString(CardStrings.repaymentShortcutLabel).toString()
                    }
                    icon = FlameImage.Resource(AppIcons.shortcutIcon)
                    contentDescription = StringLoader.getString(CardStrings.repaymentShortcutLabel).toString()
                },
                transitionSpec = ButtonTransitionSpec {
                    // The click logic sits in onFinish, the callback attached to the button's
                    // transition spec, not in a direct click handler.
                    onFinish = {
                        // Ignores repeated taps within 450 ms of the last accepted one
                        TimestampHolder.run {
                            val currentTime = SystemClock.elapsedRealtime()
                            // The comparison is strict. For example, if the last accepted tap was
                            // at 1000 ms, a tap at 1300 ms gives 300 and is dropped, a tap at
                            // exactly 1450 ms gives 450 and is also dropped, and a tap at 1500 ms
                            // gives 500 and is accepted. The timestamp lives on TimestampHolder
                            // rather than in composition state, so it persists across
                            // recompositions and is shared with any other code that uses that
                            // holder.
                            if (currentTime - timestamp > 450) {
                                // The clock is read a second time here instead of reusing
                                // currentTime, so the stored value can be slightly later than the
                                // one that was checked.
                                timestamp = SystemClock.elapsedRealtime()

                                onPrimaryClick()
                            }
                        }
                    }
                },
                shortcutConfig = ShortcutConfig {
                    // The shortcut is always enabled; the only condition on showing it is
                    // showShortcuts.
                    isEnabled = true
                },
                decoration = RoundedButtonDecoration {
                    // The icon gets no background, and VERTICAL sets the shortcut's button type.
                    iconBackground = null
                    buttonType = FlameShortcutButtonType.VERTICAL
                }
            )
        }
        Spacer(Modifier.weight(1f))
        // This button is styled as Primary but calls onSecondaryClick, with text from the
        // repaymentSummarySecondaryButton string.
        FlamePelmeTor(
            data = ButtonEnding(StringLoader.getString(CardStrings.repaymentSummarySecondaryButton).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Primary),
            interaction = PelmeTorInteraction(onSecondaryClick),
            modifier = Modifier.padding(bottom = 16.dp)
        )
    }
}

/**
 * Unlike the success view, this screen has no shortcut, and both callbacks are bound directly to
 * its two bottom buttons.
 */
@Composable
internal fun SolmeTraSummaryErrorView(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .background(FlameConfigState.config.colors.screenBackground)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This image also has a null content description; it comes from AppIcons, while the
        // success view's image comes from Illustrations.
        Image(
            painter = painterResource(AppIcons.errorIllustration),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 86.dp)
                .size(64.dp)
        )
        // The title is centre-aligned here, while the success view's title has no explicit
        // alignment.
        Material3Text(
            StringLoader.getString(CardStrings.repaymentErrorTitle),
            modifier = Modifier.semantics { heading() },
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.resultTitleStyle(true)
        )
        Material3Text(
            StringLoader.getString(CardStrings.repaymentErrorDescription),
            modifier = Modifier.padding(top = 4.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.descriptionStyle(true)
        )
        Spacer(Modifier.weight(1f))
        FlamePelmeTor(
            data = ButtonEnding(StringLoader.getString(CardStrings.repaymentErrorPrimaryButton).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Primary),
            interaction = PelmeTorInteraction(onPrimaryClick),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // This button has no bottom padding, so the gap below it comes only from the column's 16
        // dp padding. Its text uses the same string as the success view's single button.
        FlamePelmeTor(
            data = ButtonEnding(StringLoader.getString(CardStrings.repaymentSummarySecondaryButton).toString()),
            decoration = ButtonDecoration(layout = ButtonLayout.Large(true), type = PelmeTorType.Secondary),
            interaction = PelmeTorInteraction(onSecondaryClick)
        )
    }
}

/**
 * Builds four summary rows in a fixed order: amount with reference, account name with IBAN and an
 * account icon, payment method, and repayment date. Each SummaryItem lambda receives a modifier as
 * it and passes it on unchanged as updateModifier. Every row gets an Accessibility block with no
 * settings.
 */
internal fun loadItem(
    amount: String,
    reference: String,
    accountName: String,
    iban: String,
    paymentMethod: String,
    repaymentDate: String
): List<SummaryItem> = listOf(
    SummaryItem {
        FlameSummaryItem(
            data = SummaryData {
                this.label = StringLoader.getString(CardStrings.repaymentAmountLabel)
                this.text = amount.toSummaryValue()
                // The reference appears as secondary information under the amount, not as a row of
                // its own.
                this.additionalInfo = reference.toSummaryValue()
            },
            updateModifier = it,
            accessibility = Accessibility { }
        )
    },
    SummaryItem {
        FlameSummaryItem(
            data = SummaryData {
                this.label = StringLoader.getString(CardStrings.repaymentAccountLabel)
                this.text = accountName.toSummaryValue()
                this.additionalInfo = iban.toSummaryValue()
                // Only the account row carries an image, the account icon from AccountDrawables.
                infoList = listOf(
                    SummaryInfo.ImageItem(FlameImage.Resource(AccountDrawables.accountIcon))
                )
            },
            updateModifier = it,
            accessibility = Accessibility { }
        )
    },
    SummaryItem {
        FlameSummaryItem(
            data = SummaryData {
                // The last two rows set only a label and text, with no additional info or images.
                this.label = StringLoader.getString(CardStrings.repaymentPaymentMethodLabel)
                this.text = paymentMethod.toSummaryValue()
            },
            updateModifier = it,
            accessibility = Accessibility { }
        )
    },
    SummaryItem {
        FlameSummaryItem(
            data = SummaryData {
                this.label = StringLoader.getString(CardStrings.repaymentDateLabel)
                this.text = repaymentDate.toSummaryValue()
            },
            updateModifier = it,
            accessibility = Accessibility { }
        )
    }
)
