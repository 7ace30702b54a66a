package com.calnono.flame.components.view.v2.loader

import accessibility.isAnimationDisabled
import androidx.compose.ui.text.AnnotatedString
import accessibility.tag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize.SECONDARY_MEDIUM
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize.SECONDARY_SMALL
import com.calnono.flame.components.view.v2.loader.SmallLoaderSize.TERTIARY_EXTRA_SMALL
import theme.FlameTheme

private val mediumSize = 40.dp
private val smallSize = 24.dp
private val extraSmallSize = 20.dp

/**
 * Loaders let users know that there is a process in progress. They should indicate that a process is happening,
 * not the amount of time that it will take.
 *
 * Small loaders are made up of a default animation displayed by a [CircularProgressIndicator] and a [Text]
 * that can be configured through [data] and [decoration]. The animation can be completely replaced via the
 * [content] parameter.
 *
 * @param modifier Modifier for styling.
 * @param accessibility extra accessibility info carried in a [SmallLoaderAccessibility] instance.
 * @param data gather data related to the content via a [SmallLoaderData] instance.
 * @param decoration specify styles via a [SmallLoaderDecoration].
 * @param testTag for testing purposes.
 * @param theme [FlameTheme] instance, taken from [FlameConfigState] by default.
 * @param content custom content replacing the default animation.
 */

@Composable
fun FlameSmallLoader(
    modifier: Modifier = Modifier,
    accessibility: SmallLoaderAccessibility = SmallLoaderAccessibility(),
    data: SmallLoaderData = SmallLoaderData(label = AnnotatedString("")),
    decoration: SmallLoaderDecoration = SmallLoaderDecoration(),
    testTag: String = "smallLoader",
    theme: FlameTheme = FlameConfigState.config,
    content: @Composable BoxScope.() -> Unit = defaultSmallLoaderAnimation(theme.color.loader, decoration.size),
) {
    // Only rebuilt when the loader size changes
    val text = remember(decoration.size) {
        // movableContentOf lets the composed text keep its state when it moves between the Row and
        // Column branches below.
        movableContentOf {
            Column(
                verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                data.title?.let {
                    // The title is drawn only for SECONDARY_MEDIUM; other sizes drop it even when
                    // data.title is set.
                    if (decoration.size == SECONDARY_MEDIUM)
                        Text(
                            text = it,
                            modifier = Modifier.tag("${testTag}_title"),
                            style = decoration.titleStyle ?: theme.decisionTypography.loaderTitle()(accessibility.fontScaling),
                            textAlign = TextAlign.Center
                        )
                }

                Text(
                    text = data.label,
                    modifier = Modifier.tag("${testTag}_text"),
                    style = decoration.labelStyle ?: theme.decisionTypography.loaderLabel()(accessibility.fontScaling),
                    textAlign = when (decoration.size) {
                        // In the side-by-side layout the text sits next to the indicator, so it is
                        // start-aligned instead of centred.
                        TERTIARY_EXTRA_SMALL -> TextAlign.Start
                        else -> TextAlign.Center
                    }
                )
            }
        }
    }

    val animation = remember {
        movableContentOf {
            // The animation is hidden from accessibility so the indicator is not announced on its
            // own; the whole loader is described once through the semantics applied to the outer
            // layout.
            Box(
                modifier = Modifier
                    .size(
                        when (decoration.size) {
                            SECONDARY_MEDIUM -> mediumSize
                            SECONDARY_SMALL -> smallSize
                            TERTIARY_EXTRA_SMALL -> extraSmallSize
                        }
                    )
                    .tag("${testTag}_animation")
                    .semantics { hideFromAccessibility() },
                contentAlignment = Alignment.Center
            ) { content() }
        }
    }

    // From here on, the name content refers to this modifier and shadows the content parameter,
    // which is invoked only inside animation.
    val content = modifier
        .tag(testTag)
        .semantics {
            applyContentDescription(
                accessibility,
                decoration,
                data
            )
        }

    // TERTIARY_EXTRA_SMALL places the text and the animation side by side, text first; the other
    // sizes stack the animation above the text.
    if (decoration.size == TERTIARY_EXTRA_SMALL) {
        Row(
            modifier = content,
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            text()
            // When the system disables animations, the indicator is left out and only the text
            // remains, while the same description still applies.
            if (!LocalContext.current.isAnimationDisabled()) {
                animation()
            }
        }
    } else {
        Column(
            modifier = content,
            verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (!LocalContext.current.isAnimationDisabled()) {
                animation()
            }
            text()
        }
    }

}

/**
 * The default animation used by the small loader is a circular progress indicator of the given [color] whose
 * stroke width depends on the given [size].
 */
fun defaultSmallLoaderAnimation(color: Color, size: SmallLoaderSize): @Composable BoxScope.() -> Unit =
    {
        CircularProgressIndicator(
            color = color,
            strokeWidth = when (size) {
                // The stroke widens with the box: 6dp in 40dp, 4dp in 24dp, 3dp in 20dp.
                SECONDARY_MEDIUM -> 6.dp
                SECONDARY_SMALL -> 4.dp
                TERTIARY_EXTRA_SMALL -> 3.dp
            },
            backgroundColor = color.copy(alpha = 0.4f),
            strokeCap = StrokeCap.Butt
        )
    }

private fun SemanticsPropertyReceiver.applyContentDescription(
    accessibility: SmallLoaderAccessibility,
    decoration: SmallLoaderDecoration,
    data: SmallLoaderData,
) {
    // An explicit accessibility description always wins. Otherwise the title is read before the
    // label only when the title is actually shown (SECONDARY_MEDIUM with a non-null title), e.g.
    // title "Loading" and label "Please wait" give "Loading Please wait"; every other case reads
    // the label alone.
    contentDescription = accessibility.contentDescription
        ?: if (decoration.size == SECONDARY_MEDIUM && data.title != null) "${data.title} ${data.label}"
        else data.label.toString()
}
