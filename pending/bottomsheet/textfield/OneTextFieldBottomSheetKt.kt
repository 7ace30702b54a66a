/*
 * Shows a panel with a title, body text, a character counter, a text input and a confirm button,
 * all driven by one Compose state, `text`. The input view writes every change into `text`. Two
 * derived values, the length and the button state, are computed from it. Each AndroidView's update
 * block re-reads these values to refresh the counter, the error display and the button. The button
 * hands the trimmed text to `onConfirm`.
 */
package bottomsheet.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import colors.OneColors
import com.calnono.one.components.view.button.OneFloatingButton
import com.calnono.one.components.view.button.OneFloatingButtonState
import com.calnono.one.components.view.input.OneInputState
import com.calnono.one.components.view.input.regular.OneInputRegularView
import com.calnono.one.components.view.textview.OneLabelView
import com.calnono.one.components.view.textview.OneLabelViewState
import filters.toAllowChars
import res.R
import typography.OneTypography
import ui.testTagAndDescription
import ui.toAnnotatedString

@Composable
fun OneTextFieldView(params: OneTextFieldBottomSheetParams, onConfirm: (CharSequence) -> Unit) {
    // The starting text is cut to `maxLength`, so an `initialValue` of "abcdef" with `maxLength` 4
    // starts as "abcd". A null initial value stays null.
    var text by remember { mutableStateOf(params.initialValue?.take(params.maxLength)) }
    // A null text counts as length 0, so the counter shows "0/max" before any input.
    val textLength by remember { derivedStateOf { text?.length ?: 0 } }
    val buttonState by remember {
        derivedStateOf {
            // The button is disabled when the text is null, empty or only whitespace, when it is
            // over the limit, or when it still equals `initialValue`. For example, with
            // `maxLength` 10 the text "hello " (length 6) enables the button as long as it differs
            // from the initial value.
            if (text.isNullOrBlank() || textLength > params.maxLength || text == params.initialValue)
                OneFloatingButtonState.DISABLE
            else
                OneFloatingButtonState.RED
        }
    }

    Column(
        modifier = Modifier
            .background(OneColors.OCrimsonColor)
            .padding(
                start = 16.dp,
                top = 4.dp,
                end = 16.dp,
                bottom = 24.dp,
            ),
    ) {
        Text(
            text = params.title.toAnnotatedString(),
            style = OneTypography.h3(true),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .testTagAndDescription("oneTextFieldBottomSheetTitle", params.title.toString())
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = params.body.toAnnotatedString(),
            style = OneTypography.body(true),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .testTagAndDescription("oneTextFieldBottomSheetText", params.body.toString())
        )

        Spacer(modifier = Modifier.height(20.dp))

        AndroidView(
            modifier = Modifier.align(Alignment.End),
            factory = { context ->
                OneLabelView(context).apply {
                    // COUNTER state makes the label show `actionText`, which the update block
                    // rewrites as "length/max" on every recomposition that reads `textLength`.
                    state = OneLabelViewState.COUNTER
                    suffixIdTag = "oneLabelView"
                }
            },
            update = { labelView ->
                labelView.actionText = "$textLength/${params.maxLength}"
            }
        )

        Spacer(modifier = Modifier.height(8.dp))

        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                OneInputRegularView(context).apply {
                    params.hint?.let { hintMessage = it }
                    // The factory runs only once, so this seeds the view with the truncated
                    // starting text. After that the view holds the text and pushes changes back
                    // through the listener below.
                    text?.let { setText(it) }
                    maxLength = params.maxLength
                    suffixIdTag = "oneInputRegularView"
                    params.allowedChars?.let { allowed ->
                        inputFilters += allowed.toAllowChars()
                    }
                    // The text is stored untrimmed, so surrounding spaces count toward the length
                    // and the counter. Trimming happens only on confirm.
                    setOnTextChangedNoTrim { s ->
                        text = s
                    }
                }
            },
            update = { inputView ->
                if (text.isNullOrBlank() && !params.emptyError.isNullOrEmpty()) {
                    // The empty-text error is checked before the max-length error, so it wins when
                    // both could apply. Each error is shown only if its message is non-empty.
                    inputView.errorMessage = params.emptyError
                    inputView.state = OneInputState.ERROR
                    // The content description is replaced with a fixed resource string describing
                    // the error, rather than the custom error message.
                    inputView.contentDescription =
                        inputView.resources.getString(R.string.oc_one_text_field_bottom_sheet_error_empty)
                } else if (textLength > params.maxLength && !params.maxLengthError.isNullOrEmpty()) {
                    inputView.errorMessage = params.maxLengthError
                    inputView.state = OneInputState.ERROR
                    inputView.contentDescription =
                        inputView.resources.getString(R.string.oc_one_text_field_bottom_sheet_error_max_length)
                } else if (inputView.state == OneInputState.ERROR) {
                    // The input leaves ERROR only when neither error applies. It goes back to
                    // FOCUSED, and any state other than ERROR is left as it is.
                    inputView.state = OneInputState.FOCUSED
                }
            }
        )

        Spacer(modifier = Modifier.height(24.dp))

        AndroidView(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            factory = { context ->
                OneFloatingButton(context).apply {
                    // The click passes the text trimmed of surrounding whitespace, so "  ab " is
                    // sent as "ab".
                    clickAction = {
                        onConfirm(text!!.trim())
                    }
                    labelTitle = params.buttonLabel
                    // The button label scales with the system font size.
                    fontScaling = true
                }
            },
            update = { fab ->
                fab.state = buttonState
                fab.customContentDescription =
                    fab.resources.getString(R.string.oc_floating_button_one_description) +
                            fab.resources.getString(
                                if (buttonState == OneFloatingButtonState.DISABLE) R.string.accessibility_disabled else R.string.accessibility_enabled
                            )
            }
        )
    }
}
