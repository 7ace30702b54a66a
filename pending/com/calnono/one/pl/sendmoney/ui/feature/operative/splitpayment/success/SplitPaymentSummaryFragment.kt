/*
 * Shows the closing summary screen of a split-payment operative flow. onAttach injects the fields,
 * and then onViewCreated logs the load, sets up the toolbar, fills the summary detail from the
 * activity-scoped shared view model, and builds three action buttons. Button taps go to the
 * fragment-scoped view model. Its event flow is collected for the view's lifetime, and handleEvent
 * turns each event into ending the operative, a navigation reload, or a call to the global error
 * handler. Back press and the toolbar close action both end the operative with no destination.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import app.zenredex.ZenredexModel
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSplitPaymentSuccessBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex.SplitPaymentZenredexType
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.success.state.SplitPaymentSuccessViewEvent
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.OperativeSummaryButtons
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import component.ComponentProvider
import app.activity.result.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import layouts.layout
import app.ui.lifecycle.BackPressHandler
import listitems2.OperativeSummaryButtonsItem
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.ProgressBarHolder
import app.resources5.LocalizedStrings
import resources.StringIds
import screen.OperativeScreen
import app.store.Store
import app.store.StoreHolder
import app.common.view.setGone
import app.viewmodel2.ViewModelFactory

internal class SplitPaymentSummaryFragment :
    Fragment(layout.fragment_split_payment_success),
    BackPressHandler,
    OperativeScreen,
    StoreHolder {

    companion object

    /**
     * Scoped to this fragment. The factory lambda runs only on first access, so viewModelFactory
     * must already be injected by then, which onAttach ensures.
     */
    private val viewModel: SplitPaymentSuccessViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Scoped to the activity, so fragments of the same activity asking for this type get the same
     * instance. The summary items are built from its state.
     */
    private val sharedViewModel: SplitPaymentSharedViewModel by activityViewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Resolved against the activity's view model store and default factory rather than the
     * fragment's, so end() here acts on the controller held by the activity.
     */
    private val operativeController: OperativeView by operativeViewModels(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    @Inject
    override lateinit var store: Store

    private val binding by FragmentViewBindingDelegate(this, FragmentSplitPaymentSuccessBinding::class.java)

    /**
     * Written only in the Network event branch, just before the reload toward the ZENREDEX
     * destination.
     */
    private var zenredexModel by viewModelProperty<ZenredexModel?>()

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarProvider: ProgressBarHolder

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var summaryMapper: SplitPaymentSuccessItemsFactory

    @Inject
    lateinit var analytics: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application context.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
        // The sequence holds only the application context. If that context is not a
        // ComponentProvider, or its component is not a SendMoneyInjector, the result is null and
        // error() throws IllegalStateException, so attach fails.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
            )
        }
        // error() never returns, so injector is smart-cast to non-null here. Injection must finish
        // before onViewCreated reads any of the lateinit fields.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.logMessage("[SPLIT_PAYMENT] Loaded summary screen")
        setupToolbar()
        setupSummaryDetail()
        setupSummaryButtons()
        // Collected against viewLifecycleOwner rather than the fragment, so events are handled
        // only while a view exists.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    override fun onBackPressed() {
        // Ends with a default Ended state and no navigation target, the same as the close action.
        operativeController.end(OperativeState.Ended())
    }

    private fun setupToolbar() =
        with(toolbarManager) {
            // If there is no toolbar, its setup is skipped, but the progress bar is still hidden
            // below.
            toolbar?.let {
                it.applyColors()
                it.setBackVisible(false)
                // The closure is registered against this fragment, so closing routes through
                // onCloseClicked and its analytics log.
                setCloseAction(this@SplitPaymentSummaryFragment) {
                    onCloseClicked()
                }
                it.setTitle(resourceProvider.getString(StringIds.splitPaymentSummaryTitle))
            }
            progressBarProvider.getProgressBar()?.setGone()
        }

    private fun onCloseClicked() {
        analytics.logInfo("[SPLIT_PAYMENT] Close button")
        operativeController.end(OperativeState.Ended())
    }

    private fun setupSummaryDetail() {
        with(binding.summary) {
            setItems(
                summaryMapper.buildItems(sharedViewModel),
                SummaryDetailView.ThemeBackground.TORN,
            )
            // The view starts collapsed and expanded-screen is enabled. The item count is fixed at
            // three regardless of how many items buildItems returns.
            setQuantityOfShowItemsList(3)
            setExpandScreen(true)
            isCollapsed = true
        }
    }

    private fun setupSummaryButtons(): OperativeSummaryButtons {
        with(binding.buttons) {
            setListTitle(resourceProvider.getString(StringIds.summaryButtonsTitle))
            setItems(
                listOf(
                    OperativeSummaryButtonsItem(
                        DrawableIds.iconTransfer,
                        resourceProvider.getString(StringIds.makeAnotherTransfer),
                    ),
                    OperativeSummaryButtonsItem(
                        DrawableIds.iconDesktop,
                        resourceProvider.getString(StringIds.goToDesktop),
                    ),
                    OperativeSummaryButtonsItem(
                        DrawableIds.iconFeedback,
                        resourceProvider.getString(StringIds.leaveFeedback),
                    ),
                ),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    override fun onItemClick(position: Int) {
                        // Dispatch goes purely by list index, so reordering the items above
                        // changes which view-model method each button calls. An index outside 0 to
                        // 2 does nothing.
                        when (position) {
                            0 -> {
                                analytics.logInfo("[SPLIT_PAYMENT] Make another transfer button")
                                viewModel.onAcceptClicked()
                            }
                            1 -> {
                                analytics.logInfo("[SPLIT_PAYMENT] Go to desktop button")
                                viewModel.onRetryClicked()
                            }
                            2 -> {
                                analytics.logInfo("[SPLIT_PAYMENT] Leave feedback button")
                                viewModel.onCancelClicked()
                            }
                        }
                    }
                },
            )
            return this
        }
    }

    /**
     * Used as an expression, so the when must cover every event type. A new event subtype will not
     * compile until it is handled here.
     */
    private fun handleEvent(it: SplitPaymentSuccessViewEvent) = when (it) {
        // Ends the operative and asks for navigation to the split-payment entry rather than a
        // plain end.
        SplitPaymentSuccessViewEvent.Session -> {
            operativeController.end(OperativeState.Ended(navigateTo = PolandSendMoneyNavigation.SPLIT_PAYMENT))
        }
        SplitPaymentSuccessViewEvent.Network -> {
            // Set before the reload call so the feedback model is in place when the ZENREDEX
            // destination is requested.
            zenredexModel = ZenredexModel(
                SplitPaymentZenredexType.ZENREDEX_URL_SP_TRANSFER_SUCCESS.value,
            )
            // Reloads with RELOAD_AND_BACK toward ZENREDEX. By this point the model field above
            // already holds the split-payment transfer-success type value.
            navigator.reload(
                DorsaVikType.RELOAD_AND_BACK,
                destination = CoreNavigation.ZENREDEX,
            )
        }
        is SplitPaymentSuccessViewEvent.GlobalError -> errorHandler.handleError(this, it.errorType)
        // Same reload mode as the Network branch but toward GLOBAL_POSITION, and no feedback model
        // is set.
        SplitPaymentSuccessViewEvent.Generic -> navigator.reload(
            DorsaVikType.RELOAD_AND_BACK,
            destination = CoreNavigation.GLOBAL_POSITION,
        )
    }
}
