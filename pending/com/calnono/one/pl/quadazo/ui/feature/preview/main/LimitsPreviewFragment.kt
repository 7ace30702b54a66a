/*
 * Shows a preview of the user's transfer limits in Compose, choosing a layout by the concrete
 * limits model type. Dependencies are injected from the application's bindings in onAttach.
 * onViewCreated then starts a one-shot analytics observer and asks the view model for config and
 * limits. UI re-reads the view model state on each change, syncs the loading overlay, renders the
 * matching layout and forwards any error to the global error handler, whose callback closes the
 * module. The contact button and info icon open bottom sheets on the parent fragment manager.
 */
package com.calnono.one.pl.quadazo.ui.feature.preview.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.LimitsPreviewContactBottomSheet
import com.calnono.one.pl.quadazo.ui.feature.preview.contactbottomsheet.showContactBottomSheet
import com.calnono.one.pl.quadazo.ui.feature.preview.tooltip.LimitsPreviewTooltipBottomSheet
import com.calnono.one.presentation.navigation.NavigationCommands
import app.limits.model.IndividualLimitsModel
import app.limits.model.LimitEntriesTitles
import app.limits.model.LimitsDto
import app.limits.model.MiniCompanyLimitsModel
import app.limits.model.ProxyLimitsModel
import app.limits.model.SingleBoundLimit
import app.limits.preview.showLimitsPreviewTooltip
import app.dailylimits.tracking.DailyLimitsEvents
import app.resources5.ResourceIds2
import app.logging3.DynatraceLogger
import app.viewmodel2.ViewModelFactory
import limits.LimitsInjector
import injection.BindingsProvider
import shadedbutton.ContentWithShadedPelmeTor
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import theme.FlameTheme

/**
 * Holds no screen data of its own: everything rendered comes from viewModel.state, and the
 * injected helpers only show overlays, sheets, errors and analytics.
 */
class LimitsPreviewFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var analyticsTracker: DynatraceLogger

    /**
     * The factory lambda runs on first access to viewModel, so that access must come after
     * onAttach has set viewModelFactory; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel by viewModels<LimitsPreviewViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? BindingsProvider)?.bindings as? LimitsInjector }
            .firstOrNull()
        // The sequence holds only the application context, so the cast chain yields null when the
        // application is not a BindingsProvider or its bindings are not a LimitsInjector; both
        // cases fail here instead of later on an unset lateinit.
        if (injector == null) {
            val simpleName = LimitsInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs before any view exists, so every lateinit field is set by the time onViewCreated
        // and UI read them.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Both loads are requested on each view creation, so a view recreated from the back stack
        // loads them again.
        viewModel.loadZensaBexConfig()
        viewModel.loadLimits()
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so the collector is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // first() takes only the earliest state carrying limits or an error and then
            // completes, so states still loading with both null are skipped and later refreshes
            // send no further events; each view sends at most one load event.
            val (limit, error) = viewModel.state
                .filter { it.limits != null || it.error != null }
                .map { Pair(it.limits, it.error) }
                .first()
            // When one state has both limits and an error, both messages below are sent.
            limit?.let {
                val daysClause = DailyLimitsEvents.contextSuffix(limit)
                analyticsTracker.sendMessage(DailyLimitsEvents.screenLoadedMessage(daysClause))
            }
            error?.let {
                analyticsTracker.sendMessage("[DailyLimits] Błąd ładowania/Screen loading error")
            }
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Reading state here makes UI recompose on every state emission while the lifecycle is at
        // least STARTED.
        val state = viewModel.state.collectAsStateWithLifecycle().value
        // Runs on each recomposition, so the overlay is shown or hidden again to match isLoading
        // every time.
        setLoadingVisible(state.isLoading)
        val isRefreshing = state.isRefreshing
        val limit = state.limits
        val shadowContentPadding = PaddingValues(16.dp)

        // Until limits is non-null no content is drawn; the error check below is independent of
        // this branch.
        limit?.let { limit ->
            val onRefreshScreen: () -> Unit = { viewModel.refreshLimits() }
            val onActionButtonClick: () -> Unit = { showContactSheet(limit) }
            val onInfoClick: () -> Unit = { showTooltipSheet() }
            // One delegate is shared by all four layouts, so the contact button behaves the same
            // for each type.
            val buttonDelegate = ClickActionDelegate(onActionButtonClick)

            // A limits value matching none of the four branches renders no content, though the
            // error check below still runs.
            when (limit) {
                is IndividualLimitsModel -> {
                    // Only the individual layout passes all four entry titles; the other three
                    // types pass just nrb and domesticOutTransfers.
                    val titles = LimitEntriesTitles(
                        nrb = ResourceIds2.individualNrbTitle,
                        domesticOutTransfers = ResourceIds2.individualDomesticOutTransfersTitle,
                        domesticStandingOrder = ResourceIds2.individualDomesticStandingOrderTitle,
                        accountOperations = ResourceIds2.individualAccountOperationsTitle
                    )
                    // Each branch calls rememberPullRefreshState at its own call site, so
                    // switching model type yields a fresh pull-refresh state rather than reusing
                    // the previous one.
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = isRefreshing, onRefresh = onRefreshScreen
                    )
                    // The individual branch is the only one passing pelmeTorIsPrimary = true.
                    ContentWithShadedPelmeTor(
                        mainButtonTitle = ResourceIds2.limitsContactButtonTitle,
                        mainButtonDelegate = buttonDelegate,
                        pelmeTorIsPrimary = true,
                        shadowContentPadding = shadowContentPadding,
                        theme = theme
                    ) {
                        LimitsContentLambda(
                            isIndividual = true,
                            pullRefreshState = pullRefreshState,
                            isRefreshing = isRefreshing,
                            theme = theme,
                            titleRes = ResourceIds2.individualLimitsTitle,
                            titles = titles,
                            limit = limit,
                            onInfoClick = onInfoClick
                        )
                    }
                }
                is ProxyLimitsModel -> {
                    val titles = LimitEntriesTitles(
                        nrb = ResourceIds2.proxyNrbTitle,
                        domesticOutTransfers = ResourceIds2.proxyDomesticOutTransfersTitle
                    )
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = isRefreshing, onRefresh = onRefreshScreen
                    )
                    ContentWithShadedPelmeTor(
                        mainButtonTitle = ResourceIds2.limitsContactButtonTitle,
                        mainButtonDelegate = buttonDelegate,
                        pelmeTorIsPrimary = false,
                        shadowContentPadding = shadowContentPadding,
                        theme = theme
                    ) {
                        CardUpdate(
                            isIndividual = false,
                            pullRefreshState = pullRefreshState,
                            isRefreshing = isRefreshing,
                            theme = theme,
                            titleRes = ResourceIds2.proxyLimitsTitle,
                            titles = titles,
                            limit = limit,
                            onInfoClick = onInfoClick
                        )
                    }
                }
                is SingleBoundLimit -> {
                    val titles = LimitEntriesTitles(
                        nrb = ResourceIds2.singleBoundNrbTitle,
                        domesticOutTransfers = ResourceIds2.singleBoundDomesticOutTransfersTitle
                    )
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = isRefreshing, onRefresh = onRefreshScreen
                    )
                    ContentWithShadedPelmeTor(
                        mainButtonTitle = ResourceIds2.limitsContactButtonTitle,
                        mainButtonDelegate = buttonDelegate,
                        pelmeTorIsPrimary = false,
                        shadowContentPadding = shadowContentPadding,
                        theme = theme
                    ) {
                        LimitsContent(
                            isIndividual = false,
                            pullRefreshState = pullRefreshState,
                            isRefreshing = isRefreshing,
                            theme = theme,
                            titleRes = ResourceIds2.singleBoundLimitsTitle,
                            titles = titles,
                            limit = limit,
                            onInfoClick = onInfoClick
                        )
                    }
                }
                is MiniCompanyLimitsModel -> {
                    // A null name reaches the content as an empty string instead of null.
                    val userData = state.userNameAndSurname.orEmpty()
                    val titles = LimitEntriesTitles(
                        nrb = ResourceIds2.miniCompanyNrbTitle,
                        domesticOutTransfers = ResourceIds2.miniCompanyDomesticOutTransfersTitle
                    )
                    val pullRefreshState = rememberPullRefreshState(
                        refreshing = isRefreshing, onRefresh = onRefreshScreen
                    )
                    ContentWithShadedPelmeTor(
                        mainButtonTitle = ResourceIds2.limitsContactButtonTitle,
                        mainButtonDelegate = buttonDelegate,
                        pelmeTorIsPrimary = false,
                        shadowContentPadding = shadowContentPadding,
                        theme = theme
                    ) {
                        LimitEntryContent(
                            isIndividual = false,
                            pullRefreshState = pullRefreshState,
                            isRefreshing = isRefreshing,
                            theme = theme,
                            titleRes = ResourceIds2.miniCompanyLimitsTitle,
                            titles = titles,
                            limit = limit,
                            onInfoClick = onInfoClick,
                            userFullName = userData
                        )
                    }
                }
            }
        }

        // Checked after the content, so an error can show while limits are still drawn;
        // showGlobalError is called again on each recomposition while error stays non-null.
        state.error?.let {
            showGlobalError(it)
        }
    }

    /**
     * The same daysClause feeds both the analytics action and the sheet, so the event and the
     * sheet share one context.
     */
    private fun showContactSheet(limits: LimitsDto) {
        val daysClause = DailyLimitsEvents.contextSuffix(limits)
        analyticsTracker.sendAction(DailyLimitsEvents.contactChosenMessage(daysClause))
        // Shown on parentFragmentManager, so the sheet belongs to the host rather than to this
        // fragment's child manager.
        LimitsPreviewContactBottomSheet.invoke(daysClause).showContactBottomSheet(parentFragmentManager)
    }

    private fun showTooltipSheet() {
        // A new sheet instance is built on each info click.
        val sheet = LimitsPreviewTooltipBottomSheet()
        sheet.showLimitsPreviewTooltip(parentFragmentManager)
    }

    private fun showGlobalError(error: GlobalErrorType) {
        // The trailing lambda is what the handler invokes on its exit path, which leaves the whole
        // module instead of only popping this fragment.
        errorHandler.handleError(
            fragment = this,
            globalErrorType = error
        ) {
            navigateBackOnError()
        }
    }

    private fun navigateBackOnError() {
        navigator.closeModule()
    }

    /**
     * Called from composition with the current isLoading, so the overlay follows the latest state
     * each time UI recomposes.
     */
    private fun setLoadingVisible(isLoading: Boolean) {
        if (isLoading) {
            loadingFragmentManager.showFlameLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }
    }
}
