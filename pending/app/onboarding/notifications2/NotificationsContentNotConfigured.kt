/*
 * Builds a notifications onboarding screen in Compose. contentInternal hands a top block and a
 * bottom block to OnboardingFontScaledLayout, together with the stepper bar config. The top block
 * stacks an illustration, a title, a subtitle, three bullet items and a "know more" action link.
 * The bottom block holds a single full-width button. Every element takes its text from
 * StringLoader and its tag or event from the given QuadeBexStep, while spacing comes from the
 * FlameConfig passed down, which defaults to FlameConfigState.config.
 */
package app.onboarding.notifications2

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import app.onboarding2.QuadeBexStep
import app.resources5.ResourceIds2
import onboarding.ui.OnboardingBulletItem
import onboarding.ui.OnboardingFontScaledLayout
import onboarding.ui.OnboardingStepperBarConfig
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.theme.style.text.FlameViewAttrsTextStyle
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
import drawables.OnboardingDrawables
import flameconfig.FlameConfig
import flametextstyle.FlameTextStyle

/**
 * Draws the bottom button with secondary colors and a medium full-width size, and reports
 * step.button as its event.
 */
@Composable
private fun bottomContentInternal(step: QuadeBexStep, onClick: () -> Unit, config: FlameConfig = FlameConfigState.config) {
    PelmeTor(
        modifier = Modifier.padding(top = config.spacing.extraLarge),
        colors = ButtonColors2.SecondaryColors,
        buttonSize = ButtonSize.Medium(fullWidth = true),
        buttonText = StringLoader.getString(ResourceIds2.bottomButtonText),
        fontScaling = true,
        contentDescription = StringLoader.getString(ResourceIds2.bottomButtonText).text,
        onClick = onClick,
        event = step.button
    )
}

@Composable
fun contentInternal(
    step: QuadeBexStep,
    stepperBarInfo: OnboardingStepperBarConfig,
    onBottomClick: () -> Unit,
    onTopClick: () -> Unit,
    config: FlameConfig = FlameConfigState.config
) {
    // The top lambda wraps onTopClick in a new lambda, while the bottom one passes onBottomClick
    // as is; either way the caller's callback runs, the first from the action link and the second
    // from the button.
    OnboardingFontScaledLayout(
        stepperBarInfo = stepperBarInfo,
        top = {
            topContentInternal(
                step = step,
                onClick = { onTopClick() },
                config = config,
            )
        },
        bottom = {
            bottomContentInternal(
                step = step,
                onClick = onBottomClick,
                config = config,
            )
        }
    )
}

/**
 * The ColumnScope receiver is required because the closing Spacer uses Modifier.weight, which only
 * exists inside a column or row scope.
 */
@Composable
private fun ColumnScope.topContentInternal(step: QuadeBexStep, onClick: () -> Unit, config: FlameConfig = FlameConfigState.config) {
    // A null contentDescription marks the illustration as decorative, so accessibility services
    // skip it.
    Image(
        painter = painterResource(OnboardingDrawables.notificationsIllustration),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = config.spacing.large)
            .tag(step.illustration)
    )
    // Title and subtitle each mark themselves as a traversal group, so each is visited as one unit
    // when traversing in order.
    Text(
        text = StringLoader.getString(ResourceIds2.titleText),
        modifier = Modifier
            .padding(top = config.spacing.medium)
            .tag(step.title)
            .semantics { applyTitleSemantics() },
        textAlign = TextAlign.Left,
        style = FlameTextStyle.ViewAttrs(FlameViewAttrsTextStyle.H4_BOLD, fontScaling = true).toTextStyle(),
    )
    Text(
        text = StringLoader.getString(ResourceIds2.subtitleText),
        modifier = Modifier
            .padding(top = config.spacing.small, bottom = config.spacing.extraLarge)
            .tag(step.subtitle)
            .semantics { applyHeadingSemantics() },
        textAlign = TextAlign.Left,
        style = FlameTextStyle.ViewAttrs(FlameViewAttrsTextStyle.H4_REGULAR, fontScaling = true).toTextStyle(),
    )

    // The three bullets sit in their own nested Column, so the weight of the closing Spacer
    // applies to the outer column only.
    Column {
        OnboardingBulletItem(
            text = StringLoader.getString(ResourceIds2.authoriseBulletText),
            event = step.pushNotificationAuthorise
        )
        OnboardingBulletItem(
            text = StringLoader.getString(ResourceIds2.notifyBulletText),
            event = step.pushNotificationNotify
        )
        OnboardingBulletItem(
            text = StringLoader.getString(ResourceIds2.reminderBulletText),
            event = step.pushNotificationReminder
        )
    }
    // Besides being a traversal group, the link gets traversalIndex 1.0f, higher than the default
    // 0f of its siblings, so it is traversed after them.
    FlameActionLink(
        modifier = Modifier
            .padding(top = config.spacing.small, bottom = config.spacing.medium)
            .semantics { applyButtonSemantics() },
        data = ActionLinkDataBuilder().apply {
            setText(StringLoader.getString(ResourceIds2.knowMoreLinkText))
        }.build(),
        decoration = ActionLinkDecorationBuilder().apply {
            setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
            setTextAlign(TextAlign.Left)
        }.build(),
        interaction = ActionLinkInteractionBuilder().apply {
            // The top callback handed in by contentInternal fires only from this link.
            setOnClick(onClick)
        }.build(),
        accessibility = ActionLinkAccessibilityBuilder().apply {
            setFontScaling(true)
        }.build(),
        event = step.linkKnowMore,
    )
    // Takes the remaining vertical space of the surrounding column
    Spacer(modifier = Modifier.weight(1.0f))
}

/**
 * Used for the subtitle. Like the title variant, it only sets isTraversalGroup.
 */
private fun SemanticsPropertyReceiver.applyHeadingSemantics() {
    isTraversalGroup = true
}

private fun SemanticsPropertyReceiver.applyTitleSemantics() {
    isTraversalGroup = true
}

/**
 * The only helper that also sets traversalIndex, which moves the link later in accessibility
 * traversal order.
 */
private fun SemanticsPropertyReceiver.applyButtonSemantics() {
    isTraversalGroup = true
    traversalIndex = 1.0f
}
