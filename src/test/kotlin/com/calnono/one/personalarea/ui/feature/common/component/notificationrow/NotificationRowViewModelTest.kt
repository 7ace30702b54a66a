/*
 * Builds the notification row model over the real PermissionChecker for the Robolectric
 * application and over the enabled-notification use case. Its settings answer true only for
 * enableNotificationsPermissions, and only when enabled is set. The store and strings are fakes
 * returning null, and the tracker appends each permission event to a list. Granting or denying
 * through the application's shadow changes what the checker reports, and refreshPermissionState
 * re-reads it. The factory idles the main looper so that startup work is done before any
 * assertion.
 */
package com.calnono.one.personalarea.ui.feature.common.component.notificationrow

import analytics2.AnalyticsTracker
import android.Manifest
import android.app.Application
import android.os.Looper
import app.config.SettingsStore
import app.permissions.Permission
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaSettings.Event
import com.calnono.one.personalarea.domain.usecase.GetEnabledNotificationPermissionUseCase
import com.calnono.one.personalarea.ui.feature.common.component.notificationrow.NotificationRowViewModel.UiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker
import renrato.PersonalAreaSettingsTracker
import renrato.PersonalAreaSettingsTracker.PersonalAreaSettingsEvent

@RunWith(RobolectricTestRunner::class)
class NotificationRowViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * JUnit creates a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private val events = mutableListOf<PersonalAreaSettingsEvent>()

    private fun viewModel(enabled: Boolean): NotificationRowViewModel {
        // Every SettingsStore member is delegated to a fake returning null, except getBoolean,
        // which is overridden below.
        val settings = object : SettingsStore by fake({ _, _ -> null }) {
            override fun getBoolean(key: String, defaultValue: Boolean) = key == "enableNotificationsPermissions" && enabled
        }
        val dispatchers = UnconfinedDispatchers
        val tracker = object : PersonalAreaSettingsTracker {
            override fun onToggle(isChecked: Boolean) = Unit
            override fun onPermissionEvent(permissionEvent: PersonalAreaSettingsEvent) { events += permissionEvent }
            override fun trackPermission(permissionType: Permission, event: Event) = Unit
            override fun getTrackerManager(): AnalyticsTracker = fake { _, _ -> null }
        }
        return NotificationRowViewModel(
            NoErrorExpected,
            PermissionChecker(app),
            GetEnabledNotificationPermissionUseCase(settings, dispatchers),
            fake<Store> { _, _ -> null },
            fake<LocalizedStrings> { _, _ -> null },
            tracker,
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun `the row shows the notification grant and reports it once as the screen's state`() {
        // Granted before the model is built, so its startup check already sees the grant.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val viewModel = viewModel(enabled = true)
        assertEquals(UiState.TogglePermissionItem(Permission.NotificationsPermission, true), viewModel.uiState.value)
        // The startup state is reported once, as a TrackScreen event.
        assertEquals(listOf(PersonalAreaSettingsEvent.TrackScreen(Permission.NotificationsPermission, true)), events)

        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        viewModel.refreshPermissionState()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UiState.TogglePermissionItem(Permission.NotificationsPermission, false), viewModel.uiState.value)
        // After a deny and a refresh the row turns off, and the change is reported as a
        // PermissionState event.
        assertEquals(PersonalAreaSettingsEvent.PermissionState(Permission.NotificationsPermission, false), events.last())
    }

    @Test
    fun `with notifications switched off in the settings the row stays initial and tracks nothing`() {
        val viewModel = viewModel(enabled = false)
        viewModel.refreshPermissionState()
        shadowOf(Looper.getMainLooper()).idle()
        // Even after a refresh the state stays Initial and no event is recorded.
        assertEquals(UiState.Initial, viewModel.uiState.value)
        assertEquals(emptyList<Any>(), events)
    }
}
