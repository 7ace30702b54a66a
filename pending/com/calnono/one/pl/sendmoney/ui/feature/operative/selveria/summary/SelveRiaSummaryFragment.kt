/*
 * Shows the closing summary of a transfer operative: it renders the transfer details held by the
 * activity-scoped SelveRiaViewModel, offers three option buttons and decides how the operative
 * ends. Button clicks call SelveRiaSummaryViewModel, whose eventFlow comes back to handleEvent,
 * which reloads navigation or ends the operative through the OperativeView controller. Back press
 * and the close button both go through AppRatingSharedViewModel, whose events reach
 * handleAppRating, which either shows the rating sheet or ends the operative. The ZENREDEX exit
 * writes a ZenredexModel into the injected Store before ending. Injection in onAttach must finish
 * before the lazy view models and controller are first read.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions.SelveRiaSteps
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag.ThankYou
import com.calnono.one.pl.sendmoney.ui.R
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaSummaryBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ConfirmationDetailAdapter
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ConfirmationDetailsMapper
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.summary.state.SelveRiaSummaryGoTo
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import com.calnono.one.presentation.view.summary.SummaryDetailView
import component.ComponentProvider
import events.SelveRiaSummaryEvent
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.activity.result.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.BackPressListener
import listitems2.OperativeSummaryButtonsItem
import app.logging3.DynatraceLogger
import app.zenredex.ZenredexModel
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.StringIds
import app.store.Store
import app.store.StoreHolder
import app.viewmodel2.ViewModelFactory

/**
 * StoreHolder supplies the store that ZenredexModelDelegate reads and writes, so this fragment
 * itself is the thisRef of that delegate.
 */
