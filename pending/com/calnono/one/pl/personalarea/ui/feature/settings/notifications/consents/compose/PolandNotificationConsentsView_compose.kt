/*
 * Renders the Poland notification consents screen from a PolandNotificationsSettingsState.
 * PolandNotificationConsentsView picks what to draw: the skeleton while loading without content,
 * or the consent list once content is loaded. For the list, ConsentsContent hosts a LazyColumn and
 * addConsentItems fills it with an optional device-consent block, then one row per online consent.
 * Callbacks are passed through unchanged to the rows and to the dismissible info alert, and the
 * only state held here is the list's scroll position.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.compose

import alerts24.model.NotificationTypes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import resources.R
import com.calnono.flame.components.theme.config.FlameTheme
import com.calnono.flame.components.view.v2.alert.AlertAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration.Info as InfoDecoration
import com.calnono.flame.components.view.v2.alert.AlertInteractionBuilder
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsState
import com.calnono.one.pl.ui.extension.applyScrollEdgeShadow
import com.calnono.one.ui.compose.text.stringloader.StringLoader

@Composable
private fun ConsentsContent(
    state: PolandNotificationsSettingsState,
    onClose: () -> Unit,
    onConsentToggle: () -> Unit,
    onOnlineConsentToggle: (NotificationTypes) -> Unit,
    onDetailedSettingsClick: (NotificationTypes) -> Unit
) {
    // One remembered state drives both the LazyColumn and applyScrollEdgeShadow, so the edge
    // shadow follows the real scroll offset across recompositions.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxHeight()
            .applyScrollEdgeShadow(listState),
        state = listState
    ) {
        addConsentItems(
            state,
            onConsentToggle,
            onClose,
            onOnlineConsentToggle,
            onDetailedSettingsClick
        )
    }
}

private fun LazyListScope.addConsentItems(
    state: PolandNotificationsSettingsState,
    onConsentToggle: () -> Unit,
    onClose: () -> Unit,
    onOnlineConsentToggle: (NotificationTypes) -> Unit,
    onDetailedSettingsClick: (NotificationTypes) -> Unit
) {
    // The device block exists only when deviceConsent is non-null. Inside apply, this is that
    // consent, and it is the receiver of the copy call below.
    state.deviceConsent?.apply {
        item {
            // The alert and the device row share one lazy item, so the alert's show and hide
            // animation moves the row within that same item.
            AnimatedVisibility(visible = state.showDisabledNotificationsInfoAlert) {
                Box(Modifier.padding(top = FlameTheme.config.spacing.contentPadding())) {
                    DisabledNotificationsInfoAlert {
                        onClose()
                    }
                }
            }
            PolandNotificationConsentRow(
                consent = this,
                onComposeToggle = {
                    onConsentToggle()
                }
            )
        }
        // Mobile authorization row derived from the device consent, shown without actions
        val mobileConsent = copy(
            notificationType = "MOBILE_AUTHORIZATION"
        )
        // No toggle or detail callbacks are passed here, so this row relies on the row's own
        // defaults.
        item {
            PolandNotificationConsentRow(
                consent = mobileConsent
            )
        }
    }

    // Online rows come after the device block. Each row's callbacks receive that row's own
    // element, so a toggle or detail click reports which consent it came from. No key is given, so
    // items are identified by position.
    items(state.onlineConsents) {
        PolandNotificationConsentRow(
            consent = it,
            onComposeToggle = { onOnlineConsentToggle(it) },
            onDetailedSettingsClick = {
                onDetailedSettingsClick(it)
            }
        )
    }
}

@Composable
private fun DisabledNotificationsInfoAlert(onClick: () -> Unit) {
    val modifier = Modifier.padding(horizontal = FlameTheme.config.spacing.contentPadding())
    val decoration = InfoDecoration
    // The alert's close button invokes onClick, which reaches
    // onDismissDisabledNotificationsInfoAlert through onClose.
    val interaction = AlertInteractionBuilder().apply {
        setCloseAction { onClick() }
    }.build()
    val accessibility = AlertAccessibilityBuilder().apply {
        // The spoken description repeats the visible warning text. It is converted with toString
        // here, while setText below takes the loader result as is.
        setContentDescriptionText(StringLoader.getString(R.string.poland_notification_consents_disabled_warning).toString())
        setContentDescriptionCloseAction(StringLoader.getString(R.string.common_voiceover_close).toString())
    }.build()
    val alertData = AlertDataBuilder().apply {
        setText(StringLoader.getString(R.string.poland_notification_consents_disabled_warning))
    }.build()
    FlameAlert(
        alertData,
        modifier,
        decoration,
        interaction,
        accessibility
    )
}

@Composable
fun PolandNotificationConsentsView(
    state: PolandNotificationsSettingsState,
    onDismissDisabledNotificationsInfoAlert: () -> Unit,
    onDeviceConsentToggle: () -> Unit,
    onOnlineConsentToggle: (NotificationTypes) -> Unit,
    onDetailedSettingsClick: (NotificationTypes) -> Unit
) {
    Box(
        modifier = Modifier
            .background(FlameTheme.config.colors.screenBackground)
            .fillMaxHeight(),
    ) {
        // The loading check comes first, so it wins if both flags are set. If neither flag is set,
        // only the background Box is drawn.
        when {
            state.isLoadingWithoutContent -> {
                polandNotificationConsentsSkeleton(
                    state
                )
            }

            state.contentLoaded -> {
                ConsentsContent(
                    state = state,
                    onClose = onDismissDisabledNotificationsInfoAlert,
                    onConsentToggle = onDeviceConsentToggle,
                    onOnlineConsentToggle = onOnlineConsentToggle,
                    onDetailedSettingsClick = onDetailedSettingsClick
                )
            }
        }
    }
}
