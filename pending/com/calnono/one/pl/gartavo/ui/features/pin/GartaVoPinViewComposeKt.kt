/*
 * Renders a PIN setup screen as a scrollable column with a logo, a fixed title and subtitle, the
 * PIN entry view and, optionally, a biometric toggle row. GartaVoPinView passes the caller's
 * title, error flag, PIN labels and both PIN callbacks straight through to GartaVoPinChangeView.
 * It sends toggle changes back through onBiometricSwitchChecked. The toggle holds no state of its
 * own: it shows the checked value it is given and reports the requested new value, so the caller
 * must feed the new state back in before the switch visibly changes.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import app.gartavo.GartaVoCommonLogo
import app.gartavo.GartaVoSubtitle
import app.gartavo.GartaVoTitle

import app.res2.DrawableIds
import app.strings.ResourceIds

import app.util.android.TimestampHolder

import accessibility.isTalkBackOverridden

import android.os.SystemClock
import android.view.accessibility.AccessibilityManager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.core.content.ContextCompat

import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData

import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleAccessibilityBuilder
import toggleswitch.ToggleSwitchInteractionHolder

/**
 * Draws a row framed by dividers with a label and a toggle, then explanatory text. Changes reach
 * onCheckedChange in two ways: through the switch's own onToggle interaction, and through a
 * debounced clickable that is added only when TalkBack is not active.
 */
@Composable
private fun BiometricSwitchView(checked: Boolean = false, onCheckedChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                FlameConfigState.theme.spacing().large,
                FlameConfigState.theme.spacing().medium
            ),
    ) {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(FlameConfigState.theme.spacing().large))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = ResourceIds.strings.CONTACT_MANAGEMENT_DIALOG_TWOFACTOR_TEXT),
                style = FlameConfigState.theme.typography().body(true),
            )
            Spacer(modifier = Modifier.weight(1f))
            // This is looked up on every recomposition and may be null, in which case TalkBack
            // counts as off.
            val accessibilityManager = ContextCompat.getSystemService(
                context,
                AccessibilityManager::class.java
            )
            // TalkBack counts as active only when accessibility is enabled, touch exploration is
            // on and isTalkBackOverridden returns false; if any of the three fails, the extra
            // clickable is attached.
            val isTalkBackEnabled = accessibilityManager?.isEnabled == true &&
                    accessibilityManager.isTouchExplorationEnabled &&
                    !isTalkBackOverridden()

            FlameToggleSwitch(
                isOn = if (checked) ToggleSwitchData.ON else ToggleSwitchData.OFF,
                modifier = if (!isTalkBackEnabled) {
                    // Under TalkBack only the switch's own interaction and accessibility data
                    // handle activation, so a double-tap is not also caught by this clickable.
                    Modifier.clickable(
                        role = Role.Switch,
                        onClick = {
                            // Ignores taps arriving within 450 ms of the last accepted one
                            if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
                                // The gate reads and writes the shared TimestampHolder value. For
                                // example, with the last accepted tap at 10000 ms, a tap at 10300
                                // gives 300 and is dropped, while a tap at 10500 gives 500 and is
                                // accepted. A gap of exactly 450 is dropped because the test is
                                // strict.
                                TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                                // This requests the opposite of the checked value passed in; it
                                // does not flip any local state.
                                onCheckedChange(!checked)
                            }
                        }
                    )
                } else Modifier,
                accessibilityData = ToggleAccessibilityBuilder().apply {
                    setContentDescription(
                        stringResource(id = ResourceIds.strings.ACCESSIBILITY_ZOOM_OUT_IN_MAP)
                    )
                    // These are the spoken labels for the on and off states, plus the hint for the
                    // toggle action.
                    setStateOnDescription(stringResource(id = ResourceIds.strings.ACCESSIBILITIY_GENERAL_ON))
                    setStateOffDescription(stringResource(id = ResourceIds.strings.ACCESSIBILITIY_GENERAL_OFF))
                    setToggleDescription(stringResource(id = ResourceIds.strings.ACCESSIBILITIY_CHECKBOX_TOGGLE))
                }.build(),
                interaction = ToggleSwitchInteractionHolder().apply {
                    setOnToggle {
                        // ON maps to true and any other value maps to false.
                        onCheckedChange(it == ToggleSwitchData.ON)
                    }
                }.createInteraction()
            )
        }
        Spacer(modifier = Modifier.height(FlameConfigState.theme.spacing().small))
        // The body text uses the small style recoloured with the theme's n400 colour.
        Text(
            text = stringResource(id = ResourceIds.strings.CONTACT_MANAGEMENT_DIALOG_TWOFACTOR_BODY),
            style = FlameConfigState.theme.typography().bodySmall(true)
                .copy(color = FlameConfigState.theme.colors().n400())
        )
        Spacer(modifier = Modifier.height(FlameConfigState.theme.spacing().large))
        HorizontalDivider()
    }
}

/**
 * PIN setup screen with a fixed logo, title and subtitle, followed by GartaVoPinChangeView.
 * The biometric switch appears only when isShowBiometricSwitch is true.
 */
@Composable
fun GartaVoPinView(
    modifier: Modifier,
    title: CharSequence?,
    subtitle: CharSequence?,
    isShowError: Boolean,
    isShowBiometricSwitch: Boolean,
    hasVibratedOnSuccess: Boolean,
    titlePin: String,
    subtitlePin: String,
    onPinFilled: (final: String) -> Unit,
    onRepeatPinFilled: (final: String) -> Unit,
    onBiometricSwitchChecked: (checked: Boolean) -> Unit
) {
    // The padding comes before verticalScroll, so the inset stays outside the scrolling area and
    // does not scroll with the content.
    Column(
        modifier = modifier
            .padding(FlameConfigState.theme.spacing().large)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GartaVoCommonLogo(drawableRes = DrawableIds.drawableBigS)
        // The title and subtitle shown here are fixed resources; the title and subtitle parameters
        // go only to GartaVoPinChangeView.
        GartaVoTitle(title = stringResource(id = ResourceIds.strings.DEVICE_TRUST_TITLE_PIN_VIEW))
        Spacer(
            modifier = Modifier
                .padding(top = FlameConfigState.theme.spacing().large)
        )
        GartaVoSubtitle(title = stringResource(id = ResourceIds.strings.DEVICE_TRUST_SUBTITLE_PIN_VIEW))
        // The two string ids are passed positionally between named arguments. Kotlin allows this
        // only while they sit in their declared positions, so reordering the parameters of
        // GartaVoPinChangeView would shift them.
        GartaVoPinChangeView(
            title = title,
            subtitle = subtitle,
            isShowError = isShowError,
            titlePin = titlePin,
            subtitlePin = subtitlePin,
            ResourceIds.strings.PUSHNOTIFICATIONS_DEVICE_INFO_BODY,
            ResourceIds.strings.TRANSFER_CONFIRMATION_INPUT_BODY,
            onPinFilled = onPinFilled,
            onRepeatPinFilled = onRepeatPinFilled
        )
        // When the flag is false the whole block, dividers included, is left out; the checked
        // state comes from hasVibratedOnSuccess.
        if (isShowBiometricSwitch) {
            BiometricSwitchView(
                checked = hasVibratedOnSuccess,
                onCheckedChange = onBiometricSwitchChecked
            )
        }
    }
}
