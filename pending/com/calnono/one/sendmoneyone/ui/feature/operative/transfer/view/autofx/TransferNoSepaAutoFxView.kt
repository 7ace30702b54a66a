/*
 * Builds a scrollable recipient-details form from one AmountAndRecipientAction. The form has a
 * BIC/SWIFT title and input shown only for the BIC transfer type, an address section with address
 * and town/city inputs, a country dropdown and a footer button. Each field's text, error and
 * limits are read from the action on every composition. Each edit leaves through a callback with
 * its text trimmed, so the shown values change only when the caller passes a new action back in.
 * The private composables each build a flame component's data, decoration, accessibility and
 * interaction objects, then hand them to one component call.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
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
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferNoSepaAutoFxType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient.SendMoneyOperativeFooterView
import com.calnono.one.ui.compose.extension.toAnnotatedString
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import sendmoney.model.CountryInfoModel
import accessibility.tag
import extensions.toRichText
import inputvalidation.ExceededLengthInputHandler
import inputvalidation.MaxLengthInputHandler
import inputvalidation.RegexFilterInputHandler
import inputvalidation.UppercaseInputHandler
import inputvalidation.CurrencyModel2
import app.resources5.ResourceIds2
import theme.FlameTheme
import transfer.state.ValidationMessage
import com.calnono.one.sendmoneyone.ui.tag.AutoFx

/**
 * Wires the action and callbacks into the private field composables. It holds only the scroll
 * state, so the caller owns every field value.
 */
@Composable
fun TransferNoSepaAutoFxView(
    theme: FlameTheme,
    action: AmountAndRecipientAction,
    onBicSwiftChanged: ((String) -> Unit),
    onBicSwiftAction: (() -> Unit),
    onAddressChanged: ((String) -> Unit),
    onTownCityChanged: ((String) -> Unit),
    onCountrySelected: ((CountryInfoModel) -> Unit),
    onFooterAction: () -> Unit,
) {
    // Remembered, so the scroll position survives the recompositions that follow each edit
    // reported through the callbacks.
    val scrollState = rememberScrollState()
    // Scroll is applied to the outer column, so the fields and the footer scroll together as one
    // block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.decisionColors.background())
            .verticalScroll(scrollState)
            .padding(horizontal = theme.spacing.contentPadding(), vertical = theme.spacing.contentPadding()),
        verticalArrangement = Arrangement.e(),
        horizontalAlignment = Alignment.Start
    ) {
        // Form fields grouped apart from the footer
        Column {
            // For any other transfer type neither the BIC/SWIFT title nor its input is emitted,
            // and the form begins at the address title with its sectionGap top padding.
            if (action.transferType == TransferNoSepaAutoFxType.BIC) {
                Text(
                    modifier = Modifier
                        .padding(
                            top = theme.spacing.sectionTop()
                        )
                        .tag(tag = "transfer_information_bicSwift"),
                    text = StringLoader.getString(ResourceIds2.bicSwiftTitle),
                    style = theme.decisionTypography.titleStyle()(true)
                )

                // Edits go out through onBicSwiftChanged, and a tap on the trailing icon goes out
                // through onBicSwiftAction.
                BicSwiftInputView(theme, action, onBicSwiftChanged, onBicSwiftAction)
            }
            Text(
                modifier = Modifier
                    .padding(
                        top = theme.spacing.sectionGap()
                    )
                    .tag(tag = "transfer_information_address"),
                text = StringLoader.getString(ResourceIds2.addressTitle),
                style = theme.decisionTypography.titleStyle()(true)
            )
            AddressInputView(theme, action, onAddressChanged)
            TownCityInputView(theme, action, onTownCityChanged)
            // Emits nothing when the action has no country, so the footer then follows the
            // town/city field directly.
            CountryDropdown(action, theme, onCountrySelected)
        }
        // The footer is secondary only when the action's buttonColors() equals SecondaryColors;
        // any other colour set gives the non-secondary variant.
        SendMoneyOperativeFooterView(
            isFooterSecondary = action.buttonColors() == ButtonColors2.SecondaryColors,
            theme = theme,
            onFooterAction = onFooterAction,
        )
    }
}

/**
 * Shows the country the action already holds. A tap passes that same country to onCountrySelected,
 * not a newly chosen one.
 */
