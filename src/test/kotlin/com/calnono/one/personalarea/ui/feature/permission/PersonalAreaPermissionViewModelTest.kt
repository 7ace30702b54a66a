/*
 * Tests PersonalAreaPermissionViewModel with a real PermissionChecker over the Robolectric
 * application. A decorator lists camera first, then location. One test grants a permission and
 * refreshes, then expects one toggle per listed type, in the decorator's order. The other test
 * collects the event flow and flips a toggle both ways. It expects one event per flip, in call
 * order.
 */
package com.calnono.one.personalarea.ui.feature.permission

import android.Manifest
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.permissions.Permission
import com.calnono.flame.components.view.selectable.ToggleState
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.personalarea.ui.feature.permission.PermissionType.CameraPermissionType
import com.calnono.one.personalarea.ui.feature.permission.PermissionType.LocationPermissionType
import com.calnono.one.personalarea.ui.feature.permission.compose.ToggleItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.PermissionChecker

@RunWith(RobolectricTestRunner::class)
class PersonalAreaPermissionViewModelTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh view model
     * and a fresh permission state.
     */
    private val viewModel = PersonalAreaPermissionViewModel(
        NoErrorExpected,
        PermissionChecker(ApplicationProvider.getApplicationContext()),
        object : PersonalAreaPermissionDecorator { override fun getPermissionTypes() = listOf(CameraPermissionType, LocationPermissionType) }
    )

    @Test
    fun eachToggleShowsWhetherItsPermissionIsGranted() {
        // Only fine location is granted through the shadow application. Camera stays denied, which
        // is why the expected toggles read false, then true.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(Looper.getMainLooper()).idle()
        // The refresh is called after the grant, so the toggles reflect the permission as it now
        // stands.
        viewModel.refreshPermissionStates()
        assertEquals(listOf(ToggleItem(CameraPermissionType, false), ToggleItem(LocationPermissionType, true)), viewModel.permissionsState.value)
    }

    @Test
    fun anActiveToggleOpensTheSettingsDialogAndAnInactiveOneRequestsThePermission() {
        val events = mutableListOf<PersonalAreaPermissionViewModel.Event>()
        // The collector runs in the view model's own scope. The looper is drained before toggling
        // so that collection is already running when the events are sent.
        viewModel.getEventFlow().onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()
        // The expected list pairs the active state with the settings dialog and the inactive state
        // with a new permission request, both for the camera.
        viewModel.onCheckedChange(Permission.CameraPermission, ToggleState.ToggleStateActive)
        viewModel.onCheckedChange(Permission.CameraPermission, ToggleState.ToggleStateInactive)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PersonalAreaPermissionViewModel.Event.ShowPermissionCancelSettingsDialog(Permission.CameraPermission),
            PersonalAreaPermissionViewModel.Event.RequestPermission(Permission.CameraPermission)), events)
    }
}
