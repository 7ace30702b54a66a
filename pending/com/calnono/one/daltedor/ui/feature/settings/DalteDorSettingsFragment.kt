/*
 * Shows the alert notification settings screen in Compose and hands each user action from the
 * settings view to DalteDorSettingsViewModel. After injection in onAttach, onViewCreated refreshes
 * the notification permission state and sets the toolbar title. It then starts two collectors
 * bound to the view lifecycle: one handles view model events, and the other tracks the screen
 * whenever global user preferences emit. A ChangeNotificationPermission event puts a
 * PermissionRequest2 into the injected Store and then opens a permission fragment or a cancel
 * fragment. The request's callback writes the push toggle back to the view model, while
 * PutSettingSuccess shows a toast and tracks the save.
 */
package com.calnono.one.daltedor.ui.feature.settings

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData.ON
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorNotification.Event.EDIT
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorNotification.Event.SAVE
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorNotification.NOTIFICATION
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.daltedor.ui.feature.settings.DalteDorSettingsViewModel.ViewEvent.ChangeNotificationPermission
import com.calnono.one.daltedor.ui.feature.settings.DalteDorSettingsViewModel.ViewEvent.PutSettingSuccess
import com.calnono.one.daltedor.ui.model.AlertNotificationByType
import com.calnono.one.daltedor.ui.model.AlertNotificationByType.BY_EMAIL
import com.calnono.one.daltedor.ui.model.AlertNotificationByType.BY_PUSH_NOTIFICATIONS
import com.calnono.one.daltedor.ui.model.AlertNotificationByType.BY_SMS
import com.calnono.one.daltedor.ui.model.DalteDorSendType
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.findComponentDependencies
import app.daltedor.di.DalteDorInjector
import daltedor.ui.extension.showAlertsToast
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.alerts.DalteDorFragmentNavigator
import app.permissions2.PermissionRequest2
import app.permissions2.showCancelPermissionFragment
import app.permissions2.showPermissionManagerFragment
import app.permissions.Permission
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.util.android.StatusBarStyler
import app.store.Store
import theme.FlameTheme
import alerts.tracking.AlertTracker
import alerts.tracking.AlertTracker.AlertEventParams
import app.viewmodel2.ViewModelFactory

class DalteDorSettingsFragment : ComposeFragment(), BackPressHandler {

    @Inject
    lateinit var dialogManager: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigator: DalteDorFragmentNavigator

    @Inject
    lateinit var alertsTracker: AlertTracker

