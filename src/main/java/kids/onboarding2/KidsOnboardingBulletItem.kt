/*
 * Draws one onboarding bullet: an arrow icon followed by styled text in a vertically centred row,
 * with spacing read from FlameConfigState.config.
 */
package kids.onboarding2

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import app.resources.icons.IconResources
import com.calnono.flame.components.theme.config.FlameConfigState

@Composable
fun KidsOnboardingBulletItem(text: AnnotatedString, tag: String) {
    val config = FlameConfigState.config
    Row(
        modifier =
            Modifier.padding(
                end = config.spacing.large,
                bottom = config.spacing.small,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so screen readers skip the arrow and read only the text.
        // Horizontal large padding spaces the icon on both sides, which adds to the row's own end
        // padding.
        Image(
            painter = painterResource(id = IconResources.arrowIcon),
            contentDescription = null,
            modifier =
                Modifier.padding(
                    horizontal = config.spacing.large,
                ),
        )
        // The tag modifier marks only the text, not the whole row.
        Text(
            text = text,
            Modifier.tag(
                tag = tag,
            ),
            style = FlameConfigState.config.decisionTypography.bodyMediumDefault(true),
        )
    }
}
