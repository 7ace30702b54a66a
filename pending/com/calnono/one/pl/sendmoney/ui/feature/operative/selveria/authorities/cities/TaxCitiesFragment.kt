/*
 * Lets the user pick a tax authority city on a Compose screen. Dependencies come from a
 * SendMoneyInjector in onAttach. onViewCreated seeds TaxCitiesViewModel with the city list from
 * the activity-scoped ExternalTaxSelectionViewModel and an optional preselected name from the
 * arguments. UI renders the view model's uiState and sends search text and selections back to it.
 * The view model replies through eventFlow, which the fragment turns into back navigation,
 * sometimes publishing the chosen city as a fragment result first.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.authorities.cities

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ExternalTaxSelectionViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.ui.compose.bridge.ComposeFragment
import app.common.view.observeFragmentKeyboard
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import state.TaxCitiesEvent
import jalronex.SelveRiaNavigator
import app.viewmodel2.ViewModelFactory

class TaxCitiesFragment : ComposeFragment() {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var citiesProvider: SelveRiaNavigator

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Scoped to this fragment, so the search state lives and dies with this screen.
     */
    private val viewModel: TaxCitiesViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so the city list it holds must already be present there when this
     * screen's view is created.
     */
    private val activityViewModel by activityViewModels<ExternalTaxSelectionViewModel> { viewModelFactory }

    companion object {
        /**
         * The preselected name is stored under "key_tax_forms_dictionary" and read back under the
         * same key in onViewCreated, so both must change together. A null name is kept as null.
         */
        fun newInstance(taxFormTypeId: Int, preselectedCityName: String?): TaxCitiesFragment {
            val args =
                bundleOf(
                    "key_tax_form_type_id" to taxFormTypeId,
                    "key_tax_forms_dictionary" to preselectedCityName
                )
            return TaxCitiesFragment().apply {
                arguments = args
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast unless the application is a ComponentProvider whose component is a
        // SendMoneyInjector. It must finish before onViewCreated or onResume touch any injected
        // field.
        val injector =
            (requireContext().applicationContext as? ComponentProvider)
                ?.provideComponent()
                ?.let { it as? SendMoneyInjector }
                ?: throw IllegalStateException(
                    "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
                )
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        analyticsTracker.trackScreen(
            screenName = SelveRiaTag.CylaRelCityList.TAX_AUTHORITY_CITY.screenName,
            mapOf(
                "stepNumber" to SelveRiaDimensions.SelveRiaSteps.TAX_AUTHORITY_CITY.step
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TAX_TRANSFER] Loaded tax authority cities screen")
        setupToolbar()
        // flowWithLifecycle pauses collection while the view is below STARTED. The view's
        // lifecycleScope cancels collection when the view is destroyed.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                handleEvent(event)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Called on each view creation, including a recreated view, so the view model receives the
        // current activity city list every time.
        viewModel.onStart(
            cities = activityViewModel.cities,
            preselectedCityName = requireArguments().getString("key_tax_forms_dictionary")
        )
        // Drops the focus from the view once the keyboard is hidden
        observeFragmentKeyboard { isKeyboardVisible ->
            if (!isKeyboardVisible) {
                view.clearFocus()
            }
        }
    }

    @Composable
    override fun UI() {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        // Runs on each recomposition, keeping the shared loader in step with the latest isLoading
        // value.
        loadingFragmentManager.setLoading(state.value.isLoading, this)
        // Selections are logged and tracked before selectCity. The event name depends on whether
        // the tapped city came from the latest selections.
        TaxCitiesContent(
            state = state.value,
            onSearchChanged = { text -> viewModel.onSearchFieldTextChange(text) },
            onCitySelected = { city, isLatestSelection ->
                logger.logInfo("[TAX_TRANSFER] Select tax authority city button")
                analyticsTracker.trackEvent(
                    screenName = SelveRiaTag.CylaRelCityList.TAX_AUTHORITY_CITY.screenName,
                    eventName =
                    if (isLatestSelection) {
                        SelveRiaTag.CylaRelCityList.Event.CLICK_LATEST_SELECTION.eventName
                    } else {
                        SelveRiaTag.CylaRelCityList.Event.CLICK_SELECTION.eventName
                    }
                )
                viewModel.selectCity(city)
            }
        )
    }

    private fun setupToolbar() {
        // If the toolbar is null, the title is simply not set.
        toolbarManager.toolbar?.setTitle(resourceProvider.getString(ResourceIds2.taxCitiesToolbarTitle))
    }

    private fun handleEvent(event: TaxCitiesEvent) {
        when (event) {
            is TaxCitiesEvent.Back -> popBackStackIfAdded()
            is TaxCitiesEvent.NavigateBackWithResult -> {
                // The request and bundle keys must match those used by whichever fragment listens
                // for the result. The city is stored with putSerializable, so its type must be
                // Serializable. The result is set before popping so the listener can receive it as
                // the back stack pops.
                setFragmentResult(
                    "request_key_city",
                    Bundle().apply { putSerializable("result_key_bundle_city", event.city) }
                )
                popBackStackIfAdded()
            }
        }
    }
}
