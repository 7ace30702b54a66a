/*
 * Shows an empty-state screen by resolving its title and subtitle text and passing a looping
 * Lottie animation, loaded from a raw resource, to the shared EmptyState component as centered
 * content.
 */
package emptystate

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import animations.AnimationResources
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import components.EmptyState
import strings.StringResources

/**
 * The title comes from title, then from titleResId, and is otherwise null. The subtitle comes from
 * subtitle, and otherwise from subtitleResId, whose default means some subtitle text is always
 * passed.
 */
@Composable
fun OneEmptyState(title: AnnotatedString? = null, subtitle: AnnotatedString? = null, titleResId: Int? = null, subtitleResId: Int = StringResources.emptyStateSubtitle, testTag: String? = null, @RawRes animationRes: Int = AnimationResources.emptyState, modifier: Modifier = Modifier) {
    // The delegated composition is null until the raw resource has been parsed; reading it here
    // recomposes the screen once it has loaded.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationRes))
    // Without a testTag the node is tagged "emptyState"; iterations = Int.MAX_VALUE keeps the 200
    // dp animation repeating.
    EmptyState(
        modifier = modifier,
        title = title ?: titleResId?.let { StringLoader.getString(it) },
        subtitle = subtitle ?: StringLoader.getString(subtitleResId),
        centerContent = true,
        testTag = testTag ?: "emptyState",
        content = {
            LottieAnimation(composition = composition, modifier = Modifier.size(200.dp), iterations = Int.MAX_VALUE)
        }
    )
}
