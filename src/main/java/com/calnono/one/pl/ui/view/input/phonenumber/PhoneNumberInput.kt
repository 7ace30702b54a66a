/*
 * Builds a phone number field from a chosen dialling prefix and the current text, handing
 * everything to the design-system phone input. The caller owns both values and learns of changes
 * only through the two callbacks.
 */
package com.calnono.one.pl.ui.view.input.phonenumber

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputAccessibility
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputData
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInputState
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.HelperText
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.PhoneInputCallbacks
import com.calnono.flame.components.view.v2.input.textinput.phoneinput.FlamePhoneInput as flamePhoneInput
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefix
import com.calnono.one.pl.ui.extension.getWindowOpeningButtonContentDescription
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.countryFlagUrl
import ui.resources2.StringIds

/**
 * The field holds no state of its own, so typed text appears only when the caller passes the value
 * from onValueChanged back in as text.
 */
@Composable
fun PhoneNumberInput(
    modifier: Modifier = Modifier,
    prefix: PhoneNumberPrefix,
    text: String,
    errorText: String = "",
    onPrefixClicked: () -> Unit,
    onValueChanged: (String) -> Unit
) {
    flamePhoneInput(
        modifier = modifier,
        accessibility = FlamePhoneInputAccessibility(
            prefixBoxDescription = getWindowOpeningButtonContentDescription(StringIds.phonePrefixLabel),
            phoneNumberTextFieldDescription = StringLoader.getString(StringIds.phoneNumberLabel).toString(),
            clearButtonDescription = StringLoader.getString(StringIds.clearButtonDescription).toString()
        ),
        data = FlamePhoneInputData(
            countryIcon = ImageLoader.flameImageFromUrl(countryFlagUrl(prefix.code), ImageManager.ResType.URL_RELATIVE),
            countryCode = prefix.code,
            prefix = "+${prefix.prefix}",
            label = StringLoader.getString(StringIds.phoneNumberLabel).toString(),
            text = text,
            helperText = HelperText(
                text = StringLoader.getString(StringIds.phoneNumberHelperText).toString(),
                errorText = errorText
            )
        ),
        decoration = FlamePhoneInputDecoration(
            inputState = if (errorText.isBlank()) FlamePhoneInputState.DEFAULT else FlamePhoneInputState.ERROR,
            inputLength = prefix.maxNumberLength
        ),
        callbacks = PhoneInputCallbacks(
            onPrefixClicked = { onPrefixClicked() },
            onTextChanged = { value, _ -> onValueChanged(value) }
        )
    )
}
