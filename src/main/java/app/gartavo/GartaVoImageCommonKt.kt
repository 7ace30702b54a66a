/*
 * Composable that shows a drawable resource as a decorative image with no content description,
 * adding the ImageTag test tag to the caller's modifier.
 */
package app.gartavo

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.res.painterResource as imagePainter

@Composable
fun GartaVoCommonLogo(
    modifier: Modifier = Modifier,
    resId: Int,
) {
    Image(
        painter = imagePainter(resId),
        contentDescription = null,
        modifier = modifier.semantics { testTag = GartaVoTag.ImageTag.tag },
    )
}
