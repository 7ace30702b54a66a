/*
 * Shows the detail screen for one loan instalment from an amortization plan as a scrolling Compose
 * column, driven by the state flow of a fragment-scoped view model. Dependencies are injected in
 * onAttach, observers of the activity-wide user preferences start in onViewCreated, and the top
 * bar and Compose content are set in onResume. Shortcut taps go through navigateToOption, and taps
 * from the detail components go through onNavigate (with tracking); both end in
 * navigationCallback. That callback handles the PDF, loan-detail and share options itself and
 * hands every other option to the AppNavigator.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.shortcut.shortcutgroup.ShortcutsRoundedGroupType
import com.calnono.one.components.extension.show
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.loans.domain.tracker.LoanTrackerTag
import com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail.LoanInstalmentDetailAmortizationPlanViewModel.State
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.AppNavigator
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import com.calnono.one.ui.compose.bridge.FragmentContentProvider
import component.ComponentProvider
import filter2.TransactionFilter
import app.common.view.popBackStackIfAdded
import fragments.showGoMessage
import app.loans.di.LoansInjector
import instalment.InstalmentDetailBuilder
import instalment.ShortcutFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loandetail.LoanDetailNavigator
import localization.StringProvider
import localization.Strings
import movement.showMovementDescription
import share.ShareLauncher
import shortcut.toShortcutItemWithDefaults
import shortcutgroup.ShortcutsRoundedGroup
import theme.LocalFlag
import Fl.LoanDetailTracker
import app.viewmodel2.ViewModelFactory

/**
 * The fragment implements InstalmentDetailNavigator, so it can be passed to the detail builder as
 * the receiver of navigation from the rendered components.
 */
class LoanInstalmentDetailAmortizationPlanFragment: ComposeFragment(), FragmentContentProvider, InstalmentDetailNavigator {
    override lateinit var content: @Composable Fragment.() -> Unit

    @Inject
    lateinit var tracker: LoanDetailTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: StringProvider

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var shortcutFactory: ShortcutFactory

    @Inject
    lateinit var shareTextBuilder: InstalmentDetailBuilder

    @Inject
    lateinit var loanDetailNavigator: LoanDetailNavigator

    @Inject
    lateinit var pdfLauncher: TransactionFilter

    @Inject
    lateinit var shareLauncher: ShareLauncher

    /**
     * Both view models are created lazily and read viewModelFactory, so they must not be touched
     * before onAttach has run the injection.
     */
    private val viewModel: LoanInstalmentDetailAmortizationPlanViewModel
            by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * rather than recreated per screen.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels { viewModelFactory }

    /**
     *  A call back for navigation execution
     */
    private val navigationCallback: (InternalNavigation, NavigationData) -> Unit =
        { navigation: InternalNavigation, data: NavigationData ->
            when (navigation) {
                // Both branches end in showGoMessage, because popBack itself only calls it.
                BriteVio.AMORTIZATION_PLAN_INSTALMENT_PDF -> if (pdfLauncher.isSortedByName) popBack() else showGoMessage(this)
                BriteVio.LOAN_DETAIL -> loanDetailNavigator.openLoanDetail()
                // The share text is built from the view model state at the moment of the tap, not
                // from the last composed state.
                CoreNavigation.SHARE_SYSTEM -> shareAmortizationPlan()
                else -> navigator.goTo(navigation, data)
            }
        }

    private fun popBack() {
        showGoMessage(this)
    }

    /**
     * setClosableMode may return null; then the apply block is skipped and no title or listeners
     * are set. Back and close both pop this fragment only if it is still added.
     */
    private fun setupTopBar(): OneTopBar? = topBarManager.setClosableMode()?.apply {
        show()
        setTitle(resourceProvider.getString(Strings.old_tfi_transaction_title))
        focusPrimaryTitleForAccessibility()
        setAccessibilityTitle(resourceProvider.getString(Strings.old_tfi_transaction_title));
        setInfoIconVisible()
        topBarManager.setBackListener(this@LoanInstalmentDetailAmortizationPlanFragment) { popBackStackIfAdded() }
        topBarManager.setCloseListener(this@LoanInstalmentDetailAmortizationPlanFragment) { popBackStackIfAdded() }
    }


    private fun shareAmortizationPlan() {
        shareLauncher.shareText(buildShareText())
    }


