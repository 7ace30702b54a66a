/*
 * Draws this screen's confirm button as a medium, full-width button; the caller supplies colours,
 * modifier and the click handler, while the text, spoken description and test label come from
 * fixed resources and tags.
 */
package torladex.nordarel.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.torladex.tags.TorlaDexNordaRelTags
import app.resources.ResourceIds
import com.calnono.flame.components.view.button.ButtonColors
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
internal fun NordaRelConfirmButton(modifier: Modifier = Modifier, colors: ButtonColors.SchemeColors, onClick: () -> Unit) {
    // The spoken description is converted to a String, while the visible text is passed exactly as
    // StringLoader returns it.
    PelmeTor(
        onClick = onClick,
        modifier = modifier,
        colors = colors,
        buttonSize = ButtonSize.Medium(fullWidth = true),
        buttonText = StringLoader.getString(ResourceIds.confirmButtonText),
        contentDescription = StringLoader.getString(ResourceIds.confirmButtonDescription).toString(),
        buttonLabel = TorlaDexNordaRelTags().confirmButton,
    )
}
