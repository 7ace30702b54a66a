/*
 * Renders the recipient's additional-address step of a transfer as one vertically scrolling
 * Compose screen: a title, four text inputs (street, building and apartment number, post code,
 * city), a country dropdown and a footer button. All displayed values come from the passed
 * AddressInformationState, and each edit is forwarded through its callback, so the caller owns the
 * state and must feed updated state back for new text to appear. The four private field
 * composables share one pattern: a counter description built from current and maximum length, a
 * FlameTextInput, and a regex warning plus a length warning.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.view

import accessibility.tag
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDecorationBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel.AddressInformationState
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.SendMoneyOperativeFooterView
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import inputhandler.TextInputHandlerBehaviours
import inputvalidation.RegexWarningInputHandler
import inputvalidation.WarningLengthInputHandler
import resources.ResourceIds
import theme.FlameTheme
import app.sendmoney.tracking.AdditionalAddressTags

/**
 * Entry composable for the screen. It holds no state of its own and only maps state fields to
 * components and component events to the callbacks. If no tags are passed, a default
 * AdditionalAddressTags instance supplies the test tags. onHelpTextClick is shared by all four
 * fields, so the caller cannot tell which field's help icon was tapped.
 */
@Composable
fun TransferAdditionalAddressInformationView(
    theme: FlameTheme,
    state: AddressInformationState,
    addressInformationTags: AdditionalAddressTags = AdditionalAddressTags(),
    onHelpTextClick: () -> Unit,
    onStreetNameChanged: (String) -> Unit,
    onBuildingAndApartmentNumberChanged: (String) -> Unit,
    onPostCodeChanged: (String) -> Unit,
    onCityNameChanged: (String) -> Unit,
    onSearchClick: () -> Unit,
    onAmountAction: () -> Unit,
) {
    // Outer container. It fills the available space and scrolls vertically, so the footer stays
    // reachable when the fields are taller than the screen. The background is applied before the
    // padding, so the colour also covers the horizontal padding area. contentSpacing is used both
    // as the side padding and as the gap between children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = theme.decisionColors.background())
            .padding(horizontal = theme.spacing.contentSpacing()),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.contentSpacing())
    ) {
        // Read here, inside composable scope, because a composition local cannot be read from the
        // click lambda. The captured instance is used later by the dropdown's click action.
        val focusManager = LocalFocusManager.current
        // Wraps only the title. It uses titleSpacing as its own gap, which is independent of the
        // outer contentSpacing.
        Column(
            verticalArrangement = Arrangement.spacedBy(
                theme.spacing.titleSpacing
            )
        ) {
            // Title text. It is hidden from accessibility services while still carrying its test
            // tag, so UI tests can find it even though screen readers skip it.
            Text(
                modifier = Modifier
                    .semantics { hideFromAccessibility() }
                    .tag(addressInformationTags.sendMoneyLabelAdditionalDataRecipient),
                text = StringLoader.getString(ResourceIds.additionalAddressTitle),
                style = theme.decisionTypography.titleStyle()(true)
            )
        }
        // The four address fields are placed in this fixed order. Each receives the whole state
        // plus its own tag and callback, and reads only its own slice of the state.
        StreetNameField(
            theme,
            state,
            addressInformationTags.textInputStreetName,
            onHelpTextClick,
            onStreetNameChanged
        )
        // Same pattern as the street field. The edits go to onBuildingAndApartmentNumberChanged.
        BuildingNumberField(
            theme,
            state,
            addressInformationTags.textInputBuildingNumber,
            onHelpTextClick,
            onBuildingAndApartmentNumberChanged
        )
        // Same pattern, bound to postCode, postCodeRegex and postCodeMaxLength.
        PostalCodeField(
            theme,
            state,
            addressInformationTags.textInputPostCode,
            onHelpTextClick,
            onPostCodeChanged
        )
        // Same pattern, bound to cityName, cityNameRegex and cityNameMaxLength.
        CityField(
            theme,
            state,
            addressInformationTags.textInputTownCity,
            onHelpTextClick,
            onCityNameChanged
        )
        // The country picker is a dropdown whose text only mirrors state.selectedCountry. Tapping
        // it delegates selection to the caller through onSearchClick, and nothing is picked inside
        // this composable.
        FlameDropdown(
            data = DropdownDataBuilder().apply {
                labelText = StringLoader.getString(ResourceIds.countryLabel).toString()
                // Shows the country as code, a space, then name. For example, code "ES" and name
                // "Spain" give "ES Spain". When no country is selected, the let block yields null
                // and orEmpty turns it into an empty field.
                textValue = TextFieldValue(
                    text = (state.selectedCountry?.let { "${it.code} ${it.name}" }).orEmpty()
                )
            }.build(),
            accessibility = DropdownAccessibilityBuilder().apply {
                fontScaling = true
            }.build(),
            interaction = FlameDropdownInteractionBuilder().apply {
                // Focus is cleared first, so no address input stays focused while the caller's
                // search flow runs. onSearchClick is called afterwards.
                onClickAction = {
                    focusManager.clearFocus()
                    onSearchClick()
                }
            }.build(),
            decoration = DropdownDecorationBuilder().apply {
                // Always Enabled here. The dropdown never takes a disabled or error look from the
                // state.
                type = FlameDropdownType.Enabled
                // Uses the same minimum width as the text inputs, so the dropdown lines up with
                // them.
                customBasicTextFieldModifier = Modifier.widthIn(min = theme.spacing.inputWidth())
            }.build(),
            value = addressInformationTags.dropDownCountry
        )
        // Whether the button is enabled comes straight from state.isButtonEnabled. This view
        // performs no validation of its own before allowing onAmountAction.
        SendMoneyOperativeFooterView(
            isButtonEnabled = state.isButtonEnabled,
            theme = theme,
            onClick = { onAmountAction() }
        )
        // Adds trailing space after the footer inside the scrolling column, so the button is not
        // flush with the bottom edge when scrolled to the end.
        Spacer(modifier = Modifier.height(theme.spacing.bottomSpacing()))
    }
}

