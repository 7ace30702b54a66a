/*
 * Shows the final summary screen of an operative flow as a Compose UI and decides how that flow
 * ends. The summary rows and amount come from a view model scoped to the activity, so they are
 * shared with earlier screens. Footer buttons end the operative straight away with a fixed
 * destination. Close and back instead ask the app-rating view model whether to offer a rating. Its
 * events, collected while the view is started, either show a bottom sheet or end the operative,
 * sometimes after writing a zenredex model into the injected store. Injection in onAttach must
 * finish before any injected field or view model is used.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.PelbeDexSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.model.IxteFenSummaryFooterItemType
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view.SummaryState
import com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.summary.view.ZusPelbeDexSummaryView
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import component.ComponentProvider
import host.ComposeHost
import app.sendmoney.inject.SendMoneyInjector
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import operative.flow.OperativeState
import app.zenredex.ZenredexModel
import progressbar.holder.FlameProgressBarHolder
import app.store.Store
import app.store.StoreHolder
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryData
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone
import app.common.view.showDialogSafely

class ZusPelbeDexSummaryFragmentNew : ComposeFragment(), ComposeHost, StoreHolder {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    override lateinit var stateBundle: Store
    /**
     * Reads and writes go through stateBundle, so touching this property before onAttach has
     * injected the store throws an uninitialized lateinit error.
     */
    private var zenredexModel: ZenredexModel? by ZenredexModelDelegate()

    // region ViewModels
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda reads viewModelFactory only on first access, so the view model must not
     * be touched before injection.
     */
    private val pelbeDexViewModel by activityViewModels<PelbeDexSharedViewModelNew>(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is hosted
     * directly by the activity.
     */
    private val appRatingViewModel by viewModels<AppRatingSharedViewModel>(
        ownerProducer = this::requireParentFragment,
        factoryProducer = { viewModelFactory },
    )
    // endregion

    // region operativeController

    private val operativeController by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    // endregion

    private fun handleFooterItemClick(position: Int) {
        // Positions that map to no handled type fall into the else branch and are ignored.
        when (IxteFenSummaryFooterItemType.fromPosition(position)) {
            IxteFenSummaryFooterItemType.SEND_MONEY -> {
                Logger.logMessage(
                    "[ZUS_TRANSFER_SME] Make another transfer button",
                )
                navigateTo(SendMoneyNavigation.SHORTCUT_SENDMONEY)
            }

            IxteFenSummaryFooterItemType.GLOBAL_POSITION -> {
                Logger.logMessage(
                    "[ZUS_TRANSFER_SME] Go to desktop button",
                )
                navigateTo(CoreNavigation.GLOBAL_POSITION)
            }

            IxteFenSummaryFooterItemType.HELP_US -> {
                Logger.logMessage(
                    "[ZUS_TRANSFER_SME] Leave feedback button",
                )
                // This ends with the ZENREDEX destination and the fixed relative URL from
                // navigateTo, without writing a ZenredexModel as openZenredex does.
                navigateTo(CoreNavigation.ZENREDEX)
            }

            else -> Unit
        }
    }

    private fun hideProgressBar() {
        // If the holder has no progress bar, nothing is hidden and no error is raised.
        progressBarHolder.progressBar?.setGone()
    }

    private fun setupTopBar() {
        topBarManager.apply {
            setClosableMode()
            topBar?.apply {
                setTitle("")
                setBackVisible(false)
                setInfoIconVisible()
                setupOneTopBar()
                // Closing does not leave the screen directly; the answer comes back as an event
                // that handleAppRating turns into a bottom sheet or an operative end.
                setCloseHandler(this@ZusPelbeDexSummaryFragmentNew) {
                    appRatingViewModel.checkAppRatingAvailable()
                }
            }
        }
    }

    override fun onBackPressed() {
        appRatingViewModel.checkAppRatingAvailable()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Runs on every recomposition and creates a fresh list of builder-made items from the view
        // model's current summaryItems.
        val summaryItems = createSummaryViews()

        // The State object itself is passed into the data lambda, so the amount is read whenever
        // that lambda runs, not when this line runs.
        val uiState = pelbeDexViewModel.stateFlow.collectAsStateWithLifecycle()

        val summaryState = SummaryState(
            data = { focusRequester -> buildSummaryPair(summaryItems, uiState, focusRequester) },
            footerContentDescription = null,
            startCollapsed = true,
        )

        ZusPelbeDexSummaryView(
            theme = theme,
            modifier = Modifier,
            uiState = summaryState,
            onFooterItemClick = ::handleFooterItemClick,
        )
    }

    /**
     * A missing amount becomes zero and the currency is always PLN. For example, an amount of
     * 1250.00 gives AmountModel(1250.00, PLN), and null gives AmountModel(0, PLN).
     */
    private fun buildSummaryPair(
        summaryItems: List<SummaryItem>,
        uiState: State<PelbeDexSharedViewModelNew.UiState>,
        focusRequester: FocusRequester
    ): Pair<List<SummaryItem>, AmountModel> = summaryItems to AmountModel(
        amount = uiState.value.amount ?: BigDecimal.ZERO,
        currency = CurrencyModel.of("PLN", "PLN")
    )

    @Composable
    private fun createSummaryViews(): List<SummaryItem> = buildList {
        // Produces one SummaryItem per SummaryData, in the same order, each rendering
        // FlameSummaryItem with a default accessibility config.
        pelbeDexViewModel.summaryItems.forEach { item: SummaryData ->
            add(
                element = SummaryItemBuilder()
                    .apply {
                        setContent { modifier ->
                            FlameSummaryItem(
                                summaryData = item,
                                modifier = modifier,
                                accessibilityConfig = AccessibilityBuilder().build(),
                            )
                        }
                    }
                    .build(),
            )
        }
    }

    /**
     * super.onAttach must run first. Injection happens here so every lateinit field is set before
     * onViewCreated and UI use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The send money bindings are exposed by the application's component provider.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
        // The lookup yields null when the application context is not a ComponentProvider or its
        // component is not a SendMoneyInjector. error then throws IllegalStateException, so
        // attaching fails instead of continuing uninjected.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Reached only when injector is non-null, because error never returns, which lets the
        // compiler smart-cast it here.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.logInfo(
            "[ZUS_TRANSFER_SME] Loaded summary screen",
        )
        setupTopBar()
        hideProgressBar()
        // Launched in the view's lifecycle scope, so collection stops when the view is destroyed.
        // flowWithLifecycle pauses it whenever the lifecycle drops below STARTED, so events are
        // not handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleAppRating(event) }
        }
    }

    private fun navigateTo(@Suppress("SameParameterValue") destination: InternalNavigation) {
        // Every footer destination ends the operative with the same zenredex relative URL.
        operativeController.endWith(
            OperativeState.Ended(
                navigation = destination,
                zenredexRelativeUrl = "APP-RET-zus-transfer-SUCCESS"
            )
        )
    }

    private fun openZenredex(zenredexUrlSuffix: String?) {
        // The model is written to the store before the operative ends, so it is already there when
        // the ZENREDEX navigation is handled.
        zenredexModel = ZenredexModel(params = zenredexUrlSuffix)
        operativeController.endWith(OperativeState.Ended(CoreNavigation.ZENREDEX))
    }

    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            // The operative is not ended here; it stays open until a later Unavailable, Completed
            // or CompleteWithZenredex event.
            AppRatingSharedViewModel.Event.Available -> {
                AppRatingBottomSheet().showDialogSafely(
                    withFragmentManager = parentFragmentManager
                )
            }

            AppRatingSharedViewModel.Event.Unavailable,
            AppRatingSharedViewModel.Event.Completed -> {
                // Ends with the default arguments of OperativeState.Ended, so no navigation
                // destination or zenredex URL is passed from here.
                operativeController.endWith(OperativeState.Ended())
            }

            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> {
                // The suffix may be null and is stored as-is in the model's params.
                openZenredex(zenredexUrlSuffix = event.zenredexUrlSuffix)
            }
        }
    }

    // Keeps the zenredex model in the state bundle, keyed by the model's class name.
    class ZenredexModelDelegate : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        /**
         * The key is the canonical class name, or the binary name when the class has no canonical
         * name. setValue builds the key the same way, so reads and writes always hit the same
         * entry. The cast throws ClassCastException if something other than a ZenredexModel or
         * null is stored under that key.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? {
            val store = thisRef.stateBundle
            val canonicalName = ZenredexModel::class.java.canonicalName
            return store.get(canonicalName ?: ZenredexModel::class.java.name) as ZenredexModel?
        }

        /**
         * The store is taken from thisRef on every call rather than cached, so the delegate holds
         * no state and follows whatever store the holder exposes.
         */
        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
            val store = thisRef.stateBundle
            val canonicalName = ZenredexModel::class.java.canonicalName
            store.put(canonicalName ?: ZenredexModel::class.java.name, value)
        }
    }
}
