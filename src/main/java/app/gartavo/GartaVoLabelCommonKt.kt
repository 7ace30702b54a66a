/*
 * Composable for centred body text in the Flame decision typography, tagged with LabelTag for
 * tests; the style is read from FlameConfigState each time it composes.
 */
package app.gartavo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign as i_2
import com.calnono.flame.components.theme.config.FlameConfigState

@Composable
fun GartaVoLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.semantics { testTag = GartaVoTag.LabelTag.tag },
        textAlign = i_2.Center,
        style =
            FlameConfigState.config.decisionTypography
                .body(true),
    )
}