/**
 * Street-name input. The displayed text, the regex and the maximum length all come from state.
 * Each change is reported through onStreetNameChanged.
 */
@Composable
private fun StreetNameField(
    theme: FlameTheme,
    state: AddressInformationState,
    tag: String,
    onHelpTextClick: () -> Unit,
    onStreetNameChanged: (String) -> Unit,
) {
    // Builds the accessibility counter text from two numbers: the current length and the limit.
    // For example, a street name "Main St" with a maximum of 35 substitutes 7 and 35 into the
    // counterDescription resource. It is recomputed on every composition, so it tracks the state's
    // text rather than the keystroke.
    val streetNameCounterDescription =
        StringLoader.getString(
            ResourceIds.counterDescription,
            arrayOf(StringReplacement.number().withInt(state.streetName.length),
            StringReplacement.number().withInt(state.streetNameMaxLength))
        )
    // The input is configured in four parts: accessibility strings, data (value, label,
    // placeholder), decoration (enabled, counter and help icon shown), and interaction. The
    // interaction reports the new text and returns the received TextFieldValue unchanged. It then
    // applies a regex warning followed by a length warning, each with its own message.
    FlameTextInput(
        accessibility = TextFieldAccessibility(
            fontScaling = true,
            labelContentDescription = StringLoader.getString(ResourceIds.streetNameLabel).text,
            iconHelpContentDescription = StringLoader.getString(ResourceIds.streetNameHelpDescription).text,
            removeIconContentDescription = StringLoader.getString(ResourceIds.removeIconDescription).text,
            counterContentDescription = streetNameCounterDescription.text
        ),
        data = TextFieldState(
            textValue = TextFieldValue(text = state.streetName),
            labelText = StringLoader.getString(ResourceIds.streetNameLabel).text,
            placeholderText = StringLoader.getString(ResourceIds.streetNamePlaceholder).text
        ),
        decoration = TextInputDecoration(
            type = TextInputType.Enabled,
            counterEnabled = true,
            helpEnabled = true,
            basicTextFieldModifier = Modifier.widthIn(min = theme.spacing.inputWidth())
        ),
        interaction = TextInputInteraction(
            helpOnClick = { onHelpTextClick() },
            onTextChanged = { updatedText ->
                onStreetNameChanged(updatedText.text)
                updatedText
            },
            textInputHandlerBehaviours = TextInputHandlerBehaviours(
                listOf(
                    RegexWarningInputHandler(
                        state.streetNameRegex,
                        StringLoader.getString(ResourceIds.regexWarningMessage).toString()
                    ),
                    WarningLengthInputHandler(
                        state.streetNameMaxLength,
                        StringLoader.getString(ResourceIds.maxLengthMessage).toString()
                    )
                )
            )
        ),
        value = tag
    )
}

