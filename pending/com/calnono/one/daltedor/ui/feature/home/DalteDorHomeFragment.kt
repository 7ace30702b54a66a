/*
 * Shows the alerts home screen as a Compose fragment. It draws DalteDorHomeView from the home view
 * model's state and turns each user action into a view-model call or navigator call, plus a
 * tracker event. Once the view exists, the fragment collects event streams from the home, package
 * and verification-sheet view models. It answers them with a notification permission request
 * placed in the shared Store, navigation, or a toast. Dependencies must be injected in onAttach
 * before any view-model delegate is read, and the data is reloaded on every resume.
 */
package com.calnono.one.daltedor.ui.feature.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastAnchorBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorHome
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorHome.Event
import com.calnono.one.daltedor.ui.feature.DalteDorPackageViewModel
import com.calnono.one.daltedor.ui.model.DalteDorProductItem
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.activity.result.DrawableIds
import image.ImageResources
import app.daltedor.di.DalteDorInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.alerts.DalteDorFragmentNavigator
import app.permissions.Permission
import app.permissions2.PermissionRequest
import permissionrequest.disableNotifications
import permissionrequest.notificationsPermission
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import text.toComposeSanitizedCharSequence
import theme.FlameTheme
import alerts.tracking.AlertTracker
import verification2.VerificationSheetHost
import app.viewmodel2.ViewModelFactory

/**
 * Acts as a StoreHolder, so it exposes the injected store and resourceProvider. As a
 * VerificationSheetHost it supplies the verification view model whose events are handled in
 * attachObservers.
 */
