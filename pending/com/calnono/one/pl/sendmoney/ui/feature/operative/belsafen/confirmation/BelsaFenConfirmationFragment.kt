/*
 * Runs the confirmation step of a charity transfer inside an operative flow. It shows summary
 * items from the activity-scoped shared view model. The confirm button asks the screen view model
 * to authorize a transfer request that the shared model builds. The screen view model replies
 * through a state flow, which only drives the loading indicator, and an event flow, which leads to
 * a scenario on the operative view, a blocking dialog or the global error handler. Injection in
 * onAttach must finish before onViewCreated, because every later step reads the injected lateinit
 * fields.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation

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
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentBelsaFenConfirmationBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenOperativeSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.confirmation.state.BelsaFenConfirmationViewEvent
import belrerio.BelsaFenConfirmationViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.tracker.CharityTracker.Confirmation
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.summary.SummaryDetailView
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.res2.DrawableIds
import app.common.view.getColorCompat
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import layout.LayoutIds
import app.resources5.LocalizedStrings
import localization.StringIds
import app.logging3.DynatraceLogger
import com.calnono.one.pl.ui.operative.OapHost
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.activity.result.ColorIds
import app.viewmodel2.ViewModelFactory

/**
 * As an OapHost, this fragment receives onOapClosed and onOapFinished, and forwards them to the
 * screen view model and to the operative view.
 */
