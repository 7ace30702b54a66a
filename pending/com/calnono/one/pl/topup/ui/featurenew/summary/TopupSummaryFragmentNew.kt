/*
 * Shows the phone top-up summary screen as a Compose fragment and decides where the user goes
 * after it. Dependencies are injected in onAttach from a component that the application exposes.
 * The UI reads its items and amount from an activity-scoped top-up view model shared with the
 * earlier steps. Footer clicks either start a new top-up or finish the operative flow through the
 * controller. The top-bar back action asks the parent-scoped rating view model for a rating check,
 * and the events it emits are handled here.
 */
package com.calnono.one.pl.topup.ui.featurenew.summary

import action.OperativeAction
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import app.zenredex.ZenredexModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModelLazy
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel
import com.calnono.one.pl.topup.ui.featurenew.summary.model.TopupSummaryFooterItemType
import com.calnono.one.pl.topup.ui.featurenew.summary.view.SummaryState
import com.calnono.one.pl.topup.ui.featurenew.summary.view.TopupSummaryView
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import injection.config.TopupComponentProvider
import app.common.view.replaceFragment
import app.common.view.setGone
import injection.TopupComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import operative.OperativeStep
import progressbar.holder.FlameProgressBarHolder
import resources.R
import app.store.Store
import app.store.StoreHolder
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Also serves as a StoreHolder, so the zenredexModel delegate can reach the injected store through
 * this instance.
 */
class TopupSummaryFragmentNew : ComposeFragment(), OperativeStep, StoreHolder {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var progressBarBinding: FlameProgressBarHolder

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Scoped to the activity, so this fragment sees the same state and summary items that earlier
     * top-up steps wrote; resolving it needs viewModelFactory, which stays unset until onAttach
     * injects it.
     */
    private val topUpSharedViewModel: TopUpNewSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Owned by the parent fragment, so it lives as long as that parent and is shared with other
     * fragments asking the same parent; the first access throws if this fragment has no parent
     * fragment.
     */
    private val appRatingSharedViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Built from the activity's ViewModelStore and default factory rather than the injected
     * factory, so every step in the activity dispatches to one controller.
     */
    private val dalvoniaController: OperativeView by operativeViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Has no backing field: each read and write goes to the injected store, so other code using
     * the same key sees the value.
     */
    private var zenredexModel: ZenredexModel? by ZenredexModelDelegate()

