/*
 * Builds the final onboarding screen in Compose. The top area shows a check icon, a heading title,
 * a subtitle and an illustration, centred vertically between weighted spacers. The bottom area
 * shows one full-width button that calls onClick. OnboardingFinalStepCompose creates one
 * OnboardingFinalStep and one remembered FocusRequester, and passes them to both content lambdas
 * of OnboardingFontScaledLayout. Once composed, it moves focus to the title through that same
 * requester.
 */
package com.calnono.one.onboarding.ui.feature.final_

import accessibility.accessibilityId
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.DrawableIds
import image.ImageResources
import kotlinx.coroutines.delay
import onboarding.ui.OnboardingFontScaledLayout
import app.onboarding2.OnboardingFinalStep
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.hyperlink.OneTextStyle

/**
 * The button's text and value both load from ResourceIds2.finalStepButton, and hyperLink comes
 * from the step. Because isEnabled is fixed at true, onClick can fire whenever the button is
 * shown.
 */
@Composable
internal fun FinalBottomContent(
    step: OnboardingFinalStep,
    onClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    PelmeTor(
        modifier = Modifier.padding(top = theme.spacing.contentSpacing),
        colors =  ButtonColors2.SecondaryColors,
        buttonSize = ButtonSize.Medium(fullWidth = true),
        buttonText = StringLoader.getString(ResourceIds2.finalStepButton),
        isEnabled = true,
        value = StringLoader.getString(ResourceIds2.finalStepButton).text,
        hyperLink = step.startUsingAppText,
        onClick = onClick
    )
}

/**
 * Receives ColumnScope as a parameter and enters it with with(columnScope), because
 * Modifier.weight only exists inside a ColumnScope.
 */
@Composable
private fun FinalTopContent(
    columnScope: ColumnScope,
    step: OnboardingFinalStep,
    requester: FocusRequester,
    theme: FlameTheme = FlameConfigState.config,
) = with(columnScope) {
    // This spacer and the last one both have weight 1f, so leftover height is split evenly and the
    // content stays vertically centred.
    Spacer(modifier = Modifier.weight(1f))

    // Setting contentDescription to null makes screen readers treat the icon as decorative.
    Image(
        painter = ImageResources.painter(DrawableIds.finalStepCheck),
        contentDescription = null,
        modifier = Modifier
            .size(theme.spacing.iconSize)
            .accessibilityId(step.iconCheck)
    )

    // heading() marks the title as a heading for screen readers. focusRequester comes before
    // focusable so the requester attaches to this text's focus target, which the effect in
    // OnboardingFinalStepCompose then focuses.
    Text(
        modifier = Modifier
            .padding(top = theme.spacing.sectionSpacing())
            .accessibilityId(step.titleMessage)
            .semantics { heading() }
            .focusRequester(requester)
            .focusable(),
        text = StringLoader.getString(ResourceIds2.finalStepTitle),
        style = OneTextStyle.title(),
        textAlign = TextAlign.b.a()
    )

    Text(
        modifier = Modifier
            .padding(
                top = theme.spacing.contentSpacing,
                bottom = theme.spacing.sectionSpacing()
            )
            .accessibilityId(step.subtitleMessage),
        text = StringLoader.getString(ResourceIds2.finalStepSubtitle),
        style = OneTextStyle.subtitle(),
        textAlign = TextAlign.b.a()
    )

    // The illustration spans the full column width, and its height follows from the painter.
    Image(
        painter = ImageResources.painter(DrawableIds.finalStepIllustration),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = theme.spacing.imageSpacing,
                bottom = theme.spacing.sectionSpacing()
            )
            .accessibilityId(step.illustration)
    )
    Spacer(modifier = Modifier.weight(1f))
}

@Composable
internal fun OnboardingFinalStepCompose(
    onClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    // This is not wrapped in remember, so each recomposition builds a new step. The same instance
    // is still shared by the top and bottom content.
    val step = OnboardingFinalStep()
    // remember keeps one FocusRequester across recompositions, so the effect focuses the same
    // requester that the title holds.
    val finalTitleFocusRequester = remember { FocusRequester() }

    OnboardingFontScaledLayout(
        topContent = { columnScope ->
            FinalTopContent(columnScope, step, finalTitleFocusRequester, theme)
        },
        bottomContent = {
            FinalBottomContent(step, onClick, theme)
        }
    )

    // Moves focus to the title shortly after the screen is first shown.
    LaunchedEffect(Unit) {
        // The Unit key makes the effect run once per entry into composition. If the screen leaves
        // composition during the delay, the coroutine is cancelled and requestFocus is never
        // reached.
        delay(100)
        finalTitleFocusRequester.requestFocus()
    }
}
