/*
 * Shows a bottom sheet that lists withholdings and their total. On attach, the fragment gets its
 * dependencies from the application's accounts component. Once the view exists, it starts
 * collecting two view model flows, sets up the header and list, then asks the view model to load
 * the total and the list. Total states update the subtitle and its accessibility description. Each
 * list state replaces the adapter's whole item list, either with the loaded items or with a single
 * placeholder row for empty, error or loading.
 */
package com.calnono.one.accounts.ui.feature.withholding

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsTracker
import app.accounts.decorator.AccountDecorator
import app.accounts.di.AccountsComponent
import app.billing.withholding.EmptyWithholdingItem
import app.billing.withholding.WithholdingItem
import app.billing.withholding.WithholdingLoadingItem
import app.common.view.formatAmountText
import component.ComponentProvider
import app.resources11.ColorIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.viewmodel2.ViewModelFactory
import bills.list.BillsListAdapter
import com.calnono.one.accounts.ui.databinding.FragmentAccountsHomeWithholdingBottomsheetBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement
import javax.inject.Inject
import kotlinx.coroutines.launch

class OldWithholdingBottomSheetFragment : Fragment(ColorIds.fragment_withholding_bottom_sheet) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var accountDecorator: AccountDecorator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    private val binding by FragmentViewBindingDelegate(this, FragmentAccountsHomeWithholdingBottomsheetBinding::class.java)

    /**
     * Built lazily through the injected factory, so it must not be read before onAttach has run
     * injection.
     */
    private val viewModel: WithholdingBottomSheetViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in setupRecyclerView, which runs after setObservers, so nothing may use it before
     * the view's first collected emission.
     */
    private lateinit var adapter: BillsListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the accounts component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? AccountsComponent }
        // If the application context is not a ComponentProvider, or its component is not an
        // AccountsComponent, attaching fails with an exception instead of leaving the lateinit
        // fields unset.
        if (component == null) {
            val simpleName = AccountsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection has to happen here, before onViewCreated, because every injected field is
        // lateinit and is read during view setup.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers start before the adapter exists. This works because flowWithLifecycle only
        // collects once the view lifecycle reaches STARTED, which comes after onViewCreated
        // returns.
        setObservers()
        setupHeader()
        setupRecyclerView()
        // The total and the list are requested separately. Either may arrive first, and each
        // updates only its own part of the screen.
        viewModel.loadWithholdingsTotal()
        viewModel.loadWithholdings()
    }

    private fun setObservers() {
        viewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection pauses while the view lifecycle is below STARTED and resumes when it
                // returns. It is cancelled with the view's lifecycle scope.
                total.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                    when (state) {
                        is WithholdingBottomSheetViewModel.TotalUiState.TotalSuccess ->
                            showTotal(state.withholdingBalance.amount)
                        // An unavailable total leaves the subtitle and content description
                        // untouched, with no placeholder text.
                        WithholdingBottomSheetViewModel.TotalUiState.TotalUnavailable -> Unit
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                list.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                    when (state) {
                        WithholdingBottomSheetViewModel.ListUiState.ListEmpty -> showEmpty()
                        // Empty and error both render as an EmptyWithholdingItem. Empty passes one
                        // message resource, while error passes a title and a description.
                        WithholdingBottomSheetViewModel.ListUiState.ListError -> showError()
                        WithholdingBottomSheetViewModel.ListUiState.ListLoading -> showLoading()
                        is WithholdingBottomSheetViewModel.ListUiState.ListSuccess -> showItems(state.withholdingList)
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        adapter = BillsListAdapter(timeManager, localizedStrings, accountDecorator)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified reference is needed because, inside run, a plain adapter would resolve
            // to the RecyclerView's own property and assign it to itself.
            adapter = this@OldWithholdingBottomSheetFragment.adapter
        }
    }

    private fun showTotal(amountModel: AmountModel) {
        // One formatted string feeds both the visible subtitle and the spoken description, so the
        // two always show the same amount.
        val total = amountModel.formatAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED)
        binding.contentLayout.contentDescription = localizedStrings.formatString(
            ResourceIds2.withholding_total_content_description,
            StringReplacement.forValue().withText(total)
        )
        binding.subtitleText.text = total
    }

    private fun setupHeader() {
        analyticsTracker.trackScreen(
            screenName = TrackerTag.Withholdings.WITHHOLDING.screenName,
            params = null
        )
        // The title string goes into amountText, while the formatted total goes into subtitleText
        // in showTotal.
        binding.amountText.text = localizedStrings.getString(ResourceIds2.withholding_title)
    }

    private fun showItems(withholdingItems: List<WithholdingItem>) {
        adapter.setItems(withholdingItems)
    }

    private fun showEmpty() {
        adapter.setItems(listOf(EmptyWithholdingItem(ResourceIds2.withholding_empty)))
    }

    private fun showError() {
        adapter.setItems(
            listOf(
                EmptyWithholdingItem(
                    ResourceIds2.withholding_error_title,
                    ResourceIds2.withholding_error_description
                )
            )
        )
    }

    /**
     * A single loading row stands in for the whole list until a success, empty or error state
     * replaces it.
     */
    private fun showLoading() {
        adapter.setItems(
            listOf(
                WithholdingLoadingItem(
                    ResourceIds2.withholding_item_primary_loading,
                    ResourceIds2.withholding_item_secondary_loading
                )
            )
        )
    }
}
