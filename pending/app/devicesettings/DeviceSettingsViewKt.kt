/*
 * Renders a scrollable, full-width device-setup prompt made of an illustration, a centred heading,
 * a centred description and one large full-width button. The state-based overload picks the image,
 * string resources and click callback for a DeviceSettingsState, logs that choice, and passes them
 * to the resource-based overload. That overload only lays out what it is given and keeps no state
 * apart from its remembered scroll position.
 */
package app.devicesettings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.logging3.Logger2
import app.haptics.IconSetA
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor as updateFlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import app.contactless.state.DeviceSettingsState
import app.contactless.check.DevicePaymentAppAvailability
import app.contactless.check.NfcPaymentAvailability
import app.contactless.check.KeyguardSecurityAvailability

/**
 * Takes resource ids rather than loaded values, so text is resolved while composing; the button's
 * only behaviour is to call onSecondaryButtonClick.
 */
@Composable
internal fun DeviceSettingsView(
    @DrawableRes image: Int,
    @StringRes title: Int,
    @StringRes description: Int,
    @StringRes secondaryButtonText: Int,
    onSecondaryButtonClick: () -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so content taller than
    // the screen can still be scrolled; the theme background spans the full width behind every
    // child.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(color = MaterialTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the illustration, while the
        // heading and description below are still read out.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.padding(start = 32.dp, top = 64.dp, end = 32.dp),
        )
        // The heading semantics let screen readers jump straight to the title; its style comes
        // from the design-system configuration, fetched again on each composition.
        Text(
            text = StringLoader.getString(title),
            modifier = Modifier
                .padding(start = 16.dp, top = 64.dp, end = 16.dp)
                .semantics { heading() },
            style = FlameConfigState.getConfig().getTypography().getHeadlineStyle()(true),
            textAlign = TextAlign.Center,
        )
        Text(
            text = StringLoader.getString(description),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            style = FlameConfigState.getConfig().getTypography().getBodyStyle()(true),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(1f))
        // The label is loaded and converted with toString(), and the click forwards straight to
        // the caller's callback with nothing added.
        updateFlamePelmeTor(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            data = PelmeTorData(
                title = StringLoader.getString(secondaryButtonText).toString(),
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(fullWidth = true),
                type = PelmeTorType.Primary,
            ),
            interaction = PelmeTorInteraction(
                onClick = onSecondaryButtonClick,
            ),
        )
    }
}

/**
 * Chooses which prompt to show from the state's type; the branches differ only in image, texts and
 * the callback the button triggers.
 */
@Composable
internal fun DeviceSettingsView(
    state: DeviceSettingsState,
    onSetDefaultClick: () -> Unit,
    onEnableNfcClick: () -> Unit,
    onActivateScreen: () -> Unit,
) {
    // Branches are tested in order, so a state matching more than one type gets the first; any
    // other state composes nothing at all.
    when (state) {
        is KeyguardSecurityAvailability -> {
            // Log calls sit in the composable body, so they run every time this branch composes,
            // not once per visit.
            Logger2.info("[BLIK_C] Loaded set lock screen")
            // The click lambda logs a debug line and then calls onActivateScreen with no
            // arguments.
            DeviceSettingsView(
                image = IconSetA.iconEight,
                title = ResourceIds2.screenLockTitle,
                description = ResourceIds2.screenLockDescription,
                secondaryButtonText = ResourceIds2.screenLockButton,
                onSecondaryButtonClick = {
                    Logger2.debug("[BLIK_C]  Set a screen lock button")
                    onActivateScreen()
                },
            )
        }
        is NfcPaymentAvailability -> {
            Logger2.info("[BLIK_C] Loaded enable nfc screen")
            // Same shape as the screen-lock branch, but the button triggers onEnableNfcClick.
            DeviceSettingsView(
                image = IconSetA.iconSix,
                title = ResourceIds2.enableNfcTitle,
                description = ResourceIds2.enableNfcDescription,
                secondaryButtonText = ResourceIds2.enableNfcButton,
                onSecondaryButtonClick = {
                    Logger2.debug("[BLIK_C] Enable NFC button")
                    onEnableNfcClick()
                },
            )
        }
        is DevicePaymentAppAvailability -> {
            Logger2.info("[BLIK_C] Loaded set acme mobile as the default application screen")
            // Here the button triggers onSetDefaultClick; the layout is otherwise identical.
            DeviceSettingsView(
                image = IconSetA.iconFive,
                title = ResourceIds2.defaultAppTitle,
                description = ResourceIds2.defaultAppDescription,
                secondaryButtonText = ResourceIds2.defaultAppButton,
                onSecondaryButtonClick = {
                    Logger2.debug("[BLIK_C] Set as default button")
                    onSetDefaultClick()
                },
            )
        }
        else -> {}
    }
}
