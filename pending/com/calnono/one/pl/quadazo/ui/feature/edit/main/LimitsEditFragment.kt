/*
 * Hosts the Compose screen for editing transfer limits: it starts loading in onViewCreated, draws
 * whatever the view model's state holds, and sends each field change and save tap back to the view
 * model. One-off events from the view model drive navigation and the confirmation sheets. Limits
 * and the summary model are copied into a view model owned by the parent fragment, so other
 * screens under that parent share them. Injection in onAttach must finish before any lateinit
 * field or view model delegate is touched, because the view models are built from the injected
 * factory.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.bottomsheet.modal.FlameModal
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.ModalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.model.modalData
import com.calnono.flame.components.view.v2.bottomsheet.modal.showModal
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.quadazo.ui.feature.edit.PolandQuadaZoEditStateViewModel
import com.calnono.one.pl.quadazo.ui.feature.edit.main.model.LimitType
import bratenix.ui.BrateNixState
import com.calnono.one.pl.quadazo.ui.feature.edit.main.state.LimitsEditViewEvent
import com.calnono.one.pl.quadazo.ui.feature.edit.main.view.LimitsLoadSkeletonView
import com.calnono.one.pl.quadazo.ui.feature.edit.main.view.limitsEditView
import com.calnono.one.pl.ui.extension.ScreenSharingComponent
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.limits.error.LimitsErrorBottomSheet
import app.common.view.popBackStackIfAdded
import limits.LimitsInjector
import app.logging3.Logger2
import modal.ModalOptions
import pl.belrovan.navigation.LimitsNavigator
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import strings.R
import theme.FlameTheme
import unnamed.LimitsValidationDelegate
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Implementing BackPressHandler lets the system back press go through handlesBackPress instead of
 * the default pop.
 */
