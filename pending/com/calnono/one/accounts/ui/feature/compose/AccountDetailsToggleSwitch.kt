/*
 * Shows the main-account label above a toggle switch in a themed column with rounded bottom
 * corners. Taps reach accountCardDetailsInteraction.onClick through one of two paths. When
 * accessibility with touch exploration is on and not bypassed, the whole column is clickable.
 * Otherwise only the switch is clickable. The same condition is checked twice, so exactly one of
 * the two gets the clickable modifier. Both paths share the 450 ms debounce through
 * TimestampHolder.lastClickTimestamp. The switch's own interaction does nothing on click, so every
 * tap effect comes from those modifiers.
 */
package com.calnono.one.accounts.ui.feature.compose

import accessibility.accessibilitySemantics
import accessibility.automationTag
import accessibility.isAccessibilityBypassed
import accountdetails.AccountCardDetailsAccessibility
import accountdetails.AccountCardDetailsDecoration
import accountdetails.AccountCardDetailsInteraction
import accountdetails.AccountDetailVO
import android.os.SystemClock
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.util.android.TimestampHolder
import resources.ResourceIds
import theme.FlameTheme
import toggleswitch.ExtendedToggleAccessibilityBuilder
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleSwitchInteractionHolder

@Composable
fun AccountDetailsToggleSwitch(
    theme: FlameTheme,
    accountCardDetailsInteraction: AccountCardDetailsInteraction,
    accountCardDetailsAccessibility: AccountCardDetailsAccessibility,
    accountCardDetailsDecoration: AccountCardDetailsDecoration,
    accountDetailVO: AccountDetailVO
) {
    // Label text comes from the mainAccountLabel resource, loaded as an AnnotatedString.
    val titleClickable: AnnotatedString = StringLoader.getString(
        ResourceIds.mainAccountLabel,
    )
    val context = LocalContext.current
    // With touch exploration on, the whole container handles the tap; otherwise the switch does
    val containerAccessibilityManager =
        ContextCompat.getSystemService(context, AccessibilityManager::class.java)
    // A missing AccessibilityManager makes this false, so the switch, not the column, takes the
    // tap.
    val isContainerClickable = containerAccessibilityManager != null &&
        containerAccessibilityManager.isEnabled &&
        containerAccessibilityManager.isTouchExplorationEnabled &&
        !isAccessibilityBypassed()
    Column(
        modifier = (
            if (isContainerClickable) {
                // Role.Switch lets a screen reader announce the whole column as a switch while it
                // handles the tap.
                Modifier.then(
                    Modifier.clickable(role = Role.Switch) {
                        // Ignores taps within 450 ms of the previous accepted one
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Example: if the last accepted tap was at 1000 ms, a tap at 1400 gives
                        // 400, which is not over 450, so it is ignored. A tap at 1451 gives 451
                        // and is accepted. The timestamp lives outside this composable, so the
                        // window survives recomposition and is shared with the switch path below.
                        if (elapsedRealtime - TimestampHolder.lastClickTimestamp > 450L) {
                            TimestampHolder.lastClickTimestamp = SystemClock.elapsedRealtime()
                            // The timestamp is updated even when onClick is null, so a tap with no
                            // handler still starts a new 450 ms window.
                            accountCardDetailsInteraction.onClick?.invoke()
                        }
                    }
                )
            } else {
                // Without touch exploration the column takes no clicks and only lays out and
                // decorates its children.
                Modifier
            }
            )
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    bottomEnd = theme.borderRadius.container,
                    bottomStart = theme.borderRadius.container
                )
            )
            .semantics(true) {}
            .background(theme.color.background)
            .padding(horizontal = theme.spacing.horizontal)
            .heightIn(min = theme.spacing.minHeight),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The automation tag gives UI tests a fixed handle on the label.
        Text(
            text = titleClickable,
            style = theme.decisionTypography.label(true),
            modifier = Modifier
                .accessibilitySemantics()
                .automationTag("mainAccount_label")
        )
        val switchAccessibilityManager =
            ContextCompat.getSystemService(context, AccessibilityManager::class.java)
        // Uses the same test as isContainerClickable, so this is true exactly when the column
        // already handles the tap.
        val isContainerHandlingClick = switchAccessibilityManager != null &&
            switchAccessibilityManager.isEnabled &&
            switchAccessibilityManager.isTouchExplorationEnabled &&
            !isAccessibilityBypassed()
        // The switch state is drawn from mainAccountToggleSwitchData. Toggling it is left to
        // whatever onClick does.
        FlameToggleSwitch(
            toggleSwitchData = accountDetailVO.mainAccountToggleSwitchData,
            modifier = if (!isContainerHandlingClick) {
                // Same debounce as the column path, so fast repeated taps on the switch call
                // onClick only once per 450 ms.
                Modifier.then(
                    Modifier.clickable(role = Role.Switch) {
                        // Ignores taps within 450 ms of the previous accepted one
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (elapsedRealtime - TimestampHolder.lastClickTimestamp > 450L) {
                            TimestampHolder.lastClickTimestamp = SystemClock.elapsedRealtime()
                            accountCardDetailsInteraction.onClick?.invoke()
                        }
                    }
                )
            } else {
                Modifier
            },
            accessibility = ExtendedToggleAccessibilityBuilder().apply {
                // Each accessibility text is converted with toString before being set on the
                // builder.
                contentDescription = accountCardDetailsAccessibility.toggleSwitchContentDescription.toString()
                stateOffDescription = accountCardDetailsAccessibility.toggleStateOffDescription.toString()
                stateOnDescription = accountCardDetailsAccessibility.toggleStateOnDescription.toString()
                toggleDescriptionOff = accountCardDetailsAccessibility.toggleDescriptionOff.toString()
                toggleDescriptionOn = accountCardDetailsAccessibility.toggleDescriptionOn.toString()
            }.build(),
            decoration = accountCardDetailsDecoration.toggleDecoration,
            interaction = ToggleSwitchInteractionHolder().apply {
                // The switch's built-in click is left empty so that a tap never triggers a second,
                // undebounced handler next to the clickable modifiers.
                onClick = { }
            }.createInteraction()
        )
    }
}
