/*
 * Shows the user's standing orders in a two-tab pager, periodic first and scheduled second, and
 * gives each tab its own message list adapter. Dependencies are injected in onAttach from the
 * application's component. onViewCreated then builds the header and the pages, starts observing
 * the view model, wires the listeners and only then asks for the first fetch. Every state emitted
 * by the view model is pushed into the adapter of the tab that matches the view model's current
 * standing order type. Effects either show a generic error or open the detail dialog.
 */
package com.calnono.one.sendmoney.ui.feature.standingorder

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ui.fragment.FragmentCallback
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.calnono.one.sendmoney.ui.databinding.FragmentSendMoneyStandingOrdersBinding
import com.calnono.one.sendmoney.ui.feature.detail.standing_order.StandingOrdersDetailDialogFragment
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.messages.MessageListAdapter
import app.messages.StandingOrdersItem
import pager.ListItem
import app.resources5.LocalizedStrings
import resources.R as StringsR
import app.sendmoney.inject.SendMoneyInjector
import sendmoneyui.R
import standingorders.StandingOrderBase
import standingorders.StandingOrdersModel
import sendmoney.standingorders.adapter.StandingOrdersAdapter
import app.viewmodel2.ViewModelFactory

class SendMoneyStandingOrdersFragment : Fragment(R.layout.fragment_send_money_standing_orders) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var dependency: FragmentCallback

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var tracker: AnalyticsTracker

    private val binding by FragmentViewBindingDelegate(this, FragmentSendMoneyStandingOrdersBinding::class.java)

    /**
     * Index 0 is the periodic page and index 1 the scheduled page, as updateStandingOrders reads
     * them. The list stays empty until setupViewPager runs, so a state arriving before then would
     * fail on the index.
     */
    private var tabs: List<ListItem> = emptyList()

    /**
     * The factory is read lazily on first access, so viewModel must not be touched before onAttach
     * has injected viewModelFactory.
     */
    private val viewModel by viewModels<SendMoneyStandingOrdersViewModel> { viewModelFactory }

    companion object

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        // The lookup gives null when the application context is not a ComponentProvider or its
        // component is not a SendMoneyInjector. error then throws IllegalStateException and
        // attaching fails.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // injector is smart-cast to non-null here because error returns Nothing. This has to
        // happen before any @Inject field is read.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen view is logged and the toolbar is set up again each
        // time the fragment comes back to the foreground.
        tracker.trackScreen("envio_dinero_programadas")
        configureToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: tabs must exist before observeState can deliver lists, and the fetch
        // comes last so its states reach collectors that are already running.
        setupHeader()
        setupViewPager()
        observeState()
        setupListeners()
        viewModel.fetchStandingOrders(true)
    }

    private fun setupListeners() {
        binding.viewPager.onTabSelected({ position ->
            viewModel.selectOrderType(position)
            tracker.trackEvent(
                "envio_dinero_programadas",
                "tipo",
                mapOf(
                    "tipo_envio_programado" to viewModel.standingOrderType.toTrackerTag()
                )
            )
        })

        binding.buttonContainer.primaryButton.setOnClickListener(::onNewOrderClick)
    }

    private fun configureToolbar(): GenericToolbar? {
        toolbarManager.applyDrawerMenuMode()
        // When the manager has no toolbar this returns null and none of the settings are applied.
        return toolbarManager.getGenericToolbar()?.apply {
            clearViews()
            setTitle(localizedStrings.getString(StringsR.string.send_money_standing_orders_screen_title))
            setCloseButtonVisible()
            setInfoIconVisible(false)
            setHelpButtonVisible(false)
            setTitleIconVisible(false)
            setTitleSecondary("")
            setSearchVisible(false)
        }
    }

    private fun setupHeader() {
        binding.buttonContainer.primaryButton.text =
            localizedStrings.getString(StringsR.string.send_money_standing_order_credential_button)

        binding.viewPager.apply {
            setTabTitles(
                listOf(
                    localizedStrings.getString(StringsR.string.frequent_transfers_periodic_tab_title),
                    localizedStrings.getString(StringsR.string.frequent_transfers_scheduled_tab_title)
                )
            )
            // The pager adapter is bound here, before setupViewPager hands it the page items.
            bindAdapter(StandingOrdersAdapter())
        }
    }

    private fun setupViewPager() {
        // Each tab gets a separate adapter instance so the two lists never share data, and both
        // send clicks to onClickRecyclerItem.
        tabs = listOf(
            StandingOrdersItem(MessageListAdapter(localizedStrings, timeManager, ::onClickRecyclerItem)),
            StandingOrdersItem(MessageListAdapter(localizedStrings, timeManager, ::onClickRecyclerItem))
        )

        binding.viewPager.setItems(tabs)
    }

    fun observeState() {
        // Effects are collected for the whole view lifecycle without flowWithLifecycle, so they
        // are still handled while the fragment is stopped. State collection below is paused
        // whenever the lifecycle drops below STARTED.
        viewModel.sharedEffects
            .onEach(::handleStandingOrderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.observeState()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is SendMoneyStandingOrdersViewModel.State.Loading -> updateStandingOrders(state.standingOrdersLoadingList)
                    is SendMoneyStandingOrdersViewModel.State.Loaded -> updateStandingOrders(state.standingOrdersItemList)
                    is SendMoneyStandingOrdersViewModel.State.Empty -> updateStandingOrders(state.standingOrdersEmptyList)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateStandingOrders(list: List<StandingOrderBase>) {
        // Only the current type's tab is updated. For example, with SCHEDULED selected a Loaded
        // list goes to tabs[1], and the periodic tab keeps whatever it showed before.
        when (viewModel.standingOrderType) {
            StandingOrderType.PERIODIC -> (tabs[0] as StandingOrdersItem).getAdapter().submitList(list)
            StandingOrderType.SCHEDULED -> (tabs[1] as StandingOrdersItem).getAdapter().submitList(list)
        }
    }

    private fun handleStandingOrderEvent(event: SendMoneyStandingOrdersViewModel.Effect) {
        when (event) {
            is SendMoneyStandingOrdersViewModel.Effect.DetailError -> errorHandler.showOneGenericError(
                this,
                event.errorMessage
            )
            // Each Saved effect shows a new dialog with no arguments on the parent fragment
            // manager.
            SendMoneyStandingOrdersViewModel.Effect.Saved -> StandingOrdersDetailDialogFragment().show(
                parentFragmentManager,
                "StandingOrderDetailDialog"
            )
        }
    }

    /**
     * The unused view parameter lets this match View.OnClickListener when passed as a method
     * reference.
     */
    private fun onNewOrderClick(view: View) {
        tracker.trackEvent("envio_dinero_programadas", "nuevo")
        navigator.goTo(SendMoneyNavigation.SEND_MONEY_TRANSFER)
    }

    private fun onClickRecyclerItem(standingOrdersModel: StandingOrdersModel) {
        tracker.trackEvent("envio_dinero_programadas", "ver_detalle")
        // Here the clicked order is only stored in the view model; the detail dialog opens later,
        // from the Saved effect.
        viewModel.saveStandingOrder(standingOrdersModel)
    }

}