class LimitsEditFragment :
    ComposeFragment(),
    BackPressHandler,
    LimitsValidationDelegate {

    /**
     * All lateinit fields are filled by injector.inject in onAttach. Reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var navigation: GlobalNavigator

    @Inject
    lateinit var eventHandler: LimitsNavigator

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Scoped to this fragment and created lazily on first access, which needs viewModelFactory to
     * be injected already.
     */
    private val viewModel: LimitsEditViewModel by viewModels { viewModelFactory }

    /**
     * Owned by the parent fragment, so the instance outlives this screen and is shared with
     * sibling screens. requireParentFragment throws if this fragment is not nested.
     */
    private val editViewModel: PolandQuadaZoEditStateViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    private val verificationViewModel: VerificationSheetViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the limits component exposed by the application and injects this fragment.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LimitsInjector }
        // injector is null when the application is not a ComponentProvider or when its component
        // is not a LimitsInjector. error throws IllegalStateException, so attaching fails
        // immediately. Because error never returns, injector is smart-cast to non-null below.
        if (injector == null) {
            val simpleName = LimitsInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs after super.onAttach but before onViewCreated, which is the first place the view
        // models and injected fields are used.
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // On API 30 (R) and newer the window gets SOFT_INPUT_ADJUST_NOTHING; older versions get
        // SOFT_INPUT_ADJUST_RESIZE. The mode holds only between onStart and onStop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ScreenSharingComponent.setSoftInputMode(
                this,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
        } else {
            ScreenSharingComponent.setSoftInputMode(
                this,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    override fun onStop() {
        // Undoes the onStart change before super.onStop, so screens shown afterwards get the
        // window's previous soft input mode.
        ScreenSharingComponent.restoreSoftInputMode(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // Runs every time the view is created, including on return from the back stack, so limits
        // are reloaded each time. It passes the parent-scoped navigator into the load.
        viewModel.loadLimits(editViewModel.navigator)

        // Collection is tied to the view lifecycle, not the fragment's, which keeps it in step
        // with the view that handles the events.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::onEvent)
    }

    private fun onEvent(event: LimitsEditViewEvent) {
        // Both confirmation events open the same exit sheet. The flag only chooses which view
        // model method the sheet's confirm button calls.
        when (event) {
            is LimitsEditViewEvent.CloseConfirmation -> showExitSheet(true)
            is LimitsEditViewEvent.Close -> navigation.goTo(CoreNavigation.GLOBAL_POSITION)
            is LimitsEditViewEvent.BackConfirmation -> showExitSheet(false)
            is LimitsEditViewEvent.Back -> {
                // Clears the shared limits and summary state before popping, so the parent view
                // model keeps nothing from this visit.
                editViewModel.setLimits(null)
                editViewModel.state = null
                eventHandler.popBackStack()
            }
            is LimitsEditViewEvent.GoToSummary -> {
                Logger2.logMessage("[TransferLimitsSuccess] Otworzenie ekranu/Loaded success screen")
                // The summary model is stored in the parent-scoped view model before
                // openLimitsEditSummary is called, so the value is already set when navigation
                // starts.
                editViewModel.state = event.brateNixModel
                eventHandler.openLimitsEditSummary()
            }
            LimitsEditViewEvent.SaveUnmodifiedChanges -> showSaveChangesSheet()
            LimitsEditViewEvent.ValidationError -> navigateTo(this)
        }
    }

    private fun showSaveChangesSheet() {
        // The "stay" button has no click handler. The "leave" button goes to the global position
        // with goTo and does not save.
        FlameModal().showModal(
            childFragmentManager,
            modalData {
                title = getString(R.string.limits_unsaved_changes_title)
                description = getString(R.string.limits_unsaved_changes_description)
                clickableItems(ModalData.Orientation.Horizontal(true)) {
                    button(ModalData.ButtonType.SECONDARY) {
                        title = resourceProvider.getString(R.string.limits_unsaved_changes_stay).toString()
                    }
                    button(ModalData.ButtonType.PRIMARY) {
                        title = getString(R.string.limits_unsaved_changes_leave)
                        onClick {
                            navigation.goTo(CoreNavigation.GLOBAL_POSITION)
                        }
                    }
                }
            },
            ModalOptions(true),
            config = BottomSheetConfig(
                type = SheetStateType.ExpandedState,
                contentDescription = BottomSheetConfig.ContentDescription(
                    closeButton = resourceProvider.getString(R.string.close_button_content_description).toString()
                )
            ),
            tag = "limits_save_unmodified_changes_bottom_sheet_tag"
        )
    }

    /**
     * Returns null and does nothing when the manager has no top bar. resetTopBar runs first so
     * settings left by an earlier screen are cleared before title, descriptions and listeners are
     * set. Close pops this fragment directly. Back goes through onTopBarBackClicked to
     * viewModel.onClosePressed.
     */
    private fun setupTopBar(): OneTopBar? {
        topBarManager.getTopBar()?.let {
            topBarManager.resetTopBar()
            it.setTitle(resourceProvider.getString(R.string.limits_edit_title))
            it.setBackButtonContentDescription(resourceProvider.getString(R.string.back_button_content_description))
            it.setCloseButtonContentDescription(resourceProvider.getString(R.string.close_button_content_description))
            topBarManager.setOnCloseClickListener(this) { navigateBack() }
            topBarManager.setOnBackClickListener(this) { onTopBarBackClicked() }
            it.setupOneTopBar()
            return it
        }
        return null
    }

    private fun navigateBack() = popBackStackIfAdded()

    private fun onTopBarBackClicked() {
        Logger2.logInfo("[TransferLimits] Wybrano przycisk Wstecz/Back button chosen")
        viewModel.onClosePressed()
    }

    /**
     * closeProcess true makes the confirm button call onCloseButtonPressed; false makes it call
     * onBackButtonPressed.
     */
    private fun showExitSheet(closeProcess: Boolean) {
        Logger2.logMessage("[TransferLimitsBottomSheet] Otworzenie bottom sheet wyjścia bez zapisu/Loaded exit w/o transfer limits modification bottom sheet screen")
        FlameModal().showModal(
            childFragmentManager,
            modalData {
                title = getString(R.string.limits_exit_title)
                description = getString(R.string.limits_exit_description)
                clickableItems(ModalData.Orientation.Horizontal(true)) {
                    button(ModalData.ButtonType.SECONDARY) {
                        title = getString(R.string.limits_exit_confirm)
                        onClick {
                            Logger2.logInfo("[TransferLimitsBottomSheet] Potwierdzono wyjście bez zapisu/Exit without saving confirmed")
                            if (closeProcess) {
                                viewModel.onCloseButtonPressed()
                            } else {
                                viewModel.onBackButtonPressed()
                            }
                        }
                    }
                    button(ModalData.ButtonType.PRIMARY) {
                        title = resourceProvider.getString(R.string.limits_exit_back_to_editing).toString()
                        onClick {
                            // Only logs. No view model method is called, so the edited values stay
                            // as they are.
                            Logger2.logInfo("[TransferLimitsBottomSheet] Wybrano powrót do edytowania limitów/Back to editing button chosen")
                        }
                    }
                }
            },
            ModalOptions(true),
            config = BottomSheetConfig(
                type = SheetStateType.ExpandedState,
                contentDescription = BottomSheetConfig.ContentDescription(
                    closeButton = resourceProvider.getString(R.string.close_button_content_description).toString()
                )
            ),
            tag = "limits_exit_bottom_sheet_tag"
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The state flow is collected with lifecycle awareness, so every new state value
        // recomposes this function.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // The skeleton is drawn only for Loading, which is why the Loading branch below draws
        // nothing.
        ShowLoading(state == BrateNixState.Loading)
        when (state) {
            is BrateNixState.Loading -> Unit
            is BrateNixState.LoadedData -> {
                // An explicit cast is needed because state is a delegated property, and Kotlin
                // does not smart-cast delegated properties.
                val limits = (state as BrateNixState.LoadedData).limits
                // These calls run during composition, so they run again whenever this branch
                // recomposes.
                setupTopBar()
                Logger2.logMessage("[TransferLimits] Otworzenie ekranu/Loaded transfer limits screen")
                // Keeps the parent view model in step with the last loaded limits. The Back event
                // later resets this to null.
                editViewModel.setLimits(limits)
                limitsEditView(
                    flameTheme = theme,
                    individualLimits = limits,
                    onLimitChanged = { type, amount ->
                        onLimitChanged(type, amount)
                    },
                    onSaveClicked = {
                        onSaveClicked()
                    },
                    onContactClicked = {
                        onContactClicked()
                    }
                )
            }
            is BrateNixState.LoadLimitsError -> {
                setupTopBar()
                Logger2.logMessage("[TransferLimitsFailed] Otworzenie ekranu/Loaded failure screen")
                // Dismissing the load error sheet leaves the flow for the global position. Both
                // error sheets use the same fragment tag.
                LimitsErrorBottomSheet
                    .newInstance(R.string.limits_load_error) {
                        onLoadingErrorDismissed()
                    }
                    .show(childFragmentManager, "limits_error_bottom_sheet_tag")
            }

            is BrateNixState.Error -> {
                setupTopBar()
                Logger2.logMessage("[TransferLimitsFailed] Zmiana limitu/Change limits failure screen")
                LimitsErrorBottomSheet
                    .newInstance(R.string.limits_change_error) {
                        onChangeErrorDismissed()
                    }
                    .show(childFragmentManager, "limits_error_bottom_sheet_tag")
            }
        }
    }

    @Composable
    private fun ShowLoading(loading: Boolean) {
        if (loading) {
            LimitsLoadSkeletonView()
        }
    }

    /**
     * Logs which field changed, then sends the new amount to the view model. Only the view model's
     * updateLimitAmount changes any value.
     */
    private fun onLimitChanged(type: LimitType, amount: BigDecimal) {
        when (type) {
            LimitType.MOBILE_APP -> Logger2.sendMessage("[TransferLimits] Zmodyfikowane pole limit w aplikacji/App limit field modified")
            LimitType.TRUSTED_RECIPIENTS -> Logger2.sendMessage("[TransferLimits] Zmodyfikowane pole limit zaufany/Trusted limit field modified")
            LimitType.ONLINE_BANKING -> Logger2.sendMessage("[TransferLimits] Zmodyfikowane pole limit w Internecie/Internet limit field modified")
        }
        viewModel.updateLimitAmount(type, amount)
    }

    private fun onSaveClicked() {
        Logger2.logInfo("[TransferLimits] Wybrano przycisk Zapisz/Save button chosen")
        // Saving is handed entirely to the view model's brateNix. This fragment reacts only
        // through the state and event flows.
        viewModel.brateNix()
    }

    /**
     * Uses navigate rather than the goTo used for the Close event. The change-error handler below
     * does the same.
     */
    private fun onLoadingErrorDismissed() {
        navigation.navigate(CoreNavigation.GLOBAL_POSITION)
    }

    private fun onChangeErrorDismissed() {
        navigation.navigate(CoreNavigation.GLOBAL_POSITION)
    }

    private fun onContactClicked() {
        navigation.navigate(HelpCenterNavigation.CONTACT)
    }

    /**
     * Always returns true, so every system back press is consumed here and the view model's
     * onBackPressed decides what happens next.
     */
    override fun handlesBackPress(): Boolean {
        Logger2.logInfo("[TransferLimits] Wybrano przycisk Wstecz/Back button chosen")
        viewModel.onBackPressed()
        return true
    }

    companion object
}
