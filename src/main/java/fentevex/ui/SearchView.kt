/*
 * Draws a search bar: a bordered, rounded 48dp row holding a search icon and a text area. The
 * caller owns the text: `query` is shown in the editable field and each edit is passed to
 * `onTextChange`, so the field only changes when the caller feeds back a new `query`. While
 * `query` is blank, `input` is drawn as read-only placeholder text under the editable field.
 */
package fentevex.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import ui.resources2.DrawableIds

@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    query: String,
    input: String,
    onTextChange: (String) -> Unit,
) {
    // Read here, in composable scope, because the keyboard Done callback later runs outside
    // composition and cannot read the composition local itself.
    val focusManager = LocalFocusManager.current
    // Both fields share this style, so the placeholder and the typed text look alike and line up.
    val defaultTextStyle = OneTextStyle.regular(false)
        .copy(color = AppColorPalette.color08)
    val icon = painterResource(DrawableIds.searchIcon)

    Row(
        modifier = modifier
            .border(width = 1.dp, color = AppColorPalette.color20, shape = RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .height(48.dp)
            .background(AppColorPalette.color06)
            .padding(
                horizontal =12.dp,
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(painter = icon, null)

        Spacer(modifier = Modifier.width(8.dp))

        // Stacks both fields at the same start position; the one declared later is drawn on top.
        Box(contentAlignment = Alignment.CenterStart) {
            // Placeholder text shown while the query is empty
            if (query.isBlank()) {
                // Read-only and not single-line, so a long placeholder can wrap; it leaves
                // composition as soon as `query` has non-blank text.
                BasicTextField(
                    value = input,
                    onValueChange = { onTextChange(it) },
                    textStyle = defaultTextStyle,
                    singleLine = false,
                    readOnly = true,
                )
            }

            // Declared after the placeholder, so it sits on top of it. Pressing Done drops focus
            // from this field.
            BasicTextField(
                modifier = Modifier.fillMaxWidth(),
                value = query,
                onValueChange = { onTextChange(it) },
                textStyle = defaultTextStyle,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                singleLine = true,
            )

        }
    }
}
