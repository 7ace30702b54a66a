/*
 * Renders the header of a currency or country picker: a title and a search text field, with the
 * title, helper text and field wording chosen by isCurrency. The composable keeps no state of its
 * own. It passes each edit upward as plain text through onTextChanged, so any filtering of the
 * list below is left to the caller. The header uses only the theme for colours, spacing and
 * typography.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.view.v2.input.textinput.FlameTextInput
import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility
import com.calnono.flame.components.view.v2.input.textinput.TextFieldState
import com.calnono.flame.components.view.v2.input.textinput.TextInputInteraction
import app.components.icon.IconData
import app.ids3.IconKeys
import app.ui.image.ImageSource
import app.resources5.ResourceIds2
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

/**
 * When isCurrency is true the header shows currency wording, and when it is false it shows country
 * wording.
 */
@Composable
fun CurrencyCountryHeader(
    theme: FlameTheme,
    isCurrency: Boolean,
    onTextChanged: (String) -> Unit
) {
    // The column fills all the space it is given and paints it with the theme background, with the
    // title and field stacked from the top-left.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.decisionColors.background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fontSize of 18.sp is passed alongside the theme style, and Material3 Text uses an
        // explicit fontSize in place of the one in the style.
        Text(
            text = StringLoader.getString(if (isCurrency) ResourceIds2.currencyHeaderTitle else ResourceIds2.countryHeaderTitle),
            modifier = Modifier.padding(
                vertical = theme.spacing.extraLarge
            ),
            fontSize = 18.sp,
            style = theme.decisionTypography.headerTitleStyle.invoke(true)
        )
        // Only the helper text depends on isCurrency, while the content description is the same in
        // both modes. The field always starts from an empty TextFieldValue and shows a search icon
        // on its left.
        FlameTextInput(
            modifier = Modifier.padding(
                bottom = theme.spacing.large
            ).fillMaxWidth(),
            data = TextFieldState(
                textValue = TextFieldValue(""),
                helperText = StringLoader.getString(if (isCurrency) ResourceIds2.currencyInputHelper else ResourceIds2.countryInputHelper).toString(),
                iconLeft = IconData(
                    ImageSource.Resource(IconKeys.search)
                )
            ),
            accessibility = TextFieldAccessibility(
                fontScaling = true,
                contentDescription = StringLoader.getString(ResourceIds2.inputContentDescription).toString()
            ),
            interaction = TextInputInteraction(
                // Reports the typed text and keeps the field value as entered.
                onTextChanged = { onTextChanged(it.text); it }
            ),
        )
    }
}
