/*
 * Shows a configured-content onboarding screen: an image and title in the upper part, then a
 * primary button and an action link below. ConfiguredContent reads the title, image, button text
 * and link text resource ids from a ConfiguredContentConfig. It passes them, along with the two
 * click callbacks, into the top and bottom slots of OnboardingFontScaledLayout, which
 * TopContentConfigured and BottomContentConfigured fill. The OnboardingStep gives each element its
 * accessibility tag, and the FlameTheme gives spacing and typography.
 */
package app.onboarding.configuredcontent

import accessibility.accessibilityTag
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameThemeDefaults
import com.calnono.flame.components.view.button.FlameButton
import com.calnono.flame.components.view.button.FlameButtonSize
import com.calnono.flame.components.view.button.FlameButtonType
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLinkInteractionBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import onboarding.ui.OnboardingFontScaledLayout
import layout.StepperBarConfig
import app.onboarding2.OnboardingStep
import theme.FlameTheme

@Composable
internal fun ConfiguredContent(
    onboardingStep: OnboardingStep,
    stepperBarConfig: StepperBarConfig,
    config: ConfiguredContentConfig,
    onButtonClick: () -> Unit,
    onLinkClick: () -> Unit,
    flameTheme: FlameTheme = FlameThemeDefaults.config
) {
    // Each slot lambda reads its resource ids from config when the layout composes it, and the two
    // click callbacks are passed through unchanged.
    OnboardingFontScaledLayout(
        stepperBarConfig = stepperBarConfig,
        topContent = { TopContentConfigured(onboardingStep, config.getTitle(), config.getImage(), flameTheme) },
        bottomContent = { BottomContentConfigured(onboardingStep, config.getButtonText(), config.getActionLinkText(), onButtonClick, onLinkClick, flameTheme) }
    )
}

/**
 * Declared on ColumnScope because Modifier.weight on the spacers only exists inside a column
 * parent.
 */
@Composable
fun ColumnScope.TopContentConfigured(
    onboardingStep: OnboardingStep,
    @StringRes title: Int,
    @DrawableRes image: Int,
    flameTheme: FlameTheme = FlameThemeDefaults.config
) {
    // The two weighted spacers split the free height 0.3 to 1. So about 23% (0.3 / 1.3) sits above
    // the image and about 77% below the title, which keeps the image and title near the top.
    Spacer(
        modifier = Modifier.weight(0.3f)
    )
    // A null contentDescription leaves the image with no spoken label, so it is identified only
    // through onboardingStep.imageTag.
    Image(
        modifier = Modifier
            .padding(vertical = flameTheme.spacing.medium)
            .accessibilityTag(onboardingStep.imageTag),
        painter = painterResource(image),
        contentDescription = null
    )
    Text(
        modifier = Modifier
            .padding(top = flameTheme.spacing.small)
            .accessibilityTag(onboardingStep.titleTag),
        textAlign = TextAlign.Center,
        style = flameTheme.typography.title(true),
        text = StringLoader.getString(title)
    )
    Spacer(
        modifier = Modifier.weight(1f)
    )
}

@Composable
fun BottomContentConfigured(
    onboardingStep: OnboardingStep,
    @StringRes buttonText: Int,
    @StringRes actionLinkText: Int,
    onButtonClick: () -> Unit,
    onLinkClick: () -> Unit,
    flameTheme: FlameTheme = FlameThemeDefaults.config
) {
    // This function is not a ColumnScope extension, so it makes its own Column to center the
    // button and the link horizontally.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The button text resource is loaded twice: once for the shown text and once for its .text
        // as the accessibility label, so the two always match.
        FlameButton(
            externalModifier = Modifier.padding(top = flameTheme.spacing.large),
            size = FlameButtonSize.Large,
            button = FlameButtonType.Primary(
                bottomPadding = true,
            ),
            text = StringLoader.getString(buttonText),
            enabled = true,
            accessibilityId = onboardingStep.buttonTag,
            accessibilityLabel = StringLoader.getString(buttonText).text,
            onClick = onButtonClick,
        )
        // The link's text and click handler are wrapped through builders, its accessibility state
        // is fixed as enabled, and the step's actionLinkTag is passed as its accessibilityLabel.
        FlameActionLink(
            externalModifier = Modifier.padding(top = flameTheme.spacing.medium),
            data = FlameActionLinkDataBuilder().apply { text(StringLoader.getString(actionLinkText)) }.build(),
            interaction = FlameActionLinkInteractionBuilder().apply { onClick(onLinkClick) }.build(),
            accessibilityLabel = onboardingStep.actionLinkTag,
            accessibility = FlameActionLinkAccessibilityBuilder().apply { enabled(true) }.build()
        )
    }
}
