/*
 * Draws a large, full-width button labelled with the shared continue string and forwards clicks to
 * the caller. Font scaling is enabled, and test tags are exposed as resource ids for UI
 * automation.
 */
package app.loans.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import resources.ResourceIds

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    FlamePelmeTor(
        modifier = modifier
            .semantics {
                // `testTagsAsResourceId` is an experimental Compose API, which is why the function
                // opts in to `ExperimentalComposeUiApi`.
                testTagsAsResourceId = true
            },
        decoration = ButtonDecoration(
            layout = ButtonLayout.Large(
                fullWidth = true
            )
        ),
        data = PelmeTorData(
            title = StringLoader.getString(ResourceIds.continueLabel).text
        ),
        interaction = PelmeTorInteraction(onClick = onClick),
        accessibility = PelmeTorAccessibility(
            fontScaling = true
        )
    )
}
