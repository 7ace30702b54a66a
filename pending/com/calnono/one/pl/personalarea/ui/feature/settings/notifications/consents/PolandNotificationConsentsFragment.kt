/*
 * Shows the Poland notification consent settings as a Compose screen backed by a view model it
 * shares with its parent fragment. The fragment injects itself in onAttach and refreshes the
 * device notification consent in onCreate. In onViewCreated it sets up the toolbar and starts
 * collecting view model navigation events and verification sheet events. UI callbacks either
 * forward consent changes and reloads to the view model or open a permission sheet, whose config
 * is kept in the Store through the ViewState delegate. View model errors are shown as verification
 * sheets tagged with string keys, and close events for those keys are logged and, after a load
 * failure, leave the screen.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents

import app.navigation.alerts.AlertsNavigator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsContainerViewModel
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsEvent
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.consents.compose.PolandNotificationConsentsView
import com.calnono.one.pl.ui.extension.showLoadingDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import alerts24.model.NotificationTypes
import component.ComponentProvider as ComponentHolder
import dialogs.displayVerificationSheet
import app.personalarea.injection.PersonalAreaInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import loading.LoadingDialogDefault
import app.logging3.Logger2 as Logger
import app.common.view.popBackStackIfAdded
import permission.PermissionType
import app.permissions2.PermissionRequest as PermissionConfig
import permissions.showCancelPermissionFragment
import permissions.showPermissionManagerFragment
import app.resources5.LocalizedStrings
import resources.StringIds
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Implements StoreHolder so that the ViewState delegate can reach the injected store through
 * thisRef.
 */
