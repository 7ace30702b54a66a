/*
 * Renders a scrollable PIN-change screen: an icon and texts, a debounced forgot-PIN link, masked
 * inputs for the new PIN and its repeat, and an optional error alert with a retry action. The
 * caller owns the entered text and focus flags; each keystroke goes out through the change
 * callbacks and comes back as the pin and repeatPin parameters. When the first input reaches four
 * characters, the repeat input is scrolled into view and asked once to take focus; four repeat
 * characters fire the advance callback. Focus changes on either input are spoken through one
 * shared AccessibilityEvent.
 */
package com.calnono.one.pl.gartavo.ui.features.pin

import android.content.Context
import android.os.Build
import android.os.SystemClock
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInput
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputData
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputDecoration
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputInteraction
import com.calnono.flame.components.view.v2.code.FlameAuthenticationInputsAccessibility
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinForgotPinTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinIconTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinInputTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinLabelPinTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinPinTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinRepeatInputTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinRepeatLabelTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinTextTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinTitleTag
import com.calnono.one.pl.gartavo.ui.features.pin.ChangePinTag.ChangePinViewErrorTag
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.resources5.ResourceIds2
import app.res2.DrawableIds
import debounce.FocusTimestamp
import uikit.asTextValue
import uikit.withTestTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless screen entry point: every value shown comes from the parameters, and every user action
 * is reported through a callback.
 */
@Composable
internal fun GartaVoPinChangeView(
    modifier: Modifier,
    pin: CharSequence,
    repeatPin: CharSequence,
    forgotPinFocus: Boolean,
    pinFocus: Boolean,
    errorMessage: String?,
    onPinChanged: (String) -> Unit,
    onRepeatPinChanged: (String) -> Unit,
    onForgotPin: () -> Unit,
    onRetry: () -> Unit,
    onAdvanceToConfirm: () -> Unit
) {
    // The column scrolls vertically with this state, which lets the repeat input's
    // BringIntoViewRequester scroll it on screen once the first PIN is complete.
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .background(FlameConfigState.flameStyle.colors.systemOutline)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Children are stacked in call order and centred horizontally by the column.
        TopSection()
        ForgotPinLink(forgotPinFocus, onForgotPin)
        // Both per-input errors are passed as null here, so errors on this screen only appear
        // through the alert below.
        PinInputSection(
            pin,
            repeatPin,
            pinFocus,
            inputPinError = null,
            inputRepeatPinError = null,
            onPinChanged = onPinChanged,
            onRepeatPin = onRepeatPinChanged,
            onAdvance = onAdvanceToConfirm
        )
        // The alert is composed only while errorMessage is non-null; dropping it back to null
        // removes the alert and its focus effect.
        errorMessage?.let { ErrorMessage(it, onRetry) }
    }
}

@Composable
private fun TopSection() {
    Image(
        modifier = Modifier
            .size(width = 32.dp, height = 40.dp)
            .withTestTag(ChangePinIconTag.tag),
        painter = painterResource(id = DrawableIds.changePinIcon),
        contentDescription = null
    )
    Text(
        text = StringLoader.getString(ResourceIds2.changePinTitle),
        modifier = Modifier
            .padding(top = 16.dp)
            .withTestTag(ChangePinTitleTag.tag),
        textAlign = TextAlign.Center,
        style = FlameConfigState.flameStyle.typography.H600(true)
    )

    Text(
        text = StringLoader.getString(ResourceIds2.changePinDescription),
        modifier = Modifier
            .padding(top = 12.dp)
            .withTestTag(ChangePinTextTag.tag),
        textAlign = TextAlign.Center,
        style = FlameConfigState.flameStyle.typography.R300(true)
    )
}

