/*
 * Wraps content in a Material pull-to-refresh container whose indicator is a Lottie animation. The
 * refresh state is remembered before the enabled check, so switching enabled on and off keeps the
 * same state. When disabled, content gets a bare Modifier with no gesture handling, and the
 * caller's modifier is not applied. When enabled, the Box attaches pullRefresh to the caller's
 * modifier, draws the indicator first and then the content, shifted down by a value read from the
 * state.
 */
package MK

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.res2.RawIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Serves as both the indicator box height and the refreshing offset, so while refreshing the
 * indicator rests exactly one indicator height down.
 */
private val indicatorSize = 64.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlamePullRefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable (Modifier) -> Unit,
) {
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefresh,
        refreshingOffset = indicatorSize,
    )

    if (!enabled) {
        content(Modifier)
    } else {
        Box(modifier = modifier.pullRefresh(pullRefreshState)) {
            PullRefreshIndicator(
                refreshing = refreshing,
                state = pullRefreshState,
            )
            content(
                Modifier.graphicsLayer {
                    // Reading the state inside the graphicsLayer block means pull changes update
                    // only the layer, not the content's composition.
                    translationY = pullRefreshState.i()
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
) {
    // fillMaxWidth fixes the width first, so size can only set the height. The result is a
    // full-width, 64dp-high strip with the animation centred at its top.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .size(indicatorSize)
            .pullRefreshIndicatorTransform(state),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The composition loads asynchronously, and its value stays null until the raw resource is
        // parsed.
        val compositionResult = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(RawIds.pull_refresh_animation)
        )
        if (refreshing) {
            // Int.MAX_VALUE iterations keep the animation looping for as long as refreshing stays
            // true.
            LottieAnimation(
                composition = compositionResult.value,
                iterations = Int.MAX_VALUE,
            )
        } else {
            LottieAnimation(
                composition = compositionResult.value,
                progress = { state.j() * 0.25f },
            )
        }
    }
}
