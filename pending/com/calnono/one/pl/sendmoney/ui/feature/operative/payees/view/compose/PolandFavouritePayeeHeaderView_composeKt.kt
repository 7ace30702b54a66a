/*
 * Builds the Poland favourite-payee header as rows of a Column: the favourite name, an alias
 * input, an optional holder input, the account number field, a pasted-IBAN alert, an optional
 * country dropdown, an info alert and a currency dropdown. Each text input passes edits to the
 * action model and then calls validate, so the model sees every change before it validates.
 * Remembered local state is shared by the account field's callbacks and a layout listener: a paste
 * flag, the last account text, a first-composition flag and whether the account field holds focus.
 * When TalkBack is on, focus goes back to the account field each time a layout pass finds the
 * keyboard hidden. Both dropdowns clear focus before they call their click action.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.compose

import accessibility.LocalTalkBackEnabled
import payee.PolandFavouritePayeeInputViewActionModel
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.dropdown.DropdownAccessibilityBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDataBuilder
import com.calnono.flame.components.view.v2.dropdown.DropdownDecorationBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdown
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownInteractionBuilder
import com.calnono.flame.components.view.v2.dropdown.FlameDropdownType
import com.calnono.one.pl.sendmoney.ui.feature.operative.payees.view.PolandPayeeOneInputViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.FavouritePayeeInputView
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.PastedIbanAlert
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.PayeeInput
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.compose.PayeeInputData
import com.calnono.one.sendmoneyone.ui.feature.operative.payee.common.view.input.PayeeOneInputViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import inputvalidation.RegexWarningInputHandler
import inputvalidation.WarningLengthInputHandler
import resources.R
import sendmoney.transfer.operative.RequiredRule
import separator.SeparatorText
import separator.SeparatorTextConfig
import separator.SeparatorTextDecoration
import separator.SeparatorTextInteraction
import separator.SeparatorTextProperty
import validation.InputValidator

/**
 * Being a ColumnScope extension, this must be called inside a Column, and the AnimatedVisibility
 * calls below use the column overload, which by default fades and expands or shrinks vertically.
 */