    /**
     * A view callback for navigation execution
     */
    override fun onNavigate(navigationOption: NavigationOption?) {
        // A null option is ignored; otherwise the operative event is tracked before navigation
        // runs.
        navigationOption?.run {
            tracker.trackOperative(LoanTrackerTag.NewLoanTransactionDetail.OperativeType.CHANGE_ACCOUNT)
            navigationCallback(navigation, navigationData)
        }
    }

    private fun buildShareText(): String =
        with(viewModel.state.value) {
            // A missing loan passes a null alias to the builder, while renderScreen falls back to
            // an empty string instead.
            shareTextBuilder.buildDescription(loan?.alias, instalmentDetail, resourceProvider, timeManager)
        }

    private fun trackScreen() {
        tracker.trackScreen()
    }

    @Composable
    private fun renderScreen(state: State) {
        val scrollState = rememberScrollState()
        Surface(modifier = Modifier) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(10.dp))
                // Nothing about the instalment is drawn until the state holds an instalmentDetail;
                // only the spacers and shortcuts appear before that.
                state.instalmentDetail?.run {
                    showMovementDescription(
                        shareTextBuilder,
                        state.loan?.alias ?: "",
                        this,
                        state.totalPayments,
                        resourceProvider)
                }
                Spacer(modifier = Modifier.height(7.dp))
                renderShortcuts(state.stateOptions)
                // Here this is the ColumnScope, so each component returned by the builder renders
                // directly into the scrolling column in list order.
                state.instalmentDetail?.let {
                    shareTextBuilder.buildTransactionDetails(
                        it,
                        state.valviTixAvailability,
                        this@LoanInstalmentDetailAmortizationPlanFragment,
                        state.stateOptions,
                        resourceProvider,
                        timeManager).forEach { component ->
                            component.render(this)
                    }
                }
            }
        }
    }

    @Composable
    private fun renderShortcuts(stateOptions: List<NavigationOption>) {
        // With no options the shortcut group is left out entirely.
        if (stateOptions.isNotEmpty()) {
            ShortcutsRoundedGroup(
                modifier = Modifier.padding(
                    top = 8.dp,
                    bottom = 8.dp
                ),
                items = stateOptions.map {
                    // map keeps order and size, so the index in mapIndexed matches stateOptions;
                    // with three options, tapping the second item navigates with stateOptions[1].
                    shortcutFactory.toShortcutButtonModelWithDefaults(it)
                }.mapIndexed { index, item ->
                    item.toShortcutItemWithDefaults(
                        context = LocalContext.current,
                        onClick = { navigateToOption(stateOptions[index]) }
                    )
                },
                type = ShortcutsRoundedGroupType.HORIZONTAL,
                title = "",
                isScrollable = true,
                config = FlameConfigState.defaultConfig()
            )
        }
    }

    /**
     * Unlike onNavigate, shortcut taps skip the operative tracking call.
     */
    private fun navigateToOption(navigationOption: NavigationOption) {
        navigationCallback(navigationOption.navigation, navigationOption.navigationData)
    }

    /**
     * Runs whenever the global user prefs emit while the view is at least STARTED, and stops with
     * the view lifecycle scope. For each emission the tracker's gpType is set first, then the
     * callback runs, so the screen event carries the current metric.
     */
    private fun addObservers(settledPGTYpe: () -> Unit) {
        userPrefsViewModel.observeGlobalUserPrefs()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Any null along the prefs chain falls back to an empty string.
                val pgType = it?.pgDomain?.metric.orEmpty()
                tracker.gpType = pgType
                settledPGTYpe()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the loans component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        // Injection must happen here, before onViewCreated and onResume read the injected fields.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar is set up again after returning from another
        // screen.
        setupTopBar()
        // content is reassigned on each resume to a lambda that calls renderContent through the
        // FragmentContentProvider interface.
        content = { (this as FragmentContentProvider).renderContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // trackScreen is therefore called once per prefs emission, not once per view creation.
        addObservers {
            trackScreen()
        }
    }

    @Composable
    override fun renderContent() {
        CompositionLocalProvider(LocalFlag provides true) {
            // Collection pauses while the lifecycle is below STARTED, so the screen keeps its last
            // state until the lifecycle resumes.
            val state by viewModel.state.collectAsStateWithLifecycle()
            // Runs on every recomposition that has an alias, setting the tracker's product name
            // again each time.
            state.loan?.alias?.let { tracker.setProductName(it) }
            renderScreen(state)
        }
    }
}