class SelveRiaSummaryFragment : Fragment(R.layout.fragment_tax_transfer_summary), BackPressHandler,
    BackPressListener, StoreHolder {

    /**
     * Holds no value of its own: each read and write goes to the injected store, so it must not be
     * touched before onAttach has run the injection.
     */
    private var zenredexModel: ZenredexModel? by ZenredexModelDelegate()
    private val binding: FragmentSelveRiaSummaryBinding by FragmentViewBindingDelegate(
        this,
        FragmentSelveRiaSummaryBinding::class.java
    )
    /**
     * Activity-scoped, so it outlives this fragment; the summary takes both the transfer model and
     * customerType from it.
     */
    private val selveRiaViewModel: SelveRiaViewModel by activityViewModels { viewModelFactory }
    private val summaryViewModel: SelveRiaSummaryViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the parent fragment rather than to this one; requireParentFragment throws if this
     * fragment is not nested.
     */
    private val appRatingViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }
    /**
     * Built lazily from the activity's ViewModelStore and its default factory through the
     * companion providers, so the controller is activity-scoped and not created through
     * viewModelFactory.
     */
    private val controller: OperativeView by createViewModelLazy(
        defaultViewProducer = ViewModelStoreProvider(this),
        defaultFactoryProducer = ViewModelFactoryProvider(this)
    )

    /**
     * All lateinit fields below are set by injector.inject in onAttach; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var stringResources: LocalizedStrings

    /**
     * The viewModels and activityViewModels lambdas read this factory only on first access of each
     * view model, which happens after onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var selveRiaMapper: ConfirmationDetailsMapper

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var analyticsLogger: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the send money injector exposed by the application's component provider
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            ?: error(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // Runs after super.onAttach and before onViewCreated, which is what lets onViewCreated use
        // the injected logger, tracker and view models.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume, so the screen is tracked again each time the fragment resumes, not
        // only on first display.
        tracker.trackScreen(ThankYou.THANK_YOU.screenName, mapOf("stepNumber" to SelveRiaSteps.THANK_YOU.step))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.logMessage("[TAX_TRANSFER] Loaded summary screen")

        setupToolbar()
        // buildTransferModel may return null; then the detail view is left unfilled while the
        // buttons are still set up.
        selveRiaViewModel.buildTransferModel()?.let(::renderSummary)
        setupButtons()

        // Collection runs only while the view lifecycle is at least STARTED and is cancelled with
        // the view's scope when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            summaryViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // A separate coroutine, so rating events are handled independently of summary events.
        viewLifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleAppRating)
                .collect()
        }
    }

    /**
     * System back does not end the operative directly. It asks for the rating state, and the
     * operative ends only once handleAppRating receives Completed, Unavailable or
     * CompleteWithZenredex.
     */
    override fun onBackPress() {
        appRatingViewModel.checkAppRatingAvailable()
    }

    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            // Available only shows the sheet; the operative stays open until a later Completed,
            // Unavailable or CompleteWithZenredex event.
            AppRatingSharedViewModel.Event.Available -> showDialogSafely(
                dialog = AppRatingBottomSheet(),
                fragmentManager = parentFragmentManager
            )

            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> {
                openZenredex(event.zenredexUrlSuffix)
            }

            AppRatingSharedViewModel.Event.Completed,
            AppRatingSharedViewModel.Event.Unavailable -> {
                // Ends with no destination, unlike the Back event, which ends with TAX_TRANSFER.
                controller.endWith(OperativeState.Ended())
            }
        }
    }

    private fun handleEvent(event: SelveRiaSummaryEvent) {
        when (event) {
            SelveRiaSummaryEvent.Empty -> {
                // Empty does not end the operative through the controller; it asks the navigator
                // to reload with RELOAD_AND_BACK and GLOBAL_POSITION.
                navigator.reload(
                    dorsaVikType = DorsaVikType.RELOAD_AND_BACK,
                    dorsaVikParam = CoreNavigation.GLOBAL_POSITION
                )
            }

            is SelveRiaSummaryEvent.NavigateToZenredex -> {
                openZenredex(event.zenredexType.value)
            }

            SelveRiaSummaryEvent.Back -> {
                // Reached from the GO_TO_GLOBAL_POSITION button through summaryViewModel.onBack.
                controller.endWith(OperativeState.Ended(PolandSendMoneyNavigation.TAX_TRANSFER))
            }
        }
    }

    /**
     * The model must be stored before ending the operative, because the ZENREDEX destination is
     * reached only through endWith and finds the suffix in the store.
     */
    private fun openZenredex(zenredexUrlSuffix: String) {
        // Assignment goes through ZenredexModelDelegate, so the model lands in the store under
        // ZenredexModel's class name.
        zenredexModel = ZenredexModel(zenredexUrlSuffix)
        controller.endWith(OperativeState.Ended(CoreNavigation.ZENREDEX))
    }

    private fun setupToolbar() = with(toolbarManager) {
        // When the toolbar is null nothing in this block runs, but the progress bar below is still
        // hidden.
        toolbarManager.toolbar?.apply {
            applyColors()
            setBackVisible(false)
            // Close takes the same route as system back: onCloseClick ends in
            // checkAppRatingAvailable, after logging and tracking.
            toolbarManager.setOnBackClick(this@SelveRiaSummaryFragment) { onCloseClick() }
            setTitle(stringResources.getString(StringIds.summaryTitle))
        }
        progressBarProvider.progressBar?.setGone()
    }

    private fun onCloseClick() {
        analyticsLogger.logInfo("[TAX_TRANSFER] Close button")
        tracker.trackEvent(ThankYou.THANK_YOU.screenName, ThankYou.Event.CLICK_EXIT.eventName)
        appRatingViewModel.checkAppRatingAvailable()
    }

    /**
     * Does nothing unless buildTransferModel returned a model.
     */
    private fun renderSummary(selveRiaModel: SelveRiaModel) = with(binding.summaryDetailView) {
        setAdapterDelegate(ConfirmationDetailAdapter())
        setItems(selveRiaMapper.buildDetails(selveRiaModel, false), SummaryDetailView.ThemeBackground.TORN)
        // The list starts collapsed with 3 passed as the count of items to show;
        // setExpandScreen(true) is applied first.
        setQuantityOfShowItemsList(3)
        setExpandScreen(true)
        setCollapsed(true)
    }

    private fun setupButtons() = binding.operativeSummaryButtons.apply {
        setListTitle(stringResources.getString(StringIds.summaryOptionsTitle))
        // The adapter reports only a position, which SelveRiaSummaryGoTo.fromPosition maps to an
        // action, so this list order and that mapping must stay aligned.
        setItems(
            items = listOf(
                OperativeSummaryButtonsItem(
                    optionIcon = DrawableIds.iconAnotherTransfer,
                    title = stringResources.getString(StringIds.anotherTransfer)
                ),
                OperativeSummaryButtonsItem(
                    optionIcon = DrawableIds.iconGlobalPosition,
                    title = stringResources.getString(StringIds.goToGlobalPosition)
                ),
                OperativeSummaryButtonsItem(
                    optionIcon = DrawableIds.iconFeedback,
                    title = stringResources.getString(StringIds.leaveFeedback)
                )
            ),
            listener = object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                override fun onItemClick(position: Int) {
                    when (SelveRiaSummaryGoTo.fromPosition(position)) {
                        SelveRiaSummaryGoTo.ANOTHER_TRANSACTION -> {
                            analyticsLogger.logInfo("[TAX_TRANSFER] Make another transfer button")
                            tracker.trackEvent(
                                ThankYou.THANK_YOU.screenName,
                                ThankYou.Event.CLICK_OTHER_TRANSFER.eventName
                            )
                            // The another-transfer button calls onScreenLoaded; what it emits is
                            // decided in the view model and reaches handleEvent.
                            summaryViewModel.onScreenLoaded()
                        }

                        SelveRiaSummaryGoTo.GO_TO_GLOBAL_POSITION -> {
                            analyticsLogger.logInfo("[TAX_TRANSFER] Go to desktop button")
                            tracker.trackEvent(
                                ThankYou.THANK_YOU.screenName,
                                ThankYou.Event.CLICK_DASHBOARD.eventName
                            )
                            summaryViewModel.onBack()
                        }

                        SelveRiaSummaryGoTo.GO_TO_ZENREDEX -> {
                            analyticsLogger.logInfo("[TAX_TRANSFER] Leave feedback button")
                            tracker.trackEvent(
                                ThankYou.THANK_YOU.screenName,
                                ThankYou.Event.CLICK_OPINION.eventName
                            )
                            // If customerType is null, the click is tracked and logged but no
                            // navigation happens.
                            selveRiaViewModel.customerType?.let(summaryViewModel::navigateToZenredexSuccess)
                        }

                        // Positions that fromPosition does not map are ignored.
                        null -> Unit
                    }
                }
            }
        )
    }

    // Keeps the zenredex model in the shared operative store, keyed by its class name
    private class ZenredexModelDelegate : ReadWriteProperty<StoreHolder, ZenredexModel?> {

        /**
         * Uses canonicalName, falling back to name when it is null; get and set build the key the
         * same way, so reads find what writes stored.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): ZenredexModel? =
            thisRef.store[ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name]

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: ZenredexModel?) {
            thisRef.store.put(ZenredexModel::class.java.canonicalName ?: ZenredexModel::class.java.name, value)
        }
    }

    companion object {

        private class ViewModelStoreProvider(
            private val fragment: Fragment
        ) : Function0<ViewModelStore> {
            override fun invoke(): ViewModelStore {
                // Called when the controller is first accessed; requireActivity throws if the
                // fragment is not attached at that moment.
                return fragment.requireActivity().viewModelStore
            }
        }

        private class ViewModelFactoryProvider(
            private val fragment: Fragment
        ) : Function0<ViewModelProvider.Factory> {
            override fun invoke(): ViewModelProvider.Factory {
                // Uses the activity's default factory, not the injected viewModelFactory.
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