@Composable
private fun CountryDropdown(
    autoFxAction: AmountAndRecipientAction,
    theme: FlameTheme,
    onCountrySelected: ((CountryInfoModel) -> Unit),
) {
    // The early return drops the whole dropdown, placeholder included, when country is null.
    val country = autoFxAction.country ?: return
    val accessibilityId = AutoFx.COUNTRY_DROPDOWN.getScreenTag()
    val modifier = Modifier
        .padding(top = theme.spacing.contentPadding())
        .tag(tag = "dropdown_destinationCountry")

    val interactionBuilder = FlameDropdownInteractionBuilder().apply {
        // The lambda captures the country read in this composition, so a click reports that value.
        setOnClickAction {
            onCountrySelected.invoke(country)
        }
    }.build()
    val accessibility = DropdownAccessibilityBuilder().apply {
        setFontScaling(isFontScaling = true)
    }.build()
    val decorationBuilder = DropdownDecorationBuilder().apply {
        setType(FlameDropdownType.Enabled)
    }.build()
    val dropdownData = DropdownDataBuilder().apply {
        setPlaceholderText(
            StringLoader.getString(ResourceIds2.countryPlaceholder).toString()
        )
        // Joins code and name with one space: code "FR" and name "France" give "FR France".
        // TextRange(0) places the cursor at the start.
        setTextValue(
            TextFieldValue(
                text = country.code + " " + country.name,
                selection = TextRange(0)
            )
        )
    }.build()

    FlameDropdown(
        dropdownData = dropdownData,
        modifier = modifier,
        accessibility = accessibility,
        decoration = decorationBuilder,
        interactions = interactionBuilder,
        accessibilityId = accessibilityId
    )
}


/**
 * Renders the BIC/SWIFT input with a clickable trailing icon. The allowed text is shaped by the
 * handler list, and the error message comes from the action.
 */
@Composable
private fun BicSwiftInputView(
    theme: FlameTheme,
    autoFxAction: AmountAndRecipientAction,
    onBicSwiftChanged: ((String) -> Unit),
    onBicSwiftAction: (() -> Unit),
) {
    // A null bicSwiftResId leaves bicSwiftError null, and that null is what the ValidationMessage
    // below receives; a non-null id is resolved to its string here.
    val bicSwiftError = autoFxAction.bicSwiftResId?.let { StringLoader.getString(it).toString() }
    val accessibilityId = AutoFx.BIC_SWIFT_INPUT.getScreenTag()
    val modifier = Modifier.padding(
        top = theme.spacing.innerGap(),
        bottom = theme.spacing.sectionGap()
    )
    // iconClick = true goes with the iconAction supplied in the interaction below.
    val decoration = TextInputDecoration(
        iconClick = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.d()
        ),
    )
    val info = TextFieldAccessibility(
        isFontScaling = true,
        assistiveText = StringLoader.getString(ResourceIds2.bicSwiftAssistiveText)
            .toString(),
        label = StringLoader.getString(ResourceIds2.bicSwiftLabel)
            .toString(),
        helperText = StringLoader.getString(ResourceIds2.bicSwiftHelperText)
            .toString(),
        supportingText = StringLoader.getString(ResourceIds2.bicSwiftSupportingText)
            .toText()
    )
    // The text is rebuilt from bicSwiftValue on each composition, so the field shows what the
    // caller stored after onBicSwiftChanged.
    val state = TextFieldState(
        textField = TextFieldValue(
            autoFxAction.bicSwiftValue?.toRichText().toAnnotatedString(), selection = TextRange(0)
        ),
        placeholder = StringLoader.getString(ResourceIds2.bicSwiftPlaceholder)
            .toString(),
        label = StringLoader.getString(ResourceIds2.bicSwiftFieldLabel)
            .toString(),
    )
    val holder = TextInputStateHolder()
    // The capacity is fixed at 11, while the allowed-character regex comes from the action, so
    // only the character rule varies by caller. UppercaseInputHandler is listed ahead of the regex
    // filter.
    val handlers = CurrencyModel2(
        listOf(
            ExceededLengthInputHandler(capacity = 11),
            UppercaseInputHandler(),
            RegexFilterInputHandler(allowedRegex = autoFxAction.bicSwiftRegex),
            ValidationMessage(errorMessage = bicSwiftError)
        )
    )
    FlameTextInput(
        modifier,
        info,
        state,
        decoration,
        TextInputInteraction(
            iconAction = { onBicSwiftAction() },
            handlers = handlers,
            holder = holder,
            onValueChange = {
                onBicSwiftChanged.invoke(it.text.trim())
                return@TextInputInteraction it
            }
        ),
        accessibilityId
    )
}

/**
 * Renders the town/city input with a character counter. Its length cap and regex are the action's
 * addressMaxLength and addressRegex, the same values that bound the address field.
 */
