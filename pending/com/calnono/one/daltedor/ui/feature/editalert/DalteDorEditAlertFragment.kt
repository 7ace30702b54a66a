/*
 * Hosts a Compose screen for editing an alert's configuration. Injection happens in onAttach.
 * onViewCreated then titles the toolbar from the view model's info wrapper, starts collecting view
 * model events and global user prefs, and asks the view model to fetch data. The composable UI
 * reads the view model state, shows or hides a loading overlay from it and sends each user action
 * to the view model. Save and edit-contact clicks are also tracked, and a successful save comes
 * back as an event that shows a toast.
 */
package com.calnono.one.daltedor.ui.feature.editalert

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.daltedor.domain.tracker.DalteDorTrackerTag.DalteDorProduct
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.daltedor.ui.model.AlertNotificationByType
import com.calnono.one.daltedor.ui.model.DalteDorInfoWrapper
import com.calnono.one.daltedor.ui.state.DalteDorCheckBoxState
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.daltedor.di.DalteDorInjector
import daltedor.ui.extension.showAlertsToast
import javax.inject.Inject
import app.alerts.DalteDorFragmentNavigator
import app.resources5.LocalizedStrings
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import alerts.tracking.AlertTracker
import verification2.VerificationSheetHost
import app.viewmodel2.ViewModelFactory

class DalteDorEditAlertFragment : ComposeFragment(), BackPressHandler, StoreHolder,
    VerificationSheetHost {

    /**
     * Nothing in this class assigns it, so reading it before something else sets it throws an
     * UninitializedPropertyAccessException.
     */
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var alertTracker: AlertTracker

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var dalteDorFragmentNavigator: DalteDorFragmentNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * Reads through to the view model on every access and may be null, so every use here goes
     * through a safe call.
     */
    private val infoWrapper: DalteDorInfoWrapper?
        get() = editAlertViewModel.infoWrapper

    /**
     * Scoped to this fragment and built with the default factory, unlike the two view models
     * below, which use the injected viewModelFactory.
     */
    private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. Its factory is
     * injected, so it must not be read before onAttach has run.
     */
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }
    private val editAlertViewModel by viewModels<DalteDorEditAlertViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DalteDorInjector }
        // Fails with an IllegalStateException if the application context does not expose an
        // DalteDorInjector. Injection has to finish here, before the view model delegates
        // read viewModelFactory.
        checkNotNull(injector) {
            val simpleName = DalteDorInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { StatusBarStyler.setLightStatusBar(it, false) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbarTitle()
        attachObservers()
        addObserversAndTrackScreen()
        // Runs on every view creation, so a view recreated from the back stack fetches again.
        editAlertViewModel.fetchData()
    }

    private fun configureToolbarTitle() {
        // When the wrapper or its selected product is null, the toolbar keeps its current title
        // and accessibility focus is not moved.
        infoWrapper?.selectedProduct?.let { selectedProduct ->
            topBarManager.getTopBar()?.apply {
                setTitle(localizedStrings.getString(selectedProduct.productType.toolbarTitle))
                focusPrimaryTitleForAccessibility()
            }
        }
    }

    private fun attachObservers() {
        // Collection is tied to viewLifecycleOwner rather than to the fragment, so it follows the
        // view's lifetime.
        editAlertViewModel
            .events
            .collectInLifeCycle(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun handleEvent(event: DalteDorEditAlertViewModel.DalteDorEditAlertEvent) {
        // SaveAlertSuccess is the only event handled here.
        when (event) {
            DalteDorEditAlertViewModel.DalteDorEditAlertEvent.SaveAlertSuccess -> {
                showAlertsToast()
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes on each state emission. setLoading runs as a side effect of composition, so
        // it can be called again with an unchanged value.
        val state = editAlertViewModel.state.collectAsStateWithLifecycle().value
        setLoading(state.isLoading)
        // The save tracking params come from the state captured in this composition, not from any
        // state produced by saveEditAlertInfo.
        DalteDorEditAlertView(
            state = state,
            onStartDateChanged = editAlertViewModel::updateFromDate,
            onEndDateChanged = editAlertViewModel::updateUntilDate,
            onSaveClick = {
                editAlertViewModel.saveEditAlertInfo()
                alertTracker.trackEvent(
                    event = DalteDorProduct.Event.CONFIG_SAVE,
                    params = AlertTracker.AlertEventParams.buildToggleParams(
                        isToggleSwitchOn = state.notificationState == ToggleSwitchData.ON,
                        sendType = state.editAlertState.sendType,
                        notificationTypeList = listOf(
                            AlertNotificationByType.BY_EMAIL.takeIf {
                                // Each unchecked channel leaves a null in its slot instead of
                                // being dropped. For example, email ON, push OFF and SMS ON gives
                                // [BY_EMAIL, null, BY_SMS].
                                state.editAlertState.emailState == DalteDorCheckBoxState.ON
                            },
                            AlertNotificationByType.BY_PUSH_NOTIFICATIONS.takeIf {
                                state.editAlertState.pushState == DalteDorCheckBoxState.ON
                            },
                            AlertNotificationByType.BY_SMS.takeIf {
                                state.editAlertState.smsState == DalteDorCheckBoxState.ON
                            }
                        )
                    )
                )
            },
            onContactCheckBoxClick = { type, value ->
                editAlertViewModel.setSendType(type, value)
            },
            onEditContactClick = {
                dalteDorFragmentNavigator.openEditContact()
                alertTracker.trackEvent(
                    event = DalteDorProduct.Event.CONFIG_EDIT_CONTACT_INFORMATION,
                    params = AlertTracker.AlertEventParams.contentTopicParams(
                        contentTopic = infoWrapper?.alertConfigurationAliasSelected.orEmpty()
                    )
                )
            },
            onCheckBoxClick = { state, notificationType ->
                editAlertViewModel.setCheckBoxState(state = state, notificationType = notificationType)
            },
            onAmountChange = { editAlertViewModel.setAmount(it) },
            onDetailCheckboxClick = {
                editAlertViewModel.setNotifications(it)
            }
        )
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // This fragment is passed as the owner to both the show and hide calls.
            loadingFragmentManager.showFlameLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    /**
     * The back-press result is whatever isSubmitEnabled reports at the moment of the press.
     */
    override fun onBackPressed(): Boolean = editAlertViewModel.isSubmitEnabled()

    private fun addObserversAndTrackScreen() {
        // gpType falls back to an empty string when the prefs info, its pgDomain or the metric is
        // null.
        globalUserPrefsViewModel.observeGlobalUserPrefs()
            .collectInLifeCycle(viewLifecycleOwner) { globalUserPrefsInfo ->
                alertTracker.gpType = globalUserPrefsInfo?.pgDomain?.metric.orEmpty()
                // The screen is tracked again on every prefs emission, after gpType has been
                // updated, so several emissions give several screen events.
                alertTracker.trackScreen(DalteDorProduct.CONFIG.screenName)
            }
    }
}
