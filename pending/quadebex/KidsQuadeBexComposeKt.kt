/*
 * Builds a kids onboarding screen about push notifications out of a stepper bar, a
 * scrollable-looking top slot and a bottom button slot, all handed to
 * KidsOnboardingFontScaledLayout. The public composable creates one KidsQuadeBexStep, and its
 * properties supply the automation id or test tag of every element in both slots. The two click
 * callbacks pass straight down, one to the info action link and one to the leave button. The theme
 * defaults to FlameConfigState.currentTheme() at each level, so an explicit theme given to the
 * entry point reaches both slots.
 */
package quadebex

import accessibility.tag as automationId
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.ButtonColorType.SecondaryColors
import com.calnono.flame.components.view.button.ButtonSize.Medium as MediumSize
import com.calnono.flame.components.view.button.PelmeTor
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.ids3.IconKeys
import app.torladex.compose.IconSource
import app.resources.icons.IconResources
import kids.onboarding.steps.KidsQuadeBexStep
import onboardingstrings.R
import kids.onboarding2.KidsOnboardingBulletItem
import kids.onboarding2.KidsOnboardingFontScaledLayout
import kids.onboarding2.KidsOnboardingStepperBarConfig
import app.stepper.StepperBarInfo
import theme.FlameTheme

/**
 * A null stepperBarInfo is passed on unchanged inside the stepper bar config, and the close
 * button's accessibility label comes from a fixed string resource.
 */
@Composable
fun KidsOnboardingNotificationCompose(
    stepperBarInfo: StepperBarInfo? = null,
    onInfoLinkButtonClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit,
    theme: FlameTheme = FlameConfigState.currentTheme()
) {
    // This single instance is shared by both slots and the stepper bar config, so the ids stay
    // consistent across the whole screen.
    val step = KidsQuadeBexStep()
    KidsOnboardingFontScaledLayout(
        actionLinkConfig = KidsOnboardingStepperBarConfig(
            stepperBarInfo = stepperBarInfo,
            closeButtonAccLabel = R.string.close_button_acc_label,
            automationId = step.stepperBar
        ),
        topContent = { KidsOnboardingTopContent(step, { onInfoLinkButtonClicked() }, theme) },
        bottomContent = { KidsOnboardingBottomContent(step, { onCloseButtonClicked() }, theme) }
    )
}

/**
 * The ColumnScope receiver is required for Modifier.weight on the final Spacer, so this can only
 * be called from inside a Column-like slot.
 */
@Composable
private fun ColumnScope.KidsOnboardingTopContent(
    step: KidsQuadeBexStep,
    onInfoLinkButtonClicked: () -> Unit,
    theme: FlameTheme = FlameConfigState.currentTheme()
) {
    // A null contentDescription leaves the image without a spoken label for accessibility
    // services.
    Image(
        modifier = Modifier
            .padding(vertical = theme.spacing.large)
            .automationId(step.image),
        painter = painterResource(IconResources.notifications),
        contentDescription = null
    )

    // Marking the title as a traversal group makes screen readers finish this node before moving
    // to the following ones.
    Text(
        modifier = Modifier
            .padding(top = theme.spacing.medium)
            .semantics { isTraversalGroup = true }
            .automationId(step.title),
        textAlign = TextAlign.Center,
        style = theme.flameFontStyle.headingStyle(true),
        text = StringLoader.getString(R.string.activate_push_notifications)
    )

    Spacer(Modifier.height(theme.spacing.small))

    Text(
        modifier = Modifier
            .padding(top = theme.spacing.small, bottom = theme.spacing.extraLarge)
            .automationId(step.description)
            .semantics { isTraversalGroup = true },
        textAlign = TextAlign.Center,
        style = theme.flameFontStyle.bodyStyle(true),
        text = StringLoader.getString(R.string.kids_onboarding_recibiras)
    )

    // The bullets are wrapped in their own Column so that only small spacers separate them, apart
    // from the larger spacing around the list.
    Column {
        KidsOnboardingBulletItem(StringLoader.getString(R.string.kids_onboarding_alertas_cargo), step.pushNotificationAuthorise)
        Spacer(Modifier.height(theme.spacing.small))
        KidsOnboardingBulletItem(StringLoader.getString(R.string.kids_onboarding_ingresos), step.pushNotificationNotify)
        Spacer(Modifier.height(theme.spacing.small))
        KidsOnboardingBulletItem(StringLoader.getString(R.string.kids_onboarding_vencimiento), step.pushNotificationReminder)
    }

    Spacer(Modifier.height(theme.spacing.medium))

    // Sibling nodes keep the default traversalIndex of 0f, so the value 1f set below is what moves
    // the link behind them.
    FlameActionLink(
        // Placed after the other content in accessibility traversal order
        modifier = Modifier
            .padding(top = theme.spacing.small, bottom = theme.spacing.medium, start = theme.spacing.small)
            .semantics {
                isTraversalGroup = true
                traversalIndex = 1f
            },
        data = ActionLinkDataBuilder().apply {
            // The nested builder is built first, and its result is handed to setIcon on the outer
            // data builder before that builder is built.
            setIcon(
                ActionLinkIconBuilder().apply {
                    setIcon(IconSource.Resource(IconKeys.linkIcon))
                    setPosition(IconPosition.LEFT)
                }.build()
            )
            setLabel(StringLoader.getString(R.string.send_push_notifications_kids_onboarding_button_acc_label))
        }.build(),
        interaction = ActionLinkInteractionBuilder().apply {
            // The lambda passed in from the entry point is attached unchanged, so each tap invokes
            // onInfoLinkButtonClicked once.
            setOnClick(onInfoLinkButtonClicked)
        }.build(),
        testTag = step.subtitle,
        accessibility = ActionLinkAccessibilityBuilder().apply {
            setImportantForAccessibility(true)
        }.build()
    )

    // The weighted Spacer takes all vertical space left in the column, which pushes the earlier
    // content to the top.
    Spacer(Modifier.weight(1f))
}

/**
 * This slot holds only a full-width, medium, secondary-coloured leave button, which is marked as a
 * heading.
 */
@Composable
private fun KidsOnboardingBottomContent(
    step: KidsQuadeBexStep,
    onCloseButtonClicked: () -> Unit,
    theme: FlameTheme = FlameConfigState.currentTheme()
) {
    // buttonText is the loaded string object, while accessibilityLabel takes its text property, so
    // the spoken label matches the visible label.
    PelmeTor(
        modifier = Modifier.padding(top = theme.spacing.extraLarge),
        mainColors = SecondaryColors,
        buttonSize = MediumSize(isFullWidth = true),
        buttonText = StringLoader.getString(R.string.btn_leave),
        isHeading = true,
        button = step.button,
        accessibilityLabel = StringLoader.getString(R.string.btn_leave).text,
        onClick = onCloseButtonClicked
    )
}
