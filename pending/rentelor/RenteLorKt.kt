/*
 * Builds the onboarding geolocation screen shown when geolocation is not configured. The entry
 * point passes a top slot and a bottom slot to OnboardingFontScaledLayout, along with the stepper
 * bar config. The top slot holds an illustration, a title, a subtitle, three bullet items and a
 * "know more" action link. The bottom slot holds a single PelmeTor call. The link reports to
 * onTopClick and the PelmeTor call reports to onBottomClick. Every element takes its test tag from
 * the matching field of the step, and its spacing and typography from one ThemeConfig, which
 * defaults to FlameConfigState.config.
 */
package rentelor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.onboarding2.OnboardingGeolocationStep
import onboarding.ui.OnboardingBulletItem
import onboarding.ui.OnboardingFontScaledLayout
import onboarding.ui.OnboardingStepperBarConfig
import theme.ThemeConfig
import accessibility.tag
import drawables.Drawables

/**
 * Passes the same step and config to both slots, so both halves share one theme and one set of
 * test tags. onTopClick is wrapped in a new lambda, while onBottomClick is forwarded as is.
 */
@Composable
internal fun GeolocationContentNotConfigured(
    step: OnboardingGeolocationStep,
    stepperBarConfig: OnboardingStepperBarConfig,
    onBottomClick: () -> Unit,
    onTopClick: () -> Unit,
    config: ThemeConfig = FlameConfigState.config,
) {
    // The top slot calls a ColumnScope extension, so the layout must invoke topContent with a
    // ColumnScope receiver for this call to compile.
    OnboardingFontScaledLayout(
        topContent = { GeolocationTopContentNotConfigured(step, { onTopClick() }, config) },
        bottomContent = { GeolocationBottomContentNotConfigured(step, onBottomClick, config) },
        stepperBarConfig = stepperBarConfig,
    )
}

/**
 * Emits its children in the caller's ColumnScope in the order they appear, so the order of these
 * calls is the on-screen order from top to bottom.
 */
@Composable
private fun ColumnScope.GeolocationTopContentNotConfigured(
    step: OnboardingGeolocationStep,
    onClick: () -> Unit,
    config: ThemeConfig = FlameConfigState.config,
) {
    // contentDescription is null, so the illustration gets no spoken description. It is still
    // tagged with step.illustration, which lets tests find it.
    Image(
        modifier = Modifier
            .padding(
                vertical = config.spacing.medium,
            )
            .tag(step.illustration),
        painter = painterResource(id = Drawables.geolocationIllustration),
        contentDescription = null
    )

    Text(
        modifier = Modifier
            .padding(top = config.spacing.small)
            .tag(step.title)
            .semantics {
                // Marking the title as a traversal group keeps its semantics together when
                // traversal order is resolved.
                isTraversalGroup = true
            },
        text = StringLoader.getString(ResourceIds2.geolocationTitle),
        style = config.decisionTypography.titleStyle(true),
        textAlign = TextAlign.Center,
    )

    Text(
        modifier = Modifier
            .padding(
                top = config.spacing.xSmall,
                bottom = config.spacing.large,
            )
            .tag(step.subtitle)
            .semantics {
                isTraversalGroup = true
            },
        text = StringLoader.getString(ResourceIds2.geolocationSubtitle),
        style = config.decisionTypography.subtitleStyle(true),
        textAlign = TextAlign.Center,
    )

    // The nested Column keeps the three bullets stacked as one block, and each bullet carries its
    // own tag from the step.
    Column {
        OnboardingBulletItem(
            text = StringLoader.getString(ResourceIds2.geolocationNearestBranch),
            testTag = step.nearestBranch
        )

        OnboardingBulletItem(
            text = StringLoader.getString(ResourceIds2.geolocationNearestAtm),
            testTag = step.nearestATM
        )

        OnboardingBulletItem(
            text = StringLoader.getString(ResourceIds2.geolocationPreventFraud),
            testTag = step.preventFraud
        )
    }

    // Clicks go straight to the onClick passed in, which the entry point binds to onTopClick.
    FlameActionLink(
        data = ActionLinkDataBuilder()
            .apply { setText(StringLoader.getString(ResourceIds2.geolocationKnowMore)) }
            .build(),
        modifier = Modifier
            .padding(
                top = config.spacing.xSmall,
                bottom = config.spacing.small
            )
            .semantics {
                isTraversalGroup = true
                // Within the group, a traversalIndex of 1f is higher than the default of 0f used
                // by siblings that set none, so the link is visited after them.
                traversalIndex = 1f
            },
        decoration = ActionLinkDecorationBuilder()
            .apply {
                setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                setTextAlign(TextAlign.Center)
            }
            .build(),
        onClickInteraction = ActionLinkInteractionBuilder()
            .apply { setOnClick(onClick) }
            .build(),
        accessibility = ActionLinkAccessibilityBuilder()
            .apply { isFontScalingAvailable(true) }
            .build(),
        testTag = step.linkKnowMore,
    )

    // weight(1f) gives this spacer the column's leftover height, which pushes the content above it
    // to the top.
    Spacer(
        modifier = Modifier.weight(1f)
    )
}

/**
 * Renders the bottom slot, placed with a large top padding from the theme.
 */
@Composable
internal fun GeolocationBottomContentNotConfigured(
    step: OnboardingGeolocationStep,
    onClick: () -> Unit,
    config: ThemeConfig = FlameConfigState.config,
) {
    // The loaded geolocationButton string is used twice: the whole loaded value goes to
    // buttonText, and only its .text goes to contentDescription. The click is wrapped in a lambda
    // that calls onClick.
    PelmeTor(
        modifier = Modifier.padding(top = config.spacing.large),
        colors = ButtonColors2.SecondaryColors,
        buttonSize = ButtonSize.Medium(
            apply = true,
        ),
        buttonText = StringLoader.getString(ResourceIds2.geolocationButton),
        isFontScalingAvailable = true,
        contentDescription = StringLoader.getString(ResourceIds2.geolocationButton).text,
        buttonLabel = step.button,
        onClick = { onClick() },
    )
}
