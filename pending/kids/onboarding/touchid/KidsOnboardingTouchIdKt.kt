/*
 * Builds the Touch ID step of the kids onboarding flow as a Compose screen. The public composable
 * creates a KidsOnboardingTouchIdStep, whose fields supply the identifiers attached to each
 * element, and hands FontScaledLayout a stepper bar config plus two slot lambdas. The top slot
 * shows an illustration, title, subtitle, three bullet points and a "know more" action link, then
 * a weighted spacer. The bottom slot stacks the primary button over a "maybe later" link. The
 * three callbacks are only forwarded to the matching controls, and both slots read spacing and
 * typography from FlameConfigState.config.
 */
package kids.onboarding.touchid

import accessibility.tag
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.resources.icons.IconResources
import app.resources5.ResourceIds2
import app.stepper.StepperBarInfo
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColors as ButtonColors2
import com.calnono.flame.components.view.button.ButtonSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import kids.onboarding.steps.KidsOnboardingTouchIdStep
import kids.onboarding2.FontScaledLayout
import kids.onboarding2.KidsOnboardingStepperBarConfig
import kids.onboarding2.bulletItem
import theme.FlameTheme

/**
 * Each click callback is passed through unchanged, and stepperBarInfo may be null because it only
 * feeds the stepper bar config.
 */
@Composable
fun KidsOnboardingTouchIdCompose(
    stepperBarInfo: StepperBarInfo? = null,
    onKnowMoreClick: () -> Unit,
    onMaybeLaterClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // A fresh step object is created on every run of this composable, and the same instance goes
    // to the stepper bar config and both slots so their identifiers match.
    val step = KidsOnboardingTouchIdStep()

    // The stepper bar config combines the caller's optional info, the Touch ID stepper title
    // resource and the step's own stepper bar value.
    FontScaledLayout(
        stepperBarConfig = KidsOnboardingStepperBarConfig(
            stepperBarInfo,
            ResourceIds2.kids_onboarding_touch_id_stepper_title,
            step.stepperBar
        ),
        topContent = { KidsTouchIdTopContent(step, onKnowMoreClick, FlameConfigState.config) },
        bottomContent = { KidsTouchIdBottomContent(onMaybeLaterClick, onButtonClick, FlameConfigState.config, step) }
    )
}

/**
 * This is a ColumnScope extension, so it can only be called where a column receiver exists. That
 * receiver is what makes Modifier.weight on the closing spacer available, which means
 * FontScaledLayout's topContent lambda must provide a ColumnScope.
 */
