/*
 * Drives a tax-authority form built with Compose: it draws formViewModel state, passes field input
 * to that view model, and acts on the events it emits. Those events open symbol, city or
 * authority-name pickers, report errors, or store the final choice in activity-scoped view models.
 * The pickers send their choices back as fragment results. The result handlers then update the
 * dictionary, the form and the shared selection view models. Injection in onAttach must finish
 * before any view model property is read, because each lazy delegate uses the injected
 * viewModelFactory. onViewCreated then registers listeners, sets the toolbar, starts event
 * collection and seeds the form from the flow state.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.form

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.utils.IbanConstants
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ExternalTaxSelectionViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.common.view.observeFragmentKeyboard
import app.common.view.popBackStackIfAdded
import app.format.IbanFormatter
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.taxform.TaxFormStep
import app.taxform.SelveRiaEvent
import app.viewmodel2.ViewModelFactory

/**
 * Form screen for choosing a tax authority. It renders formViewModel state, reacts to its one-off
 * events, and hands the chosen authority back through the activity-scoped SelveRiaViewModel.
 */
class CylaRelFormFragment : ComposeFragment() {

    /**
     * The factory lambda runs only on first access, so reading this property before onAttach has
     * injected viewModelFactory fails on the uninitialized lateinit.
     */
    private val formViewModel: CylaRelFormViewModel by viewModels { viewModelFactory }
    private val dictionaryViewModel: CylaRelFormDictionaryViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped and shared across the flow's screens; this fragment reads the earlier
     * selection from it on view creation and writes the final choice back to it.
     */
    private val selveRiaViewModel: SelveRiaViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Holds the city and account lists at activity scope, so the picker screens and this form read
     * the same data.
     */
    private val sharedViewModel: ExternalTaxSelectionViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var ibanFormatter: IbanFormatter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var cylaRelNavigator: SelveRiaNavigator

    /**
     * Resolved from the activity's ViewModelStore and factory rather than the fragment's, so it
     * belongs to the activity; here it only receives the Abandon dispatch.
     */
    private val dalvoniaController: OperativeView by operativeController(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private fun onSymbolTypeSelected(item: TaxFormStep) {
        formViewModel.onItemSelected(item)
    }

    private fun handleEvent(event: SelveRiaEvent) {
        when (event) {
            is SelveRiaEvent.NavigateToSelectionForResult -> {
                // Each step maps to one picker: StartStep opens symbols, DigitStep opens cities
                // and SummaryStep opens authority names. Any other step type is ignored.
                when (event.type) {
                    TaxFormStep.StartStep -> {
                        logger.logInfo("[TAX_TRANSFER] Form symbol button")
                        cylaRelNavigator.openSymbols(parentFragmentManager, event.current)
                    }
                    TaxFormStep.DigitStep -> {
                        logger.logInfo("[TAX_TRANSFER] Tax authority city button")
                        // error() throws IllegalStateException, so a city request without a form
                        // type id crashes rather than opening an unfiltered list.
                        val taxFormTypeId = event.taxFormTypeId ?: error("taxFormTypeId can't be null")
                        cylaRelNavigator.openCities(parentFragmentManager, taxFormTypeId, event.current)
                    }
                    TaxFormStep.SummaryStep -> {
                        logger.logInfo("[TAX_TRANSFER] Tax authority name button")
                        // Both values are required to open the names list; if either is null, the
                        // app throws IllegalStateException.
                        val cityName = event.cityName ?: error("cityName can't be null")
                        val taxFormTypeId = event.taxFormTypeId ?: error("taxFormTypeId can't be null")
                        cylaRelNavigator.openAuthorityNames(parentFragmentManager, cityName, taxFormTypeId, event.current)
                    }
                    else -> Unit
                }
            }
            is SelveRiaEvent.InitialError -> {
                // with(errorHandler) brings the handleError extension into scope.
                // navigateBackOnError() is called here only to build the retry lambda, so the pop
                // happens only when that lambda runs.
                with(errorHandler) {
                    handleError(
                        this@CylaRelFormFragment,
                        error = event.error,
                        onRetry = navigateBackOnError()
                    )
                }
            }
            is SelveRiaEvent.Started -> popBackStackIfAdded()
            is SelveRiaEvent.SaveAndNavigateToSelveRiaForm -> {
                // The new authority and dictionary are stored, and taxPeriod and vatBankAccount
                // are set to null, so the form screen does not keep values from the earlier
                // choice.
                selveRiaViewModel.cylaRel = event.cylaRel
                selveRiaViewModel.taxFormsDictionary = event.symbolDictionary
                selveRiaViewModel.taxPeriod = null
                selveRiaViewModel.vatBankAccount = null
                cylaRelNavigator.popToSelveRiaForm(parentFragmentManager)
            }
            is SelveRiaEvent.CitiesReceived -> {
                // When cities arrive, the city row is always shown.
                sharedViewModel.cities = event.cities
                formViewModel.setSchemaType(
                    CylaRelModel.SchemaType.UsSchemaType(
                        showCity = true,
                        showCityDivider = true
                    )
                )
            }
            is SelveRiaEvent.CylaRelNameReceived -> {
                // The city row is hidden when hasSingleCity() is true. For example, one city gives
                // showCity = false, and two cities give true.
                sharedViewModel.accounts = event.elriDor
                formViewModel.setSchemaType(
                    CylaRelModel.SchemaType.UsSchemaType(
                        showCity = !sharedViewModel.hasSingleCity(),
                        showCityDivider = true
                    )
                )
            }
            SelveRiaEvent.Back -> {
                // If no dictionary was stored in the shared view model, a Back event changes
                // nothing.
                selveRiaViewModel.taxFormsDictionary?.let {
                    dictionaryViewModel.updateDictionary(it)
                }
            }
        }
    }

    /**
     * Returns a lambda instead of popping, so the pop waits until the error handler calls it.
     */
    private fun navigateBackOnError(): () -> Unit = {
        popBackStackIfAdded()
    }

    /**
     * Focus is cleared only when the flag is false; a true value leaves focus as it is.
     */
    private fun clearFocusIfUnfocused(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            view.clearFocus()
        }
    }