@Composable
private fun ForgotPinLink(
    forgotPinFocus: Boolean,
    onExecuteNavigation: () -> Unit
) {
    // Remembered so that the same requester stays attached to the link across recompositions and
    // the delayed effect below targets it.
    val forgotPinFocusRequester = remember { FocusRequester() }
    FlameActionLink(
        modifier = Modifier
            .padding(top = 12.dp)
            .focusRequester(forgotPinFocusRequester)
            .focusable()
            .withTestTag(ChangePinForgotPinTag.tag),
        data = ActionLinkDataBuilder().apply {
            text(StringLoader.getString(ResourceIds2.forgotPinLink))
        }.build(),
        interaction = ActionLinkInteractionBuilder().apply {
            onClick {
                // Clicks are debounced against the timestamp held by FocusTimestamp, using the
                // monotonic elapsedRealtime clock.
                val currentTimestamp = SystemClock.elapsedRealtime()
                val timeSinceLastFocus = currentTimestamp - FocusTimestamp.getTimestamp()

                // Navigation runs only when strictly more than 450 ms have passed; for a stored
                // 10,000 and a click at 10,300 the gap is 300, so the click is ignored and the
                // timestamp is not updated.
                if (timeSinceLastFocus > FOCUS_DEBOUNCE_INTERVAL_MS) {
                    // Storing the new time makes any further click within the next 450 ms a no-op.
                    FocusTimestamp.setTimestamp(SystemClock.elapsedRealtime())
                    onExecuteNavigation()
                }
            }
        }.build()
    )

    // Keyed on the flag, so the effect restarts whenever it changes and requests focus only when
    // it becomes or stays true.
    LaunchedEffect(forgotPinFocus) {
        if (forgotPinFocus) {
            // A 100 ms pause comes before the request, presumably so that the link is laid out and
            // attached first.
            delay(FOCUS_INITIAL_DELAY_MS)
            forgotPinFocusRequester.requestFocus()
        }
    }
}

