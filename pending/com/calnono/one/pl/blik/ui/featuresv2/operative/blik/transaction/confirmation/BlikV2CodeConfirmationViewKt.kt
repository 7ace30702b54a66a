/*
 * Renders a BLIK transaction confirmation screen in Jetpack Compose from a
 * BlikV2CodeConfirmationViewState. The top-level view stacks a scrollable area above a footer that
 * stays fixed. The scrollable area holds the transaction summary and, when the content asks for
 * authorization, the PIN entry section. The footer holds the expiry time and two buttons. Data
 * flows one way: the state supplies the transaction, PIN, biometric flag, expiry seconds and PIN
 * validity, and each user action goes out through the callbacks passed in. The only local state is
 * whether the info alert in the transaction section is shown.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.confirmation

import amountformat.formatPln
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources10.DrawableIds
import blikstrings.StringIds
import com.calnono.flame.components.icons.FlameIcon
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInput
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputData
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputDecoration
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputInteraction
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputsAccessibility
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.formatting.DurationFormatter
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import MK.SummaryCard
import MK.SummaryCardItemData
import transfertype.mapToStringResource

@Composable
internal fun BlikV2CodeConfirmationView(
    state: BlikV2CodeConfirmationViewState,
    onInputValueChanged: (String) -> Unit,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onAlertDismiss: () -> Unit
) {
    // The outer column fills the screen and paints the theme background. The column inside it
    // takes all height left over, so the footer stays at the bottom however long the content is.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(FlameConfigState.getConfig().colors.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only this inner part scrolls. On small screens the summary and PIN input scroll, while
        // the buttons stay reachable.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            // When state.content is null, the scrollable area is empty. The footer is still drawn,
            // with no expiry label because secondsToExpire is then null.
            state.content?.run {
                TransactionSection(transaction)
                if (requiresAuthorization) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // The biometric icon button reports taps through onClick. PIN edits go through
                    // onInputValueChanged.
                    AuthorizationSection(pin, isBiometric, onInputValueChanged, onClick)
                }
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The footer reads content only for the expiry seconds. Button enabling depends on
        // state.isPinValid, so it works even when content is null.
        FooterSection(state.content?.secondsToExpire, state.isPinValid, onDismiss, onAlertDismiss)
    }
}

@Composable
private fun TransactionSection(model: BlikBtsTransactionModel) {
    // The saved flag is keyed by the model, so a different transaction model resets it to
    // model.hasAlias. For the same model, a closed alert stays closed across recreation because
    // rememberSaveable keeps the value.
    var showAlert by rememberSaveable(model) { mutableStateOf(model.hasAlias) }
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(DrawableIds.logo),
            contentDescription = null,
            modifier = Modifier.size(57.dp, 27.dp)
        )
        // The headline text comes from mapping transferType to a string resource through
        // mapToStringResource.
        Text(
            text = StringLoader.getString(model.transferType.mapToStringResource()),
            modifier = Modifier.padding(top = 16.dp),
            textAlign = TextAlign.Center,
            style = FlameConfigState.getConfig().typography.headline(true)
        )
        Text(
            text = StringLoader.getString(StringIds.amountLabel),
            modifier = Modifier.padding(top = 32.dp),
            style = FlameConfigState.getConfig().typography.subtitle(true),
        )
        // The amount field of model.amount is shown through formatPln in the large display style,
        // under the amount label.
        Text(
            text = model.amount.amount.formatPln(),
            style = FlameConfigState.getConfig().typography.display(true)
        )
        // The summary card lists two rows in a fixed order: location, shown by its displayName,
        // then merchant. The labels are turned into String with toString before they go into
        // SummaryCardItemData.
        SummaryCard(
            items = listOf(
                SummaryCardItemData(
                    labelText = StringLoader.getString(StringIds.locationLabel)
                        .toString(),
                    valueText = model.location.displayName
                ),
                SummaryCardItemData(
                    labelText = StringLoader.getString(StringIds.merchantLabel)
                        .toString(),
                    valueText = model.merchant
                )
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
        )
        // The alert appears only while showAlert is true. Its close action sets the flag to false,
        // which removes the alert on the next recomposition.
        if (showAlert) {
            FlameAlert(
                data = AlertDataBuilder()
                    .apply {
                        setText(
                            text = StringLoader.getString(StringIds.alertText)
                        )
                    }
                    .build(),
                modifier = Modifier.padding(top = 16.dp),
                decoration = AlertDecoration.Info,
                interaction = AlertInteractionBuilder()
                    .apply { setCloseAction { showAlert = false } }
                    .build()
            )
        }
    }
}

@Composable
private fun AuthorizationSection(
    pin: String,
    isBiometric: Boolean,
    onInputValueChanged: (String) -> Unit,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = StringLoader.getString(StringIds.authorizationTitle),
            style = FlameConfigState.getConfig().typography.title(true)
        )
        // The input is controlled. It always shows the pin passed in, and each edit is only
        // reported through onInputValueChanged. Typed digits appear only once the caller feeds the
        // new pin back through state. isError is fixed to false, so no error look is shown here
        // whatever the PIN is.
        FlameAuthenticationInput(
            modifier = Modifier.padding(top = 4.dp),
            interaction = FlameAuthenticationInputInteraction(onInputValueChanged),
            inputData = FlameAuthenticationInputData(value = pin),
            decoration = FlameAuthenticationInputDecoration(isError = false),
            accessibility = FlameAuthenticationInputsAccessibility()
        )
        // The hint text and the facial recognition button appear only when isBiometric is true.
        // Otherwise the section is just the title and PIN input.
        if (isBiometric) {
            Text(
                text = StringLoader.getString(StringIds.biometricHint),
                modifier = Modifier.padding(top = 24.dp),
                color = FlameConfigState.getConfig().colors.text,
                style = FlameConfigState.getConfig().typography.body(true)
            )
            IconButton(
                onClick = onClick,
                modifier = Modifier.padding(top = 16.dp)
            ) {
                // contentDescription is null, so the icon has no spoken label of its own.
                Icon(
                    imageVector = FlameIcon.getInstance().getFacialRecognitionIcon(),
                    contentDescription = null,
                    tint = FlameConfigState.getConfig().colors.icon,
                )
            }
        }
    }
}

@Composable
private fun FooterSection(
    secondsToExpire: Long?,
    isPinValid: Boolean,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {
    // The seconds are narrowed with Long.toInt before formatting. For example, 90 is passed as
    // formatDuration(seconds = 90). A null value yields a null label, and then no expiry text is
    // drawn.
    val expirationLabel = secondsToExpire?.let { DurationFormatter.formatDuration(seconds = it.toInt()) }
    // spacedBy puts 24dp only between children that are present. With no expiry label, the button
    // row stands alone with no gap above it.
    Column(
        verticalArrangement = Arrangement.spacedBy(space = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        expirationLabel?.let {
            // The formatted duration is put into the expirationTime string through a
            // StringReplacement value.
            Text(
                text = StringLoader.getString(
                    StringIds.expirationTime,
                    arrayOf(StringReplacement.value().setValue(it))
                ),
                style = FlameConfigState.getConfig().typography.caption(true),
            )
        }
        // Both buttons have weight 0.5f, so they split the row width equally after the 16dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The dismiss button sets no state in its decoration, so it uses the default
            // ButtonDecoration state. It calls onDismiss.
            FlamePelmeTor(
                data = PelmeTorData(title = StringLoader.getString(StringIds.dismissButton).toString()),
                modifier = Modifier.weight(0.5f),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.FillWidth(true),
                    type = PelmeTorType.Secondary
                ),
                interaction = PelmeTorInteraction(onDismiss)
            )
            // The confirm button calls the onClick passed to this footer.
            FlamePelmeTor(
                data = PelmeTorData(StringLoader.getString(StringIds.confirmButton).toString()),
                modifier = Modifier.weight(0.5f),
                decoration = ButtonDecoration(
                    layout = ButtonLayout.FillWidth(true),
                    state = PelmeTorState.ENABLED.takeIf { isPinValid } ?: PelmeTorState.DISABLED
                ),
                interaction = PelmeTorInteraction(onClick)
            )
        }
    }
}
