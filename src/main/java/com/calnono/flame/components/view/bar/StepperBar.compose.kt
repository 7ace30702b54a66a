package com.calnono.flame.components.view.bar

import accessibility.hiddenForTalkBack
import accessibility.tag as testTag
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

import theme.FlameTheme

/**
 * Represents a stepper bar component that displays progress and optional labels.
 * Based on the Flame design system, it combines a progress bar with optional number and title labels.
 *
 * ## Summary
 *
 * The StepperBar component is a composite element that combines a progress indicator with optional
 * number and title labels. It's designed to show progress through steps in a process flow.
 *
 * ## Required parameters
 *
 * - No required parameters.
 *
 * ## Basic usage
 *
 * The simplest way to use the component is:
 * ```
 * StepperBar(
 *     number = "1".annotated(),
 *     title = "Step title".annotated(),
 * )
 * ```
 *
 * To create a custom stepper bar without labels:
 * ```
 * StepperBar()
 * ```
 *
 * ## States
 *
 * The component has two states:
 * - **Enabled state:** (default) The labels use the enabled default text styles.
 * - **Disabled state:** The labels use the disabled default text styles.
 *
 * To change the state, use the `isEnabled` parameter:
 * ```
 * StepperBar(
 *     isEnabled = false,
 *     // other parameters
 * )
 * ```
 *
 * @param modifier The modifier to be applied to the component.
 * @param progress The progress value of the stepper bar (0.0 to 1.0). Default is 0.0.
 * @param number The number text to be displayed. If null, it won't be shown.
 * @param title The title text to be displayed. If null, it won't be shown.
 * @param theme The Flame theme containing color definitions and spacing values.
 * @param isEnabled Whether the stepper bar is enabled.
 * @param numberStyle The text style for the number label.
 * @param titleStyle The text style for the title label.
 * @param backgroundColor The background color of the bar track. If null, the theme color is used.
 * @param progressColor The color of the progress fill. If null, the theme color is used.
 * @param testTag The tag of the component, also used as prefix for the tags of its parts.
 * @param contentDescription The accessibility description. If null, number and title are used.
 * @param isAccessible Whether the component is exposed to accessibility services.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StepperBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    number: AnnotatedString? = null,
    title: AnnotatedString? = null,
    theme: FlameTheme = StepperBarDefaultParams.getDefaultTheme(),
    isEnabled: Boolean = true,
    numberStyle: TextStyle = StepperBarDefaultParams.getDefaultNumberTextStyleValue(isEnabled, theme),
    titleStyle: TextStyle = StepperBarDefaultParams.getDefaultTitleTextStyleValue(isEnabled, theme),
    backgroundColor: Color? = null,
    progressColor: Color? = null,
    testTag: String = "stepperBar",
    contentDescription: String? = null,
    isAccessible: Boolean = true,
) {
    // Falls back to the number and title joined by one space. A missing label contributes nothing,
    // so with only a title the text starts with that space.
    val accessibilityDescription = contentDescription ?: "${number ?: ""} ${title ?: ""}"
    var progressBar by remember { mutableFloatStateOf(0f) }
    // The first composition starts at the given progress without animating. Each later change
    // waits 400 ms and then runs for 1000 ms, so the fill settles about 1400 ms after the value
    // changes.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(
            durationMillis = 1000,
            delayMillis = 400,
            easing = LinearOutSlowInEasing,
        ),
        label = "stepperBarSize",
    )

    // The description given with the tag is the fallback built above when no contentDescription is
    // passed.
    Column(
        modifier = modifier
            .testTag(testTag, accessibilityDescription)
            .fillMaxWidth()
            // Either hides the whole bar from accessibility or merges its children into one node.
            .then(
                if (!isAccessible) {
                    Modifier.hiddenForTalkBack()
                } else {
                    Modifier.semantics(mergeDescendants = true) {}
                },
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        // Children of a Box are drawn in order, so the track is painted first and the fill is
        // drawn over it from the start edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(theme.spacing.stepperBarHeight()),
        ) {
            // This tag sits on the full-width track, not on the moving fill.
            Box(
                modifier = Modifier
                    .testTag("${testTag}_progress")
                    .fillMaxSize()
                    .background(
                        color = backgroundColor ?: StepperBarDefaultParams.getDefaultBackgroundColor(theme),
                    ),
            )

            // The animated value is used as a fraction of the track width. For example, 0.25 on a
            // 200 dp track gives a 50 dp fill. Values are expected to stay in the 0.0 to 1.0
            // range.
            Box(
                modifier = Modifier
                    .fillMaxWidth(animatedProgress)
                    .fillMaxHeight()
                    .background(
                        color = progressColor ?: StepperBarDefaultParams.getDefaultTitleColor(theme),
                    )
                    .animateContentSize(),
            )
        }

        // Keeps the labels a theme-defined distance below the bar.
        Spacer(
            modifier = Modifier.height(theme.spacing.stepperBarLabelGap()),
        )

        // Labels wrap onto a new line when they don't fit side by side. The row is hidden from
        // TalkBack, so the labels are not read one by one.
        FlowRow(
            modifier = Modifier
                .widthIn(min = theme.spacing.stepperBarLabelMinWidth())
                .hiddenForTalkBack(true),
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.stepperBarLabelSpacing()),
            verticalArrangement = Arrangement.Center,
        ) {
            // Only a null number skips the label. An empty AnnotatedString still composes a Text.
            if (number != null) {
                // When the bar is not accessible, each label is also hidden on its own, on top of
                // the row and column hiding.
                Text(
                    text = number,
                    modifier = Modifier
                        .testTag("${testTag}_stepNumber")
                        .then(if (!isAccessible) Modifier.hiddenForTalkBack() else Modifier),
                    style = numberStyle,
                )
            }
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("${testTag}_title")
                        .then(if (!isAccessible) Modifier.hiddenForTalkBack() else Modifier),
                    style = titleStyle,
                )
            }
        }
    }

    // Keyed on a constant, so it runs only once.
    LaunchedEffect(true) {
        progressBar = progress
    }
}
