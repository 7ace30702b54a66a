/*
 * Runs the BLIK login reminder step of an operative flow. It shows a Compose view with the
 * transaction's remaining seconds, then ends or extends the flow based on user clicks or
 * view-model events. Dependencies are injected in onAttach from the application's component, so
 * injected fields and both view models can be used only after that call. onCreate passes the
 * activity-shared transaction to the screen's own view model, whose state drives the loading
 * overlay and countdown. Login ends the flow toward BLIK_CODE, while cancel, back, close events
 * and error handling end it as cancelled; a timeout event appends a cancellation step and
 * advances.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.loginreminder

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel
import com.calnono.one.pl.blik.ui.features.operative.blik.transaction.cancellation.BlikCancellationFragment
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import app.resources5.LocalizedStrings
import localization.R
import app.stepper.Step
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone
import app.logging3.Logger2 as Logger
import analytics2.AnalyticsTracker
import app.blik.injection.BlikComponent
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject

class BlikLoginReminderFragment : ComposeFragment(), Step {

    /**
     * Scoped to the activity's ViewModelStore, so every step hosted by the same activity talks to
     * one controller; all navigation out of this screen goes through it.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Fragment-scoped, so it lives only as long as this step; the factory is read lazily on first
     * access, which must come after injection in onAttach.
     */
    private val loginReminderViewModel: BlikLoginReminderViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, which lets the transaction picked up by earlier steps reach this one.
     */
    private val blikSharedViewModel: BlikSharedViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the Blik component exposed by the application context
        var component: BlikComponent? = null
        // The sequence holds only the application context, so the loop runs once; the component is
        // found only if the application is a ComponentProvider whose component is a BlikComponent.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            component = (candidate as? ComponentProvider)?.component as? BlikComponent
            if (component != null) break
        }
        // Failing here surfaces a missing binding at attach time instead of as an uninitialized
        // lateinit access later.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the shared view model holds no transaction, initTransaction is skipped and the
        // screen keeps its initial state.
        blikSharedViewModel.getTransaction()?.let(loginReminderViewModel::initTransaction)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so coming back from the background reports the screen again.
        analyticsTracker.trackScreen(
            "/blik/code/transaction_code_confirmation_login",
            mapOf(
                "stepNumber" to "2",
                "page_name" to "BLIK payment - transaction code confirmation login"
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[BLIK_PENDING] Loaded pending transaction screen")

        setupToolbar()
        // Bound to the view lifecycle, so events stop being handled once the view is destroyed and
        // resume with a recreated view.
        loginReminderViewModel.events.collectInLifeCycle(
            lifecycleOwner = viewLifecycleOwner,
            collector = ::handleEvent
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by loginReminderViewModel.state.collectAsStateWithLifecycle()
        // Keyed on isLoading, so the overlay is shown or hidden once per change rather than on
        // every recomposition.
        LaunchedEffect(state.isLoading) {
            if (state.isLoading) {
                loadingManager.showFlameLoading(this@BlikLoginReminderFragment)
            } else {
                loadingManager.hideLoading(this@BlikLoginReminderFragment)
            }
        }

        // With no content yet, the countdown shows 0 seconds.
        BlikLoginReminderView(
            remainingTime = state.content?.secondsToExpire ?: 0L,
            onLogInClicked = ::onLoginClicked,
            onCancelClicked = ::onCancelClicked
        )
    }

    //region Click Listeners
    private fun onCancelClicked() {
        Logger.logInfo("[BLIK_PENDING] Cancel button")
        analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation_login", "click_cancel")
        dalvoniaController.endWith(OperativeState.Cancelled())
    }

    private fun onLoginClicked() {
        Logger.logInfo("[BLIK_PENDING] Login button")
        analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation_login", "click_login")
        // Unlike cancel, this ends the flow as Ended with the BLIK_CODE destination instead of
        // Cancelled.
        dalvoniaController.endWith(OperativeState.Ended(BlikNavigation.BLIK_CODE))
    }

    private fun onBackPressed() {
        Logger.logInfo("[BLIK_PENDING] Back button")
        // Same outcome as the cancel button, but tracked as click_close, and the event is sent
        // after the flow is ended.
        dalvoniaController.endWith(OperativeState.Cancelled())
        analyticsTracker.trackEvent("/blik/code/transaction_code_confirmation_login", "click_close")
    }
    //endregion

    //region EventHandling
    private fun handleEvent(event: BlikLoginReminderEvent) {
        when (event) {
            is BlikLoginReminderEvent.NavigateToTimeout -> openCancellation()
            is BlikLoginReminderEvent.CloseModule -> closeModule()
            is BlikLoginReminderEvent.Error -> errorHandler.handleError(this, event.type) {
                closeModule()
            }
        }
    }
    //endregion

    //region Navigation Utils
    private fun closeModule() {
        dalvoniaController.endWith(OperativeState.Cancelled())
    }

    private fun openCancellation() {
        // The cancellation step is appended before next() runs, so it is already part of the flow
        // when the controller advances.
        dalvoniaController.addSteps(
            listOf(
                StepImpl(
                    BlikCancellationFragment::class.java,
                    BlikCancellationFragment.createArguments(
                        R.string.cancellation_operation_type,
                        null,
                        null,
                        true
                    ),
                    null,
                    true,
                    true
                )
            )
        )
        dalvoniaController.next()
    }
    //endregion

    //region UI
    private fun setupToolbar() {
        with(toolbarManager) {
            applyNoActionMode()
            getToolbar()?.apply {
                applyColors()
                title = resourceManager.getString(R.string.login_reminder_toolbar_title)
                backButtonContentDescription = resourceManager.getString(R.string.back_button_content_description)
                isBackVisible = true
                // The toolbar back arrow is routed to onBackPressed, which ends the flow as
                // cancelled.
                setBackAction(this@BlikLoginReminderFragment, ::onBackPressed)
                this.setupGenericToolbar()
            }
        }
        // The shared progress bar is hidden while this step is on screen.
        progressBarProvider.progressBar?.setGone()
    }
    //endregion
}