    /**
     * Injection has to fill the lateinit fields here, because both view model delegates below read
     * viewModelFactory lazily on first access, which only happens in onViewCreated or UI.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireContext().applicationContext.findComponentDependencies<DalteDorInjector>()
            .inject(this)
    }

    /**
     * This view model is scoped to the fragment. The global prefs one below is scoped to the host
     * activity, so it is shared with other fragments of that activity; both are built by the
     * injected factory.
     */
    private val viewModel: DalteDorSettingsViewModel by viewModels(factoryProducer = { viewModelFactory })
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels(factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Styling runs only when a host activity is already attached; otherwise it is skipped.
        activity?.let { StatusBarStyler.setLightStatusBar(it, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The permission state is refreshed every time the view is recreated, before the toolbar
        // and the collectors are set up.
        viewModel.refreshNotificationPermission()
        setupToolbar()
        attachObservers()
        addObserversAndTrackScreen()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Each uiState emission recomposes the view, and collection pauses while the lifecycle is
        // below STARTED.
        val viewState by viewModel.uiState.collectAsStateWithLifecycle()
        DalteDorSettingsView(
            viewState = viewState,
            onToggleItem = ::onChannelToggled,
            onCheckedChange = ::onGlobalToggleChanged,
            onClickEdit = ::onEditClicked,
            onSendTypeChanged = ::onSendTypeChanged,
            onSave = ::onCancelRequested,
            onStartDateSelected = ::onEmailChanged,
            onEndDateSelected = ::onPhoneChanged
        )
    }

    private fun addObserversAndTrackScreen() {
        // flowWithLifecycle cancels collection when the view drops below STARTED and restarts it
        // on return, so the preferences flow is collected again and trackScreen can fire again.
        viewLifecycleOwner.lifecycleScope.launch {
            globalUserPrefsViewModel.observeGlobalUserPrefs()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { preferences ->
                    alertsTracker.gpType = preferences?.pgDomain?.metric ?: ""
                    alertsTracker.trackScreen(NOTIFICATION.screenName)
                }
        }
    }

    private fun attachObservers() {
        val events = viewModel.events
        viewLifecycleOwner.lifecycleScope.launch {
            events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { handleEvent(it) }
        }
    }

    private fun handleEvent(event: DalteDorSettingsViewModel.ViewEvent) {
        when (event) {
            is PutSettingSuccess -> {
                showAlertsToast()
                // The contact list always holds three entries, with null for each channel whose
                // toggle is not ON. For example, email ON, push off and SMS ON gives [BY_EMAIL,
                // null, BY_SMS]. Values are read from uiState.value when the event is handled.
                alertsTracker.trackEvent(
                    SAVE, AlertEventParams.buildContactParams(
                        sendType = viewModel.uiState.value.settingsState.sendType,
                        contactMethod = listOf(
                            if (viewModel.uiState.value.settingsState.emailToggle == ON) BY_EMAIL else null,
                            if (viewModel.uiState.value.settingsState.pushToggle == ON) BY_PUSH_NOTIFICATIONS else null,
                            if (viewModel.uiState.value.settingsState.smsToggle == ON) BY_SMS else null,
                        )
                    )
                )
            }

            is ChangeNotificationPermission -> {
                handleNotificationToggle(event.toggle)
            }
        }
    }

    /**
     * Returns null and does nothing when the manager has no top bar; onViewCreated ignores the
     * returned bar.
     */
    private fun setupToolbar(): OneTopBar? {
        return topBarManager.getOneTopBar()?.apply {
            setTitle(resourceProvider.getString(ResourceIds2.alertsSettingsTitle))
            focusPrimaryTitleForAccessibility()
        }
    }

    private fun onGlobalToggleChanged(value: ToggleSwitchData) {
        viewModel.changeNotificationPermissions(value)
    }

    private fun onSendTypeChanged(type: DalteDorSendType, isImmediate: Boolean) {
        viewModel.updateSendType(type, isImmediate)
    }

    /**
     * Wired to onStartDateSelected, so the value is passed to updateStartDate.
     */
    private fun onEmailChanged(value: String) {
        viewModel.updateStartDate(value)
    }

    /**
     * Wired to onEndDateSelected, so the value is passed to updateEndDate.
     */
    private fun onPhoneChanged(value: String) {
        viewModel.updateEndDate(value)
    }

    private fun onChannelToggled(value: ToggleSwitchData, type: AlertNotificationByType) {
        viewModel.updateNotificationToggle(value, type)
    }

    /**
     * Wired to the view's onSave and submits the settings through putAlertSettingConfiguration.
     */
    private fun onCancelRequested() {
        viewModel.putAlertSettingConfiguration()
    }

    private fun onEditClicked() {
        navigator.openConfigurationByPackage()
        alertsTracker.trackEvent(
            EDIT,
            AlertEventParams.alertCategoryParams
        )
    }

    /**
     * The permission request is put into the Store before either fragment is shown. ON opens the
     * permission manager, and any other value opens the cancel fragment.
     */
    private fun handleNotificationToggle(toggleSwitchData: ToggleSwitchData) {
        showToggleDialog(toggleSwitchData)
        if (toggleSwitchData == ON) {
            showPermissionManagerFragment()
        } else {
            showCancelPermissionFragment()
        }
    }

    /**
     * Whether the back press is handled depends entirely on the view model's isButtonIdle.
     */
    override fun onBackPressed(): Boolean = viewModel.isButtonIdle()

    private fun showToggleDialog(toggleSwitchData: ToggleSwitchData) {
        // The key is the canonical class name, falling back to the binary name when canonicalName
        // is null.
        dialogManager.put(
            PermissionRequest2::class.java.canonicalName ?: PermissionRequest2::class.java.name,
            PermissionRequest2(
                permissionType = Permission.Notifications,
                onSelectedPermissionUpdated = { onPushToggleConfirmed(toggleSwitchData, it) }
            )
        )
    }

    /**
     * The callback's argument is ignored, so the push channel is set to the toggle value from the
     * original event rather than to anything the permission flow reports.
     */
    private fun onPushToggleConfirmed(toggleSwitchData: ToggleSwitchData, ignored: Any?) {
        val alertNotificationByType = BY_PUSH_NOTIFICATIONS
        viewModel.updateNotificationToggle(toggleSwitchData, alertNotificationByType)
    }

}
