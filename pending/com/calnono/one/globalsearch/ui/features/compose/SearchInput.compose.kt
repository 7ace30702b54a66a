/*
 * Shows a search field whose text the caller controls. Each edit is reported through
 * onTextChanged, and the field shows whatever searchText is passed back in. While searchText is
 * empty, an intro heading animates in above the field, and it animates out once there is text. A
 * non-null contextualizedSearch is sent to onTextChanged once for each distinct value, which
 * starts a search without any typing.
 */
package com.calnono.one.globalsearch.ui.features.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.input.TextFieldValue
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputStateHolder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.Drawables
import theme.FlameTheme
import app.components.icon.IconData
import app.torladex.compose.IconSource
import resources.R
import testtags.automation

@Composable
fun SearchInput(
    flameTheme: FlameTheme,
    searchText: String,
    contextualizedSearch: String?,
    onTextChanged: (String) -> Unit
) {

    // remember gives the input the same holder instance on every recomposition instead of a new
    // one each time.
    val stateHolder = remember { TextInputStateHolder() }

    // Reports the contextualized search to the caller whenever it changes
    contextualizedSearch?.let {
        // Because the effect is keyed on the value, it runs again only when contextualizedSearch
        // becomes a different string. A null value launches nothing. If the value becomes null and
        // then returns, the effect leaves and re-enters composition, so it sends again.
        LaunchedEffect(it) {
            onTextChanged(it)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = flameTheme.colors().background())
    ) {

        // The intro heading is visible only while the query is empty. Typing one character hides
        // it with an animation.
        AnimatedVisibility(visible = searchText.isEmpty()) {
            // Heading semantics lets screen readers jump to this text as a heading.
            Text(
                text = StringLoader.getString(R.string.app_global_search_list_search_ticker).toString(),
                modifier = Modifier
                    .semantics { heading() }
                    .automation("searchInfo")
                    .fillMaxWidth()
                    .padding(
                        start = flameTheme.spacing().medium,
                        top = flameTheme.spacing().medium,
                        end = flameTheme.spacing().medium
                    ),
                style = flameTheme.typography().bodyText()(true)
            )
        }

        // The field's value is rebuilt from searchText on every recomposition. The change callback
        // forwards only the text and returns the value unchanged, so what the field shows depends
        // on the caller updating searchText.
        FlameTextInput(
            data = TextFieldState(
                textValue = TextFieldValue(text = searchText),
                labelText = StringLoader.getString(R.string.app_global_search_list_search_hint).toString(),
                helperText = StringLoader.getString(R.string.app_global_search_list_search_hint_bold)
                    .toString(),
                iconLeft = IconData(imageResId = IconSource.Resource(Drawables.ic_search), testTag = "searchInput")
            ),
            textInputInteraction = TextInputInteraction(
                onTextChanged = { textValue: TextFieldValue ->
                    onTextChanged(textValue.text)
                    textValue
                },
                textInputHandlerBehaviours = stateHolder
            ),
            accessibility = TextFieldAccessibility(
                isSearchField = true,
                placeholderText = StringLoader.getString(R.string.app_accessibility_search_suffix)
                    .toString()
            ),
            modifier = Modifier.padding(flameTheme.spacing().medium)
        )
    }
}
