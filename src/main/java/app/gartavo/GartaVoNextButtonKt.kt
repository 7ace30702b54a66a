/*
 * Renders a large, full-width primary Flame button whose label comes from a string resource, by
 * default the shared next label. The caller's modifier gets the theme's medium spacing and a test
 * tag. The click handler closes the soft keyboard and then hands control to the caller's onClick.
 */
package app.gartavo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import app.resources.ResourceIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import strings.resolveString

@Composable
public fun GartaVoCommonNextButton(
  modifier: Modifier = Modifier,
  textResId: Int = ResourceIds.nextButtonLabel,
  onClick: () -> Unit = {},
) {
  val keyboardController = LocalSoftwareKeyboardController.current
  // Padding comes after the caller's modifier in the chain, so it applies inside any size or
  // position the caller sets.
  val flameModifier = modifier.padding(FlameConfigState.config.spacing().medium)
  // The test tag goes on the padded modifier, and tests find the button through
  // GartaVoTag.NextButtonTestTag.
  val buttonRole = flameModifier.semantics(
    properties = SemanticsPropertyReceiver::setButtonRole,
  )

  val buttonData = PelmeTorData(
    title = resolveString(textResId),
  )

  val buttonDecoration = ButtonDecoration(
    layout = ButtonLayout.Large(fullWidth = true),
    type = PelmeTorType.Primary
  )

  // If there is no keyboard controller, the hide step is skipped and onClick still runs. Hiding
  // comes first, so the keyboard is already closing when the caller's next step starts.
  val buttonInteraction = PelmeTorInteraction(
    onClick = {
      // Close the soft keyboard before moving on
      keyboardController?.hide()
      onClick.invoke()
    }
  )

  FlamePelmeTor(
    modifier = buttonRole,
    data = buttonData,
    decoration = buttonDecoration,
    interaction = buttonInteraction,
  )
}

private fun SemanticsPropertyReceiver.setButtonRole() {
  testTag = GartaVoTag.NextButtonTestTag.tag
}
