/*
 * Shows a tabbed, searchable list of past transfers, and its rows open outgoing or received
 * transfer detail dialogs. Dependencies are injected in onAttach. onViewCreated then wires the
 * search bar, the RecyclerView with sticky headers, two view-scoped collectors and the listeners,
 * selects the stored tab and asks the view model to load data. The chosen tab and the search text
 * live in SendMoneyHistoricalViewModel: each tab switch or keystroke writes them there and calls
 * updateUiState, and each resulting UiState replaces the adapter items and scrolls to the top. Row
 * clicks go to saveSelectedTransfer, and the view model's effects open the dialogs or show errors.
 */
package com.calnono.one.sendmoney.ui.feature.history

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.SearchEditText
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.ui.databinding.FragmentSendMoneyRecentsHistoricalBinding
import com.calnono.one.sendmoney.ui.feature.detail.realized.OutgoingTransferDetailDialogFragment
import com.calnono.one.sendmoney.ui.feature.detail.received.ReceivedTransferDetailDialogFragment
import com.calnono.one.sendmoney.ui.feature.history.adapter.model.TransferTabOrderType
import app.resources5.LocalizedStrings
import localization.R
import sendmoneyviews.R as SendMoneyViewsR
import typography.R as TypographyR
import app.garvaren.GarvaRenAdapter
import app.sticky.StickyHeaderDecoration
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setTypefaceRes
import app.common.view.setVisible
import analytics2.AnalyticsTracker
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendMoneyHistoricalFragment : Fragment(SendMoneyViewsR.layout.fragment_send_money_recents_historical) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentSendMoneyRecentsHistoricalBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Assigned in setRecyclerView; the state collector reads it, so setRecyclerView must run
     * before addObserverState.
     */
    private lateinit var adapter: GarvaRenAdapter

    /**
     * Created lazily on first access, so viewModelFactory must already be injected; the first
     * access is in onViewCreated, which comes after onAttach.
     */
    private val viewModel: SendMoneyHistoricalViewModel by viewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
        // error() throws IllegalStateException and returns Nothing, so past this block injector is
        // smart-cast to non-null. If the application context is not a ComponentProvider, or its
        // component is not a SendMoneyInjector, the fragment fails at attach.
        if (injector == null) {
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
        // Runs on every resume, not only the first, so the screen event and the toolbar setup
        // repeat whenever the fragment comes back to the foreground.
        tracker.trackScreen(screen = "envio_dinero_historico")
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchBar()
        setRecyclerView()
        addObserverState()
        addObserverEvent()
        setupListeners()
        // The tab listener is registered before this call, so selecting a tab other than the
        // current one also runs onTabSelected, which writes the same type back and resets the
        // search.
        selectTab(viewModel.transferTabOrderType)
        viewModel.loadHistoricalData()
    }

    private fun setupListeners() = with(binding) {
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Maps tab position to enum order: position 1 becomes the second
                // TransferTabOrderType constant. A position past the number of constants throws
                // ArrayIndexOutOfBoundsException.
                viewModel.transferTabOrderType = TransferTabOrderType.values()[tab.position]
                selectTab(viewModel.transferTabOrderType)
                // Changing the order type alone does not refresh the list; resetSearch either
                // clears the text or calls updateUiState directly.
                resetSearch()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Only the tab being left is restyled here; the newly selected one gets its font
                // through selectTab.
                updateTabColor(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        garvaRenSearchBar.inputSearch.setOnSearchTermsChangedListener(object : SearchEditText.OnSearchTermsChangedListener {
            override fun onSearchEmptyStateChanged(isEmpty: Boolean) {
                setSearchBarVisible(isSearchBarFilled = !isEmpty)
            }

            override fun onSearchEditingStateChanged(isEditing: Boolean) {}

            override fun onSearchTermsChanged(typedText: String) {
                // Stores the raw text and then refreshes state; a filter analytics event is
                // recorded on every change, not once per search.
                viewModel.searchText = typedText
                garvaRenSearchBar.searchClearIcon.visibility =
                    if (viewModel.searchText.isNotEmpty()) View.VISIBLE else View.GONE
                viewModel.updateUiState()
                trackFilterClick()
            }
        })
        garvaRenSearchBar.searchClearIcon.setDefaultThrottledClickListener {
            garvaRenSearchBar.inputSearch.setText("")
        }
    }

    private fun setRecyclerView() {
        adapter = GarvaRenAdapter(
            imageManager = imageManager, timeManager = timeManager, resourceManager = resourceManager
        ) { clickItemRecycler(it) }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        // Runs once per view creation; calling setRecyclerView again on the same view would stack
        // a second decoration.
        recyclerView.addItemDecoration(StickyHeaderDecoration(recyclerView, adapter))
    }

    /**
     * Yields the configured toolbar, or null when createAndConfigGenericToolbar gives none, in
     * which case only applyDrawerMenuMode takes effect. onResume ignores the value.
     */
    private fun setupToolbar(): GenericToolbar? = with(toolbarManager) {
        applyDrawerMenuMode()
        createAndConfigGenericToolbar()?.apply {
            applyColors()
            setTitle(title = resourceManager.getString(resourceId = R.string.emitted_and_received_title))
            setCloseButtonVisible()
            setInfoIconVisible(isVisible = false)
            setHelpButtonVisible(isVisible = false)
            setTitleIconVisible(isVisible = false)
            setTitleSecondary(title = "")
            setSearchVisible(isVisible = false)
        }
    }

    private fun setupSearchBar() = with(binding.garvaRenSearchBar) {
        searchInputLayout.hint = resourceManager.getString(
            resourceId = R.string.available_filter_hint
        )
        // Hides the leading search icon; the search bar root stays as the layout sets it until a
        // list or empty state makes it visible.
        searchIcon.setGone()
    }

    private fun addObserverState(): Job {
        val recyclerView = binding.recyclerView
        val lifecycleOwner = viewLifecycleOwner
        return lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // restarts collection when it returns there; the job belongs to viewLifecycleOwner, so
            // it ends with the view.
            viewModel.uiState.flowWithLifecycle(lifecycleOwner.lifecycle).collect { uiState ->
                when (uiState) {
                    is SendMoneyHistoricalViewModel.UiState.OnShowGarvaRenList -> {
                        adapter.setItems(uiState.garvaRenItems)
                        binding.garvaRenSearchBar.root.setVisible()
                        // Suspends this collector for 250 ms, so the next emitted state is handled
                        // no sooner than that after a list is shown.
                        delay(250)
                    }
                    is SendMoneyHistoricalViewModel.UiState.OnShowEmptyTransfersList -> {
                        adapter.setItems(uiState.garvaRenItems)
                        binding.garvaRenSearchBar.root.setVisible()
                    }
                    is SendMoneyHistoricalViewModel.UiState.OnLoadingGarvaRenList -> {
                        adapter.setItems(uiState.loading)
                    }
                    is SendMoneyHistoricalViewModel.UiState.GlobalError ->
                        errorHandler.handleError(host = this@SendMoneyHistoricalFragment, error = uiState.error)
                    is SendMoneyHistoricalViewModel.UiState.Loading -> forwardLoading(uiState.isVisible)
                }

                // Runs after every state, Loading and GlobalError included, so any emission
                // returns the list to the top.
                recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Shows the blocking loader with a localized message when true and hides it when false; only
     * UiState.Loading drives it.
     */
    private fun forwardLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingManager.showLoading(
                this,
                resourceManager.getString(resourceId = R.string.emit_transfer_loading)
            )
        } else {
            loadingManager.hideLoading(this)
        }
    }

    private fun addObserverEvent() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            viewModel.effects.flowWithLifecycle(lifecycleOwner.lifecycle).collect { effect ->
                when (effect) {
                    is SendMoneyHistoricalViewModel.Effect.GoToEmittedTransferDetail -> {
                        // Dialogs get no arguments here; the only selection this fragment passes
                        // on is the saveSelectedTransfer call in clickItemRecycler. Each is shown
                        // on parentFragmentManager under a fixed tag.
                        OutgoingTransferDetailDialogFragment().show(
                            parentFragmentManager,
                            "OutgoingTransferDetailDialog"
                        )
                    }
                    SendMoneyHistoricalViewModel.Effect.GoToReceivedTransferDetail -> {
                        ReceivedTransferDetailDialogFragment().show(
                            parentFragmentManager,
                            "ReceivedTransferDetailDialog"
                        )
                    }
                    is SendMoneyHistoricalViewModel.Effect.ServiceError ->
                        errorHandler.showGenericError(host = this@SendMoneyHistoricalFragment, contentMessage = effect.errorMessage)
                }
            }
        }
    }

    fun resetSearch() {
        // With no text there is nothing to clear, so updateUiState is called directly to refresh
        // the list for the new tab.
        if (viewModel.searchText.isNotEmpty()) {
            binding.garvaRenSearchBar.inputSearch.setText("")
        } else {
            viewModel.updateUiState()
        }
    }

    fun selectTab(transferTypeTab: TransferTabOrderType): Unit = with(binding.tabs) {
        // Logs the tab event on every call, including the programmatic selection from
        // onViewCreated and the repeat call from onTabSelected.
        trackSelectedTabClick()

        // Uses the enum ordinal as the tab index; getTabAt returns null for an index with no tab,
        // and then nothing is selected or styled.
        val tab = getTabAt(transferTypeTab.ordinal)
        tab?.let {
            it.select()
            updateTabColor(it)
        }
    }

    private fun trackSelectedTabClick() {
        tracker.trackEvent("envio_dinero_historico", "tipo")
    }

    private fun updateTabColor(tab: TabLayout.Tab) {
        // Expects the tab view's second child to be a TextView; any other view there makes the
        // cast throw ClassCastException, and a missing child (null) also throws on this non-null
        // cast.
        val tabTextView = tab.view.getChildAt(1) as TextView
        // The font follows the view's selected flag, not the tab argument, so the result depends
        // on TabLayout having already updated that flag.
        val typefaceResource = if (tabTextView.isSelected) TypographyR.font.tab_selected else TypographyR.font.tab_unselected
        tabTextView.setTypefaceRes(typefaceResource)
    }

    fun setSearchBarVisible(isSearchBarFilled: Boolean) = with(binding) {
        // Only the clear icon is toggled; the search bar itself keeps its visibility.
        garvaRenSearchBar.searchClearIcon.visibility = if (isSearchBarFilled) View.VISIBLE else View.GONE
    }

    private fun clickItemRecycler(garvaRenModel: GarvaRenModel) {
        tracker.trackEvent("envio_dinero_historico", "ver_detalle")
        // The view model receives the tapped model; tracking runs first, so the event is logged
        // even if saving fails.
        viewModel.saveSelectedTransfer(garvaRenModel)
    }

    private fun trackFilterClick() = with(tracker) {
        trackEvent("envio_dinero_historico", "filtro")
    }

    companion object
}
