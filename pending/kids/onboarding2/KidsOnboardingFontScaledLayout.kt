/*
 * Lays out an onboarding screen as a full-width column holding an optional stepper bar, the
 * caller's top content and bottom content. An inner column takes all height left over through
 * weight(1f) and scrolls. isFontScalingEnabledComposable() decides whether bottomContent scrolls
 * inside that column or sits fixed below it. Everything inside is wrapped so descendants read true
 * from LocalInsideFontScaledLayout.
 */
package kids.onboarding2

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
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp
import app.common.view.isFontScalingEnabledComposable
import app.resources.StringIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bar.StepperBarContent
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import locals.LocalInsideFontScaledLayout
import theme.FlameTheme

@Composable
fun KidsOnboardingFontScaledLayout(
    stepperConfig: KidsOnboardingStepperBarConfig? = null,
    topContent: @Composable ColumnScope.() -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    spacedAtStart: Boolean = false,
    theme: FlameTheme = FlameConfigState.config,
) {
    val isScalingEnabled = isFontScalingEnabledComposable()
    // The two insets complement each other. With spacedAtStart true, start is medium and end is
    // 0dp, so only the stepper bar is inset. With it false, the outer column is inset by medium on
    // both sides and the stepper bar adds nothing.
    val start = if (spacedAtStart) theme.spacing.medium else 0.dp
    val end = if (spacedAtStart) 0.dp else theme.spacing.medium

    CompositionLocalProvider(LocalInsideFontScaledLayout provides true) {
        Column(
            modifier =
                Modifier
                    .background(theme.decisionColors.background())
                    .fillMaxWidth()
                    .padding(horizontal = end)
                    .padding(bottom = theme.spacing.extraLarge),
        ) {
            // weight(1f) fills whatever height the outer column leaves after a fixed
            // bottomContent. verticalScroll lets content taller than that space scroll.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The bar is drawn only when a config and its stepperBarInfo exist and current is
                // above zero. Progress is the fraction done; current 2 of total 4 gives 0.5. The
                // title fills the step counter string with both numbers.
                stepperConfig?.stepperBarInfo?.let { stepperInfo ->
                    if (stepperInfo.current > 0) {
                        val progress = stepperInfo.current / stepperInfo.total.toFloat()
                        StepperBarContent(
                            modifier =
                                Modifier
                                    .semantics {
                                        // Grouping the bar and giving it index -1 makes
                                        // accessibility traversal visit it before siblings left at
                                        // the default index 0.
                                        isTraversalGroup = true
                                        traversalIndex = -1f
                                    }
                                    .padding(horizontal = start),
                            progress = progress,
                            title =
                                StringLoader.getString(
                                    StringIds.stepCounter,
                                    arrayOf(StringReplacement.number().withInt(stepperInfo.current),
                                    StringReplacement.number().withInt(stepperInfo.total)),
                                ),
                            description = StringLoader.getString(stepperConfig.stepTitle),
                            stepperTag = stepperConfig.stepperTag,
                        )
                    }
                }
                topContent()
                // With font scaling the bottom content scrolls along with the top content
                if (isScalingEnabled) {
                    bottomContent()
                }
            }
            // Exactly one of the two branches emits bottomContent. Without scaling it stays
            // outside the scroll area, above the extraLarge bottom padding.
            if (!isScalingEnabled) {
                bottomContent()
            }
        }
    }
}
