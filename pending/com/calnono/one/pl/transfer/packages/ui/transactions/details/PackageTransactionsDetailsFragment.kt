/*
 * Shows a swipeable pager of package transaction details, built from the transactions held by the
 * activity-scoped shared view model. Injection happens in onAttach. onViewCreated then sets up the
 * toolbar and the pager, starts collecting the view model's state and event flows, and finally
 * asks the view model to load the data. State emissions drive the loading overlay, list
 * submission, the initial page jump and error handling. Events close the module or collapse a
 * page, while page swipes and package actions are reported back to the view model.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.details

import ui.details.adapter.DetailsHeaderAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionListener
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentTransactionsDetailsBinding
import com.calnono.one.pl.transfer.packages.ui.transactions.details.PackageTransactionsDetailsViewModel.ViewModelEvent
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import app.common.view.applyDefaultPeek
import app.common.view.popBackStackIfAdded
import nJ.PackagesComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.transactiondetails.TransactionDetailsAdapter
import app.viewmodel2.ViewModelFactory

/**
 * Fragment for displaying details of one or more package transactions.
 *
 * Uses a ViewPager2 with [DetailsHeaderAdapter] to allow swiping between transactions.
 * The toolbar close action is set through a [GenericToolbarManager].
 */
class PackageTransactionsDetailsFragment : Fragment(LayoutIds.transactionsDetailsLayout), Step, PackageActionListener {

    companion object {
        /**
         * Bundle key for the Long transaction id that loadTransaction forwards to initData.
         */
        private const val EXTRA_TRANSACTION_KEY_ID = "EXTRA_TRANSACTION_KEY_ID"
        /**
         * Sentinel compared against viewModel.selectedPosition, meaning no page should be
         * preselected.
         */
        private const val INVALID_SELECTED_POSITION = -1
        /**
         * Delay handed to hideLoading after an UpdateItem state, so the overlay does not vanish at
         * the same moment the list is resubmitted.
         */
        private const val LOADING_DELAY = 500
    }

    // Injected ViewModel factory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // Fragment-specific ViewModel
    private val viewModel by viewModels<PackageTransactionsDetailsViewModel> { viewModelFactory }

    // Shared ViewModel across fragments
    private val sharedViewModel by activityViewModels<SharedPackagesViewModel> { viewModelFactory }

    /**
     * All injected fields are filled by component.inject in onAttach and must not be read before
     * then.
     */
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var errorHandler: PackageErrorHandler