@Composable
internal fun PinInputSection(
    pin: CharSequence,
    repeatPin: CharSequence,
    pinFocus: Boolean,
    inputPinError: String? = null,
    inputRepeatPinError: String? = null,
    @StringRes pinLabelRes: Int = ResourceIds2.pinLabel,
    @StringRes repeatPinLabelRes: Int = ResourceIds2.repeatPinLabel,
    onPinChanged: (String) -> Unit,
    onRepeatPin: (String) -> Unit,
    onAdvance: () -> Unit = {}
) {
    // Scope tied to this composable, needed because bringIntoView is a suspend call made from a
    // non-composable input callback.
    val scope = rememberCoroutineScope()
    // Set once the PIN is complete so that the repeat input asks for focus on the next composition
    val focusRepeatPin = remember { mutableStateOf(false) }
    // Last known focus of the first input, so that an announcement is sent only on an
    // unfocused-to-focused change.
    val isInputPinActive = remember { mutableStateOf(false) }
    // Same focus-edge tracking for the repeat input.
    val isRepeatPinActive = remember { mutableStateOf(false) }
    // Each label is used twice: as visible text and as the spoken announcement, with the other
    // input's label removed from the shared event.
    val description = StringLoader.getString(pinLabelRes)

    // Converted to String because the semantics contentDescription of each label takes a String.
    val descriptionConfirm = StringLoader.getString(ResourceIds2.pinLabelDescription).toString()
    val descriptionRepeatConfirm = StringLoader.getString(ResourceIds2.repeatPinLabelDescription).toString()
    val repeatDescription = StringLoader.getString(repeatPinLabelRes)
    val context = LocalContext.current
    // Looked up once per composition lifetime instead of on every recomposition.
    val accessibilityManager = remember {
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
    // A single event is reused by both inputs, so its text list carries over from one announcement
    // to the next.
    val accessibilityEvent = remember { obtainAccessibilityEvent() }
    val pinFocusRequester = remember { FocusRequester() }
    // Attached to the repeat input's modifier and triggered from handlePinInput.
    val repeatPinBringIntoViewRequester = remember { BringIntoViewRequester() }

    Text(
        text = description,
        modifier = Modifier
            .semantics { contentDescription = descriptionConfirm }
            .padding(top = 16.dp)
            .withTestTag(ChangePinLabelPinTag.tag),
        style = FlameConfigState.flameStyle.typography.W1200(true)
    )
    // The first input reads its value from pin and, when pinFocus is true, asks for focus both
    // through its decoration and through the effect at the end.
    FlameAuthenticationInput(
        Modifier
            .padding(top = 4.dp)
            .focusRequester(pinFocusRequester)
            .withTestTag(ChangePinInputTag.tag),
        FlameAuthenticationInputsAccessibility(
            inputDescription = StringLoader.getString(ResourceIds2.codeInputDescription).text,
            digitDescription = StringLoader.getString(ResourceIds2.codeInputDigitDescription).text
        ),
        FlameAuthenticationInputData(
            value = pin.toString(),
            error = inputPinError
        ),
        FlameAuthenticationInputDecoration(
            isSecure = true,
            isReadOnly = false,
            requestFocus = pinFocus
        ),
        FlameAuthenticationInputInteraction(
            {
                // The first callback receives the entered text; focusRepeatPin is passed in as the
                // state to set when the PIN is complete.
                handlePinInput(onPinChanged, scope, focusRepeatPin, repeatPinBringIntoViewRequester, it)
            },
            {
                // The second callback receives the focus state; the repeat label is passed as the
                // text to remove from the shared event.
                announcePinState(
                    isInputPinActive,
                    accessibilityManager,
                    accessibilityEvent,
                    description,
                    repeatDescription,
                    it
                )
            }
        ),
        ChangePinPinTag.tag
    )

    Text(
        text = repeatDescription,
        modifier = Modifier
            .semantics { contentDescription = descriptionRepeatConfirm }
            .padding(top = 16.dp)
            .withTestTag(ChangePinRepeatLabelTag.tag),
        style = FlameConfigState.flameStyle.typography.W1200(true)
    )
    // The repeat input uses a fixed length of 4, matching the four-character checks in both input
    // handlers.
    FlameAuthenticationInput(
        Modifier
            .padding(top = 4.dp)
            .bringIntoViewRequester(repeatPinBringIntoViewRequester)
            .withTestTag(ChangePinRepeatInputTag.tag),
        FlameAuthenticationInputsAccessibility(
            inputDescription = StringLoader.getString(ResourceIds2.codeInputDescription).text,
            digitDescription = StringLoader.getString(ResourceIds2.codeInputDigitDescription).text
        ),
        FlameAuthenticationInputData(
            length = 4,
            value = repeatPin.toString(),
            error = inputRepeatPinError
        ),
        FlameAuthenticationInputDecoration(
            isSecure = true,
            isReadOnly = false,
            // The request is consumed so that it is made only once
            requestFocus = focusRepeatPin.value.also { focusRepeatPin.value = false }
        ),
        FlameAuthenticationInputInteraction(
            {
                // Passes focusRepeatPin in, so a completed repeat also clears any pending focus
                // request.
                handleRepeatPinInput(onRepeatPin, onAdvance, focusRepeatPin, it)
            },
            {
                // The labels are swapped compared with the first input, so the event ends up
                // holding only the label of the input that has just gained focus.
                announceRepeatPinState(
                    isRepeatPinActive,
                    accessibilityManager,
                    accessibilityEvent,
                    repeatDescription,
                    description,
                    it
                )
            }
        ),
        ChangePinRepeatInputTag.tag
    )

    // Keyed on pinFocus, so a change from false to true requests focus on the first input again.
    LaunchedEffect(pinFocus) {
        if (pinFocus) {
            pinFocusRequester.requestFocus()
        }
    }
}

@Suppress("SameParameterValue")
@Composable
private fun ErrorMessage(
    message: String,
    onExecuteNavigation: () -> Unit
) {
    // The Box, not the alert itself, is the focus target and merges its children's semantics, so
    // the alert is read as one unit.
    val errorFocusRequester = remember { FocusRequester() }
    Spacer(modifier = Modifier.height(16.dp))
    Box(
        modifier = Modifier
            .focusRequester(errorFocusRequester)
            .focusable()
            .withTestTag(ChangePinViewErrorTag.tag)
            .semantics(mergeDescendants = true) {}
    ) {
        FlameAlert(
            data = AlertDataBuilder().apply { text(message.asTextValue()) }.build(),
            decoration = AlertDecoration.Error,
            interaction = AlertInteractionBuilder().apply { onAction(onExecuteNavigation) }.build(),
            accessibility = AlertAccessibilityBuilder().apply {
                label(StringLoader.getString(ResourceIds2.errorAlertAccessibilityLabel).toString())
            }.build(),
            testTag = ChangePinViewErrorTag.tag
        )
    }

    // Keyed on Unit, so focus moves to the alert only when it enters composition; a new message
    // text while it is already shown does not refocus it.
    LaunchedEffect(Unit) {
        delay(FOCUS_INITIAL_DELAY_MS)
        errorFocusRequester.requestFocus()
    }
}

/**
 * Edge detector for the repeat input: with the state false and isFocused true it announces and
 * sets the state to true, later true callbacks do nothing, and a false callback resets it so that
 * the next focus announces again.
 */
private fun announceRepeatPinState(
    repeatPinFocused: MutableState<Boolean>,
    accessibilityManager: AccessibilityManager,
    event: AccessibilityEvent,
    description: CharSequence,
    descriptionToRemove: CharSequence,
    isFocused: Boolean
) {
    val isTransitioningToFocus = !repeatPinFocused.value && isFocused
    if (isTransitioningToFocus) {
        sendAccessibilityAnnouncement(
            accessibilityManager,
            event,
            description.toString(),
            descriptionToRemove.toString()
        )
        repeatPinFocused.value = true
    }
    if (!isFocused) {
        repeatPinFocused.value = false
    }
}

/**
 * Forwards every change first, then fires onAdvance only when exactly four characters are present;
 * three or five characters do not advance.
 */
private fun handleRepeatPinInput(
    onPinInput: (String) -> Unit,
    onAdvance: () -> Unit,
    repeatPinFocused: MutableState<Boolean>,
    inputText: String
) {
    onPinInput(inputText)
    if (inputText.length == 4) {
        onAdvance()
        // Clears the pending repeat-focus flag so that the repeat input does not ask for focus
        // again after advancing.
        repeatPinFocused.value = false
    }
}

/**
 * Below API 30 the event comes from the static AccessibilityEvent.obtain; from API 30 up,
 * PinAccessibilityEvents.createEvent is used instead.
 */
internal fun obtainAccessibilityEvent() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    PinAccessibilityEvents.createEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
} else {
    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
}

