/*
 * Draws a labelled text input with a search icon for filtering transactions by description,
 * loading its label, placeholder and allowed characters as localized strings. Each typed change
 * goes through filterCharacters, which drops characters outside the allowed set, cuts the text to
 * 30 characters and reports the result to onValueChange before handing it back to the input. A
 * remembered focus flag shows the character counter only while the field is focused.
 */
package ui.transactionfilter

import accessibility.tag
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import assets.R
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputDecoration
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import com.calnono.flame.components.view.v2.input.textinput.TextInputType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.components.icon.IconData
import app.ui.wrapper.FlameImage
import resources.ResourceIds
import app.torladex.tags.TorlaDexTransactionFiltersTag
import theme.FlameTheme

@Composable
fun TransactionDescriptionFilter(
    theme: FlameTheme = FlameConfigState.config,
    description: String = "",
    onValueChange: ((String) -> Unit)? = null,
) {
    // Characters accepted in the description
    val validChars = StringLoader.getString(ResourceIds.transactionDescriptionAllowedCharacters).toString()

    val place = StringLoader.getString(ResourceIds.transactionDescriptionPlaceholder).text
    val label = StringLoader.getString(ResourceIds.transactionDescriptionLabel)

    // Kept across recompositions; onFocusChanged sets it and the decoration reads it as the
    // counter's visibility.
    var expanded by remember { mutableStateOf(false) }

    // Filter invalid characters and limit to 30 characters
    val filterCharacters: (TextFieldValue) -> TextFieldValue = { newValue ->
        val filteredText = newValue.text.filter { it in validChars }.take(30)
        onValueChange?.invoke(filteredText)
        newValue.copy(text = filteredText)
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier
                .wrapContentSize()
                .tag(TorlaDexTransactionFiltersTag().descriptionFilterLabel),
            style = theme.decisionTypography.labelStyle.invoke(true),
        )

        // Built without remember, so each recomposition makes a fresh state whose text is the
        // current description parameter.
        val newDescription = TextFieldState(
            textValue = TextFieldValue(description),
            placeholderText = place,
            iconLeft = IconData(
                imageEnabled = FlameImage.Resource(R.drawable.ic_search),
                imageEnabledColor = Color(theme.decisionColors.iconColor),
            ),
        )

        // onTextChanged hands the filtered copy back to this input, not the raw typed value.
        FlameTextInput(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    vertical = theme.spacing.small,
                ),
            accessibility = TextFieldAccessibility(fontScaling = true),
            data = newDescription,
            decoration = TextInputDecoration(
                type = TextInputType.Enabled,
                isCharCounterVisible = expanded,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.b()),
            ),
            interaction = TextInputInteraction(
                onTextChanged = filterCharacters,
                onFocusChanged = { focused ->
                    expanded = focused
                },
            ),
            testTag = TorlaDexTransactionFiltersTag().descriptionFilterInput,
            theme = theme,
        )
    }
}
