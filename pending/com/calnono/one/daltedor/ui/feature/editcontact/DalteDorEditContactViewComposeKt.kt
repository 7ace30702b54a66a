/*
 * Draws the edit-contact screen in Compose: a title, two explanatory texts, an optional phone
 * input, an email input and a confirm button at the bottom. Every value arrives as a parameter,
 * and the view keeps no state of its own except the scroll position. User input and the button tap
 * go back out through the phone callbacks, the text input interaction and onButtonClick.
 */
package com.calnono.one.daltedor.ui.feature.editcontact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.resources5.R
import accessibility.automationTag
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.button.MediumSize
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.textInput
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputData
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.PhoneInputCallbacks
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.PhoneInputConfig
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInput as flamePhoneInput
import com.calnono.one.daltedor.ui.model.AlertEditContactInfoItem
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import modifiers.flameBackground
import theme.FlameTheme
import typography.FlameTypography

@Composable
fun DalteDorEditContactView(
    buttonColors: ButtonColors2,
    theme: FlameTheme = FlameConfigState.defaultTheme(),
    phoneCallbacks: PhoneInputCallbacks = PhoneInputCallbacks(),
    phoneData: FlamePhoneInputData?,
    phoneDecoration: FlamePhoneInputDecoration = FlamePhoneInputDecoration(),
    textInputInteraction: TextInputInteraction = TextInputInteraction(),
    onButtonClick: () -> Unit,
    contactInfoItem: AlertEditContactInfoItem,
) {
    // SpaceBetween works with the inner column's weight(1f). The scrollable content takes all free
    // height, so the button stays at the bottom even when the content is short.
    Column(
        modifier = Modifier
            .flameBackground(theme)
            .padding(horizontal = theme.spacings.extraLarge)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Only this inner column scrolls. The button sits outside it and therefore never scrolls
        // out of view.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            // Each text carries an automation tag equal to its string resource name, so UI tests
            // can find it by that name.
            Text(
                text = StringLoader.getString(R.string.dalteDor_title_editContact),
                modifier = Modifier
                    .padding(top = theme.spacings.large)
                    .automationTag("dalteDor_title_editContact"),
                style = FlameTypography.title(true)
            )
            Text(
                text = StringLoader.getString(R.string.dalteDor_text_infoSendingAlerts),
                modifier = Modifier
                    .padding(top = theme.spacings.extraLarge)
                    .automationTag("dalteDor_text_infoSendingAlerts"),
                style = FlameTypography.body(true)
            )
            Text(
                text = StringLoader.getString(R.string.dalteDor_label_changeWheneverWant),
                modifier = Modifier
                    .padding(top = theme.spacings.extraLarge)
                    .automationTag("dalteDor_label_changeWheneverWant"),
                style = FlameTypography.body(true)
            )

            // The phone input is left out entirely when phoneData is null, while the email input
            // below is always shown.
            if (phoneData != null) {
                // A fresh input data object is built on every composition. The country icon, code
                // and text come from phoneData and the label and helper from resources. The fifth
                // value comes from contactInfoItem.phone, with an empty string in place of null.
                val phoneInputData = FlamePhoneInputData(
                    phoneData.countryIcon,
                    phoneData.countryCode,
                    phoneData.text,
                    stringResource(R.string.phoneInputLabel),
                    contactInfoItem.phone.orEmpty(),
                    stringResource(R.string.phoneInputHelper)
                )
                flamePhoneInput(
                    Modifier.padding(top = theme.spacings.medium),
                    PhoneInputConfig(fillMaxWidth = true),
                    phoneInputData,
                    phoneDecoration,
                    phoneCallbacks
                )
            }

            // The email field takes contactInfoItem.email at each composition, or an empty value
            // when it is null. This view keeps no copy of what the user types, and changes leave
            // only through textInputInteraction.
            textInput(
                Modifier.padding(top = theme.spacings.medium),
                TextFieldAccessibility(fillMaxWidth = true),
                TextFieldState(
                    TextFieldValue(contactInfoItem.email ?: ""),
                    stringResource(R.string.emailInputLabel),
                    placeholder = stringResource(R.string.emailInputPlaceholder)
                ),
                interaction = textInputInteraction
            )
        }

        // The button is always passed as enabled, so whether a tap does anything is decided only
        // by buttonColors in the click handler.
        PelmeTor(
            Modifier.padding(bottom = theme.spacings.medium),
            buttonColors,
            MediumSize.Options(fillMaxWidth = true),
            StringLoader.getString(R.string.confirmButton),
            isEnabled = true,
            contentDescription = StringLoader.getString(R.string.confirmButton).toString(),
            onClick = {
                // The action only runs while the button is in its enabled state
                if (buttonColors == ButtonColors2.Enabled) {
                    // For example, with buttonColors set to any value other than Enabled, a tap
                    // still reaches this lambda but onButtonClick is not called.
                    onButtonClick()
                }
            }
        )
    }
}
