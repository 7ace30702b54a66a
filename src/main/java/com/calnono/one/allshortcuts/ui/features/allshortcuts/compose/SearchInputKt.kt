/*
 * Shows a full-width search field with a search icon and a localized placeholder. The field starts
 * from searchText, or from an empty value when it is null. Each text change is passed to onSearch
 * as a plain string.
 */
package com.calnono.one.allshortcuts.ui.features.allshortcuts.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import resources.ResourceIds
import app.components.icon.IconData
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme
import ui.resources2.DrawableIds

@Composable
fun SearchInput(
    theme: FlameTheme,
    searchText: String? = null,
    onSearch: (String) -> Unit
) {
    // Medium spacing goes on the start, end and top sides, with small spacing below, next to the
    // content that follows.
    val modifier = Modifier
        .padding(
            start = theme.spacing.medium,
            end = theme.spacing.medium,
            top = theme.spacing.medium,
            bottom = theme.spacing.small
        )
        .fillMaxWidth()
    // The state is not remembered here, so every recomposition rebuilds it from searchText. The
    // icon's testTag lets UI tests find it.
    val state = TextFieldState(
        textValue = TextFieldValue(searchText ?: ""),
        placeholderText = StringLoader.getString(ResourceIds.placeholderResId).toString(),
        iconLeft = IconData(
            imageEnabled = FlameImage.Resource(DrawableIds.ic_search_enabled),
            testTag = "allShortcuts_Icn_search",
        )
    )
    // Lets the text follow the system font scale, and gives the remove icon a localized
    // description.
    val accessibility = TextFieldAccessibility(
        fontScaling = true,
        removeIconContentDescription = StringLoader.getString(ResourceIds.removeIconDescriptionResId)
            .toString()
    )
    FlameTextInput(
        data = state,
        accessibility = accessibility,
        interaction = TextInputInteraction(
            onTextChanged = {
                it.apply { onSearch(it.text) }
            }
        ),
        modifier = modifier
    )
}