class DalteDorHomeFragment :
    ComposeFragment(),
    StoreHolder,
    VerificationSheetHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigator: DalteDorFragmentNavigator

    @Inject
    lateinit var tracker: AlertTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Uses the default factory, unlike the three delegates below, which build through the injected
     * viewModelFactory; reading those before onAttach has injected it throws
     * UninitializedPropertyAccessException.
     */
    private val verificationViewModelDelegate = viewModels<VerificationSheetViewModel>()

    private val homeViewModelDelegate = viewModels<DalteDorHomeViewModel> { viewModelFactory }

    private val packageViewModelDelegate = viewModels<DalteDorPackageViewModel> { viewModelFactory }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * rather than owned by this fragment.
     */
    private val globalPrefsViewModelDelegate = activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }

    override val verificationSheetViewModel: VerificationSheetViewModel
        get() = verificationViewModelDelegate.value

    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel
        get() = globalPrefsViewModelDelegate.value

    private val homeViewModel: DalteDorHomeViewModel
        get() = homeViewModelDelegate.value

    private val packageViewModel: DalteDorPackageViewModel
        get() = packageViewModelDelegate.value


    /**
     * Dependencies are injected here so that the view-model factories, which read viewModelFactory
     * lazily, are set before any delegate's value is first read in onCreate or later. This throws
     * IllegalStateException if the application is not a ComponentProvider or its component is not
     * an DalteDorInjector.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is taken from the components the application exposes
        (
            sequenceOf(requireContext().applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? DalteDorInjector }
                .firstOrNull()
                ?: throw IllegalStateException(
                    "Unable to find bindings for ${DalteDorInjector::class.java.simpleName} in the ApplicationComponent." +
                        " If you're using a dagger.Subcomponent, you probably need `scopedBindings<${DalteDorInjector::class.java.simpleName}>()`."
                )
            ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when the fragment has no activity; otherwise StatusBarStyler is called with
        // enabled = false for the host activity.
        activity?.let {
            StatusBarStyler.setLightStatusBar(
                activity = it,
                enabled = false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume and again on every return to this screen, for example after a
        // navigator screen closes, so the state is refetched each time.
        homeViewModel.loadData()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is set first, then the event observers are attached, then the prefs
        // observer; all are tied to viewLifecycleOwner, so a recreated view attaches them again.
        configureTopBar()
        attachObservers()
        addObserversAndTrackScreen()
    }

    private fun addObserversAndTrackScreen() {
        // Each prefs emission sets the tracker's GP type (an empty string when the prefs or any
        // link in the chain is null) and then tracks the screen. flowWithLifecycle restarts
        // collection each time the view reaches STARTED, so the screen can be tracked again after
        // coming back to the foreground.
        globalUserPrefsViewModel.observeGlobalUserPrefs().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                tracker.setGpType(
                    it
                        ?.pgDomain
                        ?.metric
                        .orEmpty()
                )
                tracker.trackScreen(DalteDorHome.HOME.screenName)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // region Observer
    private fun attachObservers() {
        // Collection pauses while the view is below STARTED, so events emitted then are handled
        // only if the view model's flow keeps them for a later collector.
        homeViewModel.observeUiEvents()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event -> dispatchHomeEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        packageViewModel.observeResetEvents()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event -> dispatchPackageEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The onPrimary callback given to renderVerificationEvent resets the package to its
        // default and logs the confirmation. SuccessResetPackage, handled by dispatchPackageEvent
        // from the reset-state stream above, is what shows the toast.
        verificationSheetViewModel.observeEvents()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                renderVerificationEvent(
                    event = event,
                    onPrimary = {
                        packageViewModel.resetPackageUpdateDefault()
                        tracker.trackEvent(Event.RESET_PACKAGE_CONFIRM)
                    }
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun dispatchHomeEvent(e: DalteDorHomeViewModel.UiEvent) {
        when (e) {
            is DalteDorHomeViewModel.UiEvent.ChangeNotificationPermission -> {
                onPushNotificationToggled(e.toggleSwitchData)
            }

            is DalteDorHomeViewModel.UiEvent.GoToConfigurationByProduct ->
                navigator.openConfigurationByProduct()
        }
    }

    private fun dispatchPackageEvent(e: DalteDorPackageViewModel.ResetState) {
        when (e) {
            is DalteDorPackageViewModel.ResetState.SuccessResetPackage -> {
                showResetPackageToast()
            }
        }
    }

    private fun onPushNotificationToggled(toggleSwitchData: ToggleSwitchData) {
        // Switching ON logs the enable event and stores a request that carries the toggle and
        // dialog texts, then calls notificationsPermission. Switching OFF logs the disable event
        // and stores a request whose texts are both null, then calls disableNotifications. In both
        // cases the request is put into the Store before the helper runs.
        if (toggleSwitchData == ToggleSwitchData.ON) {
            tracker.trackEvent(Event.ENABLE_PUSH_NOTIFICATION, alertEventParams = AlertTracker.AlertEventParams.pushNotificationParams)
            showPushConfirmationDialog(
                requestNotificationsPermission = false,
                toggleSwitchData = toggleSwitchData
            )
            notificationsPermission(this)
        } else {
            tracker.trackEvent(Event.DISABLE_PUSH_NOTIFICATION, alertEventParams = AlertTracker.AlertEventParams.pushNotificationParams)
            showPushConfirmationDialog(
                requestNotificationsPermission = true,
                toggleSwitchData = toggleSwitchData
            )
            disableNotifications(this)
        }
    }

    private fun showResetPackageToast() {
        // The toast is anchored at the bottom with a 32.dp icon, and the fixed tag identifies this
        // particular toast to FlameToastManager.
        FlameToastManager.show(
            activity = this,
            accessibility = ToastAccessibilityBuilder().build(),
            data = ToastDataBuilder().apply {
                position = FlameToastViewPosition.Bottom
                icon = ToastIconBuilder().apply {
                    icon = ImageResources.Drawable(DrawableIds.resetPackageToastIcon)
                    iconSize = 32.dp
                }.build()
                title = resourceProvider.getString(ResourceIds2.resetPackageToastTitle).toComposeSanitizedCharSequence()
                message = resourceProvider.getString(ResourceIds2.resetPackageToastMessage).toComposeSanitizedCharSequence()
            }.build(),
            anchorParams = ToastAnchorBuilder().build(),
            tag = "dalteDor_reset_package_toast"
        )
    }

    private fun showPushConfirmationDialog(requestNotificationsPermission: Boolean, toggleSwitchData: ToggleSwitchData) {
        // The key is the class's canonical name, or the binary name when canonicalName is null.
        // Because the key is fixed, each call uses the same key as the previous one.
        store.put(
            PermissionRequest::class.java.canonicalName ?: PermissionRequest::class.java.name,
            PermissionRequest(
                permission = Permission.NotificationsPermission,
                toggleContent = resourceProvider.getString(ResourceIds2.pushNotificationsToggleContent).toString()
                    .takeIf { !requestNotificationsPermission },
                dialogContent = resourceProvider.getString(ResourceIds2.pushNotificationsDialogContent).toString()
                    .takeIf { !requestNotificationsPermission },
                onResult = { result ->
                    homeViewModel.onPushPermissionResult(
                        toggleSwitchData,
                        requestNotificationsPermission
                    )
                },
                goToSettingsCallback = {
                        tracker.trackEvent(Event.GO_TO_SETTINGS)
                    }
            )
        )
    }
    // endregion

    // region Setup View
    private fun configureTopBar() = topBarManager.getTopBar()?.apply {
        // The whole block is skipped when getTopBar returns null; refresh is called after the
        // title is set so the new title is applied.
        title = resourceProvider.getString(ResourceIds2.dalteDorHomeTitle)
        refresh()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
        // keeps the last value in the meantime.
        val state = homeViewModel
            .viewState
            .collectAsStateWithLifecycle()
            .value

        // Replaces alertsInfoWrapper on every recomposition with the package item from
        // getDalteDorInfoWrapper, or with null when the wrapper is null.
        val homeState = state.copy(
            alertsInfoWrapper = homeViewModel.getDalteDorInfoWrapper()?.dalteDorPackageItem
        )

        // This runs during composition, so showLoading or hideLoading is called on every
        // recomposition and not just when isLoading changes.
        updateLoading(homeState.isLoading)

        val onEditAlertClick =
            remember(this) {
                {
                        item: DalteDorProductItem
                    ->
                    homeViewModel.onEditAlert(item = item)
                    tracker.trackEvent(
                        Event.EDIT_ALERT,
                        when (item.productType) {
                            DalteDorProductItem.DalteDorProductType.ACCOUNT ->
                                AlertTracker.AlertEventParams.accountParams

                            DalteDorProductItem.DalteDorProductType.CARD -> AlertTracker.AlertEventParams.cardParams

                            else ->
                                mapOf()
                        }
                    )
                }
            }
        val onToggleSwitchChanged =
            remember(this) {
                { data: ToggleSwitchData
                    ->
                    homeViewModel.onToggleSwitchChanged(
                        data = data
                    )
                }
            }
        val onNotificationPreferencesClick =
            remember(this) {
                {
                    navigator.openEditContact()
                    tracker.trackEvent(Event.NOTIFICATION_PREFERENCES)
                }
            }
        val onSelectAnotherPackageClick =
            remember(this) {
                {
                    navigator.openConfigurationByPackage()
                    tracker.trackEvent(Event.SELECT_ANOTHER_PACKAGE)
                }
            }

        val onResetPackageClick =
            remember(this) {
                {
                    // The sheet is built from getVerificationModel. Its confirmation comes back
                    // through verificationSheetViewModel events, which attachObservers handles, so
                    // the reset happens only after the user confirms there.
                    showVerificationSheet(
                        fragment = this,
                        model = getVerificationModel()
                    )
                    tracker.trackEvent(Event.RESET_PACKAGE)
                }
            }
        DalteDorHomeView(
            data = homeState,
            onEditAlertClick = onEditAlertClick,
            onToggleSwitchChanged = onToggleSwitchChanged,
            onNotificationPreferencesClick = onNotificationPreferencesClick,
            onSelectAnotherPackageClick = onSelectAnotherPackageClick,
            onResetPackageClick = onResetPackageClick
        )
    }

    /**
     * Shows the loader when isLoading is true and hides it otherwise, always passing this fragment
     * to the loading manager.
     */
    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingManager.showLoading(
                fragment = this
            )
        } else {
            loadingManager.hideLoading(this)
        }
    }
}
