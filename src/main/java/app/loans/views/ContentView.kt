/*
 * Fills the screen with the theme's background and stacks caller content at the top of a padded
 * column. When a continue action is supplied, a continue button follows that content. Scrolling is
 * opt-in. The theme defaults to the global config state, and its spacing and colours size and
 * paint both the outer box and the button's wrapper.
 */
package app.loans.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.calnono.flame.components.theme.config.FlameConfigState
import theme.FlameTheme

@Composable
fun ContentView(
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    continueAction: (() -> Unit)? = null,
    theme: FlameTheme = FlameConfigState.config,
    content: @Composable ColumnScope.() -> Unit
) {
    // `with(theme)` brings `spacing` and `decisionColors` into scope for every modifier below.
    with(theme) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(decisionColors.background()),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = spacing.medium,
                        top = spacing.medium,
                        end = spacing.medium
                    )
                    .run {
                        // The scroll state is remembered only in the scrollable branch, so the
                        // scroll position persists across recompositions while `scrollable` stays
                        // true.
                        if (scrollable) {
                            val scrollState = rememberScrollState()
                            verticalScroll(scrollState)
                        } else {
                            this
                        }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content()
                // The button sits inside the same column after the content, so in scrollable mode
                // it scrolls with the content and is not pinned to the bottom.
                if (continueAction != null) {
                    Box(
                        modifier = Modifier
                            .padding(vertical = spacing.medium)
                            .background(decisionColors.background()),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ContinueButton(
                            onClick = continueAction
                        )
                    }
                }
            }
        }
    }
}
