/*
 * Draws one row of the notification consent settings list. It looks up
 * PolandNotificationConsentType from the item's category to choose the icon, label and description
 * resources, then draws an interactive list item with a toggle. A toggle calls onToggle with the
 * whole NotificationTypes item rather than the new switch value, so the caller decides the next
 * state and passes back new data. An "EVENT" row also shows either a settings option that forwards
 * to onAlertsClick or an info alert. Each private helper looks up the type from the category again
 * and loads its strings through StringLoader.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.compose

import accessibility.toAnnotatedString
import alerts24.model.NotificationTypes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.joinAllSentences
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.flame.components.view.v2.alert.buildAlertAccessibility
import com.calnono.flame.components.view.v2.alert.buildAlertData
import com.calnono.flame.components.view.v2.list.interactivelistitem.FlameInteractiveListItem
import com.calnono.flame.components.view.v2.list.interactivelistitem.buildInteractiveListItemData
import com.calnono.flame.components.view.v2.list.interactivelistitem.buildInteractiveListItemDecoration
import com.calnono.flame.components.view.v2.list.interactivelistitem.buildInteractiveListItemInteraction
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchDecoration
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.PolandNotificationConsentType
import com.calnono.one.pl.ui.util.buildToggleSwitchAccessibility
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import images.painterResource
import optionitem.buildOptionItemAccessibility
import optionitem.buildOptionItemData
import optionitem.buildOptionItemDecoration
import optionitem.buildOptionItemDecorationType
import optionitem.buildOptionItemInteraction
import optionlist.flameOptionList
import resources.ResourceIds

/**
 * Both callbacks default to no-ops, so a row built without them still renders, but taps on it do
 * nothing.
 */
@Composable
fun PolandNotificationConsentRow(
    data: NotificationTypes,
    onToggle: (NotificationTypes) -> Unit = {},
    onAlertsClick: (NotificationTypes) -> Unit = {}
) {
    // The type is null for a category that fromCategory does not recognise. In that case no icon
    // is drawn, and the label falls back to the raw category text.
    val type = PolandNotificationConsentType.fromCategory(data.category)
    val iconRes = type?.iconRes
    Column(
        modifier = Modifier
            .padding(horizontal = FlameConfigState.config.spacing.small),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The two top paddings add up, so the row sits small plus medium below the top of the
        // column.
        Row(
            modifier = Modifier
                .padding(top = FlameConfigState.config.spacing.small)
                .padding(top = FlameConfigState.config.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The icon is decorative: it is hidden from accessibility services and has an empty
            // content description, so the label carries the meaning.
            iconRes?.let {
                Image(
                    modifier = Modifier
                        .semantics { invisibleToUser() }
                        .padding(vertical = FlameConfigState.config.spacing.xSmall)
                        .padding(end = FlameConfigState.config.spacing.xxSmall)
                        .size(FlameConfigState.config.spacing.iconSize),
                    painter = painterResource(it),
                    contentDescription = "",
                )
            }
            // For accessibility, a dedicated content-description resource is used if the type has
            // one; otherwise the visible label or description text is used. The switch is reported
            // as disabled only for "MOBILE_AUTHORIZATION", which matches the visual decoration
            // from getToggleDecoration.
            FlameInteractiveListItem(
                data = buildInteractiveListItemData {
                    label(getLabelAnnotatedString(data))
                    description(getDescriptionAnnotatedStringOrNull(data))
                    showDivider(false)
                    // The switch state comes only from data.value and the row keeps no local
                    // state. The switch therefore changes only after the caller supplies updated
                    // data.
                    toggle(if (data.value) ToggleSwitchData.ON else ToggleSwitchData.OFF)
                },
                decorationData = buildInteractiveListItemDecoration {
                    toggleDecoration(data.getToggleDecoration())
                    includeBottomPadding(false)
                },
                interactionData = buildInteractiveListItemInteraction {
                    // The lambda is remembered with onToggle and data as keys, so it is rebuilt
                    // when either one changes. The ToggleSwitchData argument is ignored.
                    onToggleClick(remember(onToggle, data) { { _: ToggleSwitchData -> onToggle(data) } })
                },
                accessibilityData = buildToggleSwitchAccessibility(
                    contentDescription = getLabelContentDescriptionOrNull(data)
                        ?: getLabelAnnotatedString(data).text,
                    toggleHintText =
                    getDescriptionContentDescriptionOrNull(data) ?: getDescriptionAnnotatedStringOrNull(data)?.text,
                    isChecked = data.value,
                    isEnabled = data.category != "MOBILE_AUTHORIZATION"
                )
            )
        }
        // An EVENT row with value true shows the settings option, and with value false it shows
        // the info alert. Rows of any other category show neither.
        if (data.category == "EVENT") {
            if (data.value) {
                Alerts24SettingsOption { onAlertsClick(data) }
            } else {
                Alerts24DisabledInfoAlert()
            }
        }
        // Each row ends with a full-width divider placed medium spacing below its content.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = FlameConfigState.config.spacing.medium),
            color = FlameConfigState.config.colors.divider
        )
    }
}

