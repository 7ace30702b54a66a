/*
 * Shows centred title text in the theme's title style. The text is tagged with GartaVoTag.TitleTag
 * so UI tests can find it.
 */
package app.gartavo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState

@Composable
public fun GartaVoTitle(
  text: String,
) {
  // The chain starts from a bare Modifier, so layout is left to the parent. Only the test tag is
  // set here.
  val modifier = Modifier.semantics(
    properties = SemanticsPropertyReceiver::setTitleSemantics,
  )
  val textStyle = FlameConfigState.config.typography().title.invoke(true)
  Text(
    text = text,
    modifier = modifier,
    textAlign = TextAlign.Center,
    style = textStyle
  )
}

private fun SemanticsPropertyReceiver.setTitleSemantics() {
  testTag = GartaVoTag.TitleTag.tag
}
