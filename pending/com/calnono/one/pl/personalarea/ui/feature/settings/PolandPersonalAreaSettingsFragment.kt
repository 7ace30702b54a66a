/*
 * Renders the Poland settings screen by adding a notification toggle row to the settings rows from
 * a fragment-scoped view model. onAttach injects the fragment from the application component.
 * onStart asks the view model to load its rows and asks the notification row view model to refresh
 * the permission state. During composition, the collected row list and the notification UI state
 * are merged: the toggle row replaces an existing toggle entry or is appended, and the result goes
 * to settingsItems.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import component.ComponentProvider
import app.personalarea.injection.PersonalAreaInjector
import app.resources5.ResourceIds2
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowViewModel
import com.calnono.one.personalarea.ui.feature.settings.OldPersonalAreaSettingsFragment
import personalarea.settings.compose.SettingsItem
import personalarea.settings.compose.settingsItems

class PolandPersonalAreaSettingsFragment: OldPersonalAreaSettingsFragment() {

    /**
     * The delegate resolves lazily on first access, which happens in onStart or composition, after
     * onAttach has run inject.
     */
    private val settingsViewModel: PolandPersonalAreaSettingsViewModel by viewModels { viewModelFactory }

    @Composable
    override fun CountryPersonalAreaSettingsItems(onItemClick: (SettingsItem.SettingsItemAction) -> Unit) {
        // Initial maps to null, so no toggle row is merged until a TogglePermissionItem state
        // arrives.
        fun toNotificationRow(notificationToggleItem: NotificationRowViewModel.UiState) =
            when (notificationToggleItem) {
                is NotificationRowViewModel.UiState.Initial -> null
                is NotificationRowViewModel.UiState.TogglePermissionItem ->
                    NotificationRowViewModel.ToggleItem(
                        checked = notificationToggleItem.isChecked,
                        onCheckedChange = { checked -> onNotificationToggled(checked, notificationRowViewModel()) },
                        onClick = {
                            onNotificationRowClick(
                                ResourceIds2.notificationSettingsTitle,
                                ResourceIds2.notificationSettingsMessage,
                                this,
                                notificationRowViewModel()
                            )
                        }
                    )
            }


        val items = settingsViewModel.items.collectAsStateWithLifecycle()
        val notificationRowViewModelToggleItem: NotificationRowViewModel.ToggleItem? =
            toNotificationRow(notificationRowViewModel().uiState.collectAsStateWithLifecycle().value)
        if (notificationRowViewModelToggleItem != null) {
            // Replaces the existing notification row in the collected list, or appends it
            val currentItems = items.value
            // indexOfFirst returns -1 when the list holds no toggle row, for example on the first
            // merge after the view model emits a new list.
            val toggleItemIndex =
                currentItems.indexOfFirst { it is NotificationRowViewModel.ToggleItem }
            if (toggleItemIndex != -1) {
                // This writes into the list object held by the collected state itself, so
                // settingsItems below sees the merged row in items.value.
                currentItems[toggleItemIndex] = notificationRowViewModelToggleItem
            } else {
                currentItems.add(notificationRowViewModelToggleItem)
            }
        }
        // onToggleClick draws a NotificationRow only for ToggleItem entries and draws nothing for
        // other toggle types.
        settingsItems(
            items = items.value,
            onToggleClick = {
                if (it is NotificationRowViewModel.ToggleItem) NotificationRow(it)
            },
            onItemClick = onItemClick
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; if its component is not a PersonalAreaInjector,
        // error throws IllegalStateException with the message below.
        val provider = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PersonalAreaInjector }
            .firstOrNull()
            ?: error("Unable to find bindings for ${PersonalAreaInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PersonalAreaInjector::class.java.simpleName}>()`.")
        provider.inject(this)
    }

    override fun onStart() {
        super.onStart()
        settingsViewModel.loadPersonalArea()
        // Runs on every start, so the toggle shows the current permission state after the user
        // returns from elsewhere.
        notificationRowViewModel().refreshPermissionState(false)
    }



}
