/*
 * Renders the lower half of a payee form inside a column, choosing fields from the view-model
 * state. A non-domestic payee gets a BIC/SWIFT input and an animated bank-info alert. Every payee
 * gets address and title inputs, a NIP input appears when the state allows it, and a domestic
 * payee also gets a trusted-account checkbox. Each field takes its displayed text and validation
 * inputs from state and sends every edit, focus change and help tap to the action model. The
 * composable keeps only two local flags, both used by the BIC/SWIFT field.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.s

import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.PayeeInput
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.PayeeInputData
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import accessibility.plainToAnnotatedString
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import resources.ResourceIds
import stringresources.StringResolver
import inputhandler.TextInputHandlerBehaviours
import inputvalidation.RegexFilterInputHandler
import inputvalidation.RegexWarningInputHandler
import inputvalidation.UppercaseInputHandler
import inputvalidation.WarningLengthInputHandler
import payee.input.ErrorMessageValidator
import theme.FlameTheme
import payee.PolandFavouritePayeeInputViewActionModel

@Composable
fun ColumnScope.PolandFavouritePayeeBottomView(
    theme: FlameTheme,
    actions: PolandFavouritePayeeInputViewActionModel,
    state: PolandPayeeOneInputViewModel.State
) {
    // Set to true by onTextPasted and passed to bicOnTextChanged, then cleared after each text
    // change, so it is true only for the first change after a paste. It is not tied to the NIP
    // field despite its name.
    val nipFocused = remember { mutableStateOf(false) }
    // Held in remember so it survives recomposition; once true it stays true while this composable
    // remains in the composition.
    val isInitialCompositionCompleted = remember { mutableStateOf(false) }

    // An effect keyed on Unit runs once, after the first composition is committed, so it flips the
    // flag exactly once per entry into the composition.
    LaunchedEffect(Unit) { isInitialCompositionCompleted.value = true }

    // The BIC/SWIFT input and the bank alert exist only for non-domestic payees; the domestic
    // branch at the end shows the trusted checkbox instead.
    if (!state.isDomestic) {
        // Resolved once and reused twice below: a blank placeholder is passed as null, and the
        // extra text-field content description is supplied only when the placeholder is blank.
        val bicSwiftPlaceholder = StringResolver.resolve(
            ResourceIds.sendmoney_payee_one_international_beneficiary_bottom_bic_swift_placeholder
        )
        // Each edit calls bicOnTextChanged with the paste flag and then onUpdatePelmeTorState, in
        // that order, before the flag is cleared; returning newText leaves the typed value
        // unchanged. The filter pattern and error message come from state, so they change whenever
        // the state does.
        PayeeInput(
            modifier = Modifier.padding(bottom = theme.spacing.bottom),
            data = PayeeInputData(
                label = StringResolver.resolve(
                    ResourceIds.sendmoney_explicit_search_input_bic_search_hint
                ),
                placeHolder = bicSwiftPlaceholder.takeIf { it.isNotBlank() },
                text = state.bicSwift ?: "",
                onTextChanged = { newText ->
                    actions.bicOnTextChanged(newText, nipFocused.value)
                    actions.onUpdatePelmeTorState()
                    nipFocused.value = false
                    newText
                },
                onTextPasted = { nipFocused.value = true },
                helpOnClick = actions.onBicSwiftHelpAction,
                // Focus changes are ignored until the first composition has completed
                onFocusChanged = { focused ->
                    if (isInitialCompositionCompleted.value) {
                        // Dropping early focus events keeps a focus change that happens while the
                        // field is first laid out from reaching the action model as if the user
                        // had made it.
                        actions.bicOnFocusChanged(focused)
                    }
                },
                textInputHandlerBehaviours = TextInputHandlerBehaviours(
                    mutableListOf(
                        UppercaseInputHandler(),
                        RegexFilterInputHandler(Regex(state.bicSwiftPattern ?: "")),
                        ErrorMessageValidator(state.bicSwiftValidationError)
                    )
                ),
                type = state.bicSwiftState,
                visualTransformation = VisualTransformation { TransformedText(it.s(), OffsetMapping.Identity) },
                iconHelpContentDescription = StringResolver.resolve(
                    ResourceIds.ada_one_common_help
                ),
                textFieldContentDescription = StringResolver.resolve(
                    ResourceIds.ada_one_common_help_textfield
                ).takeIf { bicSwiftPlaceholder.isBlank() },
                labelContentDescription = StringResolver.resolve(
                    ResourceIds.sendmoney_explicit_search_input_bic_search_hint
                ).replace("/", " "),
                testTag = "bic"
            )
        )

        // Visibility is driven only by state, and the alert animates in or out whenever the flag
        // changes.
        AnimatedVisibility(state.isBankInfoAlertVisible) {
            FlameAlert(
                data = AlertDataBuilder().apply {
                    setTitle(StringResolver.resolve(ResourceIds.sendmoney_payee_international_info_alert_title).plainToAnnotatedString())
                    // The three bank fields become one line each, in the order name, location,
                    // address; for example three values give a three-line alert body.
                    setText(listOf(state.bankName, state.bankLocation, state.bankAddress).joinToString("\n").plainToAnnotatedString())
                }.build(),
                decoration = AlertDecoration.Info,
                modifier = Modifier.padding(bottom = theme.spacing.bottom),
                testTag = "bankInfo"
            )
        }
    }

    // The address input is always shown. Its 60-character limit is set both as maxLength and in
    // WarningLengthInputHandler, so both must be changed together.
    PayeeInput(
        modifier = Modifier.padding(bottom = theme.spacing.bottom),
        data = PayeeInputData(
            label = StringResolver.resolve(ResourceIds.payee_address_title),
            text = state.payeeAddress ?: "",
            onTextChanged = { newText ->
                actions.addressOnTextChanged(newText)
                newText
            },
            helpOnClick = {
                actions.onHelpIconClick(ResourceIds.sendmoney_explicit_search_input_payee_address_helper)
            },
            maxLength = 60,
            isCounterEnabled = true,
            textInputHandlerBehaviours = TextInputHandlerBehaviours(
                mutableListOf(
                    RegexWarningInputHandler(
                        Regex(state.operativePattern.takeIf { state.isDomestic } ?: "^([ 0-9A-Za-z\\-;:,.\\/]*)$"),
                        StringLoader.getString(ResourceIds.common_error_input_digit_letter).toString()
                    ),
                    WarningLengthInputHandler(maxLength = 60, warningMessage = StringLoader.getString(ResourceIds.common_symbols_limit).toString())
                )
            ),
            textFieldContentDescription = StringResolver.resolve(
                ResourceIds.sendmoney_explicit_search_input_payee_address_title
            ),
            iconHelpContentDescription = StringLoader.getString(
                ResourceIds.sendmoney_payee_add_alias_helper_body
            ).asString(),
            testTag = "address"
        )
    )

    // The title input works like the address input, with a 140-character limit also set twice.
    // Outside a domestic operative pattern, its fallback pattern additionally allows punctuation
    // such as `!@#$%^*_+=()[]{}?`.
    PayeeInput(
        modifier = Modifier.padding(bottom = theme.spacing.bottom),
        data = PayeeInputData(
            label = StringResolver.resolve(ResourceIds.sendmoney_explicit_search_input_payee_title_text_optional_ada),
            text = state.payeeTitle ?: "",
            onTextChanged = { newText ->
                actions.titleOnTextChanged(newText)
                newText
            },
            helpOnClick = {
                actions.onHelpIconClick(ResourceIds.sendmoney_explicit_search_input_payee_notes_title)
            },
            textInputHandlerBehaviours = TextInputHandlerBehaviours(
                mutableListOf(
                    RegexWarningInputHandler(
                        Regex(state.operativePattern.takeIf { state.isDomestic } ?: "^([ 0-9A-Za-z\\`!@#$%^*_+\\-=\\(\\)\\[\\]{};:,.?\\/\b]*)$"),
                        StringLoader.getString(ResourceIds.common_error_input_digit_letter).toString()
                    ),
                    WarningLengthInputHandler(maxLength = 140, warningMessage = StringLoader.getString(ResourceIds.common_symbols_limit).toString())
                )
            ),
            maxLength = 140,
            isCounterEnabled = true,
            textFieldContentDescription = StringResolver.resolve(
                ResourceIds.sendmoney_explicit_search_input_payee_title_text_optional
            ),
            iconHelpContentDescription = StringLoader.getString(ResourceIds.sendmoney_payee_note_title_accessibility_helper_body).asString(),
            testTag = "description"
        )
    )

    // The visibility of the NIP input is decided by the state, not here; when hidden, neither its
    // callbacks nor its validators exist.
    if (state.isNipVisible) {
        // The filter pattern matches only strings made entirely of digits, including an empty
        // string. Any error text comes from state.nipValidationError, and focus changes are sent
        // on at once, with no wait for the first composition.
        PayeeInput(
            modifier = Modifier.padding(bottom = theme.spacing.bottom),
            data = PayeeInputData(
                label = StringResolver.resolve(ResourceIds.sendmoney_explicit_search_input_payee_nip_title),
                text = state.payeeNip ?: "",
                onTextChanged = { newText ->
                    actions.nipOnTextChanged(newText)
                    newText
                },
                helpOnClick = {
                    actions.onNipHelpAction()
                },
                onFocusChanged = { focused ->
                    actions.nipOnFocusChanged(focused)
                },
                textInputHandlerBehaviours = TextInputHandlerBehaviours(
                    mutableListOf(
                        RegexFilterInputHandler(Regex("^[0-9]*$")),
                        ErrorMessageValidator(state.nipValidationError)
                    )
                ),
                isCounterEnabled = false,
                textFieldContentDescription = StringResolver.resolve(
                    ResourceIds.sendmoney_payee_oversea_nip_textfield_placeholder
                ),
                iconHelpContentDescription = StringResolver.resolve(
                    ResourceIds.sendmoney_payee_one_nip_helper_body
                ),
                testTag = "nip"
            )
        )
    }

    // Domestic payees only, which is the exact opposite of the BIC/SWIFT branch above.
    if (state.isDomestic) {
        flameCheckBox(
            data = CheckBoxDataBuilder().apply {
                setText(StringResolver.resolve(ResourceIds.trusted_account_checkbox_title))
                // The checked value is rebuilt from state.isTrusted on every recomposition, so the
                // state stays the source of truth for the box.
                setChecked(state.isTrusted)
            }.build(),
            interaction = CheckBoxInteractionBuilder().apply {
                // The new checked value is handed to onTrustedAction; it can appear in the box
                // only after the action model updates state.isTrusted.
                setOnChecked { actions.onTrustedAction(it) }
            }.build(),
            accessibility = CheckBoxAccessibilityBuilder().apply {
                // Lets the checkbox text follow the system font-size setting.
                setFontScaling(true)
            }.build(),
            modifier = Modifier.padding(bottom = theme.spacing.bottom),
            testTag = "trusted"
        )
    }
}
