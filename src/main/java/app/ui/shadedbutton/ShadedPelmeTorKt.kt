/*
 * Lays out a full-screen Compose Scaffold whose bottom bar holds one large themed button, and
 * hands the caller's content a scroll state plus the Scaffold's inner padding. The bar reads
 * scrollState.canScrollForward to draw a shadow only while the content can still scroll further,
 * which works only if the content attaches the given scroll state, for example with
 * verticalScroll. When showShadow is false no bottom bar is drawn at all, button included.
 */
package app.ui.shadedbutton

import androidx.annotation.StringRes
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader as ComposeStringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import accessibility.shadow
import theme.FlameTheme

/**
 * paddingValues pads only the box around the button. The content gets innerPadding instead, which
 * the Scaffold computes to keep it clear of the bottom bar.
 */
@Composable
fun ContentWithShadedPelmeTor(
    @StringRes labelRes: Int,
    onClick: () -> Unit,
    showShadow: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(16.dp),
    theme: FlameTheme = FlameConfigState.config,
    content: @Composable (scrollState: ScrollState, paddingValues: PaddingValues) -> Unit
) {
    // Remembered here rather than inside content, so the bottom bar and the content read the same
    // state across recompositions.
    val scrollState = rememberScrollState()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = theme.decisionColors.background(),
        bottomBar = {
            if (showShadow) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .shadedBackground(scrollState.canScrollForward, theme)
                        .padding(paddingValues)
                ) {
                    // The title is resolved from labelRes through the Compose string loader each
                    // time the bar composes, and onClick is wrapped without change.
                    FlamePelmeTor(
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        data = PelmeTorData(title = ComposeStringLoader.getString(labelRes).text),
                        interaction = PelmeTorInteraction(onClick = onClick),
                        decoration = ButtonDecoration(layout = ButtonLayout.Large(true)),
                        config = theme
                    )
                }
            }
        }
    ) { innerPadding ->
        content(scrollState, innerPadding)
    }
}

// Optional shadow followed by the themed background shape.
fun Modifier.shadedBackground(
    showShadow: Boolean, theme: FlameTheme
): Modifier = then(if (showShadow) Modifier.shadow(theme.shadows.medium) else Modifier).
    background(
        theme.decisionColors.background(),
        theme.run {
            // Top corners take sizeBorderRadius04 and bottom corners sizeBorderRadius03. With
            // showShadow false an empty Modifier is chained, so only this shaped background
            // remains.
            RoundedCornerShape(
                topStart = borderRadius.sizeBorderRadius04, topEnd = borderRadius.sizeBorderRadius04,
                bottomEnd = borderRadius.sizeBorderRadius03, bottomStart = borderRadius.sizeBorderRadius03
            )
        }
    )
