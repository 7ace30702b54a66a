/*
 * Builds a search text field and hands it to FlameTextInput, made of outer padding, a state with a
 * label, placeholder and search icon, an enabled or disabled decoration, and an interaction whose
 * callbacks pass the text to the caller. Typing reports the new text through onValueChange and
 * clearing reports an empty string, so the caller holds the query and acts on it.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.components.icon.IconData
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import resources.StringIds
import theme.FlameTheme

@Composable
fun SearchFavoritesInput(
    theme: FlameTheme,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit
) {
    val modifier = Modifier
        .padding(
            start = theme.spacing.large,
            top = theme.spacing.large,
            end = theme.spacing.large,
            bottom = theme.spacing.medium,
        )
        .fillMaxWidth()

    // The state starts from an empty TextFieldValue and is built again on every call, with the
    // label and placeholder read from string resources.
    val state = TextFieldState(
        textValue = TextFieldValue(""),
        labelText = StringLoader.getString(StringIds.searchFavouritesLabel).toString(),
        placeholderText = StringLoader.getString(StringIds.searchFavouritesPlaceholder).toString(),
        iconLeft = IconData(
            keyIcon = FlameImage.Resource(IconKeys.search),
            keyIconDescription = FlameImage.Resource(IconKeys.search)
        )
    )

    // enabled defaults to true, so callers pass false only when the field should look disabled.
    val decoration = TextInputDecoration(
        type = if (enabled) TextInputType.Enabled else TextInputType.Disabled
    )

    // The value callback passes only the plain text to the caller and returns the same
    // TextFieldValue unchanged. The clear callback reports an empty query through the same
    // onValueChange.
    val useCase = TextInputInteraction(
        onClearClick = { onValueChange("") },
        onValueChange = { value ->
            onValueChange(value.text)
            value
        }
    )

    // The accessibility placeholder uses its own description string, separate from the visible
    // placeholder text set in the state.
    FlameTextInput(
        modifier = modifier,
        accessibility = TextFieldAccessibility(
            focusable = true,
            placeholder = StringLoader.getString(StringIds.searchFavouritesDescription).toString()
        ),
        data = state,
        decoration = decoration,
        useCase = useCase
    )
}
