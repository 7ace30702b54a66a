/*
 * Builds a password-setup screen: a scrolling column with a logo, title and subtitle, two password
 * fields and a save button at the end. The password text, the validity flag and each field's error
 * come from the caller, and every edit goes back out through the update callbacks, so the text is
 * never stored here. Only UI state is kept locally: a focus flag for each field, the text-input
 * state holders and the focus requesters. Focus moves in a fixed order: from the first field to
 * the second, then to the save button, and every path to the button hides the software keyboard.
 */
package com.calnono.one.pl.login.ui.features.velrero

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign

import buttons.ButtonAction
import buttons.ButtonContent

import com.calnono.flame.components.theme.config.FlameThemeConfig
import com.calnono.flame.components.view.v2.button.ending.PelmeTor
import com.calnono.flame.components.view.v2.button.ending.PelmeTorSize
import com.calnono.flame.components.view.v2.button.ending.PelmeTorStyle
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.one.pl.ui.velrero.PolandVelreRoValidationError

import images.Images

import strings.Strings

@Composable
fun UnauthorizedVelreRoView(
    modifier: Modifier,
    password: String,
    repeatPassword: String,
    areFieldsValid: Boolean,
    firstInputError: PolandVelreRoValidationError,
    secondInputError: PolandVelreRoValidationError,
    updateFirstInput: (String) -> Unit,
    updateSecondInput: (String) -> Unit,
    onButtonClick: () -> Unit
) {
    // The keyboard controller can be null when no software keyboard is available, so every call on
    // it uses a safe call.
    val keyboardManager = LocalSoftwareKeyboardController.current
    val scrollMode = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Each field has its own flag. A flag changes only through that field's updateVisibility
    // callback and is passed back to the same field as isPasswordVisible, so the two fields never
    // share a value.
    var isFirstInputFocused by remember { mutableStateOf(false) }
    var isSecondInputFocused by remember { mutableStateOf(false) }
    // The holders and requesters are wrapped in remember, so the same instances are reused on
    // every recomposition and focus links between them stay valid.
    val firstInputStateHolder = remember { TextInputStateHolder() }
    val firstInputFocusRequester = remember { FocusRequester() }
    val secondInputFocusRequester = remember { FocusRequester() }
    val secondInputStateHolder = remember { TextInputStateHolder() }
    var isSecondInputAutoFocusedOnce by remember { mutableStateOf(false) }
    // This requester is attached to the save button through its modifier below. It must stay
    // attached for the requestFocus call in the second field's action to work.
    val buttonFocusRequester = remember { FocusRequester() }
    // This scope belongs to this composition and is cancelled when the screen leaves it. Only the
    // first field receives it.
    val coroutineScope = rememberCoroutineScope()
    if (!areFieldsValid) {
        isSecondInputAutoFocusedOnce = false
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollMode)
            .background(FlameThemeConfig.current().colors().backgroundColor())
            .padding(FlameThemeConfig.current().spacing().contentSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.padding(top = FlameThemeConfig.current().spacing().topSpacing))
        UnauthorizedLogo()
        Spacer(Modifier.padding(top = FlameThemeConfig.current().spacing().contentSpacing()))
        UnauthorizedTitle()
        Spacer(Modifier.padding(top = FlameThemeConfig.current().spacing().contentSpacing()))
        UnauthorizedSubtitle()
        Spacer(Modifier.padding(top = FlameThemeConfig.current().spacing().contentSpacing()))
        // The first field gets the focus manager and the second field's requester as its next
        // target, which joins the two fields in the focus order.
        VelreRoPasswordInput(
            password = password,
            isPasswordVisible = isFirstInputFocused,
            inputFocusRequester = firstInputFocusRequester,
            inputStateHolder = firstInputStateHolder,
            inputError = firstInputError,
            updateInput = updateFirstInput,
            coroutineScope = coroutineScope,
            focusManager = focusManager,
            nextFocusRequester = secondInputFocusRequester,
            updateVisibility = { isFirstInputFocused = it }
        )
        Spacer(Modifier.padding(top = FlameThemeConfig.current().spacing().contentSpacing()))
        // On the second field's action, the keyboard is hidden first and then focus moves to the
        // save button. The button is always the last stop in the focus chain.
        VelreRoRepeatPasswordInput(
            password = repeatPassword,
            isPasswordVisible = isSecondInputFocused,
            inputFocusRequester = secondInputFocusRequester,
            inputStateHolder = secondInputStateHolder,
            inputError = secondInputError,
            updateInput = updateSecondInput,
            onAction = {
                keyboardManager?.hide()
                buttonFocusRequester.requestFocus()
            },
            updateVisibility = { isSecondInputFocused = it }
        )
        // Pushes the save button to the bottom of the screen
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.padding(top = FlameThemeConfig.current().spacing().contentSpacing()))
        // The caller overrides only the modifier and onClick, so the button text comes from the
        // default textResId.
        UnauthorizedSaveButton(
            modifier = Modifier.focusRequester(buttonFocusRequester),
            onClick = onButtonClick
        )
    }
}

/**
 * The logo has a null contentDescription, so accessibility services treat it as decorative. The
 * test tag still lets UI tests find it.
 */
@Composable
private fun UnauthorizedLogo() {
    val painterLogo = painterResource(Images.unauthorizedLogo)
    Image(
        painter = painterLogo,
        contentDescription = null,
        modifier = Modifier.semantics {
            testTag = UnauthorizedViewTag.ImageTag.instance
        }
    )
}

/**
 * The title text is centred so that it lines up with the horizontally centred column.
 */
@Composable
private fun UnauthorizedTitle() {
    val titleText = stringResource(Strings.unauthorizedTitle)
    Text(
        text = titleText,
        modifier = Modifier.semantics {
            testTag = UnauthorizedViewTag.TitleTag.instance
        },
        textAlign = TextAlign.Center,
        style = FlameThemeConfig.current().typography().titleStyle.invoke(true)
    )
}

@Composable
private fun UnauthorizedSubtitle() {
    val subtitleText = stringResource(Strings.unauthorizedSubtitle)
    Text(
        text = subtitleText,
        modifier = Modifier.semantics {
            testTag = UnauthorizedViewTag.SubtitleTag.instance
        },
        textAlign = TextAlign.Center,
        style = FlameThemeConfig.current().typography().subtitleStyle().invoke(true)
    )
}

/**
 * If neither argument is passed, the button shows Strings.unauthorizedSaveButton and a click does
 * nothing beyond hiding the keyboard.
 */
@Composable
private fun UnauthorizedSaveButton(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int = Strings.unauthorizedSaveButton,
    onClick: () -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The padding and test tag are added after the caller's modifier. This keeps the caller's
    // focusRequester on the outermost node of the button.
    PelmeTor(
        modifier = modifier
            .padding(FlameThemeConfig.current().spacing().contentSpacing())
            .semantics {
                testTag = UnauthorizedViewTag.ButtonTag.instance
            },
        state = ButtonContent(text = stringResource(textResId)),
        appearance = PelmeTorStyle(
            type = PelmeTorType.Primary(true),
            size = PelmeTorSize.Large
        ),
        action = ButtonAction(
            onClick = {
                keyboardController?.hide()
                onClick()
            }
        )
    )
}
