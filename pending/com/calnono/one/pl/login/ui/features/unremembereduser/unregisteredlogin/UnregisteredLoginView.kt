/*
 * Builds a scrollable login screen for entering a NIK. The screen shows a logo, a title, a
 * subtitle, a numeric text input and a help link. The caller owns the input text (state) and an
 * optional error string resource id. Each edit goes out through onNikChange and each accepted help
 * tap through onHelpClick. The field's value is rebuilt from state on every recomposition, so the
 * caller must pass edits back in as state for typed text to appear. Help taps are debounced
 * through a timestamp kept on TimestampHolder.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import accessibility.toAnnotatedString
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.util.android.TimestampHolder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.pl.login.ui.features.unremembereduser.common.MaxLengthInputRule
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.LoginDrawables
import inputrules.InputRulesValidator
import inputvalidation.ExceededLengthInputHandler
import strings.LoginStrings

/**
 * Lays out the five parts top to bottom, centred horizontally, on a white background. The default
 * validateNik returns VALID for any input, so unless a validator is passed, the validation handler
 * never reports a problem with the text itself.
 */
@Composable
fun UnregisteredLoginView(
    modifier: Modifier,
    state: String,
    nikError: Int? = null,
    validateNik: NikValidator = NikValidator { NikValidationState.VALID },
    onNikChange: (String) -> Unit,
    onHelpClick: () -> Unit
) {
    // Keeps a single TextInputStateHolder across recompositions, so the input does not get a fresh
    // holder each time state or nikError changes.
    val textInputStateHolder = remember { TextInputStateHolder() }
    // Remembered so the scroll position survives recomposition. The column scrolls when the
    // content is taller than the space given by modifier.
    val scroll = rememberScrollState()

    Column(
        modifier = modifier
            .background(Color.White)
            .verticalScroll(scroll)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UnregisterLoginLogo()
        UnregisterLoginTitle()
        UnregisterLoginSubtitle()
        // nikError is forwarded as a resource id. A non-null value both marks the field as in
        // error and supplies the message shown by the validation handler.
        NikTextInput(state, nikError, validateNik, onNikChange, textInputStateHolder)
        NikHelpLink(onHelpClick)
    }
}


/**
 * contentDescription is null, so accessibility services treat the logo as decorative. The test tag
 * still lets UI tests find it.
 */
@Composable
fun UnregisterLoginLogo() = Image(
    painter = painterResource(LoginDrawables.unregisteredLoginLogo),
    modifier = Modifier
        .padding(top = 26.dp, bottom = 42.dp)
        .semantics { testTag = UnregisteredLoginTag.Logo.tag },
    contentDescription = null
)

/**
 * Centred title text, styled from the current FlameConfigState typography.
 */
@Composable
fun UnregisterLoginTitle() {
    Text(
        text = stringResource(id = LoginStrings.unregisteredLoginTitle),
        modifier = Modifier
            .padding(top = 16.dp)
            .semantics { testTag = UnregisteredLoginTag.Title.tag },
        textAlign = TextAlign.Center,
        style = FlameConfigState.current.typography
            .title(true)
    )
}

/**
 * Centred subtitle, styled like the title but using the subtitle typography.
 */
@Composable
fun UnregisterLoginSubtitle() {
    Text(
        text = stringResource(id = LoginStrings.unregisteredLoginSubtitle),
        modifier = Modifier
            .padding(top = 16.dp)
            .semantics { testTag = UnregisteredLoginTag.Subtitle.tag },
        textAlign = TextAlign.Center,
        style = FlameConfigState.current.typography
            .subtitle(true)
    )
}

/**
 * Renders the NIK field as a number-keyboard input with a character counter. Its validation runs
 * two rules in list order: MaxLengthInputRule first, then ExceededLengthInputHandler, which is
 * built from the validator and the resolved error message.
 */
@Composable
private fun NikTextInput(
    state: String, textInputError: Int?,
    validateInput: NikValidator,
    onNikValueChange: (String) -> Unit, stateHolder: TextInputStateHolder
) {
    // Formats the counter description from the current length and 20. For state "12345" the
    // replacements are 5 and 20.
    val counterContentDescription = StringLoader.getString(
        resId = LoginStrings.nikInputCounterDescription,
        arrayOf(
            StringReplacement.value().withInt(state.length),
            StringReplacement.value().withInt(20)
        )
    ).toString()

    // onTextChanged forwards only the plain text to the caller. It then returns the same
    // TextFieldValue unchanged. isError depends only on whether an error id was passed, not on the
    // validators.
    FlameTextInput(
        modifier = Modifier
            .padding(top = 16.dp)
            .focusable()
            .imePadding()
            .semantics { testTag = UnregisteredLoginTag.NikInput.tag },
        accessibility = TextFieldAccessibility(
            progressContentDescription = true,
            counterEnabled = true,
            counterContentDescription = if (state.length >= 20) {
                // Once the text reaches 20 or more characters, the counter description becomes the
                // max-length message. For example, a 20-digit entry announces this message instead
                // of "20 of 20"-style counter text.
                stringResource(id = LoginStrings.nikInputMaxLengthDescription)
            } else {
                // Below 20 characters, the formatted counter text from above is used.
                counterContentDescription
            }
        ),
        data = TextFieldState(
            value = TextFieldValue(state),
            label = stringResource(id = LoginStrings.nikInputLabel)
        ),
        decoration = TextInputDecoration(
            type = TextInputType.Enabled,
            enabled = true,
            readOnly = false,
            keyboardType = KeyboardType.Number
        ),
        interactions = TextInputInteraction(
            validation = InputRulesValidator(
                listOf(
                    MaxLengthInputRule(),
                    ExceededLengthInputHandler(
                        validateInput,
                        textInputError?.let { stringResource(it) }
                    )
                )
            ),
            onTextChanged = {
                it.also { onNikValueChange(it.text) }
            },
            isError = textInputError != null,
            stateHolder = stateHolder
        )
    )
}

@Composable
private fun NikHelpLink(onHelpLinkAction: () -> Unit) {
    FlameActionLink(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .focusable()
            .semantics { testTag = UnregisteredLoginTag.NikHelp.tag },
        dataConfig = ActionLinkDataBuilder().apply {
            // The help text string is converted to an AnnotatedString for the action link's data.
            text = stringResource(id = LoginStrings.nikHelpLink).toAnnotatedString()
        }.build(),
        interaction = ActionLinkInteractionBuilder().apply {
            // Ignores clicks that come within 450 ms of the last accepted one
            onClick = {
                if (SystemClock.elapsedRealtime() - TimestampHolder.timestamp > 450L) {
                    // The stored time is updated only when a click is accepted, and before the
                    // callback runs. A click at 1000 ms after one at 500 ms passes (a gap of 500),
                    // while a click at 1300 ms is dropped (a gap of 300). A gap of exactly 450 is
                    // also dropped, because the check is a strict greater-than.
                    TimestampHolder.timestamp = SystemClock.elapsedRealtime()
                    // Runs only for accepted clicks. Any other code that reads or writes
                    // TimestampHolder.timestamp shares the same debounce window.
                    onHelpLinkAction()
                }
            }
        }.build()
    )
}
