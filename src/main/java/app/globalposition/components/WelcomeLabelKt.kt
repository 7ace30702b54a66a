/*
 * Shows one welcome line, indented from the start and top, built from a localized string with the
 * given alias filled in.
 */
package app.globalposition.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.resources.ResourceIds
import app.hyperlink.OneTextStyle

@Composable
fun WelcomeLabel(alias: String) {
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp)
    ) {
        // The alias goes in as the value of a name replacement, which is created again on each
        // recomposition.
        Text(
            text = StringLoader.getString(
                ResourceIds.welcomeLabel,
                arrayOf(StringReplacement.name().setValue(alias))
            ),
            style = OneTextStyle.textStyle(true)
        )
    }
}