/**
 * Shown when EVENT consent is off. The same string resource supplies the visible text and, through
 * .text, the plain content description.
 */
@Composable
private fun Alerts24DisabledInfoAlert() {
    FlameAlert(
        modifier = Modifier.padding(top = FlameConfigState.config.spacing.medium),
        decoration = AlertDecoration.Info,
        accessibilityData = buildAlertAccessibility {
            val contentDesc = StringLoader.getString(ResourceIds.PL_PERSONAL_SETTINGS_NOTIFICATIONS_CONSENTS_EVENT_EXTRA_INFO)
            contentDescriptionText(contentDesc.text)
        },
        data = buildAlertData { text(StringLoader.getString(ResourceIds.PL_PERSONAL_SETTINGS_NOTIFICATIONS_CONSENTS_EVENT_EXTRA_INFO)) }
    )
}

/**
 * clearAndSetSemantics replaces the semantics of the child option items. A screen reader therefore
 * announces a single button whose description joins title and body with joinAllSentences.
 */
@Composable
fun Alerts24SettingsOption(onClick: () -> Unit) {
    val title = StringLoader.getString(ResourceIds.ES_ACCESSIBILITY_ALERTS_TITLE)
    val body = StringLoader.getString(ResourceIds.PL_PERSONAL_SETTINGS_NOTIFICATIONS_CONSENTS_EVENT_SETTINGS_SUBTITLE)

    flameOptionList(
        modifier = Modifier
            .padding(top = FlameConfigState.config.spacing.medium)
            .clearAndSetSemantics {
                contentDescription = joinAllSentences(title, body)
                role = Role.Button
            },
        data = listOf(buildOptionItemData {
            title(StringLoader.getString(ResourceIds.PL_PERSONAL_SETTINGS_NOTIFICATIONS_CONSENTS_EVENT_SETTINGS_TITLE))
            subtitle(StringLoader.getString(ResourceIds.PL_PERSONAL_SETTINGS_NOTIFICATIONS_CONSENTS_EVENT_SETTINGS_SUBTITLE))
        }),
        interactionData = buildOptionItemInteraction {
            // The list holds exactly one item, so onSelected ignores the index and the selection
            // flag, and any selection calls onClick. The wrapper lambda is remembered with onClick
            // as its key.
            onSelected(remember(onClick) { { _: Int, _: Boolean -> onClick() } })
        },
        decorationData = buildOptionItemDecoration {
            type(
                buildOptionItemDecorationType {
                    showIcon(true)
                    selectable(true)
                }
            )
        },
        accessibilityData = buildOptionItemAccessibility {
            setFontScaling(true)
            setImportantForAccessibility(true)
        }
    )
}

/**
 * Returns null when the category is unknown or the type has no descRes. The description is then
 * omitted from the row.
 */
@Composable
private fun getDescriptionAnnotatedStringOrNull(data: NotificationTypes): androidx.compose.ui.text.AnnotatedString? =
    PolandNotificationConsentType.fromCategory(data.category)?.descRes?.let { StringLoader.getString(it).toAnnotatedString() }

/**
 * Returns null when there is no dedicated description resource. The caller then uses the visible
 * description text as the toggle hint, or null if that is missing too.
 */
@Composable
private fun getDescriptionContentDescriptionOrNull(data: NotificationTypes): String? =
    PolandNotificationConsentType.fromCategory(data.category)?.descriptionContentDescriptionRes?.let { StringLoader.getString(it) }?.text

// Falls back to the raw category when the type has no label resource
@Composable
private fun getLabelAnnotatedString(data: NotificationTypes): androidx.compose.ui.text.AnnotatedString =
    (PolandNotificationConsentType.fromCategory(data.category)?.labelRes?.let { StringLoader.getString(it) }
        ?: data.category).toAnnotatedString()

/**
 * Returns null when the type has no labelContentDescriptionRes. The caller then falls back to the
 * visible label text, which always exists because getLabelAnnotatedString falls back to the
 * category itself.
 */
@Composable
private fun getLabelContentDescriptionOrNull(data: NotificationTypes): String? =
    PolandNotificationConsentType.fromCategory(data.category)?.labelContentDescriptionRes?.let { StringLoader.getString(it) }?.text

/**
 * Only the exact category "MOBILE_AUTHORIZATION" gets Disable. Any other category, including one
 * unknown to PolandNotificationConsentType, gets Enabled; for example, "EVENT" maps to Enabled.
 */
fun NotificationTypes.getToggleDecoration(): ToggleSwitchDecoration =
    if (category == "MOBILE_AUTHORIZATION") ToggleSwitchDecoration.Disable else ToggleSwitchDecoration.Enabled
