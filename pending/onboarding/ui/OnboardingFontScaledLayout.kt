/*
 * Lays out an onboarding screen in two parts. The top part is a scrollable area that fills the
 * free height and holds an optional stepper bar and the first content. The second content is
 * either pinned below that area or, at large font scales, scrolled along with it. Theme spacing
 * supplies the side and bottom margins, and the whole layout runs with flagLocal set to true.
 */
package onboarding.ui

import app.resources.ResourceIds
import app.theme.text.flagLocal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bar.StepperBarContent
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import fontscale.isLargeFontScale
import theme.FlameTheme
import androidx.compose.ui.unit.Dp
@Composable
fun OnboardingFontScaledLayout(
    stepperBarConfig: OnboardingStepperBarConfig? = null,
    firstContent: @Composable ColumnScope.() -> Unit,
    secondContent: @Composable ColumnScope.() -> Unit,
    isFirstContentPadding: Boolean = false,
    config: FlameTheme = FlameConfigState.getConfig()
) {
    // Decides once per composition where secondContent is placed.
    val isFontScaled = isLargeFontScale()
    // The theme margin goes either on the outer column (both sides) or only on the stepper bar.
    // When isFirstContentPadding is true, the column gets 0 dp and the bar gets the margin, so
    // both contents span the full width and must pad themselves. When it is false, the column gets
    // the margin and the bar gets 0 dp.
    val horizontalLeftSpace = if (isFirstContentPadding) config.spacing.horizontalMargin else Dp(0f)
    val horizontalRightSpace = if (isFirstContentPadding) Dp(0f) else config.spacing.horizontalMargin
    CompositionLocalProvider(flagLocal provides true) {
        Column(
            modifier = Modifier
                .background(Color.h())
                .fillMaxWidth()
                .padding(horizontal = horizontalRightSpace)
                .padding(bottom = config.spacing.bottomMargin),
            verticalArrangement = Arrangement.h(),
            horizontalAlignment = Alignment.k()
        ) {
            // weight(1f) gives this column all the height left over after any pinned second
            // content, so only this part scrolls; the remembered scroll state keeps its position
            // across recompositions.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.b(),
                horizontalAlignment = Alignment.g()
            ) {
                // Without a config or its step info, no stepper bar is drawn.
                stepperBarConfig
                    ?.let { barConfig ->
                        barConfig.stepperBarInfo?.let { stepperBarInfo ->
                            if (stepperBarInfo.currentStep > 0) StepperBarContent(
                                modifier = Modifier
                                    .semantics(mergeDescendants = false) {
                                        // Index -1 is lower than the default 0, so screen readers
                                        // visit the bar before the rest of the screen.
                                        isTraversalGroup = true
                                        traversalIndex = -1f
                                    }
                                    .padding(horizontal = horizontalLeftSpace),
                                stepProgress = stepperBarInfo.currentStep.toFloat() / stepperBarInfo.totalSteps,
                                stepIndicator = arrayOf(
                                    StringReplacement.number().withInt(stepperBarInfo.currentStep),
                                    StringReplacement.number().withInt(stepperBarInfo.totalSteps)
                                ).let { replacements ->
                                    StringLoader.getString(
                                        resId = ResourceIds.stepCounter,
                                        replacements = arrayOf(replacements)
                                    )
                                },
                                stepTitle = StringLoader.getString(barConfig.stepTitle),
                                testTag = barConfig.stepperTag
                            )
                        }
                    }
                // firstContent is always inside the scrolling column, after the bar.
                firstContent()
                // With a large font scale the second content scrolls together with the first one
                if (isFontScaled) secondContent()
            }
            // Otherwise it stays pinned below the scrollable area
            if (!isFontScaled) secondContent()
        }
    }
}