/**
 * Building and apartment number input, built like the street field. It reads
 * buildingAndApartmentNumber together with its regex and maximum length.
 */
@Composable
private fun BuildingNumberField(
    theme: FlameTheme,
    state: AddressInformationState,
    tag: String,
    onHelpTextClick: () -> Unit,
    onBuildingAndApartmentNumberChanged: (String) -> Unit,
) {
    // Counter description for this field. For example, "12B" with a maximum of 10 substitutes 3
    // and 10.
    val buildingAndApartmentNumberCounterDescription =
        StringLoader.getString(
            ResourceIds.counterDescription,
            arrayOf(StringReplacement.number().withInt(state.buildingAndApartmentNumber.length),
            StringReplacement.number().withInt(state.buildingAndApartmentNumberMaxLength))
        )
    // onTextChanged passes the raw text to the callback and hands the same value back to the input
    // unaltered. The regex and length limits drive warnings with the shared warning messages.
    FlameTextInput(
        accessibility = TextFieldAccessibility(
            fontScaling = true,
            labelContentDescription = StringLoader.getString(ResourceIds.buildingNumberLabel).text,
            iconHelpContentDescription = StringLoader.getString(ResourceIds.buildingNumberHelpDescription).text,
            removeIconContentDescription = StringLoader.getString(ResourceIds.removeIconDescription).text,
            counterContentDescription = buildingAndApartmentNumberCounterDescription.text
        ),
        data = TextFieldState(
            textValue = TextFieldValue(text = state.buildingAndApartmentNumber),
            labelText = StringLoader.getString(ResourceIds.buildingNumberLabel).toString(),
            placeholderText = StringLoader.getString(ResourceIds.buildingNumberPlaceholder).toString()
        ),
        decoration = TextInputDecoration(
            type = TextInputType.Enabled,
            counterEnabled = true,
            helpEnabled = true,
            basicTextFieldModifier = Modifier.widthIn(min = theme.spacing.inputWidth())
        ),
        interaction = TextInputInteraction(
            helpOnClick = { onHelpTextClick() },
            onTextChanged = { updatedText ->
                onBuildingAndApartmentNumberChanged(updatedText.text)
                updatedText
            },
            textInputHandlerBehaviours = TextInputHandlerBehaviours(
                listOf(
                    RegexWarningInputHandler(
                        state.buildingAndApartmentNumberRegex,
                        StringLoader.getString(ResourceIds.regexWarningMessage).toString()
                    ),
                    WarningLengthInputHandler(
                        state.buildingAndApartmentNumberMaxLength,
                        StringLoader.getString(ResourceIds.maxLengthMessage).toString()
                    )
                )
            )
        ),
        value = tag
    )
}

/**
 * Post code input, using the same structure with postCode, postCodeRegex and postCodeMaxLength
 * from state.
 */
