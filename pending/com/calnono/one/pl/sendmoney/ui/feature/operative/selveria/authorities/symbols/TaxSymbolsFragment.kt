/*
 * Shows a searchable list of tax symbols in Compose and returns the user's choice in one of two
 * ways. Injection runs in onAttach. onViewCreated then sets up the toolbar, subscribes to one-off
 * events from TaxSymbolsViewModel and seeds it from the arguments and the activity-scoped
 * SelveRiaViewModel. UI renders the screen state and forwards search text and taps to the screen
 * view model. The events it emits either write the chosen authority and dictionary into the shared
 * view model and pop to the form, or hand the dictionary back as a fragment result.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions.SelveRiaSteps
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag.CylaRelSymbolList
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.symbols.state.TaxSymbolsEvent
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import app.common.view.observeFragmentKeyboard
import extensions.popBackStackIfAdded
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory

class TaxSymbolsFragment : ComposeFragment() {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var navigator: SelveRiaNavigator

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Scoped to this fragment, so search and selection state is dropped when the screen leaves the
     * back stack.
     */
    private val symbolsViewModel: TaxSymbolsViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity and shared with the other flow steps, so values written here outlive
     * this fragment and are read by the form.
     */
    private val selveRiaViewModel: SelveRiaViewModel by activityViewModels { viewModelFactory }

    @Composable
    override fun UI() {
        val state by symbolsViewModel.state.collectAsStateWithLifecycle()
        // Runs on every recomposition, so the loader follows each change of state.isLoading.
        loadingManager.setLoading(state.isLoading, this)

        showTaxSymbols(
            state = state,
            onSearchFieldChange = { text -> symbolsViewModel.onSearchFieldTextChange(text) },
            onSymbolSelected = {
                logger.logInfo("[TAX_TRANSFER] Select form symbol button")
                analyticsTracker.trackEvent(
                    screenName = CylaRelSymbolList.TAX_AUTHORITY_SYMBOL_LIST.screenName,
                    actionName = CylaRelSymbolList.Event.CLICK_SELECTION.eventName
                )
                symbolsViewModel.onSymbolSelected(it)
            }
        )
    }

    /**
     * The lateinit fields and viewModelFactory must be set here, before onViewCreated or the first
     * access to either view model delegate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the injector exposed by the application-level component
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a SendMoneyInjector; error() then throws IllegalStateException and
                // attaching fails.
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including a return to this screen from a later one, so the screen
        // view is tracked more than once per visit.
        analyticsTracker.trackScreen(
            screenName = CylaRelSymbolList.TAX_AUTHORITY_SYMBOL_LIST.screenName,
            extraParams = mapOf("stepNumber" to SelveRiaSteps.TAX_AUTHORITY_SYMBOL_LIST.step)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TAX_TRANSFER] Loaded form symbols screen")

        setupToolbar()
        // Collection is tied to the view lifecycle, so events emitted while the view is destroyed
        // are not handled by a stale view.
        symbolsViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // Only one factory's keys are ever present. For example, after newInstanceForSymbol the
        // authority reads as null and the type reads as Bundle's default 0; after newInstance the
        // form string reads as null.
        symbolsViewModel.initializeSelection(
            preselectedCylaRel = requireArguments().getSerializable(KEY_PRESELECTED_TAX_AUTHORITY) as? CylaRelModel,
            preselectedCylaRelType = requireArguments().getInt(KEY_AUTHORITY_TYPE),
            preselectedAuthorityForMaingFlow = selveRiaViewModel.cylaRel,
            preselectedTaxFormsDictionary = selveRiaViewModel.taxFormsDictionary,
            preselectedTaxForm = requireArguments().getString(KEY_PRESELECTED_TAX_FORM)
        )

        // Drops focus from the search field whenever the keyboard closes.
        observeFragmentKeyboard(this) { isOpen ->
            if (isOpen.not()) view.clearFocus()
        }
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            // When no toolbar is found, the title and actions are left unset.
            findToolbar()?.let { toolbar ->
                toolbar.setTitle(stringProvider.getString(ResourceIds2.TAX_AUTHORITY_SYMBOL_LIST_TITLE))
                setBackAction(fragment = this@TaxSymbolsFragment, block = {
                    logger.logInfo("[TAX_TRANSFER] Back button")
                    popBackStackIfAdded(this@TaxSymbolsFragment)
                })
                setCloseAction(fragment = this@TaxSymbolsFragment, block = {
                    logger.logInfo("[TAX_TRANSFER] Close button")
                })
            }
        }
    }

    private fun handleEvent(event: TaxSymbolsEvent) {
        when (event) {
            is TaxSymbolsEvent.Dismiss -> popBackStackIfAdded(this)
            is TaxSymbolsEvent.InitialError -> {
                // The lambda runs after the handler has dealt with the error, and closes this
                // screen.
                errorHandler.handleError(context = this, type = event.type) {
                    popBackStackIfAdded(this)
                }
            }
            is TaxSymbolsEvent.SaveAndNavigateToSelveRiaForm -> {
                // All shared state is written before popToSelveRiaForm, so the form reads the
                // new authority, dictionary and cleared fields.
                selveRiaViewModel.cylaRel = event.preselectedCylaRel
                // A null transactionTitle leaves the shared obligation identifier at its previous
                // value.
                event.preselectedCylaRel.transactionTitle?.let { selveRiaViewModel.setObligationIdentifier(it) }
                selveRiaViewModel.taxFormsDictionary = event.symbolDictionary
                selveRiaViewModel.taxPeriod = null
                selveRiaViewModel.vatBankAccount = null
                navigator.popToSelveRiaForm(parentFragmentManager)
            }
            is TaxSymbolsEvent.NavigateBackWithResult -> {
                // The result must be set before popping, so a listener registered on RESULT_KEY
                // receives the dictionary under RESULT_KEY_BUNDLE_SYMBOL once the previous screen
                // is active again.
                setFragmentResult(
                    RESULT_KEY,
                    Bundle().apply { putSerializable(RESULT_KEY_BUNDLE_SYMBOL, event.symbolDictionary) }
                )
                popBackStackIfAdded(this)
            }
        }
    }

    /**
     * The argument keys are private, so arguments should be built only through the two factories
     * below.
     */
    companion object {
        private const val KEY_AUTHORITY_TYPE = "key_tax_form_type_id"
        private const val KEY_PRESELECTED_TAX_AUTHORITY = "key_tax_authority"
        private const val KEY_PRESELECTED_TAX_FORM = "key_tax_forms_dictionary"
        private const val RESULT_KEY = "request_key_symbol"
        private const val RESULT_KEY_BUNDLE_SYMBOL = "result_key_bundle_symbol"

        /**
         * Builds arguments for the authority path. A null preselectedCylaRel is stored as null and
         * read back as no preselection.
         */
        fun newInstance(
            taxFormTypeId: Int,
            preselectedCylaRel: CylaRelModel?
        ) = TaxSymbolsFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_AUTHORITY_TYPE, taxFormTypeId)
                putSerializable(KEY_PRESELECTED_TAX_AUTHORITY, preselectedCylaRel)
            }
        }

        /**
         * Builds arguments for the symbol path with only the symbol string, which may be null.
         */
        fun newInstanceForSymbol(
            preselectedSymbol: String?
        ) = TaxSymbolsFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_PRESELECTED_TAX_FORM, preselectedSymbol)
            }
        }
    }
}