internal class BelsaFenConfirmationFragment : OapFragment(LayoutIds.CHARITY_TRANSFER_CONFIRMATION),
    OapHost {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    private val viewModel: BelsaFenConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * The shared view model is scoped to the activity, so other fragments of the same activity see
     * the same instance; this screen only reads display items from it and builds its request
     * models from it.
     */
    private val sharedViewModel: BelsaFenOperativeSharedViewModel by activityViewModels { viewModelFactory }

    private val binding: FragmentBelsaFenConfirmationBinding by FragmentViewBindingDelegate(
        this,
        FragmentBelsaFenConfirmationBinding::class.java
    )

    /**
     * The two provider classes pass the activity's store and default factory, so this lazy
     * resolves the activity-scoped OperativeView rather than a fragment-scoped one;
     * requireActivity throws if it is first read while the fragment is detached.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        this,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this)
    )

    /**
     * Returns the host activity's ViewModelStore each time it is invoked, so it must not be
     * invoked before the fragment is attached.
     */
    class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    /**
     * Supplies the activity's default factory, which is used instead of the injected
     * viewModelFactory.
     */
    class ViewModelFactoryProvider(private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
    }

    override fun onOapClosed() {
        // The confirmation model is built from the shared view model at callback time, so it
        // reflects whatever the shared state holds at that moment.
        viewModel.onTransferConfirm(sharedViewModel.buildConfirmationModel())
    }

    override fun onOapFinished() {
        operativeView.close()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is provided by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // This runs after super.onAttach and before any lateinit field is read; if the application
        // is not a ComponentProvider whose component is a SendMoneyInjector, the throw above
        // happens first.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Because this sits in onResume, the screen view is tracked again every time the fragment
        // resumes, not only on first display.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceLogger.logMessage("[CHARITY_TRANSFER] Loaded confirmation screen")
        setupToolbar()
        setupContent()
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts when
        // it returns. Each flow gets its own coroutine, so a suspended collector on one flow
        // cannot block the other.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
    }

    /**
     * Close and Back both show the dialog with the positive-button string as their description,
     * while Dismiss uses its own message. Both error effects hand the error type to the global
     * handler and close the operative view from its callback.
     */
    private fun handleEvent(event: BelsaFenConfirmationViewEvent) {
        when (event) {
            is BelsaFenConfirmationViewEvent.ConfirmationOkEffect -> {
                operativeView.showScenario(event.scaScenarioModel)
            }

            BelsaFenConfirmationViewEvent.DismissEffect -> {
                showErrorDialog(StringIds.dismissMessage)
            }

            BelsaFenConfirmationViewEvent.CloseEffect -> {
                showErrorDialog(StringIds.positiveButtonText)
            }

            BelsaFenConfirmationViewEvent.BackEffect -> {
                showErrorDialog(StringIds.positiveButtonText)
            }

            is BelsaFenConfirmationViewEvent.ConfirmationErrorEffect -> {
                globalErrorHandler.handleError(this, event.errorType) {
                    operativeView.close()
                }
            }

            is BelsaFenConfirmationViewEvent.GenericErrorEffect -> {
                globalErrorHandler.handleError(this, event.errorType) {
                    operativeView.close()
                }
            }

            is BelsaFenConfirmationViewEvent.TransferOkEffect -> {
                operativeView.showScenario(event.scaScenarioModel)
            }
        }
    }

    private fun renderState(state: BelsaFenConfirmationViewState) {
        // Loading is the only field rendered; the summary content is filled once in setupContent
        // and is not redrawn from state.
        loadingFragmentManager.setLoading(state.loading, this)
    }

    private fun setupToolbar() {
        val toolbarManager = toolbarManager
        (toolbarManager.toolbar as GenericToolbar?)?.let { toolbar ->
            toolbar.setBackgroundColor(toolbar.getColorCompat(ColorIds.toolbarBackground))
            // The cast to GenericToolbar? skips setup only when the toolbar is null; a non-null
            // toolbar of another type throws ClassCastException.
            toolbar.setBackVisible(true)
            // Back closes the operative view right away. Close first shows a generic dialog and,
            // from its callback, ends the flow with an Abandon state.
            toolbarManager.setBackListener(this) {
                dynatraceLogger.logInfo("[CHARITY_TRANSFER] Back button")
                analytics.trackEvent(
                    tracker = Confirmation.CHARITY_CONFIRMATION.screenName,
                    event = Confirmation.Event.BACK.eventName
                )
                operativeView.close()
            }
            toolbarManager.setCloseListener(this) {
                dynatraceLogger.logInfo("[CHARITY_TRANSFER] Close button")
                analytics.trackEvent(
                    tracker = Confirmation.CHARITY_CONFIRMATION.screenName,
                    event = Confirmation.Event.EXIT.eventName
                )
                showGenericDialog(localizedStrings, { operativeView.endWith(OperativeState.Abandon()) })
            }

            toolbar.setTitle(localizedStrings.getString(StringIds.confirmationTitle))
        }
        // The progress bar is hidden even when no toolbar was set up.
        progressBarHolder.progressBar?.setGone()
    }

    private fun setupContent() = binding.run {
        // The summary is shown fully expanded and cannot be expanded further, using the no-footer
        // background.
        summary.setItems(
            items = sharedViewModel.getDisplayItems(),
            background = SummaryDetailView.ThemeBackground.NO_FOOTER
        )
        summary.setExpandScreen(false)
        summary.setCollapsed(false)

        confirmButton.isActivated = true
        // Each click sends a new authorization request. Nothing here disables the button while
        // loading, so any guard against repeat taps depends on the loading overlay.
        confirmButton.setOnClickListener { confirmTransfer(it) }
    }

    private fun confirmTransfer(view: View) {
        dynatraceLogger.logInfo("[CHARITY_TRANSFER] Confirm button")
        analytics.trackEvent(
            tracker = Confirmation.CHARITY_CONFIRMATION.screenName,
            event = Confirmation.Event.CONFIRM.eventName
        )
        // The request is built when the button is clicked, so it uses the shared view model's data
        // at that moment.
        viewModel.authorizeTransfer(sharedViewModel.buildTransferRequest())
    }

    /**
     * message is a string id looked up in localizedStrings. The dialog cannot be cancelled and has
     * no close button, so its positive button, which closes the operative view, is the only way
     * out.
     */
    private fun showErrorDialog(message: Int) {
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.dialogImage)
            setTitleText(localizedStrings.getString(StringIds.dialogTitle))
            setDescriptionText(localizedStrings.getString(message))
            setPositiveText(localizedStrings.getString(StringIds.positiveButtonText))
            setPositiveCallback { operativeView.close() }
            setCancelable(false)
            setShowCloseButton(false)
        }.showDialogSafely(parentFragmentManager)
    }

    private fun trackScreenView() {
        analytics.trackScreen(
            tracker = Confirmation.CHARITY_CONFIRMATION.screenName,
            customOptions = mapOf("stepNumber" to "2")
        )
    }

}