    private fun setupToolbar() {
        // If the toolbar is null, no title or click listeners are set. The listeners are
        // registered with this fragment as owner.
        toolbarManager.toolbar?.apply {
            setTitle(resourceProvider.getString(ResourceIds.cylaRelToolbarTitle))
            toolbarManager.setBackClickListener(this@CylaRelFormFragment) {
                onBackClicked()
            }
            toolbarManager.setCloseClickListener(this@CylaRelFormFragment) {
                onCloseClicked()
            }
        }
    }

    private fun onBackClicked() {
        logger.logInfo("[TAX_TRANSFER] Back button")
        analyticsTracker.trackEvent(
            screen = SelveRiaTag.CylaRel.TAX_AUTHORITY.screenName,
            event = SelveRiaTag.CylaRel.Event.CLICK_BACK.eventName
        )
        // Back only pops this fragment; the flow continues on the previous screen.
        popBackStackIfAdded()
    }

    private fun onCloseClicked() {
        logger.logInfo("[TAX_TRANSFER] Close button")
        analyticsTracker.trackEvent(
            screen = SelveRiaTag.CylaRel.TAX_AUTHORITY.screenName,
            event = SelveRiaTag.CylaRel.Event.CLICK_EXIT.eventName
        )

        // Leaving needs the dialog's confirm action; dismissing the dialog keeps the user on this
        // screen.
        showGenericDialog(
            resourceProvider = resourceProvider,
            onConfirm = {
                onExitConfirmed()
            }
        )
    }

    private fun onExitConfirmed() {
        // The exit goes through the activity-level controller as an Abandon state, not through a
        // back-stack pop.
        dalvoniaController.dispatch(OperativeState.Abandon())
    }

    private fun registerResultListeners() {
        // The fragment-ktx extension registers on parentFragmentManager, the same manager given to
        // the navigator. The request keys must match the ones the pickers use to send their
        // results.
        setFragmentResultListener("request_key_symbol") { key, bundle -> onSymbolResult(key, bundle) }
        setFragmentResultListener("request_key_city") { key, bundle -> onCityResult(key, bundle) }
        setFragmentResultListener("request_key_account_name") { key, bundle -> onAccountNameResult(key, bundle) }
    }

