/*
 * Draws the standard login screen for the magic value as a scrolling column: logo, title,
 * subtitle, an optional image, the user's nik and a masked input field, followed by a help link.
 * All content comes from a MagicViewState. Typed text goes back to the caller through
 * onValueChange, and the field always shows state.magicValue, so the caller must feed updated
 * state back in for typing to show. The validator is passed down into the input's behaviour list,
 * and an error resource id in the state turns on the field's error display.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.pl.login.ui.features.unremembereduser.common.Base64Image
import com.calnono.one.pl.login.ui.features.unremembereduser.common.MaxLengthInputRule
import com.calnono.one.pl.login.ui.features.unremembereduser.common.NikTextPreview
import com.calnono.one.pl.login.ui.features.unremembereduser.common.PassHelpLink
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicInputValidator
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidationState
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicViewState
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisterLoginLogo
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisterLoginSubtitle
import com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin.UnregisterLoginTitle
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import inputhandler.InputHandler
import resources.R

// Maximum number of characters of the magic input.
private const val MAX_CHARS_MAGIC = 20

/**
 * Draws nothing at all when the state has no base64 image, so no space is kept for it.
 */
@Composable
private fun renderMagicBase64Image(state: MagicViewState) {
    state.base64Image?.let {
        Base64Image(base64 = it)
    }
}

/**
 * Builds the accessibility, validation and decoration settings for the masked magic input and
 * draws it. errorMessageId is a string resource id; null means no error is shown.
 */
@Composable
private fun renderMagicTextInput(
    state: MagicViewState,
    magicValidator: MagicValidator,
    @StringRes errorMessageId: Int? = null,
    onValueChange: (String) -> Unit
) {
    // Fills the length label with the current length and the maximum, for example 7 of 20
    // characters.
    val counterDescription = StringLoader.getString(
        R.string.pl_login_unregister_magic_input_length_label,
        arrayOf(StringReplacement.number().withInt(state.magicValue.length),
        StringReplacement.number().withInt(MAX_CHARS_MAGIC))
    ).toString()
    val labelText = stringResource(R.string.pl_login_magic_screen_input_label)
    val fieldState = TextFieldState(
        textValue = TextFieldValue(state.magicValue),
        labelText = labelText
    )
    // Once the length reaches MAX_CHARS_MAGIC, the counter description becomes the last-character
    // message. With 20 characters the reader hears that message, and with 19 it hears the 19 of 20
    // counter.
    val labelState = if (state.magicValue.length >= MAX_CHARS_MAGIC) {
        stringResource(R.string.pl_login_accessibility_last_character)
    } else {
        counterDescription
    }
    val accessibility = TextFieldAccessibility(
        counterContentDescription = labelState,
        fontScaling = true,
        importantForAccessibility = true
    )
    // A null id gives a null message, and showError below is false in that case too.
    val errorMessage = errorMessageId?.let {
        stringResource(it)
    }
    // The behaviours are handed to InputHandler in this order, with the length rule first.
    // MaxLengthInputRule takes no argument, so MAX_CHARS_MAGIC in this file does not set its
    // limit.
    val textInputHandlerBehaviours = listOf(
        MaxLengthInputRule(),
        MagicInputValidator(
            magicValidator = magicValidator,
            errorMessage = errorMessage
        )
    )
    // remember keeps the same state holder across recompositions, so the field's controller is not
    // reset on every redraw.
    val inputHandler = remember { TextInputStateHolder() }
    // Reports only the plain text upward and returns the value unchanged, so the field keeps the
    // cursor and selection it was given.
    val onTextChanged = { value: TextFieldValue ->
        onValueChange(value.text)
        value
    }
    val interaction = TextInputInteraction(
        onTextChanged = onTextChanged,
        textInputHandlerBehaviours = InputHandler(textInputHandlerBehaviours),
        showError = errorMessageId != null,
        textInputController = inputHandler
    )
    // Autocorrect is off, and PasswordVisualTransformation masks each character on screen while
    // the real text still reaches onValueChange.
    val decoration = TextInputDecoration(
        type = TextInputType.Enabled,
        counterEnabled = true,
        showClearIcon = false,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.f()
        ),
        visualTransformation = PasswordVisualTransformation()
    )

    // Top padding comes from the shared Flame theme config, not a fixed dp value.
    FlameTextInput(
        modifier = Modifier
            .padding(top = FlameConfigState.config.spacing.inputTopPadding)
            .focusable(),
        accessibility = accessibility,
        fieldState = fieldState,
        decoration = decoration,
        interaction = interaction
    )
}

// Default validator: every value is accepted.
private fun validateMagicInput(value: String): MagicValidationState =
    MagicValidationState.VALID

/**
 * Public entry point for the screen. Unless the caller supplies its own magicValidator, every
 * input counts as valid.
 */
@Composable
fun StandardLoginView(
    modifier: Modifier,
    state: MagicViewState,
    onPassHelpClick: () -> Unit,
    magicValidator: MagicValidator = MagicValidator { value -> validateMagicInput(value) },
    onValueChange: (String) -> Unit
) {
    // Children are laid out top to bottom in call order. verticalScroll keeps the input and help
    // link reachable on small screens or with a large font scale.
    Column(
        modifier = modifier
            .background(Color.f())
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.g()
    ) {
        UnregisterLoginLogo()
        UnregisterLoginTitle()
        UnregisterLoginSubtitle()
        renderMagicBase64Image(state = state)
        NikTextPreview(nik = state.nik)
        // state.error is passed as the error resource id, so a null error hides the field's error
        // state.
        renderMagicTextInput(state, magicValidator, state.error, onValueChange)
        PassHelpLink(onPassHelpClick)
    }
}