@Composable
private fun TownCityInputView(
    theme: FlameTheme,
    autoFxAction: AmountAndRecipientAction,
    onTownCityChanged: ((String) -> Unit),
) {
    val accessibilityId = AutoFx.TOWN_CITY_INPUT.getScreenTag()
    val modifier = Modifier.padding(
        top = theme.spacing.contentPadding()
    )
    val decoration = TextInputDecoration(
        isRightIcon = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.b()
        ),
    )
    val info = TextFieldAccessibility(
        isFontScaling = true,
        label = StringLoader.getString(ResourceIds2.townCityLabel).toString(),
        assistiveText = StringLoader.getString(ResourceIds2.townCityAssistiveText).toString(),
        supportingText = StringLoader.getString(ResourceIds2.fieldSupportingText).toText(),
        // Current length against the maximum allowed
        assistiveTextConfig = StringLoader.getString(
            ResourceIds2.characterCounter,
            arrayOf(StringReplacement.value().withInt(autoFxAction.townCityValue?.length ?: 0),
            StringReplacement.value().withInt(autoFxAction.addressMaxLength))
        ).toString()
    )
    val state = TextFieldState(
        textField = TextFieldValue(
            autoFxAction.townCityValue?.toRichText().toAnnotatedString(), selection = TextRange(0)
        ),
        label = StringLoader.getString(ResourceIds2.townCityFieldLabel).toString(),
        placeholder = StringLoader.getString(ResourceIds2.townCityLabel).toString(),
    )
    val holder = TextInputStateHolder()
    // Both length handlers get the same addressMaxLength. The regex string is compiled into a new
    // Regex on every composition.
    val handlers = CurrencyModel2(
        listOf(
            ExceededLengthInputHandler(autoFxAction.addressMaxLength),
            MaxLengthInputHandler(autoFxAction.addressMaxLength),
            RegexFilterInputHandler(allowedRegex = Regex(autoFxAction.addressRegex)),
        )
    )
    FlameTextInput(
        modifier,
        info,
        state,
        decoration,
        TextInputInteraction(
            onValueChange = { it ->
                onTownCityChanged.invoke(it.text.trim())
                return@TextInputInteraction it
            }, handlers = handlers, holder = holder,
        ),
        accessibilityId
    )
}

/**
 * Renders the address input. It matches the town/city field in counter, handlers and trimming, and
 * differs only in labels, top padding and IME action.
 */
@Composable
private fun AddressInputView(
    theme: FlameTheme,
    autoFxAction: AmountAndRecipientAction,
    onAddressChanged: ((String) -> Unit),
) {
    val accessibilityId = AutoFx.ADDRESS_INPUT.getScreenTag()
    val modifier = Modifier.padding(
        top = theme.spacing.fieldTop()
    )
    val decoration = TextInputDecoration(
        isRightIcon = true,
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.d()
        ),
    )
    val info = TextFieldAccessibility(
        isFontScaling = true,
        label = StringLoader.getString(ResourceIds2.addressLabel).toString(),
        assistiveText = StringLoader.getString(ResourceIds2.addressAssistiveText).toString(),
        supportingText = StringLoader.getString(ResourceIds2.fieldSupportingText).toText(),
        // Current length against the maximum allowed
        assistiveTextConfig = StringLoader.getString(
            ResourceIds2.characterCounter,
            arrayOf(StringReplacement.value().withInt(autoFxAction.addressValue?.length ?: 0),
            StringReplacement.value().withInt(autoFxAction.addressMaxLength))
        ).toString()
    )
    val state = TextFieldState(
        textField = TextFieldValue(
            autoFxAction.addressValue?.toRichText().toAnnotatedString(), selection = TextRange(0)
        ),
        label = StringLoader.getString(ResourceIds2.addressFieldLabel).toString(),
        placeholder = StringLoader.getString(ResourceIds2.addressLabel).toString(),
    )
    val holder = TextInputStateHolder()
    // The same addressMaxLength feeds both length handlers, and addressRegex is compiled again on
    // each composition.
    val handlers = CurrencyModel2(
        listOf(
            ExceededLengthInputHandler(autoFxAction.addressMaxLength),
            MaxLengthInputHandler(autoFxAction.addressMaxLength),
            RegexFilterInputHandler(allowedRegex = Regex(autoFxAction.addressRegex)),
        )
    )
    FlameTextInput(
        modifier,
        info,
        state,
        decoration,
        TextInputInteraction(
            onValueChange = { it ->
                onAddressChanged.invoke(it.text.trim())
                return@TextInputInteraction it
            }, handlers = handlers, holder = holder,
        ),
        accessibilityId
    )
}
