/*
 * Shows the summary screen that follows a card block. On attach, the fragment takes its
 * dependencies from the application's component. Once the view exists, it sets up the toolbar,
 * subscribes to view model state and events, builds the action buttons, and then asks the view
 * model to load details. State emissions drive the loading dialog and either the detail list or a
 * generic error, while one-off events send typed errors to the global handler. Toolbar back,
 * system back and two of the three buttons all leave through finish, which ends the operative flow
 * with an optional destination.
 */
package com.calnono.one.cards.ui.feature.operative.block.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import app.cards.injection.CardsComponent
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.ui.databinding.CardBlockSummaryFragmentBinding
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.manager.toolbar.base.OneAppToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import layouts.LayoutIds
import app.resources5.LocalizedStrings
import localization.ResourceIds
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.summary3.SummaryDetailItem
import theme.ColorIds
import com.calnono.one.presentation.manager.toolbar.base.DrawerAwareToolbarManager
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

/**
 * Because the class and finish are open, a subclass can change where every finish-based exit
 * leads.
 */
open class CardBlockSummaryFragment :
    Fragment(LayoutIds.cardBlockSummaryFragment),
    DrawerAwareToolbarManager,
    BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHelper: FlameProgressBarHolder

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var navigation: NavigationCommands

    protected val binding: CardBlockSummaryFragmentBinding by FragmentViewBindingDelegate(
        this,
        CardBlockSummaryFragmentBinding::class.java
    )

    /**
     * The factory is read lazily on first access, so injection in onAttach must already have run.
     */
    private val viewModel: CardBlockSummaryViewModel by viewModels { viewModelFactory }

    /**
     * This controller is resolved lazily from the view model store and factory returned by cb(),
     * so the instance lives in that store and not in this fragment's own store.
     */
    protected val operativeController: OperativeView by createViewModelLazy(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cards component is exposed by the application context
        val simpleName = CardsComponent::class.java.simpleName
        // If the application context is not a ComponentProvider, or its component is not a
        // CardsComponent, the chain yields null and attaching fails with the message below.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        // This must run before onViewCreated, because every lateinit field above is read there.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before loadDetails is called so the load's state updates
        // already have a collector.
        setupToolbar()
        setObservers()
        setupButtons()
        viewModel.loadDetails()
    }

    override fun onNavigateBack() {
        finish()
    }

    private fun setupToolbar() {
        val manager: OneAppToolbarManager = topBarManager
        // If the toolbar is null, the setup is skipped but the progress bar is still hidden. A
        // toolbar of another type makes this cast throw.
        val bar = manager.toolbar as OneTopBar?
        if (bar != null) {
            bar.setBackgroundResource(ColorIds.toolbarBackground)
            bar.isBackVisible = false
            bar.title = stringProvider.getString(ResourceIds.blockSummaryTitle)
            manager.setOnBackClick(this) { finish() }
        }
        progressBarHelper.progressBar?.setGone()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses when the view lifecycle drops below STARTED and restarts when it
            // returns.
            viewModel.stateFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    showLoading(state.isLoading)
                    // Details take priority: a state with items and an error message renders only
                    // the items. A state with no items and a null or empty message renders nothing
                    // beyond the loading toggle.
                    when {
                        state.details.isNotEmpty() -> renderDetails(state.details)
                        state.errorMessage?.isNotEmpty() == true -> errorHandler.showGenericError(
                            fragment = this@CardBlockSummaryFragment,
                            message = state.errorMessage
                        )
                    }
                }
        }

        // Since onEach sits upstream of flowWithLifecycle, events are handled only while the view
        // is at least STARTED.
        viewModel.eventFlow()
            .onEach { renderViewModelEvent(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderDetails(details: List<SummaryDetailItem>) {
        binding.detailView.apply {
            setItems(details)
            setExpandScreen(false)
        }
    }

    private fun renderViewModelEvent(event: CardBlockSummaryViewModel.Event) {
        when (event) {
            is CardBlockSummaryViewModel.Event.ShowError -> errorHandler.handleError(
                fragment = this,
                globalErrorType = event.error
            )
        }
    }

    /**
     * This runs on every state emission, so show or hide is requested again even when loading has
     * not changed.
     */
    private fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            loadingFragmentManager.showLoadingDialog(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }

    private fun setupButtons() {
        binding.detailView.setExpandScreen(false)
        binding.buttons.apply {
            setListTitle(stringProvider.getString(ResourceIds.summaryButtonsTitle))
            setItems(
                values = viewModel.buttonItems(),
                listener = object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    override fun onItemClick(position: Int) {
                        // Positions follow the order of viewModel.buttonItems(), so reordering
                        // those items requires changing this mapping. Position 1 reloads without
                        // ending the flow, and any position above 2 does nothing.
                        when (position) {
                            0 -> finish(BrilaTo.SHORTCUT_VIEWCARD)
                            1 -> navigation.reload(DorsaVikType.FULL_RELOAD)
                            2 -> finish(CoreNavigation.ZENREDEX)
                        }
                    }
                }
            )
        }
    }

    /**
     * With no argument, the flow ends with OperativeState.Ended(null), which is what toolbar back
     * and onNavigateBack use.
     */
    open fun finish(destination: InternalNavigation? = null) {
        operativeController.endWith(OperativeState.Ended(destination))
    }
}
