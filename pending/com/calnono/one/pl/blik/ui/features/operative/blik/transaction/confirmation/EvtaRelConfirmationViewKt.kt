/*
 * Draws a confirmation screen for a BLIK transaction: a scrollable body with the transaction
 * details, and a footer with the code-expiry text and Cancel/Confirm buttons.
 * EvtaRelConfirmationView reads everything from the state and passes each user action out through
 * a callback, keeping no data of its own besides scroll position. The body shows details for a
 * regular or recurring transaction and, only when authorization is required, an
 * AuthorizationSection. The code input always displays content.pin, so typed digits appear only
 * after the caller feeds them back through a new state.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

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
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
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
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.res2.DrawableIds
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.formatting.DurationFormatter
import resources.ResourceIds
import transactiondetails.regularTransactionSection
import transactiondetails.showRecurringTransactionSection
import java.util.Date

/**
 * Builds the whole screen from state; formatDate is handed to the recurring-transaction section,
 * and the four callbacks are passed unchanged to the sections that own the matching controls.
 */
@Composable
public fun EvtaRelConfirmationView(
  state: EvtaRelConfirmationViewState,
  formatDate: (Date) -> String,
  onCodeInput: (String) -> Unit,
  onBiometricClick: () -> Unit,
  onCancelClick: () -> Unit,
  onConfirmClick: () -> Unit,
) {
  // The outer column fills the screen on the theme background, with 16dp padding on every side,
  // and stacks the body above the footer.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(FlameConfigState.getConfig().getColors().getBackgroundColor())
      .padding(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    // weight(1f) gives the scrolling body all the height the footer leaves, so long details scroll
    // while the buttons stay at the bottom.
    Column(
      modifier = Modifier
        .weight(1f)
        .verticalScroll(rememberScrollState()),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {
      // When content is null the body stays empty, but the footer still draws both buttons,
      // without any expiry text.
      state.content?.let { content ->
        when (content.transaction) {
          is BlikRegularTransactionModel -> content.transaction.regularTransactionSection()
          is BlikRecurringTransactionModel -> content.transaction.showRecurringTransactionSection(formatDate)
        }
        // The authorization block and the 16dp spacer above it appear together and only when
        // content.isAuthorizationRequired is true.
        if (content.isAuthorizationRequired) {
          Spacer(modifier = Modifier.height(16.dp))
          AuthorizationSection(
            code = content.pin,
            biometric = content.biometric,
            onCodeInput = onCodeInput,
            onBiometricClick = onBiometricClick
          )
        }
      }
    }
    // A fixed 20dp gap between the scroll area and the footer, present whether content exists or
    // not.
    Spacer(modifier = Modifier.height(20.dp))
    FooterSection(
      secondsToExpire = state.content?.secondsToExpire,
      contentVisible = state.isContentVisible,
      onCancelClick = onCancelClick,
      onConfirmClick = onConfirmClick
    )
  }
}

/**
 * Shows a title, the code input bound to the given code, and, when biometric is true, a hint text
 * with a tappable biometric icon.
 */
@Composable
private fun AuthorizationSection(
  code: String,
  biometric: Boolean,
  onCodeInput: (String) -> Unit,
  onBiometricClick: () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    Text(
      text = StringLoader.getString(ResourceIds.authorizationTitle),
      style = FlameConfigState.getConfig().getTypography().getTitleStyle()(true),
    )

    // Every change to the input goes straight to onCodeInput; autoFocus is false, so the field
    // does not take focus when the screen appears.
    FlameAuthenticationInput(
      modifier = Modifier.padding(top = 4.dp),
      decoration = FlameAuthenticationInputDecoration(),
      inputData = FlameAuthenticationInputData(inputValue = code),
      accessibility = FlameAuthenticationInputsAccessibility(autoFocus = false),
      interaction = FlameAuthenticationInputInteraction(
        onInputValueChanged = onCodeInput
      )
    )

    // Both the biometric hint and its 57dp icon button are skipped entirely when biometric is
    // false.
    if (biometric) {
      Text(
        text = StringLoader.getString(ResourceIds.biometricAuthorizationText),
        modifier = Modifier.padding(top = 24.dp),
        color = FlameConfigState.getConfig().getColors().getTextColor(),
        style = FlameConfigState.getConfig().getTypography().getBodyStyle()(true)
      )

      IconButton(
        modifier = Modifier.padding(top = 16.dp),
        onClick = onBiometricClick
      ) {
        Image(
          painter = painterResource(id = DrawableIds.biometricIcon),
          contentDescription = null,
          modifier = Modifier.size(57.dp)
        )
      }
    }
  }
}

/**
 * Draws the optional expiry line above a row holding the Cancel and Confirm buttons.
 */
@Composable
private fun FooterSection(
  secondsToExpire: Long?,
  contentVisible: Boolean,
  onCancelClick: () -> Unit,
  onConfirmClick: () -> Unit,
) {
  // A null secondsToExpire leaves formatTime null, which hides the expiry line; otherwise the
  // seconds are turned into an Int and formatted by DurationFormatter.
  val formatTime = secondsToExpire?.toInt()?.let { DurationFormatter.formatDuration(it) }
  Column(
    verticalArrangement = Arrangement.spacedBy(24.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The formatted time is inserted into the codeExpirationText resource through a single
    // StringReplacement value.
    formatTime?.let { time ->
      Text(
        text = StringLoader.getString(
          resId = ResourceIds.codeExpirationText,
          arrayOf(StringReplacement.value()
            .setValue(time))
        ),
        style = FlameConfigState.getConfig().getTypography().getCaptionStyle()(true)
      )
    }
    // Each button has weight 0.5f, so the two split the row width evenly, minus the 16dp gap.
    Row(
      horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      // Cancel sets no decoration state, so it takes whatever default ButtonDecoration uses,
      // regardless of contentVisible.
      FlamePelmeTor(
        modifier = Modifier.weight(0.5f),
        data = PelmeTorData(
          title = StringLoader.getString(ResourceIds.cancelButtonText).toString()
        ),
        decoration = ButtonDecoration(
          layout = ButtonLayout.Large(true),
          type = PelmeTorType.Secondary
        ),
        interaction = PelmeTorInteraction(
          onClick = onCancelClick
        )
      )
      // Confirm is enabled only when isContentVisible is true; this flag is read separately from
      // whether content exists or a code has been typed.
      FlamePelmeTor(
        modifier = Modifier.weight(0.5f),
        data = PelmeTorData(
          title = StringLoader.getString(ResourceIds.confirmButtonText).toString()
        ),
        decoration = ButtonDecoration(
          layout = ButtonLayout.Large(true),
          state = if (contentVisible) PelmeTorState.ENABLED
          else PelmeTorState.DISABLED
        ),
        interaction = PelmeTorInteraction(onClick = onConfirmClick)
      )
    }
  }
}