/**
 * Does nothing, and leaves the event text untouched, while accessibility is disabled.
 */
private fun sendAccessibilityAnnouncement(
    accessibilityManager: AccessibilityManager,
    accessibilityEvent: AccessibilityEvent,
    message: String,
    messageToRemove: String?
) {
    if (accessibilityManager.isEnabled) {
        // Removing the previous label before adding the new one keeps the reused event from
        // collecting both labels; for example, a list holding the PIN label becomes just the
        // repeat label.
        messageToRemove?.let {
            accessibilityEvent.text.remove(messageToRemove)
        }
        accessibilityEvent.text.add(message)
        accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
    }
}

/**
 * Same focus-edge logic as announceRepeatPinState, applied to the first input with its own
 * tracking state.
 */
private fun announcePinState(
    pinFocused: MutableState<Boolean>,
    accessibilityManager: AccessibilityManager,
    event: AccessibilityEvent,
    description: CharSequence,
    descriptionToRemove: CharSequence,
    isFocused: Boolean
) {
    val isTransitioningToFocus = !pinFocused.value && isFocused
    if (isTransitioningToFocus) {
        sendAccessibilityAnnouncement(
            accessibilityManager,
            event,
            description.toString(),
            descriptionToRemove.toString()
        )
        pinFocused.value = true
    }
    if (!isFocused) {
        pinFocused.value = false
    }
}

/**
 * pinFocused here is the focusRepeatPin state of PinInputSection; setting it to true makes the
 * repeat input request focus on its next composition.
 */
private fun handlePinInput(
    onPinInput: (String) -> Unit,
    onCoroutineScope: CoroutineScope,
    pinFocused: MutableState<Boolean>,
    onBringIntoView: BringIntoViewRequester,
    inputText: String
) {
    onPinInput(inputText)
    if (inputText.length == 4) {
        // Launched because bringIntoView suspends until the scroll finishes; the launch is
        // cancelled if PinInputSection leaves composition.
        onCoroutineScope.launch { onBringIntoView.bringIntoView() }
        pinFocused.value = true
    }
}

/**
 * Minimum gap, compared with strictly greater, between two accepted forgot-PIN clicks.
 */
private const val FOCUS_DEBOUNCE_INTERVAL_MS = 450L
/**
 * Wait before the forgot-PIN link and the error alert request focus.
 */
private const val FOCUS_INITIAL_DELAY_MS = 100L
