/*
 * Draws one onboarding bullet point: a row with a decorative bullet image followed by the caller's
 * annotated text, which carries the test tag.
 */
package onboarding.ui

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.theme.config.FlameConfigState
import drawables.AmountAndRecipientAction
import res.painterResource
import androidx.compose.ui.unit.Dp
@Composable
fun OnboardingBulletItem(
    text: AnnotatedString,
    testTag: String
) {
    // The row leaves 20 dp at its end edge and 8 dp below, so stacked bullets stay spaced apart.
    Row(
        modifier = Modifier
            .padding(end = Dp(20f), bottom = Dp(8f)),
        horizontalArrangement = Arrangement.g(),
        verticalAlignment = Alignment.i()
    ) {
        // The image has no content description, so screen readers announce only the text.
        Image(
            painter = painterResource(AmountAndRecipientAction.bulletIcon),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = Dp(20f))
        )
        Text(
            text = text,
            modifier = Modifier.tag(testTag),
            style = FlameConfigState.getConfig().typography.bodyMediumDefault.invoke(true)
        )
    }
}