class PolandNotificationConsentsFragment :
    ComposeFragment(),
    StoreHolder {
    /**
     * Read lazily by settingsViewModel, so it has to be injected in onAttach before onCreate first
     * touches the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var stringProvider: LocalizedStrings

    @Inject
    internal lateinit var loadingManager: LoadingFragmentManager

    @Inject
    internal lateinit var topBarManager: OneTopBarManager

    /**
     * Backing storage for permissionConfig; the delegate reads and writes it on every access
     * instead of using a field.
     */
    @Inject
    override lateinit var store: Store

    /**
     * Used here only to open the subscriptions screen from the Alerts24 entry.
     */
    @Inject
    internal lateinit var sheetManager: AlertsNavigator

    /**
     * Sheet keys passed to displayVerificationSheet and matched again in observeBottomSheetsEvents
     * to tell which sheet sent an event.
     */
    companion object {
        private const val AccountNotConfiguredError = "AccountNotConfiguredError"
        private const val SaveNotificationConsentsError = "SaveNotificationConsentsError"
        private const val GetNotificationConsentsError = "GetNotificationConsentsError"
        /**
         * Default key for generic errors; observeBottomSheetsEvents has no branch for it, so
         * closing that sheet triggers nothing here.
         */
        private const val VerificationSheet = "VerificationSheet"
    }

    /**
     * Scoped to the parent fragment, so its state is shared with the container;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val settingsViewModel: PolandNotificationsSettingsContainerViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            viewModelFactory
        },
    )

    /**
     * Scoped to this fragment with the default factory, unlike settingsViewModel.
     */
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Set right before each permission sheet is shown; the value lives in the store rather than on
     * the fragment instance.
     */
    private var permissionConfig: PermissionConfig? by ViewState()

    /**
     * Injection runs here because onCreate already needs viewModelFactory through
     * settingsViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The application context exposes the component that injects this fragment.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.provideComponent() as? PersonalAreaInjector }
            .firstOrNull()
        // error throws IllegalStateException, so past this block the compiler treats injector as
        // non-null for the inject call.
        if (injector == null) {
            val simpleName = PersonalAreaInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the first UI state the current device notification consent before the view is
        // built.
        settingsViewModel.refreshDeviceNotificationsConsent()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors below use flowWithLifecycle, so they pause while the fragment is below
        // STARTED and resume afterwards.
        initToolbar()
        observeViewModelEvents()
        observeBottomSheetsEvents()
    }

    /**
     * Does nothing and returns null when topBarManager finds no toolbar; otherwise sets the title
     * and makes Back pop this fragment.
     */
    private fun initToolbar(): OneTopBar? {
        return topBarManager.findToolbar()?.apply {
            setTitle(stringProvider.getString(StringIds.notificationsSettingsTitle))
            setShowBack(true)
            with(topBarManager) {
                setBackAction(this@PolandNotificationConsentsFragment) {
                    popBackStackIfAdded()
                }
            }
        }
    }

    private fun observeBottomSheetsEvents() {
        // Events are told apart by sheet key, and only CloseDialogEvent is acted on; any other key
        // or event type is ignored.
        lifecycleScope.launch {
            verificationViewModel.events.flowWithLifecycle(lifecycle).collect { event ->
                when (event.key) {
                    AccountNotConfiguredError -> {
                        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                            Logger.logInfo("[Notifications settings] Kliknięcie Zamknij w komunikacie błędu zapisu zmian gdy błędnie skonfigurowano konto switcha Alerty24 (błąd 510) / Clicking Close in error message for changing state of Alerts24 switch (error: 510)")
                        }
                    }

                    SaveNotificationConsentsError -> {
                        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                            Logger.logInfo("[Notifications settings] Kliknięcie Zamknij w komunikacie błędu zapisu zmian dla zmiany stanu switcha / Clicking Close in error message for changing state of switch")
                        }
                    }
                    GetNotificationConsentsError -> {
                        if (event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent) {
                            Logger.logInfo("[Notifications settings] Kliknięcie Zamknij w komunikacie błędu uruchomienia ekranu / Clicking Close in error message for launching the screen")
                            // Closing the load-failure sheet leaves the screen, since no consent
                            // data was loaded to show.
                            popBackStackIfAdded()
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModelEvents() {
        lifecycleScope.launch {
            // Maps each view model error to a sheet; an update failure reuses the generic layout
            // but with its own key, so that closing it gets logged.
            settingsViewModel.navigationEvents.flowWithLifecycle(lifecycle).collect { event ->
                when (event) {
                    PolandNotificationsSettingsEvent.ShowAccountNotConfiguredError -> {
                        showAccountNotConfiguredError()
                    }

                    PolandNotificationsSettingsEvent.ShowUpdateConsentError -> {
                        showVerificationError(SaveNotificationConsentsError)
                    }

                    PolandNotificationsSettingsEvent.ShowGetConsentsError -> {
                        showGetConsentsError()
                    }

                    PolandNotificationsSettingsEvent.ShowGenericError -> {
                        showVerificationError()
                    }
                }
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by settingsViewModel.uiState.collectAsStateWithLifecycle()

        // Runs on every recomposition, showing or hiding the loading dialog to match the current
        // state.
        if (state.isLoadingWithContent()) {
            loadingManager.showLoadingDialog(
                fragment = this@PolandNotificationConsentsFragment,
                LoadingDialogDefault,
                LoadingDialogDefault,
            )
        } else {
            loadingManager.hideLoading(
                fragment = this@PolandNotificationConsentsFragment
            )
        }

        // The reload callback only resets the view model's UI state.
        PolandNotificationConsentsView(
            state = state,
            onReload = {
                settingsViewModel.resetUiState()
            },
            onSwitch = {
                toggleNotifications()
            },
            onConsentChanged = { data ->
                onConsentChanged(data)
            },
            onAlerts24Clicked = { data ->
                onAlertsSettingsClicked(data)
            },
        )
    }

    /**
     * Picks the sheet from the deviceConsent read right after the refresh call: status true opens
     * the disable sheet, while null or false opens the enable sheet.
     */
    private fun toggleNotifications() {
        settingsViewModel.refreshDeviceNotificationsConsent()

        val consent = settingsViewModel.uiState.value.deviceConsent
        if (consent != null && consent.status) {
            Logger.sendMessage("[Notifications settings] Wyłączenie switcha Powiadomienia / Turning off Notifications switch")
            showDisableNotificationsSheet()
        } else {
            Logger.sendMessage("[Notifications settings] Włączenie switcha Powiadomienia / Turning on Notifications switch")
            showEnableNotificationsSheet()
        }
    }

    private fun onAlertsSettingsClicked(data: NotificationTypes) {
        Logger.logInfo("[Notifications settings] Clicking on Alerts24 settings")
        sheetManager.navigateToSubscriptions()
    }

    /**
     * data.status holds the switch state before the tap, so true is logged as turning off. Unknown
     * categories are not logged but are still passed to updateConsents.
     */
    private fun onConsentChanged(data: NotificationTypes) {
        when (data.category) {
            "INFO" -> {
                if (data.status) {
                    Logger.sendMessage("[Notifications settings] Wyłączenie switcha Powiadomienia informacyjne / Turning off Information notifications switch")
                } else {
                    Logger.sendMessage("[Notifications settings] Włączenie switcha Powiadomienia informacyjne / Turning on Information notifications switch")
                }
            }
            "EVENT" -> {
                if (data.status) {
                    Logger.sendMessage("[Notifications settings] Wyłączenie switcha Alerty24 / Turning off Alerts24 switch")
                } else {
                    Logger.sendMessage("[Notifications settings] Włączenie switcha Alerty24 / Turning on Alerts24 switch")
                }
            }
            "BLIK" -> {
                if (data.status) {
                    Logger.sendMessage("[Notifications settings] Wyłączenie switcha Powiadomienia o transakcjach BLIK / Turning off BLIK transactions notifications switch")
                } else {
                    Logger.sendMessage("[Notifications settings] Włączenie switcha Powiadomienia o transakcjach BLIK / Turning on BLIK transactions notifications switch")
                }
            }
        }

        settingsViewModel.updateConsents(data)
    }

    /**
     * onClosed refreshes the device consent so the switch reflects whatever the user chose in the
     * system permission flow.
     */
    private fun showEnableNotificationsSheet() {
        permissionConfig = PermissionConfig(
            PermissionType.Notifications,
            onClosed = {
                settingsViewModel.refreshDeviceNotificationsConsent()
            },
        )

        showPermissionManagerFragment()
    }

    /**
     * Same config as the enable path, including the refresh on close; only the sheet shown
     * afterwards differs.
     */
    private fun showDisableNotificationsSheet() {
        permissionConfig = PermissionConfig(
            PermissionType.Notifications,
            onClosed = {
                settingsViewModel.refreshDeviceNotificationsConsent()
            },
        )

        showCancelPermissionFragment()
    }

    /**
     * Closing this sheet is only logged and the user stays on the screen.
     */
    private fun showAccountNotConfiguredError() {
        displayVerificationSheet(
            stringProvider,
            sheetKey = AccountNotConfiguredError,
            title = StringIds.errorSheetTitle,
            content = StringIds.accountNotConfiguredMessage,
            actionButtonText = StringIds.closeButton,
        )
    }

    private fun showGetConsentsError() {
        displayVerificationSheet(
            stringProvider,
            sheetKey = GetNotificationConsentsError,
            title = StringIds.loadConsentsErrorTitle,
            content = StringIds.errorSheetMessage,
            actionButtonText = StringIds.closeButton,
        )
    }

    /**
     * Omitting sheetKey uses VerificationSheet, whose close events nothing here handles.
     */
    private fun showVerificationError(sheetKey: String = VerificationSheet) {
        displayVerificationSheet(
            stringProvider,
            sheetKey = sheetKey,
            title = StringIds.errorSheetTitle,
            content = StringIds.errorSheetMessage,
            actionButtonText = StringIds.closeButton,
        )
    }

    // Keeps the value in the holder's store under the class name.
    private class ViewState : ReadWriteProperty<StoreHolder, PermissionConfig?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): PermissionConfig? {
            // The key is the class's canonical name, falling back to its binary name when the
            // class has no canonical name. The property name is ignored, so every property using
            // this delegate in the same store shares one entry.
            return thisRef.store.get(
                PermissionConfig::class.java.canonicalName
                    ?: PermissionConfig::class.java.name,
            )
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: PermissionConfig?,
        ) {
            // A null value is passed to the store as is, under the same key that getValue reads.
            thisRef.store.put(
                PermissionConfig::class.java.canonicalName
                    ?: PermissionConfig::class.java.name,
                value,
            )
        }
    }
}