    private fun onSymbolResult(key: String, bundle: Bundle) {
        // The shared selection is cleared before the new dictionary is applied, so choices made
        // under the previous symbol are not carried forward.
        sharedViewModel.clearSelection()
        // The as cast throws if the bundle lacks this key or holds another type.
        val dictionary = bundle.getSerializable("result_key_bundle_symbol") as TaxFormsDictionaryModel
        dictionaryViewModel.updateDictionary(dictionary)
        formViewModel.setFormType(dictionary.type)
        formViewModel.setItemResult(TaxFormStep.StartStep, dictionary.symbol)
    }

    private fun onCityResult(key: String, bundle: Bundle) {
        val selectedCity = bundle.getSerializable("result_key_bundle_city") as ExternalTaxCityModel
        // Picking a city empties the account list, so authority names loaded for the previous city
        // are dropped.
        sharedViewModel.accounts = emptyList()
        formViewModel.setSchemaType(
            CylaRelModel.SchemaType.UsSchemaType(
                showCity = true,
                showCityDivider = true
            )
        )
        formViewModel.setItemResult(TaxFormStep.DigitStep, selectedCity.name)
    }

    private fun onAccountNameResult(key: String, bundle: Bundle) {
        val selectedAccount = bundle.getSerializable("result_key_bundle_account_name") as ExternalTaxAccountModel
        // One picker result fills two steps: the authority name, and the account number formatted
        // as an IBAN with the Poland country code.
        formViewModel.setItemResult(TaxFormStep.SummaryStep, selectedAccount.name)
        formViewModel.setItemResult(
            TaxFormStep.PlainStep,
            ibanFormatter.formatIban(selectedAccount.number, IbanConstants.Countries.POLAND.code)
        )
    }

    private fun onFieldTextChanged(item: TaxFormStep, text: String) {
        formViewModel.onItemTextChanged(item, text)
    }

    private fun onFieldToggled(item: TaxFormStep, focused: Boolean) {
        formViewModel.onItemFocusChanged(item, focused)
    }

    private fun onDoneClicked() {
        logger.logInfo("[TAX_TRANSFER] Done button")
        // The dictionary state is read at the moment of the click and passed with the submit
        // request.
        formViewModel.submitForm(dictionaryViewModel.state)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the dependency component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
        // injector is null when the application is not a ComponentProvider or its component is not
        // a SendMoneyInjector; in that case error() stops with a message naming the missing
        // bindings.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // error() returns Nothing, so injector is smart-cast to non-null here.
        injector.inject(this)
    }

    @Composable
    override fun UI() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the UI does not update while the screen is stopped.
        val uiState by formViewModel.state.collectAsStateWithLifecycle()

        // This runs on every recomposition, so the loader keeps following uiState.showLoading.
        loadingManager.setLoading(uiState.showLoading, this)

        CylaRelFormContent(
            uiState = uiState,
            onSymbolTypeSelected = ::onSymbolTypeSelected,
            onFieldTextChanged = ::onFieldTextChanged,
            onFieldToggled = ::onFieldToggled,
            onDoneClicked = ::onDoneClicked
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a picker logs the screen again.
        analyticsTracker.trackScreen(
            screen = SelveRiaTag.CylaRel.TAX_AUTHORITY.screenName,
            extraParams = mapOf("stepNumber" to SelveRiaDimensions.SelveRiaSteps.TAX_AUTHORITY.step)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage("[TAX_TRANSFER] Loaded custom tax authority screen")

        registerResultListeners()
        setupToolbar()

        val events = formViewModel.events
        // The collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // pauses below STARTED. A recreated view starts a fresh collector.
        viewLifecycleOwner.lifecycleScope.launch {
            events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleEvent(event) }
        }

        // The form is seeded only when renbeNia is set; the stored authority and dictionary passed
        // with it may still be null.
        selveRiaViewModel.renbeNia?.let {
            formViewModel.selectCylaRel(
                renbeNia = it,
                cylaRel = selveRiaViewModel.cylaRel,
                taxFormsDictionary = selveRiaViewModel.taxFormsDictionary
            )
        }

        // The flag from observeFragmentKeyboard decides whether the root view drops focus.
        observeFragmentKeyboard { hasFocus ->
            clearFocusIfUnfocused(view, hasFocus)
        }
    }
}
