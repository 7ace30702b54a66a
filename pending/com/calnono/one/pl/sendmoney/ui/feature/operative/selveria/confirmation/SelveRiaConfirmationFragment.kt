/*
 * Shows the confirmation step of a tax transfer flow: it renders a summary built from the transfer
 * model of the activity-shared view model, and hands the confirm click to a fragment-scoped
 * confirmation view model. That view model's state drives the loading overlay. Its events become
 * actions on the activity-scoped OperativeView controller, the global error handler or a message
 * dialog. Dependencies are injected in onAttach, before any later callback reads the lateinit
 * fields. When onOapClosed is called, the transfer is executed with a freshly built model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaConfirmationBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.state.SelveRiaConfirmationEvent
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.state.SelveRiaConfirmationViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ConfirmationDetailAdapter
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.ConfirmationDetailsMapper
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.summary.SummaryDetailView
import component.ComponentProvider
import dialogs.showGenericDialog
import app.res2.DrawableIds
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import layouts.LayoutIds
import app.logging3.DynatraceLogger
import com.calnono.one.pl.ui.operative.OapHost
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import strings.StringIds
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone
import app.common.view.showDialogSafely

class SelveRiaConfirmationFragment : OapFragment(LayoutIds.selveRiaConfirmation), OapHost {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var progressHolder: CustomProgressBarHolder

    @Inject
    lateinit var summaryBuilder: ConfirmationDetailsMapper

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Scoped to the activity, so this instance and its transfer data are shared with other
     * fragments hosted by the same activity.
     */
    private val viewModel by activityViewModels<SelveRiaViewModel> { viewModelFactory }
    /**
     * Scoped to this fragment, so confirmation state lives only as long as the fragment.
     */
    private val confirmationViewModel by viewModels<SelveRiaConfirmationViewModel> { viewModelFactory }
    /**
     * Resolved from the activity's ViewModelStore and default factory, so every fragment in the
     * activity drives the same flow controller.
     */
    private val controller: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    private val binding by FragmentViewBindingDelegate(this, FragmentSelveRiaConfirmationBinding::class.java)

    // region lifecycleEvents

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; if its component is not a SendMoneyInjector,
        // error() throws IllegalStateException and attach fails.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before onViewCreated and onResume, which read the injected lateinit fields and
        // would otherwise throw UninitializedPropertyAccessException.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the background or a dialog records the screen
        // again.
        analytics.trackScreen(
            SelveRiaTag.Confirmation.CONFIRMATION.screenName,
            mapOf("stepNumber" to SelveRiaDimensions.SelveRiaSteps.CONFIRMATION.step)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TAX_TRANSFER] Loaded confirmation screen")

        setupToolbar()

        // A null model leaves the summary empty and the confirm button without a click listener.
        viewModel.buildTransferModel()?.let { selveRiaModel ->
            renderSummary(selveRiaModel)
        }

        with(confirmationViewModel) {
            // Collection is bound to the view lifecycle, so it stops when the view is destroyed
            // and starts again for a recreated view.
            state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        }

        with(confirmationViewModel) {
            events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        }
    }

    // endregion

    // region view

    private fun renderState(state: SelveRiaConfirmationViewState) {
        // The loading overlay follows each emitted state, showing or hiding as state.loading
        // changes.
        loadingManager.setLoading(state.loading, fragmentManager = this)
    }

    private fun handleEvent(event: SelveRiaConfirmationEvent) {
        // Finish and Retry differ only in the message shown; both dialogs lead back through the
        // controller when dismissed.
        when (event) {
            is SelveRiaConfirmationEvent.ConfirmationPass -> controller.showScenario(event.scaScenarioModel)
            is SelveRiaConfirmationEvent.ShowGenericError -> errorHandler.handleError(actionType = this, errorType = event.errorType) { controller.goBack() }
            SelveRiaConfirmationEvent.Finish -> showMessageDialog(StringIds.PL_SEND_MONEY_TAX_TEXT_FINISH_SUCCESS)
            SelveRiaConfirmationEvent.Retry -> showMessageDialog(StringIds.PL_SEND_MONEY_TAX_TEXT_FINISH_ERROR)
            SelveRiaConfirmationEvent.Close -> controller.next()
            is SelveRiaConfirmationEvent.Back -> controller.goBack()
        }
    }

    // endregion

    // region configuration

    private fun setupToolbar() {
        // If there is no toolbar, the back and close actions and the title are all left unset.
        toolbarManager.toolbar?.apply {
            applyColors()
            setBackVisible(true)
            toolbarManager.setBackAction(this@SelveRiaConfirmationFragment) {
                logger.logInfo("[TAX_TRANSFER] Back button")
                analytics.trackEvent(
                    SelveRiaTag.Confirmation.CONFIRMATION.screenName,
                    SelveRiaTag.Confirmation.Event.CLICK_BACK.eventName
                )
                controller.goBack()
            }
            toolbarManager.setCloseAction(this@SelveRiaConfirmationFragment) {
                logger.logInfo("[TAX_TRANSFER] Close button")
                analytics.trackEvent(
                    SelveRiaTag.Confirmation.CONFIRMATION.screenName,
                    SelveRiaTag.Confirmation.Event.CLICK_EXIT.eventName
                )
                // Abandon is submitted only from the dialog's callback, so closing first asks the
                // user to confirm.
                this@SelveRiaConfirmationFragment.showGenericDialog(stringProvider) {
                    controller.submitEvent(OperativeState.Abandon())
                }
            }
            setTitle(stringProvider.getString(StringIds.PL_SEND_MONEY_TAX_CONFIRMATION_TITLE))
        }
        // The step progress bar is hidden on this screen.
        progressHolder.progressBar?.setGone()
    }


    // endregion

    // region handlers

    private fun renderSummary(selveRiaModel: SelveRiaModel) {
        with(binding) {
            summary.apply {
                // The adapter delegate is set before setItems so the items are bound with the
                // confirmation detail adapter.
                setAdapterDelegate(ConfirmationDetailAdapter())
                setItems(
                    model = summaryBuilder.buildDetails(selveRiaModel),
                    backgroundStyle = SummaryDetailView.ThemeBackground.NO_FOOTER
                )
                // The summary is shown fully expanded rather than collapsed or in expanded-screen
                // mode.
                setExpandScreen(false)
                setCollapsed(false)
                confirmButton.isActivated = true
                confirmButton.setOnClickListener {
                    logger.logInfo("[TAX_TRANSFER] Confirm button")
                    analytics.trackEvent(
                        SelveRiaTag.Confirmation.CONFIRMATION.screenName,
                        SelveRiaTag.Confirmation.Event.CLICK_CONFIRM.eventName
                    )
                    // Passes the model captured when the summary was rendered; it is not rebuilt
                    // on click.
                    confirmationViewModel.onTransferConfirmClicked(selveRiaModel)
                }
            }
        }
    }

    /**
     * Builds a blocking one-button dialog for the final transfer outcome.
     */
    private fun showMessageDialog(@StringRes messageRes: Int) {
        val dialog = GenericDialogFragment().apply {
            setImageRes(DrawableIds.drawableSmallR)
            setTitleText(stringProvider.getString(StringIds.dialog_title))
            setDescriptionText(stringProvider.getString(messageRes))
            setPositiveText(stringProvider.getString(StringIds.ok_button_alt))
            // The OK button navigates back whether the message reports success or error.
            setPositiveCallback { controller.goBack() }
            // Not cancelable and without a close button, so the OK button is the only way to
            // dismiss the dialog.
            isCancelable = false
            setShowCloseButton(false)
        }
        // Shown on the parent fragment manager through showDialogSafely rather than by calling
        // show directly.
        dialog.showDialogSafely(parentFragmentManager)
    }

    /**
     * Yields null both when buildTransferModel returns null and when it throws
     * IllegalArgumentException; other exceptions still propagate.
     */
    private fun getSelveRiaModel() = try {
        viewModel.buildTransferModel()
    } catch (e: IllegalArgumentException) {
        null
    }

    /**
     * Executes the transfer only when a model can be built; if not, the call is silently ignored.
     */
    override fun onOapClosed() {
        getSelveRiaModel()?.let { selveRiaModel ->
            confirmationViewModel.executeTransfer(selveRiaModel)
        }
    }

    // endregion
}