@Composable
private fun ColumnScope.KidsTouchIdTopContent(
    step: KidsOnboardingTouchIdStep,
    onKnowMoreClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config
) {
    // A null contentDescription marks the illustration as decorative, so screen readers skip it.
    Image(
        painter = painterResource(id = IconResources.infoIcon),
        contentDescription = null,
        modifier = Modifier.tag(step.illustration)
    )
    Text(
        text = StringLoader.getString(ResourceIds2.kids_onboarding_ios_touch_id_title),
        modifier = Modifier
            .padding(top = theme.spacing.medium)
            .semantics {
                // Making the title its own traversal group keeps its semantics together as one
                // unit in screen reader order.
                isTraversalGroup = true
            }
            .tag(step.title),
        textAlign = TextAlign.Center,
        style = theme.decisionTypography.titleStyle(true)
    )
    // The large bottom padding separates the subtitle from the bullet list.
    Text(
        text = StringLoader.getString(
            ResourceIds2.kids_onboarding_ios_touch_id_subtitle
        ),
        modifier = Modifier
            .padding(
                top = theme.spacing.small,
                bottom = theme.spacing.extraLarge
            )
            .semantics {
                isTraversalGroup = true
            }
            .tag(step.subtitle),
        textAlign = TextAlign.Center,
        style = theme.decisionTypography.bodyMediumDefault(true)
    )
    // The bullets render top to bottom in declaration order (login, payments, contracts), each
    // tagged with its own step identifier.
    Column(modifier = Modifier.fillMaxWidth()) {
        bulletItem(
            text = StringLoader.getString(ResourceIds2.kids_onboarding_allow_touch_id_login),
            tag = step.saferTouchIDLogin
        )
        bulletItem(
            text = StringLoader.getString(ResourceIds2.kids_onboarding_allow_touch_id_payments),
            tag = step.saferTouchIDPayments
        )
        bulletItem(
            text = StringLoader.getString(ResourceIds2.kids_onboarding_allow_touch_id_sign_contracts),
            tag = step.saferTouchIDSignContracts
        )
    }
    // The icon is placed on the LEFT of the link text.
    val actionLinkData = ActionLinkDataBuilder().apply {
        text = StringLoader.getString(ResourceIds2.kids_onboarding_touch_id_know_more_link)
        icon = ActionLinkIconBuilder().apply {
            icon = FlameImage.Resource(IconKeys.knowMoreIcon)
            position = IconPosition.LEFT
        }.build()
    }.build()
    val actionLinkInteraction =
        ActionLinkInteractionBuilder().apply {
            onClick = onKnowMoreClick
        }.build()
    // The link is flagged as important for accessibility so screen readers focus it.
    val accessibility =
        ActionLinkAccessibilityBuilder().apply {
            importantForAccessibility = true
        }.build()

    // Only start padding is set here, so the link is inset from the leading edge but not from the
    // trailing one.
    FlameActionLink(
        data = actionLinkData,
        modifier = Modifier.padding(
            start = theme.spacing.medium,
            top = theme.spacing.small,
            bottom = theme.spacing.medium
        ).semantics {
            isTraversalGroup = true
            // Sibling nodes default to a traversal index of 0f, so 1f makes screen readers reach
            // this link after the title and subtitle groups, whatever the visual layout.
            traversalIndex = 1f
        },
        interaction = actionLinkInteraction,
        accessibility = accessibility,
        testTag = step.linkKnowMore
    )
    // Pushes the remaining space below the content
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Theme comes before step in the parameter list, so callers passing all four arguments
 * positionally must supply a theme, and the default is then unused.
 */
@Composable
private fun KidsTouchIdBottomContent(
    onMaybeLaterClick: () -> Unit,
    onButtonClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
    step: KidsOnboardingTouchIdStep
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same loaded text serves as both the visible label and the content description, so
        // screen readers announce exactly what is shown.
        val primaryButtonText = StringLoader.getString(ResourceIds2.kids_onboarding_understood_action)
        PelmeTor(
            modifier = Modifier.padding(top = theme.spacing.medium),
            colors = ButtonColors2.SecondaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            buttonText = primaryButtonText,
            leftArrow = true,
            contentDescription = primaryButtonText.text,
            buttonLabel = step.button,
            onClick = onButtonClick
        )

        // Only text is set for this link. Unlike the know-more link above, it has no icon.
        val actionLinkData = ActionLinkDataBuilder().apply {
            text = StringLoader.getString(ResourceIds2.kids_onboarding_maybe_later_action)
        }.build()
        val decoration =
            ActionLinkDecorationBuilder().apply {
                // Primary decoration colors and centered text make this link look visually
                // secondary under the full-width button.
                type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors
                textAlign = TextAlign.Center
            }.build()
        val actionLinkInteraction =
            ActionLinkInteractionBuilder().apply {
                onClick = onMaybeLaterClick
            }.build()

        // The maybe-later string is loaded a second time here so its text can feed the
        // accessibility content description, matching the link label.
        val actionMaybeLaterText = StringLoader.getString(ResourceIds2.kids_onboarding_maybe_later_action)

        val accessibility =
            ActionLinkAccessibilityBuilder().apply {
                contentDescription = actionMaybeLaterText.text
                fontScaling = true
                importantForAccessibility = true
            }.build()

        // Large top padding spaces this link away from the button above it.
        FlameActionLink(
            data = actionLinkData,
            modifier = Modifier.padding(top = theme.spacing.large),
            decoration = decoration,
            interaction = actionLinkInteraction,
            accessibility = accessibility,
            testTag = step.actionLinkMaybeLater
        )
    }
}
