/*
 * Shows package details as horizontal pages inside a scroll view, driven by
 * SelraRioDetailsViewModel's state and event flows. Dependencies are injected in onAttach.
 * onViewCreated then sets up the toolbar, pager and observers, and seeds the view model from the
 * activity-scoped shared view model only while no page is selected. Loaded states fill the pager
 * adapter and jump to the selected page. Swiping runs pageChangeListener, which collapses the
 * previous page's item and asks the view model for the new page's details. The page callback and
 * the state collector share selectedPosition.
 */
package com.calnono.one.pl.transfer.packages.ui.packages.details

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
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.common.PackageActionListener
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.common.PackageEvent
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentSelraRioDetailsBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.HorizontalButtonListAdapter
import component.ComponentProvider
import details.TorneBexDetailsAdapter
import app.common.view.disableItemAnimator
import app.common.view.popBackStackIfAdded
import app.common.view.showToast
import app.viewmodel2.ViewModelFactory
import nJ.PackagesComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import listitems2.HorizontalOptionButtonItem
import details.DetailsAdapter
import app.resources5.LocalizedStrings
import resources.ResourceIds
import share.ShareableManager
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import app.viewmodel.LambdaViewModelFactory

class SelraRioDetailsFragment :
    Fragment(LayoutIds.fragmentSelraRioDetails),
    Step,
    StoreHolder,
    PackageActionListener {

    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var router: ShareableManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var messageDisplayer: PackageErrorHandler

    @Inject
    lateinit var detailsFactory: SelraRioDetailsViewModelFactory

    private val binding by
        FragmentViewBindingDelegate(this, FragmentSelraRioDetailsBinding::class.java)

    /**
     * The details view model is scoped to this fragment and built through detailsFactory.
     * sharedViewModel below is activity-scoped, so it is the same instance other fragments of this
     * activity get.
     */
    private val viewModel: SelraRioDetailsViewModel by viewModels {
        LambdaViewModelFactory(detailsFactory, this)
    }

    private val sharedViewModel: SharedPackagesViewModel by activityViewModels { viewModelFactory }

    /**
     * NO_POSITION means no page has been selected yet. The field lives on the fragment rather than
     * its view, so after the view is recreated from the back stack it keeps its value and
     * onViewCreated skips initData.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Lazy because resourceManager is a lateinit that is only injected in onAttach; building the
     * adapter during construction would read it before it is set.
     */
    private val viewPagerAdapter: DetailsAdapter by lazy {
        DetailsAdapter(
            TorneBexDetailsAdapter(
                resources = resourceManager,
                onExpansionChange = this::onPackageDetailsExpansionChange
            )
        )
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // For example, moving from page 1 to page 2 sets items[1].expanded to false, so page 1
            // is collapsed when revisited. This is skipped on the first selection and when the
            // same page is selected again.
            if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != position) {
                viewPagerAdapter.items[selectedPosition].expanded = false
            }
            val positionItem = viewPagerAdapter.items[position]
            // Details are requested on every selection, using the item's creation date and id
            // along with its pager position.
            viewModel.getTorneBex(
                packageCreationDate = positionItem.creationDate,
                packageId = positionItem.id,
                position = position
            )
            // Assigned after the collapse check, so the next selection sees this page as the
            // previous one.
            selectedPosition = position
            setupTabItems()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val simpleName = PackagesComponent::class.java.simpleName
        // Asks the application context, if it is a ComponentProvider, for its component. When that
        // component is not a PackagesComponent, attaching fails with IllegalStateException.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is PackagesComponent } as? PackagesComponent
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        // Must complete before onViewCreated, since every setup step there reads injected fields.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The adapter and page callback are set before observers start, so the first loaded state
        // has an adapter to fill and a pager to move.
        setupViewPager()
        setupObservers()
        if (selectedPosition == RecyclerView.NO_POSITION) {
            // If the shared view model has no packages, initData is not called and the view
            // model's state is left as it was.
            sharedViewModel.packages?.let { packages ->
                viewModel.initData(
                    packages = packages,
                    packageId = sharedViewModel.selectedPackageId
                )
            }
        }
    }

    override fun onPackageAction(eventType: PackageEvent) {
        // Any package event closes the module, but only while the current state is Error;
        // otherwise events are ignored.
        if (viewModel.state.value is PackageDetailsState.Error) {
            navigator.closeModule()
        }
    }

    private fun onPackageDetailsExpansionChange(isExpanded: Boolean) {
        if (!isExpanded) {
            // Collapsing an item shrinks the page, so the scroll view is returned to the top
            // rather than left below the shortened content.
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            initToolbar()
            toolbar?.apply {
                title = resourceManager.getString(ResourceIds.selraRioDetailsScreenTitle)
                closeButton = false
                // The close action pops this fragment only if it is still added.
                this@with.setOnCloseAction(this@SelraRioDetailsFragment) { popBackStackIfAdded() }
                applyColors()
            }
        }
    }

    private fun setupTabItems() {
        // The tab items and the click listener are built but not attached to any view
        val tabItems = listOf(
            HorizontalOptionButtonItem(
                optionIcon = DrawableIds.ic_package_detail_status,
                title = this@SelraRioDetailsFragment.resourceManager.getString(
                    ResourceIds.status
                )
            ),
            HorizontalOptionButtonItem(
                optionIcon = DrawableIds.ic_package_detail_config,
                title = this@SelraRioDetailsFragment.resourceManager.getString(
                    ResourceIds.settings
                )
            )
        )
        val clickListener = object : HorizontalButtonListAdapter.HorizontalButtonClickListener {
            override fun onItemClick(position: Int) {
                val item = viewPagerAdapter.items[binding.viewPager.currentItem]
                if (item != null && position == 0) {
                    item.expanded = false
                }
            }
        }
    }

    private fun setupObservers() {
        // Each flow gets its own coroutine because collect suspends until the flow ends.
        // flowWithLifecycle stops collection when the lifecycle drops below STARTED and restarts
        // it when it returns.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    when (state) {
                        is PackageDetailsState.Empty -> loadingManager.showLoading(this@SelraRioDetailsFragment)
                        is PackageDetailsState.LoadedPackagesList -> {
                            viewPagerAdapter.updateItems(state.packageDetailsList)
                            // Assigned before setCurrentItem. If the page callback fires for this
                            // jump, it finds the same position and does not collapse any item.
                            selectedPosition = state.selectedPosition
                            if (selectedPosition != RecyclerView.NO_POSITION) {
                                binding.viewPager.setCurrentItem(selectedPosition, false)
                                setupTabItems()
                            }
                            loadingManager.hideLoading(this@SelraRioDetailsFragment)
                        }

                        is PackageDetailsState.Error -> {
                            // This fragment is a PackageActionListener, and its onPackageAction
                            // closes the module while this Error state is current.
                            messageDisplayer.handlePackageError(this@SelraRioDetailsFragment, state.type)
                        }

                        is PackageDetailsState.UpdateList -> {
                            viewPagerAdapter.updateItems(state.packageDetailsList)
                            // The list was replaced, so the scroll view returns to the top of the
                            // new content.
                            binding.scrollView.fullScroll(View.FOCUS_UP)
                            loadingManager.hideLoading(this@SelraRioDetailsFragment, 500)
                        }

                        is PackageDetailsState.Loading -> {
                            loadingManager.hideLoading(this@SelraRioDetailsFragment)
                        }
                    }
                }
        }
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    when (event) {
                        is PackageDetailsEvent.SharePdf -> {
                            router.share(event.location)
                        }

                        PackageDetailsEvent.Dismiss -> {
                            // Dismiss only shows a toast and does not navigate away.
                            showToast(getString(ResourceIds.selraRioForbiddenError))
                        }
                    }
                }
        }
    }

    private fun setupViewPager() {
        with(binding.viewPager) {
            adapter = viewPagerAdapter
            disableItemAnimator()
            // ViewPager2's first child is its internal RecyclerView. Giving it wrap-content height
            // and a non-fixed size lets the pager take each page's height inside the scroll view.
            with(getChildAt(0) as RecyclerView) {
                setHasFixedSize(false)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Registered after the adapter is set, so onPageSelected can index
            // viewPagerAdapter.items.
            registerOnPageChangeCallback(pageChangeListener)
        }
    }
}
