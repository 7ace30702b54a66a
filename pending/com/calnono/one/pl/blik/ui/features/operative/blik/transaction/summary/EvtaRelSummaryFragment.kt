/*
 * Shows the last step of a BLIK payment or alias-registration operative as a Compose screen.
 * onAttach injects the fields from the application's BlikComponent. onViewCreated then sets up the
 * toolbar, subscribes to the screen view model's events and asks it to load the transaction held
 * by the activity-scoped shared view model. UI draws only once uiState holds a non-null value, and
 * each action ends the operative through the activity-scoped controller with a navigation target.
 * The feedback action first writes a ZenredexModel into the injected store, keyed by class name,
 * and only then ends the flow.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.summary

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import backhandler.BackHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import app.zenredex.ZenredexModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.sessionmanager.ui.SessionManager
import component.ComponentProvider
import app.common.view.setGone
import app.format.SharedInstance
import app.blik.injection.BlikComponent
import javax.inject.Inject
import app.logging3.Logger2
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Implements StoreHolder so that ZenredexModelDelegate can reach the injected store through
 * thisRef.
 */
class EvtaRelSummaryFragment :
    ComposeFragment(),
    Step,
    BackHandler,
    StoreHolder {
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stepBar: CustomProgressBarHolder

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Must be injected before zenredexModel is read or written, because the delegate reads this
     * field on every access.
     */
    @Inject
    override lateinit var store: Store

    /**
     * Returns the inherited answer unchanged; the press itself is forwarded to the view model in
     * onBackPressed.
     */
    override fun isBackHandled(): Boolean = super.isBackHandled()

    /**
     * Has no backing field: each read and write goes to the shared store, so the value is not held
     * by this fragment instance.
     */
    private var zenredexModel by ZenredexModelDelegate()

    /**
     * Built from the activity's ViewModelStore and default factory, so the controller is scoped to
     * the activity rather than to this fragment.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Recomputed on every read; a recurring transaction gives the alias registration title, and
     * anything else, including a null transaction, gives the generic payment title.
     */
    private val titleResId: Int
        get() =
            if (sharedViewModel.transaction is BlikRecurringTransactionModel) {
                ResourceIds.alias_register_title
            } else {
                ResourceIds.general_payment
            }

    private val sharedViewModel: BlikSharedViewModel by activityViewModels { viewModelFactory }

    private val viewModel: EvtaRelSummaryViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // Nothing is composed while uiState is null.
        state?.let {
            EvtaRelSummaryView(
                state = it,
                onRegisterAliasClicked = ::onRegisterAliasClicked,
                onCloseClicked = viewModel::onCloseClicked,
                onLeaveFeedbackClicked = ::onLeaveFeedbackClicked,
                onRecurringPaymentsClicked = {
                    operativeController.endWith(OperativeState.Ended(BlikNavigation.BLIK_RECURRING_PAYMENTS))
                },
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched; if it is not a ComponentProvider exposing a
        // BlikComponent, error throws IllegalStateException instead of leaving the lateinit fields
        // unset.
        val component =
            sequenceOf<Context>(requireContext().applicationContext)
                .mapNotNull { (it as? ComponentProvider)?.component }
                .filterIsInstance<BlikComponent>()
                .firstOrNull()
                ?: run {
                    val simpleName = BlikComponent::class.java.simpleName
                    error(
                        "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                            "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                    )
                }
        // Must run before any injected field is used; the view model delegates read
        // viewModelFactory lazily, on first access in onViewCreated or UI.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen records the screen view again.
        trackScreenView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[BLIK_SUMMARY] Loaded summary screen")
        setupToolbar()
        // Tied to the view lifecycle, so events are handled only while the view exists.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        sharedViewModel.run {
            SharedInstance.let {
                val transaction = transaction
                // customerCategory is what gets passed on as customerCurrency.
                val currency = customerCategory

                // If either value is null, loadTransaction is not called and uiState keeps its
                // current value.
                if (transaction != null && currency != null) {
                    viewModel.loadTransaction(
                        transaction = transaction,
                        isFromNonAuth = isFromNonAuth,
                        customerCurrency = currency,
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // Same path as the toolbar close button.
        viewModel.onBackPressed()
    }

    private fun onRegisterAliasClicked() {
        // The trusted entity changes only the log line; the analytics event and the end target are
        // the same either way.
        if (sharedViewModel.transaction?.trustedEntity == BlikTransactionModel.TrustedEntity.SHOP) {
            Logger2.logInfo("[BLIK_SUMMARY] Save store button")
        } else {
            Logger2.logInfo("[BLIK_SUMMARY] Save browser button")
        }
        analytics.trackEvent(
            "/blik/code/transaction_success",
            "click_save_store",
        )
        operativeController.endWith(OperativeState.Ended(BlikNavigation.BLIK_REGISTER_ALIAS))
    }

    private fun setupToolbar() {
        toolbarManager.run {
            applyClosableMode()
            // With no toolbar, only closable mode is applied and the step bar is still hidden.
            toolbar?.let {
                it.applyColors()
                it.title = stringProvider.getString(titleResId)
                it.isBackVisible = false
                it.configureInfoIcon()
                setCloseCallback(
                    this@EvtaRelSummaryFragment,
                ) {
                    Logger2.logInfo("[BLIK_SUMMARY] Close button")
                    viewModel.onBackPressed()
                }

                it.setupGenericToolbar()
            }
        }
        stepBar.progressBar?.setGone()
    }

    private fun trackScreenView() {
        analytics.trackScreen(
            "/blik/code/transaction_success",
            mapOf(
                "stepNumber" to "3",
                "page_name" to "BLIK payment - transaction success",
            ),
        )
    }

    private fun onLeaveFeedbackClicked() {
        // Stored before endWith so the model is already in the store when the operative ends;
        // zenredexType is read at click time.
        zenredexModel = ZenredexModel(sharedViewModel.zenredexType.value)
        operativeController.endWith(OperativeState.Ended(CoreNavigation.ZENREDEX))
    }

    private fun handleEvent(event: EvtaRelSummaryEvent) {
        when (event) {
            EvtaRelSummaryEvent.Logout -> {
                Logger2.logInfo("[BLIK_SUMMARY] Log out button")
                analytics.trackEvent(
                    "/blik/code/transaction_success",
                    "click_logout",
                )
                // A logout ends the session instead of ending the operative with a destination.
                sessionManager.logoutOrDefault()
            }

            EvtaRelSummaryEvent.Ok -> {
                Logger2.logInfo("[BLIK_SUMMARY] OK button")
                analytics.trackEvent(
                    "/blik/code/transaction_success",
                    "click_close",
                )
                // Flows started without authentication return to login, and authenticated ones
                // return to the global position.
                if (sharedViewModel.isFromNonAuth) {
                    operativeController.endWith(OperativeState.Ended(CoreNavigation.LOGIN))
                } else {
                    operativeController.endWith(OperativeState.Ended(CoreNavigation.GLOBAL_POSITION))
                }
            }
        }
    }

    /**
     * The key is the canonical class name, or the binary name when there is none, so every
     * instance of this delegate shares one slot in the store. getValue casts with as
     * ZenredexModel?, so any other non-null type stored under that key throws ClassCastException.
     */
    private class ZenredexModelDelegate : ReadWriteProperty<StoreHolder, ZenredexModel?> {
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): ZenredexModel? =
            thisRef.store.get(ZenredexModel::class.java.run { canonicalName ?: name })
                as ZenredexModel?

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: ZenredexModel?,
        ) {
            // Writing null still calls put under the same key.
            thisRef.store.put(
                ZenredexModel::class.java.run { canonicalName ?: name },
                value,
            )
        }
    }
}