@Composable
fun ColumnScope.PolandFavouritePayeeHeaderView(
    theme: FlameTheme,
    payeeInputType: PayeeOneInputViewModel.PayeeInputType,
    state: PolandPayeeOneInputViewModel.State,
    actions: PolandFavouritePayeeInputViewActionModel
) {
    val focusManager = LocalFocusManager.current
    // Set to true by onPaste and handed to onAccountNumberChange with the next text that differs,
    // then reset, so only the change that follows a paste is flagged.
    val isDelegateLambda = remember { mutableStateOf(false) }
    // Seeded once from state.accountNumber; remember has no key, so later state values do not
    // reset it. onValueChange compares against it, so callbacks that carry the same text, such as
    // cursor or selection moves, trigger no actions.
    var inputText by remember {
        mutableStateOf(state.accountNumber.orEmpty())
    }

    val talkBackEnabled = LocalTalkBackEnabled.current
    val focusRequester = remember { FocusRequester() } // Create a FocusRequester
    // Written by the account field's onFocusChanged modifier and read by the global layout
    // listener further down.
    val dropdownFocus = remember { mutableStateOf(false) }
    FavouritePayeeInputView(
        payeeInputType,
        theme,
        state.favouriteName.orEmpty()
    )

    // Hint and title message are exclusive: a blank description gives a null
    // titleValidationMessage and a non-null hint, and a non-blank one gives the reverse.
    val payeeValidationMessage = stringResource(R.string.alias_description)

    val isInitialCompositionCompleted = remember { mutableStateOf(false) }
    // The effect runs only after the first composition is applied. Until then the flag is false,
    // so account field focus events raised while the screen first appears never reach
    // onAccountNumberFocusChange.
    LaunchedEffect(Unit) { isInitialCompositionCompleted.value = true }
    // Rebuilt on every recomposition. onInputChange returns its argument unchanged, so the field
    // keeps the text as typed while the model gets the same value.
    val payeeDataImplementation = PayeeInputData(
        title = stringResource(R.string.alias_title),
        titleValidationMessage = payeeValidationMessage.takeUnless { it.isBlank() },
        content = state.alias.orEmpty(),
        maxLength = state.aliasMaxLength,
        hint = stringResource(R.string.alias_hint).takeIf { payeeValidationMessage.isBlank() },
        tag = StringLoader.getString(R.string.alias_tag).text,
        inputHandler = InputValidator(
            listOf(
                RegexWarningInputHandler(
                    Regex(state.validationRegex.orEmpty()),
                    StringLoader.getString(R.string.regex_warning).toString()
                ),
                WarningLengthInputHandler(
                    state.aliasMaxLength,
                    StringLoader.getString(R.string.max_length_warning).toString()
                )
            )
        ),
        onInputChange = {
            actions.onAliasChange(it)
            actions.validate()
            it
        },
        onTextFieldCleared = {
            actions.onInputCleared(R.string.alias_cleared)
        },
        testTag = "alias"
    )
    PayeeInput(
        modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium, bottom = theme.spacing.large),
        payeeData = payeeDataImplementation
    )

    if (state.isHolderVisible) {
        val accountNumberValidationMessage = stringResource(R.string.holder_description)
        // Domestic payees use state.validationRegex. Foreign payees, or a null regex, fall back to
        // a pattern anchored at both ends that allows spaces, ASCII letters, digits and a fixed
        // set of punctuation.
        val isAccountValid = (if (state.isDomestic) state.validationRegex else null)
            ?: "^([ 0-9A-Za-z\\`!@#\$%^*_+\\-=\\(\\)\\[\\]{};:,.?\\/]*)\$"
        val payeeAccountData = PayeeInputData(
            title = stringResource(R.string.holder_title),
            titleValidationMessage = accountNumberValidationMessage.takeUnless { it.isBlank() },
            content = state.holder.orEmpty(),
            maxLength = state.holderMaxLength,
            hint = stringResource(R.string.holder_hint).takeIf { accountNumberValidationMessage.isBlank() },
            tag = StringLoader.getString(R.string.holder_tag).text,
            inputHandler = InputValidator(
                listOf(
                    RegexWarningInputHandler(
                        Regex(isAccountValid),
                        StringLoader.getString(R.string.regex_warning).toString()
                    ),
                    WarningLengthInputHandler(
                        state.holderMaxLength,
                        StringLoader.getString(R.string.max_length_warning).toString()
                    )
                )
            ),
            onInputChange = {
                actions.onHolderChange(it)
                actions.validate()
                it
            },
            onTextFieldCleared = {
                actions.onInputCleared(R.string.holder_cleared)
            },
            testTag = "holder"
        )
        PayeeInput(
            modifier = Modifier.padding(bottom = theme.spacing.medium),
            payeeData = payeeAccountData
        )
    }

    SeparatorText(
        modifier = Modifier
            .padding(top = theme.spacing.medium, bottom = theme.spacing.small)
            .onFocusChanged { dropdownFocus.value = it.hasFocus },
        property = SeparatorTextProperty(
            separatorText = stringResource(R.string.account_number),
            helperText = stringResource(R.string.account_number),
            hint = state.accountNumber.orEmpty()
        ),
        decoration = SeparatorTextDecoration(
            isEnabled = true,
            visualTransformation = state.accountNumberTransformation
        ),
        interaction = SeparatorTextInteraction(
            onAction = actions.onAccountNumberAction,
            onValueChange = {
                if (inputText != it.text) {
                    // The paste flag is read before it is reset below, so a pasted value reaches
                    // the model marked as pasted exactly once.
                    actions.onAccountNumberChange(it, isDelegateLambda.value)
                    actions.validate()
                    isDelegateLambda.value = false
                    // Updated last, so a repeat of the same text arriving before recomposition is
                    // ignored by the check above.
                    inputText = it.text
                }
                it
            },
            onPaste = {
                isDelegateLambda.value = true
            },
            onFocusChanged = { hasFocus ->
                if (isInitialCompositionCompleted.value) actions.onAccountNumberFocusChange(hasFocus)
            },
            inputHandler = InputValidator(
                listOf(
                    RequiredRule(state.accountNumberRequiredMessage)
                )
            ),
            focusRequester = focusRequester
        ),
        config = SeparatorTextConfig(
            isEditable = true,
            isSingleLine = true,
            accessibilityLabel = StringLoader.getString(R.string.account_number).toString(),
            clearDescription = stringResource(R.string.account_number_clear_description),
            errorDescription = stringResource(R.string.account_number_error_description)
        )
    )

    AnimatedVisibility(
        visible = state.isPastedIbanAlertVisible,
    ) {
        PastedIbanAlert(
            Modifier.padding(bottom = theme.spacing.small),
            theme,
        )
    }
    AnimatedVisibility(
        visible = state.isCountryVisible
    ) {
        FlameDropdown(
            dropdownData = DropdownDataBuilder().apply {
                // Shown as code, a space, then name: a country with code "PL" and name "Poland"
                // shows "PL Poland". A null country shows empty text.
                selectedElement = TextFieldValue(
                    state.country?.let { "${it.code} ${it.name}" }.orEmpty()
                )
                title = stringResource(R.string.country_title)
                contentDescription = stringResource(R.string.country_description)
            }.build(),
            modifier = Modifier.padding(bottom = theme.spacing.small),
            accessibilityData = DropdownAccessibilityBuilder().apply {
                expandAccessibility = true
                collapseAccessibility = true
                stateDescription = stringResource(R.string.dropdown_state_description)
            }.build(),
            decoration = DropdownDecorationBuilder().apply {
                componentDecoration = state.countryDropdownType
                // The country dropdown never shows an error; its look comes only from
                // state.countryDropdownType.
                isError = false
            }.build(),
            interaction = FlameDropdownInteractionBuilder().apply {
                // Opens the country choice only after force-clearing focus, so no text field keeps
                // focus behind it.
                onAction = { dismissAndInvoke(focusManager, actions) }
            }.build(),
            tag = "country",
        )
    }
    FlameAlert(
        alert = AlertDataBuilder().apply {
            text = AnnotatedString(stringResource(R.string.info_alert))
        }.build(),
        decoration = AlertDecoration.Info,
        testTag = "info"
    )
    FlameDropdown(
        dropdownData = DropdownDataBuilder().apply {
            // A null currency or a null code both give an empty selection.
            selectedElement = TextFieldValue(state.currency?.code.orEmpty())
            title = stringResource(R.string.currency_title)
            contentDescription = stringResource(R.string.currency_title)
        }.build(),
        modifier = Modifier.padding(vertical = theme.spacing.small),
        accessibilityData = DropdownAccessibilityBuilder().apply {
            expandAccessibility = true
            collapseAccessibility = true
            stateDescription = stringResource(R.string.dropdown_state_description)
        }.build(),
        decoration = DropdownDecorationBuilder().apply {
            // Choosing a currency only makes sense with more than one option. A list of 2 gives
            // Enabled, a list of 1 gives Disabled, and a null list or null currencies count as 0
            // and give Disabled.
            componentDecoration = if (
                (state.currencyList?.currencies?.size ?: 0) > 1
            ) {
                FlameDropdownType.Enabled
            } else {
                FlameDropdownType.Disabled
            }
        }.build(),
        interaction = FlameDropdownInteractionBuilder().apply {
            // Force-clears focus, then reports the currency click, the same order as the country
            // dropdown.
            onAction = { updateDropdownFocus(focusManager, actions) }
        }.build(),
        tag = "currency",
    )

    // The branch sits in composition, so when TalkBack turns off, the DisposableEffect leaves
    // composition and its onDispose removes the listener.
    if (talkBackEnabled) {
        val view = LocalView.current
        val viewTreeObserver = LocalView.current.viewTreeObserver // Get ViewTreeObserver

        // Attach a global layout listener to the view tree
        DisposableEffect(viewTreeObserver) {
            // Runs on every global layout pass, not only when the keyboard changes, so the check
            // below repeats for as long as its conditions hold.
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val insets = ViewCompat.getRootWindowInsets(view)
                // Missing root insets count as a visible keyboard, so the listener does nothing
                // when insets cannot be read.
                val isImeVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true

                // Acts only while the account field holds focus and the keyboard is hidden. Focus
                // is cleared everywhere first, then requested again for the account field through
                // the shared FocusRequester.
                if (dropdownFocus.value && !isImeVisible) {
                    focusManager.clearFocus() // Clear focus when the keyboard is hidden
                    focusRequester.requestFocus() // Request focus on the FocusRequester
                }
            }

            // The effect is keyed on the observer, so if the view's observer changes, the listener
            // is removed from the old one and added to the new one.
            viewTreeObserver.addOnGlobalLayoutListener(listener)

            onDispose {
                viewTreeObserver.removeOnGlobalLayoutListener(listener) // Clean up the listener
            }
        }
    }
}

/**
 * force = true clears focus even when the focused node would refuse to give it up, so the currency
 * action always runs with nothing focused.
 */
private fun updateDropdownFocus(
    focusManager1: FocusManager,
    actions1: PolandFavouritePayeeInputViewActionModel
) {
    focusManager1.clearFocus(force = true) // Clear focus
    actions1.onCurrencyClick() // Perform the action
}

/**
 * Same order as updateDropdownFocus, but ends in onCountryClick; used by the country dropdown.
 */
private fun dismissAndInvoke(
    focusManager1: FocusManager,
    actions1: PolandFavouritePayeeInputViewActionModel
) {
    focusManager1.clearFocus(force = true) // Clear focus
    actions1.onCountryClick() // Perform the action
}
