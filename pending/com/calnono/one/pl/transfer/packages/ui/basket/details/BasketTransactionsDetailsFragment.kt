/*
 * Shows the details of the basket's selected transactions as swipeable cards in a ViewPager2, one
 * transaction per page. onAttach injects every collaborator from the application's
 * PackagesComponent. onViewCreated then sets up the toolbar, attaches the pager adapter, starts
 * collecting the screen view model's state and hands it the transactions held by the
 * activity-scoped shared view model. Each state emission refills the adapter, moves the pager or
 * toggles the loading overlay. Swiping a page collapses the previously selected card and reports
 * the new selection back to the view model.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.details

import details.adapter.DetailsItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.basket.details.BasketTransactionDetailsAdapter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionListener
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBasketTransactionsDetailsBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.common.view.applyDefaultPeek
import app.common.view.setGone
import nJ.PackagesComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.ResourceIds
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import basket.transaction.details.BasketTransactionDetailsItem
import app.viewmodel2.ViewModelFactory

class BasketTransactionsDetailsFragment :
    Fragment(LayoutIds.detailsLayout),
    Step,
    PackageActionListener {

    /**
     * Built by the injected factory, so it must not be read before onAttach has run injection.
     */
    private val viewModel: BasketTransactionsDetailsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so it shares state with the other steps of the flow; this screen
     * only reads its selectedTransactions.
     */
    private val sharedViewModel: SharedPackagesViewModel by activityViewModels { viewModelFactory }

    private val binding: FragmentBasketTransactionsDetailsBinding by FragmentViewBindingDelegate(
        this,
        FragmentBasketTransactionsDetailsBinding::class.java
    )

    /**
     * Lazy because resourceManager is injected only in onAttach; the expansion callback lets a
     * card scroll this screen back to the top.
     */
    private val viewPagerAdapter: DetailsItemAdapter by lazy {
        DetailsItemAdapter(BasketTransactionDetailsAdapter(resourceManager, ::onBasketDetailsExpansionChange))
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // A selectedIndex of -1 means nothing is selected yet. When setCurrentItem restores
            // the same index, nothing is collapsed. Example: selectedIndex 2, swipe to page 3, so
            // card 2 is collapsed and the transaction at page 3 is selected.
            if (viewModel.selectedIndex != -1 && viewModel.selectedIndex != position) {
                (viewPagerAdapter.items[viewModel.selectedIndex] as BasketTransactionDetailsItem)
                    .isExpanded = false
            }
            (viewPagerAdapter.items[position] as BasketTransactionDetailsItem).apply {
                // Every adapter item is cast to BasketTransactionDetailsItem, so the list must
                // hold only that type.
                viewModel.selectTransaction(keyId, keyDate, position)
            }
        }
    }

    // Colaboradores de dependencias
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var toolbarManager: GenericToolbarManager
    @Inject lateinit var resourceManager: LocalizedStrings
    @Inject lateinit var loadingFragmentManager: LoadingFragmentManager
    @Inject lateinit var navigator: NavigationCommands
    @Inject lateinit var stepBarBinding: CustomProgressBarHolder
    @Inject lateinit var errorHandler: PackageErrorHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component among the application's component providers
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PackagesComponent>()
            .firstOrNull()
        // The sequence holds only the application context, so the application itself must be a
        // ComponentProvider exposing a PackagesComponent.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for ${simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${simpleName}>()`."
            )
        }
        // Fills the lateinit fields, which are all read later from view setup, the view models and
        // the lazy adapter.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
        setupObservers()
        // Runs last, so the adapter and the state collector are already in place when initData
        // produces the list.
        loadTransactions()
    }

    /**
     * Any package event closes the module, but only while the screen is in the Error state;
     * otherwise it is ignored.
     */
    override fun onPackageAction(eventType: PackageEvent) {
        (viewModel.state.value as? BasketTransactionsDetailsState.Error)?.let {
            navigator.closeModule()
        }
    }

    private fun setupToolbar() {
        stepBarBinding.progressBar?.setGone()
        toolbarManager.applyClosableMode()
        toolbarManager.toolbar?.apply {
            title = resourceManager.getString(ResourceIds.basketDetailsToolbarTitle)
            setCloseButtonVisible(false)
            applyColors()
        }
    }

    private fun setupObservers() {
        viewModel.state.collectInLifeCycle(this) {
            when (it) {
                is BasketTransactionsDetailsState.LoadedTransactionsList -> {
                    viewPagerAdapter.setItems(it.transactionDetailsList)
                    if (viewModel.selectedIndex != -1) {
                        // Jumps without animation to the transaction chosen by initData; the page
                        // callback then fires for that index.
                        binding.pager.setCurrentItem(viewModel.selectedIndex, false)
                    }
                    loadingFragmentManager.hideLoading(this@BasketTransactionsDetailsFragment)
                }

                is BasketTransactionsDetailsState.Error ->
                    errorHandler.handlePackageError(this, it.errorType)
                // Loading is compared as a single object rather than type-checked.
                BasketTransactionsDetailsState.Loading ->
                    loadingFragmentManager.showLoading(this@BasketTransactionsDetailsFragment)
                is BasketTransactionsDetailsState.UpdateItem -> {
                    viewPagerAdapter.setItems(it.transactionDetailsList)
                    // After an item update the outer scroll view goes back to the top before the
                    // overlay is hidden with the 500 argument.
                    binding.scrollView.fullScroll(View.FOCUS_UP)

                    loadingFragmentManager.hideLoading(
                        this@BasketTransactionsDetailsFragment,
                        500,
                    )
                }
            }
        }
    }

    private fun setupViewPager() {
        with(binding.pager) {
            adapter = viewPagerAdapter
            applyDefaultPeek()
            (getChildAt(0) as RecyclerView).apply {
                setHasFixedSize(false)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Registered after the adapter is set, so positions passed to onPageSelected refer to
            // viewPagerAdapter items.
            registerOnPageChangeCallback(pageChangeListener)
        }
    }

    private fun loadTransactions() {
        // With no selected transactions in the shared view model, initData is never called and
        // nothing is loaded. Without arguments the key is null; if the key is missing from the
        // arguments, getLong returns 0.
        sharedViewModel.selectedTransactions?.let { transactions ->
            viewModel.initData(
                transactionDetailsList = transactions,
                selectedKeyId = arguments?.getLong(
                    "EXTRA_TRANSACTION_KEY_ID"
                )
            )
        }
    }

    private fun onBasketDetailsExpansionChange(isExpanded: Boolean) {
        // Only collapsing scrolls to the top, so the shorter card is not left above the visible
        // area.
        if (!isExpanded) {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    companion object
}