@Composable
private fun PostalCodeField(
    theme: FlameTheme,
    state: AddressInformationState,
    tag: String,
    onHelpTextClick: () -> Unit,
    onPostCodeChanged: (String) -> Unit,
) {
    // For example, a post code "28001" with a maximum of 10 substitutes 5 and 10 into the counter
    // description.
    val postCodeCounterDescription =
        StringLoader.getString(
            ResourceIds.counterDescription,
            arrayOf(StringReplacement.number().withInt(state.postCode.length),
            StringReplacement.number().withInt(state.postCodeMaxLength))
        )
    // Label, placeholder, help description and both warning messages come from string resources.
    // The remove-icon description is shared with the other three fields.
    FlameTextInput(
        accessibility = TextFieldAccessibility(
            fontScaling = true,
            labelContentDescription = StringLoader.getString(ResourceIds.postalCodeLabel).text,
            iconHelpContentDescription = StringLoader.getString(ResourceIds.postalCodeHelpDescription).text,
            removeIconContentDescription = StringLoader.getString(ResourceIds.removeIconDescription).text,
            counterContentDescription = postCodeCounterDescription.text
        ),
        data = TextFieldState(
            textValue = TextFieldValue(text = state.postCode),
            labelText = StringLoader.getString(ResourceIds.postalCodeLabel).toString(),
            placeholderText = StringLoader.getString(ResourceIds.postalCodePlaceholder).toString()
        ),
        decoration = TextInputDecoration(
            type = TextInputType.Enabled,
            counterEnabled = true,
            helpEnabled = true,
            basicTextFieldModifier = Modifier.widthIn(min = theme.spacing.inputWidth())
        ),
        interaction = TextInputInteraction(
            helpOnClick = { onHelpTextClick() },
            onTextChanged = { updatedText ->
                onPostCodeChanged(updatedText.text)
                updatedText
            },
            textInputHandlerBehaviours = TextInputHandlerBehaviours(
                listOf(
                    RegexWarningInputHandler(
                        state.postCodeRegex,
                        StringLoader.getString(ResourceIds.regexWarningMessage).toString()
                    ),
                    WarningLengthInputHandler(
                        state.postCodeMaxLength,
                        StringLoader.getString(ResourceIds.maxLengthMessage).toString()
                    )
                )
            )
        ),
        value = tag
    )
}

/**
 * City input, the last of the four fields. It reads cityName, cityNameRegex and cityNameMaxLength.
 */
@Composable
private fun CityField(
    theme: FlameTheme,
    state: AddressInformationState,
    tag: String,
    onHelpTextClick: () -> Unit,
    onCityNameChanged: (String) -> Unit,
) {
    // For example, "Madrid" with a maximum of 35 substitutes 6 and 35. With an empty city name the
    // first number is 0.
    val cityNameCounterDescription =
        StringLoader.getString(
            ResourceIds.counterDescription,
            arrayOf(StringReplacement.number().withInt(state.cityName.length),
            StringReplacement.number().withInt(state.cityNameMaxLength))
        )
    // As with the other fields, the shown text is state.cityName and the edited text only goes out
    // through onCityNameChanged. The input keeps no local copy here.
    FlameTextInput(
        accessibility = TextFieldAccessibility(
            fontScaling = true,
            labelContentDescription = StringLoader.getString(ResourceIds.cityLabel).text,
            iconHelpContentDescription = StringLoader.getString(ResourceIds.cityHelpDescription).text,
            removeIconContentDescription = StringLoader.getString(ResourceIds.removeIconDescription).text,
            counterContentDescription = cityNameCounterDescription.text
        ),
        data = TextFieldState(
            textValue = TextFieldValue(text = state.cityName),
            labelText = StringLoader.getString(ResourceIds.cityLabel).toString(),
            placeholderText = StringLoader.getString(ResourceIds.cityPlaceholder).toString()
        ),
        decoration = TextInputDecoration(
            type = TextInputType.Enabled,
            counterEnabled = true,
            helpEnabled = true,
            basicTextFieldModifier = Modifier.widthIn(min = theme.spacing.inputWidth())
        ),
        interaction = TextInputInteraction(
            helpOnClick = { onHelpTextClick() },
            onTextChanged = { updatedText ->
                onCityNameChanged(updatedText.text)
                updatedText
            },
            textInputHandlerBehaviours = TextInputHandlerBehaviours(
                listOf(
                    RegexWarningInputHandler(
                        state.cityNameRegex,
                        StringLoader.getString(ResourceIds.regexWarningMessage).toString()
                    ),
                    WarningLengthInputHandler(
                        state.cityNameMaxLength,
                        StringLoader.getString(ResourceIds.maxLengthMessage).toString()
                    )
                )
            )
        ),
        value = tag
    )
}
