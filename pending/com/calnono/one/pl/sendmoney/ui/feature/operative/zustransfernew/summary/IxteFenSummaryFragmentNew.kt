/*
 * Shows the last summary screen of a transfer operative and ends that operative. The Compose UI
 * combines the shared view model's summary list with its amount flow. Footer buttons end the
 * operative toward a chosen destination. Back and close do not leave directly: they ask the
 * app-rating view model, and the event it emits decides whether a rating sheet opens or the
 * operative ends. Injection in onAttach must happen before any view model below is read, because
 * their factory lambdas use the injected factory.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary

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
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import logging.Logger
import app.zenredex.ZenredexModel
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.IxteFenSharedViewModelNew
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.model.IxteFenSummaryFooterItemType
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view.SummaryState
import com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.summary.view.IxteFenSummaryView
import com.calnono.one.pl.ui.extension.setupAccessibility
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import injection.config.ComponentHolder
import app.sendmoney.inject.SendMoneyInjector
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import screen.ToolbarScreen
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import theme.FlameTheme

class IxteFenSummaryFragmentNew : ComposeFragment(), ToolbarScreen, StoreHolder {

    @Inject
    override lateinit var store: Store

    /**
     * Reads and writes go straight to the injected store, so this property is only usable after
     * onAttach has injected it.
     */
    private var zenredexModel by ZenredexModelStoreDelegate()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so it holds the state filled in by the earlier screens of the
     * operative; the factory lambda runs on first access.
     */
    private val sharedViewModel: IxteFenSharedViewModelNew by activityViewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is added
     * without one.
     */
    private val appRatingViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var progressBarProvider: FlameProgressBarHolder

    /**
     * Taken from the activity's store, so every fragment of the activity ends the same operative.
     */
    private val operativeController: OperativeController by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Exposes one store entry as a nullable property, keyed by the model's class name rather than
     * by the property name.
     */
    private class ZenredexModelStoreDelegate : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? {
            // canonicalName is null for local or anonymous classes, hence the fallback; getValue
            // and setValue compute the same key, so both touch the same entry.
            val key = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            // A stored value of another type under this key would make this cast throw.
            return thisRef.store.get(key) as ZenredexModel?
        }

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ZenredexModel?
        ) {
            val key = ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name
            thisRef.store.put(key, value)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? SendMoneyInjector }
            ?: run {
                // Fails at attach time with a message on how to expose the injector, rather than
                // failing later on the first uninitialized lateinit field.
                val simpleName = SendMoneyInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Must finish before onViewCreated and before any lazy view model is touched, since all of
        // them depend on the injected fields.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logScreen("[ZUS_TRANSFER] Loaded summary screen")
        setupTopBar()
        showProgressBar()

        // flowWithLifecycle collects only while the view is at least STARTED, and the launch is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    handleAppRating(it)
                }
        }
    }

    /**
     * Back never pops the screen itself; the resulting rating event ends the operative or shows
     * the sheet.
     */
    override fun onBackPressed() {
        appRatingViewModel.checkAppRatingAvailable()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Rebuilt on each recomposition, one builder per entry of the shared summary list.
        val summaryItems = createSummaryViews()
        // The data lambda below reads this state when it is invoked, so it sees the latest amount
        // rather than the one at composition time.
        val amountState = sharedViewModel.amountFlow.collectAsStateWithLifecycle()
        IxteFenSummaryView(
            theme = theme,
            modifier = Modifier,
            summaryState = SummaryState(
                data = { requester ->
                    buildSummaryPair(summaryItems, amountState, requester)
                },
                null,
                startCollapsed = true
            ),
            onFooterItemClicked = { id ->
                onFooterItemSelected(id)
            }
        )
    }

    private fun onFooterItemSelected(id: Int) {
        // Ids that fromId maps to no handled type fall into else and do nothing.
        when (IxteFenSummaryFooterItemType.fromId(id)) {
            IxteFenSummaryFooterItemType.SEND_MONEY -> {
                Logger.logEvent("[ZUS_TRANSFER] Make another transfer button")
                navigateTo(SendMoneyNavigation.SHORTCUT_SENDMONEY)
            }

            IxteFenSummaryFooterItemType.GLOBAL_POSITION -> {
                Logger.logEvent("[ZUS_TRANSFER] Go to desktop button")
                navigateTo(CoreNavigation.GLOBAL_POSITION)
            }

            IxteFenSummaryFooterItemType.HELP_US -> {
                Logger.logEvent("[ZUS_TRANSFER] Leave feedback button")
                navigateTo(CoreNavigation.ZENREDEX)
            }

            else -> Unit
        }
    }

    private fun showProgressBar() {
        // Makes the shared progress bar gone; if the holder has no bar, nothing happens.
        progressBarProvider.progressBar?.setGone()
    }

    private fun setupTopBar() {
        topBarManager.run {
            setClosableMode()
            topBar?.run {
                setTitle("")
                setBackVisible(false)
                setInfoIconVisible()
                setupAccessibility()
                // The callback is registered against this fragment, and closing goes through the
                // same rating check as back.
                topBarManager.setCloseCallback(this@IxteFenSummaryFragmentNew) { onCloseClicked() }
            }
        }
    }

    private fun onCloseClicked() {
        Logger.logAction("[ZUS_TRANSFER] Close button")
        appRatingViewModel.checkAppRatingAvailable()
    }

    @Composable
    private fun createSummaryViews(): List<SummaryItem> =
        sharedViewModel.summaryList.map { item ->
            SummaryItemBuilder()
                .apply {
                    setContent { modifier ->
                        val accessibilityModel = AccessibilityBuilder().build()
                        FlameSummaryItem(item = item, modifier = modifier, accessibilityModel = accessibilityModel)
                    }
                }
                .build()
        }

    private fun navigateTo(internalNavigation: InternalNavigation) {
        // Every footer destination ends the operative with the same success tag string.
        operativeController.endWith(OperativeState.Ended(internalNavigation, "APP-RET-zus-transfer-SUCCESS"))
    }

    private fun openZenredex(zenredexUrlSuffix: String) {
        // Written to the store before the operative ends, so the model is already there when the
        // ZENREDEX destination is reached.
        zenredexModel = ZenredexModel(zenredexUrlSuffix)
        // Unlike navigateTo, this ends with no success tag.
        operativeController.endWith(OperativeState.Ended(CoreNavigation.ZENREDEX))
    }

    private fun buildSummaryPair(
        summaryList: List<SummaryItem>,
        amount: State<IxteFenSharedViewModelNew.UiState>,
        focusRequester: FocusRequester
    ): Pair<List<SummaryItem>, AmountModel> {
        // A null amount becomes zero, and the currency is fixed; for example, an empty amount
        // yields AmountModel(0, PLN) beside the unchanged item list.
        return summaryList to AmountModel(
            amount.value.amount ?: BigDecimal.ZERO,
            CurrencyModel.of("PLN", "PLN")
        )
    }

    /**
     * Available is the only event that leaves the operative running; the other three end it.
     */
    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            is AppRatingSharedViewModel.Event.Available -> {
                // Shown on the parent's fragment manager; the sheet's later result arrives as
                // another event on the same flow.
                AppRatingBottomSheet().showDialogSafely(parentFragmentManager)
            }

            is AppRatingSharedViewModel.Event.Unavailable -> {
                // Unavailable and Completed both end with no destination argument.
                operativeController.endWith(OperativeState.Ended())
            }

            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> {
                openZenredex(event.zenredexUrlSuffix)
            }

            is AppRatingSharedViewModel.Event.Completed -> {
                operativeController.endWith(OperativeState.Ended())
            }
        }
    }
}