    /**
     * ViewBinding delegate to simplify access to UI elements.
     */
    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentTransactionsDetailsBinding::class.java
    )

    /**
     * ViewPager adapter for transaction details.
     */
    private val viewPagerAdapter by lazy {
        // Built lazily because resourceProvider only exists after injection; the first access is
        // in setupViewPager. The expansion callback routes collapse notifications to
        // onPackageDetailsExpansionChange.
        DetailsHeaderAdapter(
            TransactionDetailsAdapter(
                resourceProvider
            ) { isExpanded -> onPackageDetailsExpansionChange(isExpanded) }
        )
    }

    /**
     * Dependency injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks only at the application context: the result is null when that context is not a
        // ComponentProvider or when its component is not a PackagesComponent.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<PackagesComponent>()
            .firstOrNull()
        // Fails fast instead of leaving the lateinit fields unset, which would throw later on
        // first access.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Must run before any view model access, because both view model delegates read
        // viewModelFactory when first used.
        component.inject(this)
    }

    /**
     * Called when the view is created and ready to be configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the pager adapter and page callback must exist before state
        // collection submits lists or sets the current item.
        setupToolbar()
        setupViewPager()
        observeViewModel()
        // Loading comes last, once the collectors have been launched.
        loadTransaction()
    }

    private fun loadTransaction() {
        // If the shared view model holds no selected transactions, initData is never called.
        // Bundle.getLong gives 0 when the key is absent, so the id is null only when there are no
        // arguments at all.
        sharedViewModel.selectedTransactions?.let {
            viewModel.initData(it, arguments?.getLong(EXTRA_TRANSACTION_KEY_ID))
        }
    }

    /**
     * Sets up the toolbar manager in closeable mode and assigns the close action.
     */
    private fun setupToolbar() {
        toolbarManager.applyClosableMode()
        toolbarManager.toolbar?.apply {
            setCloseButtonVisible(false)
            // The close action pops this fragment only if it is still added, so a late tap after
            // removal does nothing.
            toolbarManager.setCloseAction(this@PackageTransactionsDetailsFragment) {
                this@PackageTransactionsDetailsFragment.popBackStackIfAdded()
            }
            setTitle(resourceProvider.getString(ResourceIds.transactionDetailsTitle))
            applyColors()
        }
    }

    /**
     * Configures the ViewPager2 adapter, peek and page change callback,
     * and lets its inner RecyclerView wrap its content.
     */
    private fun setupViewPager() {
        binding.detailsPager.apply {
            adapter = viewPagerAdapter
            applyDefaultPeek()
            (getChildAt(0) as RecyclerView).apply {
                setHasFixedSize(false)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Registered after the adapter is set, so onPageSelected reports positions that index
            // into the adapter's items.
            registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Starts coroutine flows to observe ViewModel UI State and Events.
     */
    private fun observeViewModel() {
        observeState()
        observeEvents()
    }

    private fun observeEvents() {
        // Events are collected on the view lifecycle, so collection stops when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is ViewModelEvent.CloseModule -> navigator.closeModule()
                        is ViewModelEvent.CollapseViewPagerItem -> viewPagerAdapter.items[event.position]
                            .expanded = false
                    }
                }
        }
    }

    /**
     * Observes the ViewModel state flow to react to data loading, success, and errors.
     */
    private fun observeState() {
        // State is collected on the fragment's own lifecycle, unlike events, and resumes each time
        // the fragment reaches STARTED.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    when (state) {
                        is TransactionDetailsState.Empty -> loadingManager.showLoading(this@PackageTransactionsDetailsFragment)
                        is TransactionDetailsState.LoadedTransactionsList -> {
                            viewPagerAdapter.submitList(state.transactionDetailsList)
                            // Jumps without animation. For example, selectedPosition 2 opens the
                            // third page, while -1 leaves the pager where it is.
                            if (viewModel.selectedPosition != INVALID_SELECTED_POSITION)
                                binding.detailsPager.setCurrentItem(viewModel.selectedPosition, false)
                            loadingManager.hideLoading(this@PackageTransactionsDetailsFragment)
                        }

                        is TransactionDetailsState.Error -> errorHandler.handlePackageError(
                            this@PackageTransactionsDetailsFragment, state.type
                        )

                        is TransactionDetailsState.UpdateItem -> {
                            // Resubmits the updated list and scrolls the outer view back to the
                            // top before the delayed hide.
                            viewPagerAdapter.submitList(state.transactionDetailsList)
                            binding.detailsScrollView.fullScroll(View.FOCUS_UP)
                            loadingManager.hideLoading(
                                this@PackageTransactionsDetailsFragment,
                                LOADING_DELAY
                            )
                        }
                    }
                }
        }
    }

    /**
     * OnPageChangeCallback to update ViewModel when user swipes pages.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Passes both the index and the item at that index, so the view model does not need its
        // own copy of the list to resolve the selection.
        override fun onPageSelected(position: Int) {
            viewModel.onItemSelected(
                position,
                viewPagerAdapter.items[position]
            )
        }
    }

    /**
     * Scrolls the details back to the top when an item gets collapsed.
     */
    private fun onPackageDetailsExpansionChange(isExpanded: Boolean) {
        // Only a collapse resets the scroll; expanding keeps the current position.
        if (!isExpanded) binding.detailsScrollView.fullScroll(View.FOCUS_UP)
    }

    /**
     * Closes the module when a package action is received.
     */
    override fun onPackageAction(eventType: PackageEvent) = viewModel.closeModule()
}
