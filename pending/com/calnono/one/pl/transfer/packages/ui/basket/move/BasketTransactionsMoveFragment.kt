/*
 * Shows a searchable list of items for the basket transactions held in the activity-scoped shared
 * view model, and moves those transactions when an item is tapped. On view creation it sets up the
 * toolbar, list, search field and button, starts collecting the move view model's state and event
 * flows, and then asks that view model to load data for sharedViewModel.transactionsToMove. Each
 * state switches which views and loader are shown. A success event stores a toast in the shared
 * view model and jumps to the basket list step through the OperativeView stepper. Injection in
 * onAttach must come first, because the view model lazies use the injected factory.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.move

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.lifecycle.BackPressHandler
import brineDor.ui.BrineDorAdapter
import brinedor.adapter.BrineDorTransactionsAdapter
import app.basket2.BasketTransactionMoveAdapterItem
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.transfer.packages.ui.DrawableIds
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.SharedPackagesViewModel
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.common.PackageErrorHandler
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBrineDorTransactionsBinding
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.SearchEditText
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.StringIds
import packagesdi.SelraRioComponent
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import app.stepper.StepImpl
import app.ui.toast.ToastDataToShow
import app.viewmodel2.ViewModelFactory
import app.common.view.clearText
import app.common.view.setGone

class BasketTransactionsMoveFragment : Fragment(LayoutIds.fragmentBrineDorTransactions), Step,
    SearchEditText.OnSearchTermsChangedListener, BackPressHandler {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var fragmentNavigator: PackageErrorHandler

    /**
     * Scoped to the activity and built by the injected presenter factory, so this fragment and the
     * other steps see the same transactionsToMove, isConfirmed flag and pending toast.
     */
    private val sharedViewModelLazy =
        activityViewModels<SharedPackagesViewModel>() { this.presenter }

    private val sharedViewModel: SharedPackagesViewModel by sharedViewModelLazy
    /**
     * Taken from the activity's view model store with the activity's default factory, not the
     * presenter, so every step under that activity drives the same stepper.
     */
    private val operativeControllerLazy: Lazy<OperativeView> =
        createViewModelLazy({ requireActivity().viewModelStore },
            factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Owned by the parent fragment, so this view model outlives this fragment's view;
     * requireParentFragment throws if the fragment has no parent.
     */
    private val viewModelLazy: Lazy<BasketTransactionsMoveViewModel> =
        viewModels<BasketTransactionsMoveViewModel>(
            ownerProducer = { requireParentFragment() },
            factoryProducer = { presenter }
        )
    private val viewModel: BasketTransactionsMoveViewModel by viewModelLazy

    /**
     * Built on first access in setupRecyclerView and kept for the fragment's lifetime, so a
     * recreated view reattaches the same adapter.
     */
    private val batchesAdapterLazy: Lazy<BrineDorTransactionsAdapter> = lazy {
        createBatchesAdapter()
    }

    private val operativeController: OperativeView
        get() = operativeControllerLazy.value

    private val batchesAdapter: BrineDorTransactionsAdapter
        get() = batchesAdapterLazy.value


    /**
     * Called last in onViewCreated, after setObservable, so both collectors have already started
     * when the view model begins emitting.
     */
    private fun requestBatches() {
        viewModel.initData(sharedViewModel.transactionsToMove)
    }

    /**
     * The touch listener below never calls performClick, which is why the accessibility lint is
     * suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearch() {
        with(binding.searchLayout) {
            searchEditText.setOnSearchTermsChangedListener(this@BasketTransactionsMoveFragment)
            searchInputLayout.hint = resourceManager.getString(StringIds.searchHint)
            // Every touch on the icon clears the text and is consumed, so the icon never delivers
            // a normal click.
            searchIcon.setOnTouchListener { view, event -> onTouchSearchField(view, event) }
            searchEditText.setDeliveryDelayMiliseconds(500)
        }
    }

    private fun onTouchSearchField(view: View, event: MotionEvent?): Boolean {
        binding.searchLayout.searchEditText.clearText()
        return true
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            adapter = batchesAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Search is wired only after the list has its adapter.
        setupSearch()
    }

    /**
     * The view is only forwarded; goToNext ignores it and just advances the stepper.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(clickView: View) {
        goToNext(clickView)
    }

    private fun goToNext(clickView: View) {
        operativeController.next()
    }

    /**
     * Adapter callback with the tapped item's package id and batch date; the whole shared
     * transaction list is passed, not just one transaction.
     */
    private fun movePackage(packageId: Long, batchDate: String) {
        viewModel.movePackage(packageId, batchDate, sharedViewModel.transactionsToMove)
    }

    /**
     * Transactions state: reveals header, search and list, submits the items, hides the loader and
     * the empty state.
     */
    private fun showPackages(packageList: List<BasketTransactionMoveAdapterItem>) {
        binding.run {
            text.isVisible = true
            searchLayout.root.isVisible = true
            list.isVisible = true
            batchesAdapter.submitList(packageList)
            loadingManager.hideLoading(this@BasketTransactionsMoveFragment)
            emptyState.root.isGone = true
        }
    }

    private fun setupNextButton() {
        binding.button.setOnClickListener { onNextClicked(it) }
    }

    /**
     * Both collectors are tied to the view lifecycle, so they pause below STARTED and are
     * cancelled when the view is destroyed.
     */
    private fun setObservable() {
        val state = viewModel.uiState
        val events = viewModel.events
        viewLifecycleOwner.lifecycleScope.launch {
            // Finished turns the loader on and waits for a success event, Error hides it and hands
            // off, Loading shows the no-search-results view, Initial shows the no-batches view.
            state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { currentState ->
                    when (currentState) {
                        is BasketTransactionsState.Finished -> loadingManager.setLoading(true, this@BasketTransactionsMoveFragment)
                        is BasketTransactionsState.Error -> handleMoveResult(currentState)
                        is BasketTransactionsState.Transactions -> showPackages(currentState.basketList)
                        is BasketTransactionsState.Loading -> showEmptyState()
                        is BasketTransactionsState.Initial -> showLoading()
                    }
                }
        }
        // Only BasketSuccessMove is handled; any other event type falls through the when and is
        // ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is BasketMoveResult.BasketSuccessMove -> {
                            loadingManager.hideLoading(this@BasketTransactionsMoveFragment)
                            // The toast is stored in the shared view model rather than shown here,
                            // so the next step can show it after this fragment leaves.
                            sharedViewModel.setPendingRequest(
                                ToastDataToShow(
                                    resourceManager.getString(StringIds.moveSuccessTitle).toString(),
                                    getSuccessText(event).toString()
                                )
                            )
                            operativeController.goToStep(
                                StepImpl(BasketTransactionsListFragment::class.java, null, null, true, true)
                            )
                        }
                    }
                }
        }
    }

    /**
     * Hides the shared progress bar, puts the toolbar in closable mode without its close button,
     * and sends toolbar back to the same path as the system back press.
     */
    private fun setupToolbar() {
        progressBarHolder.progressBar?.setGone()
        toolbarManager.apply {
            applyClosableMode()
            setBackAction(this@BasketTransactionsMoveFragment) { onToolbarBack() }
            getToolbar()?.apply {
                setTitle(resourceManager.getString(StringIds.toolbarTitle))
                setCloseButtonVisible(false)
            }
        }
    }

    private fun onToolbarBack() {
        continueOrFinish()
    }

    /**
     * Keeps the search field visible while hiding header and list, so the user can still change
     * the query.
     */
    private fun showEmptyState() {
        binding.emptyState.apply {
            emptyStateText.text = resourceManager.getString(StringIds.noSearchResults)
            root.isVisible = true
        }
        binding.run {
            text.isVisible = false
            list.isVisible = false
        }
    }

    /**
     * Unlike showEmptyState, this also hides the search field and shows the no-batches message.
     */
    private fun showLoading() {
        binding.run {
            text.isVisible = false
            searchLayout.root.isVisible = false
            emptyState.root.isVisible = true
            list.isVisible = false
            emptyState.emptyStateText.text = resourceManager.getString(StringIds.noBatches)
            loadingManager.hideLoading(this@BasketTransactionsMoveFragment)
        }
    }

    /**
     * The loader is hidden before the error type is passed to the handler along with this
     * fragment.
     */
    private fun handleMoveResult(moveError: BasketTransactionsState.Error) {
        loadingManager.hideLoading(this)
        fragmentNavigator.handlePackageError(this, moveError.type)
    }

    /**
     * Binds to the fragment's view, so binding can be read only while that view exists.
     */
    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentBrineDorTransactionsBinding::class.java
    )

    private val binding: FragmentBrineDorTransactionsBinding by bindingDelegate

    /**
     * movePackage is the click callback, so a tap on any item starts a move.
     */
    private fun createBatchesAdapter(): BrineDorTransactionsAdapter {
        return BrineDorTransactionsAdapter(
            BrineDorAdapter(this::movePackage)
        )
    }

    /**
     * Once the shared model is confirmed, back jumps to the basket list step; otherwise the
     * stepper goes back one step.
     */
    private fun continueOrFinish() {
        if (sharedViewModel.isConfirmed) {
            operativeController.goToStep(
                StepImpl(BasketTransactionsListFragment::class.java, null, null, true, true)
            )
        } else {
            operativeController.back()
        }
    }

    /**
     * Example: totalMoveSize 3 and successCount 2 give the multiple-moves text filled with 2 and
     * 3; a totalMoveSize of 1 or 0 gives the single-move text.
     */
    private fun getSuccessText(moveSuccess: BasketMoveResult.BasketSuccessMove): CharSequence {
        return if (moveSuccess.totalMoveSize > 1) {
            resourceManager.formatString(
                StringIds.moveSuccessMultiple,
                StringReplacement.forNumber().withNumber(moveSuccess.successCount),
                StringReplacement.forNumber().withNumber(moveSuccess.totalMoveSize)
            )
        } else {
            resourceManager.getString(StringIds.moveSuccessSingle).toString()
        }
    }

    /**
     * Injection runs here, before onViewCreated reads any view model, because the view model
     * lazies use the injected presenter as their factory. It throws if the application context is
     * not a ComponentProvider whose component is a SelraRioComponent.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injection component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SelraRioComponent>()
            .firstOrNull()
        // Reached when the application context is not a ComponentProvider or its component is of
        // another type.
        if (component == null) {
            val simpleName = SelraRioComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    /**
     * Order matters: views and collectors must be ready before requestBatches triggers the first
     * state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupNextButton()
        setObservable()
        requestBatches()
    }

    override fun onSearchTermsChanged(newSearchTerms: String) {
        // Every change reaches searchQuery; an empty term is passed as an empty string.
        if (newSearchTerms.length >= 1) {
            viewModel.searchQuery(newSearchTerms)
        } else {
            viewModel.searchQuery("")
        }
    }

    /**
     * Search state changes need no handling here.
     */
    override fun onSearchStateChanged(isChanging: Boolean) {
    }

    /**
     * Swaps the icon between the empty and search drawables as the field empties or fills.
     */
    override fun onEmptyChanged(isEmpty: Boolean) {
        binding.searchLayout.searchIcon.setImageResource(
            if (isEmpty) DrawableIds.emptyStateDrawable else DrawableIds.searchDrawable
        )
    }

    /**
     * Always returns true, so the back press is consumed here and routed through continueOrFinish.
     */
    override fun handlesBackPress(): Boolean {
        continueOrFinish()
        return true
    }

    companion object
}
