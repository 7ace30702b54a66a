/*
 * Shows a login reminder screen as one step of an operative flow. The Compose UI renders a
 * countdown from the view model's state, and each button, plus the toolbar back action, logs,
 * tracks a click under the same analytics screen id and ends the operative, either as cancelled or
 * as ended toward the Blik code screen. Injection in onAttach must come before onCreate, which
 * hands the transaction argument to the view model. It must also come before onViewCreated, which
 * sets up the toolbar and starts collecting one-shot events. A TransactionCancel event appends a
 * cancellation step to the operative controller and moves to it.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.injection.BlikComponent
import app.activity.result.ColorIds
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.fragmentViewModel
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder.BlikLoginReminderView
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.cancellation.BlikV2CancellationFragment
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging3.Logger2
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.stepper.Step
import app.stepper.StepImpl
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat
import app.common.view.setGone

class BlikV2LoginReminderFragment : ComposeFragment(), Step {
    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate is lazy, so the lambda reads the lateinit viewModelFactory only on first
     * access; touching viewModel before onAttach has injected would throw.
     */
    private val viewModel: BlikV2LoginReminderViewModel by viewModels { viewModelFactory }

    private val dalvoniaController: OperativeView by fragmentViewModel()

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection pauses while the lifecycle is below STARTED, and each new state triggers
        // recomposition.
        val uiState = viewModel.state.collectAsStateWithLifecycle().value
        BlikLoginReminderView(
            seconds = uiState.content?.secondsToExpire ?: 0L,
            onLoginClicked = ::onLoginClicked,
            onCancelClicked = ::onCancelClicked
        )
    }

    private fun onBackButtonClicked() {
        Logger2.logInfo("[BLIK_PENDING] Back button")
        // This has the same outcome as the cancel button, but it is tracked as "click_close", and
        // the event is sent after the operative is ended rather than before.
        dalvoniaController.endOperative(OperativeState.Cancelled())
        analyticsTracker.trackEvent(
            "/blik/code/transaction_code_confirmation_login",
            "click_close"
        )
    }

    private fun onLoginClicked() {
        Logger2.logInfo("[BLIK_PENDING] Login button")
        analyticsTracker.trackEvent(
            "/blik/code/transaction_code_confirmation_login",
            "click_login"
        )
        // Unlike the back and cancel paths, this ends the flow as Ended and carries BLIK_CODE as
        // the navigation target.
        dalvoniaController.endOperative(
            OperativeState.Ended(BlikNavigation.BLIK_CODE)
        )
    }

    private fun onCancelClicked() {
        Logger2.logInfo("[BLIK_PENDING] Cancel button")
        analyticsTracker.trackEvent(
            "/blik/code/transaction_code_confirmation_login",
            "click_cancel"
        )
        dalvoniaController.endOperative(OperativeState.Cancelled())
    }

    private fun navigateToCancellation() {
        val bundle = BlikV2CancellationFragment.createArguments(
            ResourceIds2.cancellationTitle,
            null,
            null,
            true
        )

        // The step must be added before next() is called, so that next() advances onto the
        // cancellation screen rather than past it.
        dalvoniaController.addSteps(
            listOf(
                StepImpl(
                    BlikV2CancellationFragment::class.java,
                    bundle,
                    null,
                    true,
                    true
                )
            )
        )
        dalvoniaController.next()
    }

    private fun handleEvent(event: BlikV2LoginReminderEvent) {
        when (event) {
            // TransactionCancel is the only event handled, and it leads to the cancellation step.
            BlikV2LoginReminderEvent.TransactionCancel -> navigateToCancellation()
        }
    }

    private fun setupToolbar() {
        toolbarManager.applyNoActionMode()
        // If the manager has no toolbar, this whole block is skipped, but the progress bar is
        // still hidden.
        toolbarManager.toolbar?.apply {
            setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
            title = resourceManager.getString(ResourceIds2.loginReminderTitle)
            backButtonContentDescription = resourceManager.getString(ResourceIds2.backButtonDescription)
            isBackVisible = true

            // The back action is registered with this fragment as owner and routes to
            // onBackButtonClicked, so it cancels the operative.
            toolbarManager.setBackAction(this@BlikV2LoginReminderFragment) {
                onBackButtonClicked()
            }
            this.setupGenericToolbar()
        }
        progressBarHolder.progressBar?.setGone()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<BlikComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                // Reached when the application context is not a ComponentProvider or its component
                // is not a BlikComponent; without injection every lateinit field would stay unset.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This fills all @Inject fields, and it must run before viewModel or any manager is used.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and above the typed overload is used; on older versions the untyped call
            // plus a safe cast gives null for a missing or mismatched value.
            val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("EXTRA_TRANSACTION", BlikBtsTransactionModel::class.java)
            } else {
                it.getSerializable("EXTRA_TRANSACTION") as? BlikBtsTransactionModel
            }
            // Without arguments or a transaction, initTransaction is never called.
            transaction?.let { viewModel.initTransaction(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is tracked on every resume, including returns from other screens, always as step
        // "2".
        analyticsTracker.trackScreen(
            screenId = "/blik/code/transaction_code_confirmation_login",
            data = mapOf(
                "stepNumber" to "2",
                "page_name" to "BLIK payment - transaction code confirmation login"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[BLIK_PENDING] Loaded pending transaction screen")
        setupToolbar()

        // Events are collected only while the view is at least STARTED and stop when the view is
        // destroyed, so they are never handled without a live view.
        viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
