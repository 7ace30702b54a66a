/*
 * Drives one step of a transfer flow, where the user fills in an extra address for the destination
 * (street, building and apartment, post code, city, country) in a Compose form. User input goes
 * from the UI callbacks to the screen view model, which emits events back; the fragment turns
 * those events into a help sheet, a country sheet or a move to the next step. Country picks come
 * from a separate bottom-sheet view model and are passed on to the screen view model. Dependencies
 * are injected in onAttach, so they must be set before any lifecycle callback or UI code uses
 * them.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.view

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.createCloseDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.TransferOneOperative.ADDITIONAL_INFORMATION
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.TransferOneOperative.Companion.tags
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag.TransferOneOperative.Event.CLICK_SAVE
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel.AdditionalAddressInformationEvent
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.additionaladdressinformation.viewmodel.TransferAdditionalAddressInformationViewModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.sendmoney.inject2.SendMoneyFragmentInjector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import ui.modalsheet.showCountrySheet
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.stepper.Step
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class TransferAdditionalAddressInformationFragment : ComposeFragment(), Step, GenericModalHost,
    BackPressHandler {

    /**
     * These lateinit fields are filled only by injector.inject in onAttach; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var topBarManager: OneTopBarManager
    lateinit var progressBarHolder: FlameProgressBarHolder
    override lateinit var resourceProvider: LocalizedStrings
    lateinit var analytics: AnalyticsTracker

    /**
     * The form and country-sheet view models are scoped to this fragment, while the user-prefs
     * view model is shared across the host activity.
     */
    private val viewModel: TransferAdditionalAddressInformationViewModel by viewModels { viewModelFactory }
    private val countryViewModel: SendMoneyCountryBottomSheetViewModel by viewModels { viewModelFactory }
    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    // Operative controller scoped to the host activity
    private val operativeView: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Stays empty until the user-prefs flow first emits, so a save tracked before then is sent
     * with an empty metric.
     */
    private var metric: String = ""

    /**
     * Finds the injector only when the application context is a ComponentProvider whose component
     * is a SendMoneyFragmentInjector; in any other case it throws before injecting.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injector is looked up from the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            .firstOrNull()
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    /**
     * Set up on every resume so that the shared top bar shows this screen's title and close action
     * again after another screen changed it.
     */
    override fun onResume() {
        super.onResume()
        configureTopBar()
    }

    /**
     * Always consumes the back press; the step is left only if the user confirms in the sheet,
     * which then calls resetAndBack.
     */
    override fun handlesBackPress(): Boolean {
        showBackDialog()
        return true
    }

    private fun configureTopBar() {
        topBarManager.setupTopBar(
            fragment = this,
            title = resourceProvider.getString(ResourceIds2.topBarTitle),
            subtitle = resourceProvider.getString(ResourceIds2.topBarSubtitle),
            backLabel = resourceProvider.getString(ResourceIds2.topBarSubtitle),
            onClose = ::showCloseDialog
        )
    }

    private fun showCloseDialog() {
        val oneDialog = createCloseDialog(resourceProvider)
        showDialogSafely(oneDialog, parentFragmentManager)
    }

    private fun showHelpDialog() {
        showModal(
            config = ModalSheetConfig.Help(ResourceIds2.helpDialogText)
        )
    }

    private fun showBackDialog() {
        showModal(
            config = ModalSheetConfig.BackConfirmation,
            onConfirm = ::resetAndBack
        )
    }

    /**
     * The view model's info wrapper is reset before stepping back, so the entered data is cleared
     * before the operative moves back.
     */
    private fun resetAndBack() {
        viewModel.resetInfoWrapper()
        operativeView.back()
    }

    /**
     * The event is tracked with the current metric before the operative moves on, so the tag
     * reflects the last value seen from the prefs flow.
     */
    private fun onSaveClicked() {
        analytics.trackEvent(
            screenName = ADDITIONAL_INFORMATION.screenName,
            eventName = CLICK_SAVE.eventName,
            eventValues = tags(metric, CLICK_SAVE.eventLabel)
        )
        operativeView.next()
    }

    /**
     * Used as an expression, so the when must cover every event type the compiler knows of; a new
     * event subtype will not compile until it is handled here.
     */
    private fun handleEvents(event: AdditionalAddressInformationEvent) = when (event) {
        is AdditionalAddressInformationEvent.GoToNextStep -> onSaveClicked()
        is AdditionalAddressInformationEvent.ShowHelpDialog -> showHelpDialog()
        is AdditionalAddressInformationEvent.ShowCountryBottomSheet -> showCountrySheet(event.countryCode)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The state is collected only while the lifecycle is at least STARTED; each callback
        // passed below hands the input to the view model, which updates this state or emits an
        // event.
        val state by viewModel.state.collectAsStateWithLifecycle()
        TransferAdditionalAddressInformationView(
            theme = theme,
            state = state,
            onHelp = viewModel::onHelpIconClicked,
            onStreetNameChange = viewModel::onStreetNameTextChanged,
            onBuildingAndApartmentNumberChange = viewModel::onBuildingAndApartmentNumberTextChanged,
            onPostCodeChange = viewModel::onPostCodeTextChanged,
            onCityNameChange = viewModel::onCityNameTextChanged,
            onCountryClick = viewModel::onCountryClicked,
            onMainButtonClick = viewModel::onMainButtonClick,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both event flows run in the view lifecycle scope, so they stop when the view is
        // destroyed and start again if it is recreated.
        viewModel.events
            .onEach(::handleEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each country chosen in the sheet is forwarded to the form view model.
        countryViewModel.events
            .onEach { viewModel.setCountryInfo(it.countryInfo) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle restarts collection each time the view reaches STARTED, so each
            // value it emits again then updates the metric and tracks the screen again.
            globalUserPrefsViewModel.observePrinoMex().flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach { pair ->
                    metric = pair.first.type.metric
                    analytics.trackScreen(
                        screenName = ADDITIONAL_INFORMATION.screenName,
                        values = tags(metric, null)
                    )
                }.collect()
        }
    }
}