    private class ZenredexModelDelegate : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? {
            // canonicalName is null for local or anonymous classes, so the binary name is the
            // fallback; get and set compute the same key.
            val key = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            // A missing entry casts to null, but an entry of a different type under this key
            // throws ClassCastException.
            return thisRef.store[key] as ZenredexModel?
        }

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
            val key = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            thisRef.store[key] = value
        }
    }

    /**
     * Injection must finish before onViewCreated reads topBarManager and progressBarBinding, and
     * before any view-model delegate needs viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature's dependency component through the application.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? TopupComponentProvider)?.component }
            .filterIsInstance<TopupComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = TopupComponent::class.java.simpleName
                // Throws IllegalStateException when the application is not a
                // TopupComponentProvider or its component is null.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(fragment = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[TOP_UP] Loaded summary screen")

        // Runs again each time the view is recreated, so the title and back action are reapplied
        // to the shared top bar.
        setupToolbar()
        hideProgressBar()

        val events = appRatingSharedViewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // Collects on the view's lifecycle, so collection ends with the view, and
        // flowWithLifecycle pauses it below STARTED, so no bottom sheet is added while the screen
        // is stopped.
        lifecycleOwner.lifecycleScope.launch {
            events
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach(::handleAppRating)
                .collect()
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Rebuilt on every recomposition of UI, so the list follows the current contents of
        // summaryItems.
        val summaryViews = createSummaryViews()
        val viewState =
            topUpSharedViewModel.stateFlow.collectAsStateWithLifecycle()

        TopupSummaryView(
            theme = theme,
            modifier = Modifier,
            state = SummaryState(
                data = { _ ->
                    val amount = viewState.value.confirmationViewData?.amount
                        ?.let {
                            // When confirmationViewData or its amount is null, the elvis yields
                            // BigDecimal.ZERO, so the screen shows 0 in the fixed PLN currency.
                            BigDecimal.valueOf(it.value)
                        } ?: BigDecimal.ZERO
                    val modelAmount = AmountModel(
                        amount = amount,
                        currency = CurrencyModel.of("PLN", "PLN"),
                    )

                    summaryViews to modelAmount
                },
                null,
                startCollapsed = true,
                delayInfo = viewState.value.showDelayError
            ),
            onFooterItemClick = { item ->
                handleFooterItem(item)
            }
        )
    }

    /**
     * Only starts the check; the answer comes back as an event handled by handleAppRating.
     */
    override fun checkAppRating() {
        appRatingSharedViewModel.checkAppRating()
    }

    private fun setupToolbar() {
        val manager = topBarManager
        manager.show()
        manager.topBar?.apply {
            setTitle(getString(R.string.topup_summary_title))
            setBackVisible(false)
            setInfoIconVisible()
            setupOneTopBar(toolbar = this)
            // Back goes through the rating check rather than popping the stack, so leaving by back
            // ends in one of the handleAppRating branches.
            manager.setBackAction(this@TopupSummaryFragmentNew) {
                appRatingSharedViewModel.checkAppRating()
            }
        }
    }

    /**
     * Ids that fromId maps to no handled type fall through to the empty else branch and do
     * nothing.
     */
    private fun handleFooterItem(item: Int) {
        when (TopupSummaryFooterItemType.fromId(item)) {
            TopupSummaryFooterItemType.SEND_MONEY -> {
                Logger.logInfo("[TOP_UP] Make another phone top-up")
                // Goes through the navigator without dispatching Finish, unlike the other two
                // branches.
                navigator.goTo(ExternalNavigation.TopupNavigation.TOPUP_NEW_FLAME)
            }

            TopupSummaryFooterItemType.GLOBAL_POSITION -> {
                Logger.logInfo("[TOP_UP] Go to desktop button")
                navigateTo(CoreNavigation.GLOBAL_POSITION)
            }

            TopupSummaryFooterItemType.HELP_US -> {
                Logger.logInfo("[TOP_UP] Leave feedback button")
                // Unlike openZenredex, this writes no ZenredexModel into the store first.
                navigateTo(CoreNavigation.ZENREDEX)
            }

            else -> {}
        }
    }

    /**
     * Yields one SummaryItem per shared summary item, in the same order, each drawn by
     * FlameSummaryItem with default accessibility settings.
     */
    @Composable
    private fun createSummaryViews(): List<SummaryItem> = topUpSharedViewModel.summaryItems.map { item ->
        SummaryItemBuilder().apply {
            setContent { modifier ->
                FlameSummaryItem(
                    data = item,
                    modifier = modifier,
                    accessibilityBuilder = AccessibilityBuilder().build(),
                )
            }
        }.build()
    }

    private fun navigateTo(destination: InternalNavigation) {
        // Finishes the operative with the destination and a fixed result string, which
        // openZenredex and the rating branches do not pass.
        dalvoniaController.dispatch(OperativeAction.Finish(destination, "APP-RET-blik-topup-SUCCESS"))
    }

    private fun openZenredex(zenredexUrlSuffix: String) {
        // Must run before the dispatch, so the store already holds the URL suffix when the
        // Zenredex destination is opened.
        zenredexModel = ZenredexModel(urlSuffix = zenredexUrlSuffix)
        dalvoniaController.dispatch(OperativeAction.Finish(CoreNavigation.ZENREDEX))
    }

    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            // Shows the rating sheet through the parent's fragment manager, as the parent also
            // owns the rating view model.
            AppRatingSharedViewModel.Event.Available -> replaceFragment(
                AppRatingBottomSheet(),
                parentFragmentManager
            )

            // Both outcomes finish the operative without a destination or result string.
            AppRatingSharedViewModel.Event.Completed,
            AppRatingSharedViewModel.Event.Unavailable -> dalvoniaController.dispatch(OperativeAction.Finish())

            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> openZenredex(event.zenredexUrlSuffix)
        }
    }

    private fun hideProgressBar() {
        // If the holder has no progress bar, the safe call leaves nothing to hide.
        progressBarBinding.progressBar?.setGone()
    }
}
