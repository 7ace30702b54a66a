/*
 * Runs one Compose step of the transfer flow, where the user enters BIC/SWIFT, recipient address
 * and town or city, and turns that screen's callbacks and view model events into dialogs, tracking
 * and navigation. Dependencies are injected in onAttach, before any view model is first read
 * through the injected factory. onViewCreated sets up the top bar and starts three collectors tied
 * to the view lifecycle. Country picks from the bottom sheet go into the view model, user
 * preference emissions refresh the tracking metric, and view model events show loading or error
 * sheets or advance the shared operative controller.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.setAdjustPan
import app.common.view.setAdjustResize
import app.common.view.setViewInsetsListener
import app.common.view.showDialogSafely
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.mapping.CountryErrorMapper
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.transfer.steps.TransferStepProvider
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import config.BrandConfig
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.createCancelDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.country.SendMoneyCountryBottomSheetViewModel
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import sendmoney.model.CountryInfoModel
import theme.FlameTheme
import ui.modalsheet.GenericModalHost
import ui.modalsheet.ModalSheetConfig
import modal.showCountryDialog
import loan.document.showInfoDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import component.ComponentProvider
import javax.inject.Inject

class TransferNoSepaAutoFxFragment : ComposeFragment(), TransferStepProvider, GenericModalHost {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    override lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var navigationHelper: CountryErrorMapper

    @Inject
    lateinit var trackerHelper: AnalyticsTracker

    @Inject
    lateinit var brandConfig: BrandConfig

    /**
     * Set from each user preference emission. It starts empty, so a continue click before the
     * first emission sends an empty metric in the tracking parameters.
     */
    private var metric: String = ""

    /**
     * The screen and bottom sheet view models belong to this fragment, while the preferences view
     * model belongs to the activity. All three are built by the injected factory, so they must not
     * be read before onAttach has injected it.
     */
    private val viewModel: TransferNoSepaAutoFxViewModel by viewModels { factory }
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { factory }
    private val bottomSheetViewModel: SendMoneyCountryBottomSheetViewModel by viewModels { factory }
    /**
     * Built from the activity's view model store with the activity's default factory rather than
     * the injected one, so every fragment using the same activity store gets this controller.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * May return null, so callers fall back to an empty country code.
     */
    private fun getTransferForm(): TransferOperativeModel? =
        viewModel.infoWrapper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is SendMoneyFragmentInjector } as SendMoneyFragmentInjector?
        if (injector == null) {
            val simpleName = SendMoneyFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
    }

    /**
     * Puts these window settings in place each time the fragment becomes visible.
     */
    override fun onStart() {
        super.onStart()
        setAdjustResize()
        setViewInsetsListener()
    }

    /**
     * Sets pan mode on every stop, so the next screen does not inherit the resize setting.
     */
    override fun onStop() {
        super.onStop()
        setAdjustPan()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBarForScreen()
        observeFlows()
    }

    private fun setupTopBarForScreen() {
        val title = resourceProvider.getString(ResourceIds2.topBarTitle)
        val subtitle = resourceProvider.getString(ResourceIds2.topBarSubtitle)
        topBarManager.setupTopBar(
            this,
            title,
            resourceProvider.getString(ResourceIds2.topBarSubtitle),
            subtitle,
            { showCancelDialog() }
        )
    }

    private fun showCancelDialog() {
        showDialogSafely(
            createCancelDialog(resourceProvider),
            parentFragmentManager
        )
    }

    /**
     * Only the selected entry's country code is passed on to the dialog.
     */
    private fun onAddressSelected(address: CountryInfoModel) {
        showCountryDialog(this, address.code)
    }

    /**
     * Logs the continue event under the additional info screen name, using the current metric, the
     * destination country code and the event label. Then it asks the view model to pre-confirm,
     * and the outcome returns through viewModel.events.
     */
    private fun onContinueClicked() {
        val eventTrack = SendMoneyTrackerTag.TransferInformation.Event.CLICK_CONTINUE
        val trackMap = SendMoneyTrackerTag.TransferOneOperative.buildTransferParams(
            metric,
            getTransferForm()?.destinationCountry?.code ?: "",
            eventTrack.eventLabel
        )
        trackerHelper.trackEvent(
            SendMoneyTrackerTag.TransferOneOperative.ADITIONAL_INFO.screenName,
            eventTrack.eventName,
            trackMap
        )
        viewModel.preConfirm()
    }

    /**
     * Passes the form's value on as it is, including null when there is no form.
     */
    private fun navigateNext() {
        showInfoDialog(getTransferForm()?.value)
    }

    private fun observeFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED and restarts on return. Each
            // emitted country info is forwarded to the view model.
            bottomSheetViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    viewModel.setCountryInfo(state.countryInfo)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the first part of each emitted pair is used. The metric is stored before
            // tracking, so both this screen event and later continue clicks carry it. The screen
            // is tracked again on every emission, not just once.
            userPrefsViewModel.observePrinoMex()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (color, _) ->
                    metric = color.type.metric
                    trackerHelper.trackScreen(
                        SendMoneyTrackerTag.TransferOneOperative.ADITIONAL_INFO.screenName,
                        SendMoneyTrackerTag.TransferOneOperative.buildPageParams(
                            metric,
                            getTransferForm()?.destinationCountry?.code ?: ""
                        )
                    )
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Loading and CountryError both open a generic modal sheet. For CountryError, the
            // error is first mapped to a sheet configuration by navigationHelper. Next advances
            // the activity-scoped operative controller to the following step.
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is TransferNoSepaUiEvent.Loading -> showGenericDialog(this@TransferNoSepaAutoFxFragment, ModalSheetConfig.Loading)
                    is TransferNoSepaUiEvent.ShowError -> errorHandler.showOneGenericError(this@TransferNoSepaAutoFxFragment, event.message)
                    is TransferNoSepaUiEvent.Next -> operativeController.next()
                    is TransferNoSepaUiEvent.CountryError -> {
                        val mappedError = navigationHelper.getCountryErrorInfo(event.error)
                        showGenericDialog(this@TransferNoSepaAutoFxFragment, mappedError)
                    }
                }
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Reading value here recomposes the UI on each state change, but only while the lifecycle
        // is at least STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle().value

        // The text field callbacks go straight to the view model. Address selection, continue and
        // navigate-next pass through fragment methods because those need the fragment for dialogs
        // and tracking.
        TransferNoSepaAutoFxView(
            theme = theme,
            uiState = state,
            onBicSwiftChanged = viewModel::updateBicSwift,
            onRecipientAddressChanged = viewModel::updateRecipientAddress,
            onTownCityChanged = viewModel::updateTownCity,
            onAddressSelected = ::onAddressSelected,
            onContinueClicked = ::onContinueClicked,
            onNavigateNext = ::navigateNext
        )
    }
}
