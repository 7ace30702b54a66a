/*
 * Hosts a Compose screen for dividing an amount into splits and wires it to a view model, a screen
 * tracker and navigation. onAttach injects every @Inject field from the application's component,
 * and onViewCreated then configures the top bar, starts collecting flows and asks the view model
 * to prepare the initial splits. UI callbacks forward edits and saves to the view model and report
 * clicks to the tracker. A success event from the view model resets the host's shared state and
 * leaves the screen, while an error event shows the session-expired dialog.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.ContextualisedSearchData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.torladex.ui.feature.divideramount.TorlaDexDividerAmountViewModel.ViewEvent
import com.calnono.one.torladex.ui.feature.divideramount.component.TorlaDexDividerAmountCompose
import com.calnono.one.torladex.ui.feature.home.TorlaDexHomeViewHelper
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import currency.format.CurrencyFormatOptions
import torladex.di.TorlaDexInjector
import torladex.state.TorlaDexFilterState
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import navigator.FinancialHealthNavigator
import torladex.talvador.TalvadorConfig
import app.store.Store as SharedDataInterface
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Implements StoreHolder through the injected store, and BackPressHandler so back presses are
 * tracked before the normal back handling runs.
 */
class TorlaDexDividerAmountFragment :
    ComposeFragment(),
    StoreHolder,
    BackPressHandler {
    @Inject
    override lateinit var store: SharedDataInterface

    @Inject
    lateinit var presenter: DividerAmountTracker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var homeViewHelper: TorlaDexHomeViewHelper

    @Inject
    lateinit var trackingHelper: TalvadorConfig

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var dialogManager: FinancialHealthNavigator

    @Inject
    lateinit var analyticsTracker: CurrencyFormatOptions

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Both view models are built by the injected factory, so neither may be touched before
     * onAttach has run injection; this one is scoped to the activity and is shared with other
     * fragments there.
     */
    private val userPrefsViewModel by activityViewModels<GlobalUserPrefsViewModel> { viewModelFactory }
    private val divideAmountViewModel by viewModels<TorlaDexDividerAmountViewModel> { viewModelFactory }

    /**
     * The getter reads the view model's host on every access and may return null, so callers use
     * safe calls and do nothing when no host is set.
     */
    private val loadingDialog: TorlaDexFilterState?
        get() = divideAmountViewModel.host

    private fun closeModule() {
        navigator.closeModule()
    }

    private fun showErrorDialog() {
        errorHandler.showSessionExpiredError(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application component
        val injector =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? TorlaDexInjector }
                ?: run {
                    val simpleName = TorlaDexInjector::class.java.simpleName
                    // Throws IllegalStateException when the application context is not a
                    // ComponentProvider whose component is a TorlaDexInjector.
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        // Fills every @Inject field on this fragment; onViewCreated, the lifecycle callbacks and
        // the UI all depend on this having run.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a screen opened here is tracked again.
        presenter.trackScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        observeEvents()
        divideAmountViewModel.prepareInitialSplits()
    }

    private fun observeEvents() {
        val userPrefs = userPrefsViewModel.observeGlobalUserPrefs()
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED, and restarts
            // collection when it comes back to that state.
            userPrefs.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { userPrefs ->
                with(userPrefs?.pgDomain?.metric.orEmpty()) {
                    // A null prefs object, domain or metric falls back to an empty string through
                    // orEmpty.
                    presenter.pgType = this
                }
            }
        }

        val viewEvents = divideAmountViewModel.eventFlow
        viewLifecycleOwner.lifecycleScope.launch {
            viewEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                with(event) {
                    when (this) {
                        ViewEvent.ShowSuccess -> {
                            // Resets the host's items and sets its downloading flag before
                            // leaving; closeModule is only the fallback used when
                            // popBackStackOrClose does not pop.
                            loadingDialog?.resetItems()
                            divideAmountViewModel.host?.isDownloading = true
                            dialogManager.popBackStackOrClose(::closeModule)
                        }

                        // Every error event shows the session-expired dialog, whatever caused the
                        // error.
                        ViewEvent.ShowError -> showErrorDialog()
                    }
                }
            }
        }
    }

    /**
     * setDrawerMenuMode may return null, in which case apply is skipped and nothing is configured;
     * onViewCreated ignores the returned bar.
     */
    private fun setupTopBar(): OneTopBar? =
        topBarManager
            .setDrawerMenuMode()
            ?.apply {
                // The visible title and the accessibility title use the same string resource.
                setTitle(stringResources.getString(ResourceIds2.dividerAmountTitle))
                setAccessibilityTitle(stringResources.getString(ResourceIds2.dividerAmountTitle))
                setOnDrawerClickListener {
                    topBarManager.onDrawerClick()
                }
                setOnSearchClickListener {
                    onSearchClick()
                }
            }

    /**
     * Declared as an extension, so reset() is called on the top bar manager after the click is
     * tracked.
     */
    private fun OneTopBarManager.onDrawerClick() {
        presenter.trackTellaNexClick()
        reset()
    }

    private fun onSearchClick() {
        homeViewHelper.trackClickSearch()
        // Opens global search with the financial-health context attached.
        navigator.goTo(CoreNavigation.GLOBAL_SEARCH, ContextualisedSearchData(ContextualisedSearchScreenType.FINANCIAL_HEALTH))
    }

    override fun handlesBackPress(): Boolean {
        presenter.trackBackClick()
        loadingDialog?.resetItems()
        // Returning false leaves the back press unconsumed, so the default back navigation still
        // runs after tracking and the reset.
        return false
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection follows the lifecycle, and each new state value recomposes the screen.
        val state by divideAmountViewModel.state.collectAsStateWithLifecycle()
        // onAddSplit and onRemoveSplit only report clicks; split changes reach the view model
        // through onUpdateSplits. onItemClick records the selected index before it opens the
        // recategorize screen. onTreasuryClick passes its argument to setSaveButtonEnabled.
        TorlaDexDividerAmountCompose(
            theme = theme,
            state = state,
            onUpdateSplits = { splits ->
                divideAmountViewModel.updateSplits(splits)
            },
            onSave = { items ->
                divideAmountViewModel.saveTransactionSplit(items)
                presenter.trackSaveChangesClick()
            },
            onItemClick = { index ->
                divideAmountViewModel.selectSplit(index)
                dialogManager.navigateToDividerAmountRecategorize()
                presenter.trackEditClick()
            },
            onTreasuryClick = {
                divideAmountViewModel.setSaveButtonEnabled(it)
            },
            onAddSplit = {
                presenter.trackAddDivisionClick()
            },
            onRemoveSplit = {
                presenter.trackRemoveDivisionClick()
            },
        )
    }
}
