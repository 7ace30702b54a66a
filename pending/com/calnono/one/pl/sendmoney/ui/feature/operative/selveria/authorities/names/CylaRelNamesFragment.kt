/*
 * A Compose screen where the user searches for and picks a tax authority name from accounts held
 * in an activity-scoped shared view model. In onAttach the fragment injects its dependencies from
 * the application context's component. onViewCreated then sets the toolbar title, starts
 * collecting one-off events from the screen's own view model, and passes that view model the
 * shared accounts plus an optional preselected name. The UI renders uiState and forwards search
 * text and clicks to the view model. A result event posts the chosen account as a fragment result
 * and pops the screen.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.names

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.common.view.observeFragmentKeyboard
import extensions.popBackStackIfAdded
import app.sendmoney.inject.SendMoneyInjector
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import app.resources5.LocalizedStrings
import resources.ResourceIds
import state.TaxAuthorityNamesEvent
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions.SelveRiaSteps
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag.CylaRelNameList
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ExternalTaxSelectionViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CylaRelNamesFragment : ComposeFragment() {

    companion object {
        private const val KEY_TAX_FORMS_CITY_NAME = "key_tax_forms_city_name"
        private const val KEY_TAX_FORM_TYPE_ID = "key_tax_form_type_id"
        private const val KEY_TAX_FORMS_PRESELECTED_ACCOUNT = "key_tax_forms_preselected_account"
        /**
         * Packs the arguments into a Bundle; preselectedAuthorityName may be null, and putString
         * stores that null, which onViewCreated reads back as null.
         */
        fun newInstance(cityName: String, taxFormTypeId: Int, preselectedAuthorityName: String?) =
            CylaRelNamesFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_TAX_FORMS_CITY_NAME, cityName)
                    putInt(KEY_TAX_FORM_TYPE_ID, taxFormTypeId)
                    putString(KEY_TAX_FORMS_PRESELECTED_ACCOUNT, preselectedAuthorityName)
                }
            }
    }

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var selveRiaNavigator: SelveRiaNavigator

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    /**
     * The screen's own state is scoped to this fragment, while sharedViewModel is scoped to the
     * activity so its accounts are shared with other fragments hosted there.
     */
    private val viewModel: CylaRelNamesViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: ExternalTaxSelectionViewModel by activityViewModels { viewModelFactory }

    @Composable
    override fun UI() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        // Runs on every recomposition, keeping the loader in step with the latest isLoading value.
        loadingFragmentManager.setLoading(uiState.isLoading, this)
        // A selection click logs a Dynatrace action and an analytics event, choosing the
        // latest-selection or regular event name from isLatestSelection, then delegates to
        // selectAccount; navigation happens only through the view model's events.
        CylaRelNames(
            uiState = uiState,
            onNameChange = viewModel::onSearchFieldTextChange,
            onBankClick = { account: ExternalTaxAccountModel, isLatestSelection: Boolean ->
                dynatraceLogger.logAction("[TAX_TRANSFER] Select tax authority name button")
                analyticsTracker.trackEvent(
                    CylaRelNameList.TAX_AUTHORITY_NAME.screenName,
                    (if (isLatestSelection) CylaRelNameList.Event.CLICK_LATEST_SELECTION
                    else CylaRelNameList.Event.CLICK_SELECTION).eventName
                )
                viewModel.selectAccount(account)
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        // If the application component is not a SendMoneyInjector, error throws
        // IllegalStateException, so attach fails before any lateinit field is read; otherwise
        // injector is smart-cast to non-null below.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before onViewCreated and UI, since every injected lateinit field is read there
        // and would throw if still unset.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Records a screen view with the step number on every resume, including returns from other
        // screens.
        analyticsTracker.track(
            screenName = CylaRelNameList.TAX_AUTHORITY_NAME.screenName,
            params = mapOf("stepNumber" to SelveRiaSteps.TAX_AUTHORITY_NAME.step)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceLogger.logMessage("[TAX_TRANSFER] Loaded tax authority names screen")
        setupToolbarTitle()
        // flowWithLifecycle pauses collection while the view is below STARTED, and the job is
        // cancelled with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach(::handleEvent).collect()
        }
        // Runs again each time the view is recreated; requireArguments throws if the fragment was
        // built without newInstance.
        viewModel.onStart(
            sharedViewModel.accounts,
            requireArguments().getString(KEY_TAX_FORMS_PRESELECTED_ACCOUNT)
        )
        // When the keyboard closes, focus is cleared so the search field stops showing as active.
        observeFragmentKeyboard(this) { keyboardVisible ->
            if (!keyboardVisible) view.clearFocus()
        }
    }

    private fun setupToolbarTitle() =
        toolbarManager.toolbar?.setTitle(localizedStrings.getString(ResourceIds.cylaRelNamesToolbarTitle))

    private fun handleEvent(event: TaxAuthorityNamesEvent) {
        when (event) {
            is TaxAuthorityNamesEvent.NavigateBack -> popBackStackIfAdded(this)
            is TaxAuthorityNamesEvent.NavigateBackWithResult -> {
                // The account is stored with putSerializable, so ExternalTaxAccountModel has to be
                // Serializable for this to compile.
                val bundle = Bundle().apply {
                    putSerializable("result_key_bundle_account_name", event.account)
                }
                // The request key and bundle key must match the receiving fragment's listener; the
                // result is set before popping so it is delivered once that fragment is started.
                setFragmentResult("request_key_account_name", bundle)
                popBackStackIfAdded(this)
            }
        }
    }
}
