/*
 * Builds the Compose screen for an onboarding step. showContent hands OnboardingFontScaledLayout
 * two slot lambdas: a top one that draws an illustration, a title, a subtitle, three bullet items
 * and a link, and a bottom one that draws PelmeTor with a second link under it. Each element takes
 * its text from StringLoader by resource ID and its componentInformation or automationInfo from
 * the matching field of the same OnboardingTouchIdStep. The three click callbacks pass through
 * unchanged, and one theme, by default FlameConfigState.config, supplies all spacing and
 * typography in both slots.
 */
package onboarding.touchidnotconfigured

import accessibility.automationInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import app.onboarding2.OnboardingTouchIdStep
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
import illustrations.IllustrationIds
import onboarding.ui.OnboardingBulletItem
import onboarding.ui.OnboardingFontScaledLayout
import onboarding.ui.OnboardingStepperBarConfig
import theme.FlameTheme

/**
 * Draws the lower slot. PelmeTor gets onPrimaryClick and step.button, and the link under it gets
 * onLinkClick and step.actionLinkMaybeLater.
 */
@Composable
private fun drawBottomContent(
    step: OnboardingTouchIdStep,
    onPrimaryClick: () -> Unit,
    onLinkClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same resource ID is read twice, as the loaded object for buttonText and as its .text
        // for semanticText. The shown and spoken labels stay in step only while both arguments use
        // RC.
        PelmeTor(
            buttonText = StringLoader.getString(ResourceIds2.RC),
            modifier = Modifier.padding(top = theme.spacing.medium),
            colors = ButtonColors2.SecondaryColors,
            buttonSize = ButtonSize.Medium(fullWidth = true),
            isEnabled = true,
            semanticText = StringLoader.getString(ResourceIds2.RC).text,
            onClick = onPrimaryClick,
            componentInformation = step.button,
        )
        // The link's text and its content description both come from ResourceIds2.lD. Unlike the
        // top link, this one is also marked important for accessibility. Its large top padding
        // separates it from the medium-padded PelmeTor above.
        FlameActionLink(
            data =
                ActionLinkDataBuilder()
                    .apply {
                        setText(StringLoader.getString(ResourceIds2.lD))
                    }.build(),
            decoration =
                ActionLinkDecorationBuilder()
                    .apply {
                        setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                        setTextAlign(TextAlign.Center)
                    }.build(),
            modifier = Modifier.padding(top = theme.spacing.large),
            interaction =
                ActionLinkInteractionBuilder()
                    .apply {
                        setOnClick(onLinkClick)
                    }.build(),
            accessibility =
                ActionLinkAccessibilityBuilder()
                    .apply {
                        setContentDescription(StringLoader.getString(ResourceIds2.lD).text)
                        setImportantForAccessibility(true)
                        setFontScaling(true)
                    }.build(),
            componentInformation = step.actionLinkMaybeLater,
        )
    }
}

/**
 * Public entry point. Both slots get the same theme so their spacing agrees, and the top and
 * bottom links keep separate callbacks so callers can tell them apart.
 */
@Composable
fun showContent(
    step: OnboardingTouchIdStep,
    stepperBarConfig: OnboardingStepperBarConfig,
    onPrimaryClick: () -> Unit,
    onTopLinkClick: () -> Unit,
    onBottomLinkClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    OnboardingFontScaledLayout(
        stepperBarConfig = stepperBarConfig,
        topContent = {
            drawTopContent(
                columnScope = this,
                step = step,
                onLinkClick = onTopLinkClick,
                theme = theme,
            )
        },
        bottomContent = {
            drawBottomContent(
                step = step,
                onPrimaryClick = onPrimaryClick,
                onLinkClick = onBottomLinkClick,
                theme = theme,
            )
        },
    )
}
/**
 * Is a plain function that takes a ColumnScope instead of being an extension. The caller passes
 * `this` from the topContent lambda, so it works only where that lambda's receiver is a
 * ColumnScope.
 */
@Composable
private fun drawTopContent(
    columnScope: ColumnScope,
    step: OnboardingTouchIdStep,
    onLinkClick: () -> Unit,
    theme: FlameTheme = FlameConfigState.config,
) {
    // with(columnScope) brings the scope's members into reach. Without it, Modifier.weight on the
    // Spacer at the end would not resolve.
    with(columnScope) {
        // A null contentDescription makes screen readers skip the illustration, so the title is
        // the first element they reach.
        Image(
            painter = painterResource(IllustrationIds.touchId),
            contentDescription = null,
            modifier = Modifier.automationInfo(step.illustration),
        )
        // The isTraversalGroup flag makes accessibility services treat the title's semantics as a
        // single unit when they order the screen.
        Text(
            text = StringLoader.getString(ResourceIds2.DE),
            modifier =
                Modifier
                    .automationInfo(step.title)
                    .padding(top = theme.spacing.medium)
                    .semantics {
                        isTraversalGroup = true
                    },
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.titleStyle(true),
        )
        // The padding is small above and extra large below, which sets the gap between the
        // subtitle and the bullet list.
        Text(
            text = StringLoader.getString(ResourceIds2.YD),
            modifier =
                Modifier
                    .padding(
                        top = theme.spacing.small,
                        bottom = theme.spacing.extraLarge,
                    ).automationInfo(step.subtitle)
                    .semantics {
                        isTraversalGroup = true
                    },
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.subtitleStyle(true),
        )

        // The bullets sit in a full-width column with Start alignment, so they line up on the left
        // while the text and link around them stay centred.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OnboardingBulletItem(
                text = StringLoader.getString(ResourceIds2.ZD),
                componentInformation = step.saferTouchIDLogin,
            )
            OnboardingBulletItem(
                text = StringLoader.getString(ResourceIds2.aE),
                componentInformation = step.saferTouchIDPayments,
            )
            OnboardingBulletItem(
                text = StringLoader.getString(ResourceIds2.bE),
                componentInformation = step.saferTouchIDSignContracts,
            )
        }

        // This link uses the qD text and calls the top-slot callback. Its componentInformation is
        // step.linkKnowMore.
        FlameActionLink(
            data =
                ActionLinkDataBuilder()
                    .apply {
                        setText(StringLoader.getString(ResourceIds2.qD))
                    }.build(),
            decoration =
                ActionLinkDecorationBuilder()
                    .apply {
                        setType(ActionLinkDecoration.DecorationColors.PrimaryDecorationColors)
                        setTextAlign(TextAlign.Center)
                    }.build(),
            modifier =
                Modifier
                    .padding(
                        top = theme.spacing.small,
                        bottom = theme.spacing.medium,
                    ).semantics {
                        // In Compose, traversalIndex defaults to 0f and lower values are read
                        // first among siblings. Setting 1f here moves this link after the siblings
                        // that keep the default, even though it is laid out before the Spacer.
                        isTraversalGroup = true
                        traversalIndex = 1f
                    },
            interaction =
                ActionLinkInteractionBuilder()
                    .apply {
                        setOnClick(onLinkClick)
                    }.build(),
            accessibility =
                ActionLinkAccessibilityBuilder()
                    .apply {
                        // Only font scaling is set here, with no content description or importance
                        // flag, so accessibility for this link relies on the component's defaults
                        // together with its text.
                        setFontScaling(true)
                    }.build(),
            componentInformation = step.linkKnowMore,
        )

        // Fills the remaining vertical space below the content
        Spacer(modifier = Modifier.weight(1f))
    }
}
