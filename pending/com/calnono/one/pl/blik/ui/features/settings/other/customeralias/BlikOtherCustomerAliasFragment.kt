/*
 * Shows a screen for editing a customer label and connects it to BlikOtherCustomerAliasViewModel.
 * In onAttach the fragment injects itself from the application's BlikComponent. onViewCreated then
 * sets up the button, toolbar and listeners, starts observing state and events, and passes the
 * view model the label from the arguments. Each text edit goes to the view model, and each state
 * it emits is drawn back into the input, the confirm button, the loader and the validation error.
 * One-off events from the view model drive navigation, toasts, the abandon dialog and error
 * handling, while analytics and the logger record user actions along the way.
 */
package com.calnono.one.pl.blik.ui.features.settings.other.customeralias

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics2.AnalyticsTracker
import app.ui.lifecycle.BackPressHandler
import app.blik.injection.BlikComponent
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentBlikOtherCustomerAliasBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikOtherSettingsTag.Abandon
import com.calnono.one.pl.blik.domain.tagging.settings.BlikOtherSettingsTag.ChangeLabel
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.settings.other.BlikOtherSettingsToasts
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState.CORRECT
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState.EMPTY_VALUE
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState.FORBIDDEN_CHARACTERS
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState.PENDING
import com.calnono.one.pl.blik.ui.features.settings.other.customeralias.BlikOtherCustomerAliasViewState.LabelValidationState.TOO_LONG_VALUE
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.extension.setOnStringChangedListener
import com.calnono.one.pl.ui.view.tooltip.TooltipDialogs
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.generic.GenericEditText
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import component.ComponentProvider
import javax.inject.Inject
import app.resources10.LayoutIds
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import app.resources5.LocalizedStrings
import strings.StringIds
import app.viewmodel2.ViewModelFactory
import app.common.view.setDefaultThrottledClickListener

internal class BlikOtherCustomerAliasFragment : Fragment(LayoutIds.fragmentBlikOtherCustomerAlias), BackPressHandler {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var internalNavigator: InternalNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var toasts: BlikOtherSettingsToasts

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentBlikOtherCustomerAliasBinding::class.java)
    /**
     * The view model is created lazily on first access and kept for the fragment's lifetime, so
     * viewModelFactory must already be injected by then; onAttach does that before any view
     * callback runs.
     */
    private val viewModel by viewModels<BlikOtherCustomerAliasViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the BLIK component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: run {
                // If the application is not a ComponentProvider, or its component is not a
                // BlikComponent, error throws IllegalStateException and attaching the fragment
                // fails.
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection has to finish here, because every @Inject field and the lazy view model are
        // read from onViewCreated onwards.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning from the background or from a dialog records the
        // screen again.
        analyticsTracker.trackScreen(tagScreen = ChangeLabel.CHANGE_LABEL.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage(MSG_LOADED_SCREEN)

        // The listeners and the toolbar are wired before state observation starts, so the first
        // rendered state already has working controls.
        setupConfirmButton()
        setupToolbar()
        setupListeners()

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed; the
        // latest state is delivered again when a new view is created.
        viewModel.state.observe(viewLifecycleOwner) { renderState(state = it) }

        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // This runs on each view creation, including after recreation. The label is null when
        // there are no arguments or the key is absent.
        viewModel.setCustomerLabel(customerLabel = arguments?.getString(EXTRA_CUSTOMER_LABEL))
    }

    /**
     * Returning true tells the host that the back press is consumed; what happens next depends on
     * the events the view model emits.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onBackClick()

        return true
    }

    private fun handleEvent(event: BlikOtherCustomerAliasEvent) {
        // A ShowError event goes to the global error handler. Its specific action shows the bold
        // toast and leaves the screen, while dismissing the error only leaves the screen.
        when (event) {
            BlikOtherCustomerAliasEvent.Idle -> goBackToOtherSettings()
            BlikOtherCustomerAliasEvent.Loading -> onLabelChangedSuccess()
            BlikOtherCustomerAliasEvent.Success -> showAbandonDialog()
            is BlikOtherCustomerAliasEvent.ShowError -> globalErrorHandler.handleError(
                hostFragment = this,
                domainErrorType = event.errorType,
                specificAction = { showErrorSnackbarAndNavigateBack() },
                onDismiss = { goBackToOtherSettings() })
        }
    }

    private fun goBackToOtherSettings() {
        internalNavigator.popBackStack()
    }

    private fun showErrorSnackbarAndNavigateBack() {
        // The toast is anchored to the parent fragment when there is one, so it stays visible
        // after this fragment is popped.
        toasts.showBoldMessageToast(viewContext = parentFragment ?: this)

        goBackToOtherSettings()
    }

    private fun renderState(state: BlikOtherCustomerAliasViewState) {
        // The shared loader is shown or hidden on every render, following the state's loading
        // flag.
        setLoading(loadingFragmentManager, isLoading = state.loading, this)

        with(binding) {
            // Text is only written when it differs from the state. Otherwise the user's own
            // typing, echoed back through the state, would rewrite the field and fire the change
            // listener again.
            if (aliasInput.text.toString() != state.customerLabel) {
                aliasInput.text = state.customerLabel
            }

            // Whether the button is enabled depends only on the state; the click listener in
            // setupConfirmButton stays attached either way.
            confirmButton.isEnabled = state.saveButtonEnabled

            renderLabelValidation(labelValidationState = state.labelValidationState)
        }
    }

    private fun renderLabelValidation(labelValidationState: LabelValidationState) {
        val aliasInput = binding.aliasInput

        when (labelValidationState) {
            EMPTY_VALUE -> showLabelError(aliasInput, StringIds.errorEmptyLabel)
            TOO_LONG_VALUE -> showLabelError(
                aliasInput = aliasInput,
                errorRes = StringIds.errorTooLongLabel
            )
            FORBIDDEN_CHARACTERS -> showLabelError(
                aliasInput = aliasInput,
                errorRes = StringIds.errorForbiddenCharacters
            )
            // PENDING and CORRECT both hide the error. A value that has not been validated yet
            // therefore shows no message, the same as a valid one.
            PENDING, CORRECT -> aliasInput.showError(visible = false)
        }
    }

    /**
     * The error text is resolved through localizedStrings each time, so the resource id is the
     * only thing held per case.
     */
    private fun showLabelError(aliasInput: GenericEditText, errorRes: Int) {
        aliasInput.showError(
            visible = true,
            message = localizedStrings.getString(errorRes)
        )
    }

    private fun onLabelChangedSuccess() {
        logger.logMessage(MSG_LOADED_SUCCESS_TOAST)

        toasts.showLabelToast(viewContext = parentFragment ?: this)

        goBackToOtherSettings()
    }

    private fun showCustomerLabelTooltip(view: View) {
        // The tooltip is anchored to the tapped view and shown through the parent's fragment
        // manager under TAG_TOOLTIP_DIALOG.
        TooltipDialogs.createTooltip(
            anchor = view,
            title = localizedStrings.getString(StringIds.tooltipTitle),
            message = localizedStrings.getString(StringIds.tooltipMessage),
            false
        ).show(parentFragmentManager, TAG_TOOLTIP_DIALOG)
    }

    private fun showAbandonDialog() {
        // The abandon screen is tracked together with the resolved alert text, so the analytics
        // record matches what the dialog shows.
        analyticsTracker.trackScreen(
            tagScreen = Abandon.ABANDON.screenName,
            dataMap = mapOf(
                "alert_message" to localizedStrings.getString(StringIds.abandonAlertMessage).toString()
            )
        )

        // Confirming records CLICK_YES and leaves the screen. Declining records CLICK_NO and keeps
        // the user on the screen with their edits.
        showGenericDialog(
            localizedStrings = localizedStrings,
            positiveAction = {
                analyticsTracker.trackEvent(
                    tagScreen = Abandon.ABANDON.screenName,
                    tagEvent = Abandon.Event.CLICK_YES.eventName
                )
                goBackToOtherSettings()
            },
            negativeAction = {
                analyticsTracker.trackEvent(
                    tagScreen = Abandon.ABANDON.screenName,
                    tagEvent = Abandon.Event.CLICK_NO.eventName
                )
            }
        )
    }

    private fun setupToolbar() {
        (toolbarManager.toolbar as GenericToolbar?)?.run {
            applyColors()
            setTitle(localizedStrings.getString(StringIds.toolbarTitle))

            // Close and back both log, track an event and hand off to the view model; any
            // navigation then comes back as an event.
            toolbarManager.setCloseAction(viewContext = this@BlikOtherCustomerAliasFragment) {
                logger.logInfo(MSG_CLOSE_SCREEN)
                analyticsTracker.trackEvent(
                    tagScreen = ChangeLabel.CHANGE_LABEL.screenName,
                    tagEvent = ChangeLabel.Event.CLICK_CLOSE.eventName
                )

                viewModel.onCloseClick()
            }

            toolbarManager.setBackAction(viewContext = this@BlikOtherCustomerAliasFragment) {
                logger.logInfo(MSG_BACK_SCREEN)
                analyticsTracker.trackEvent(
                    tagScreen = ChangeLabel.CHANGE_LABEL.screenName,
                    tagEvent = ChangeLabel.Event.CLICK_BACK.eventName
                )

                viewModel.onBackClick()
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            // The throttled listener keeps rapid taps from opening several tooltips, and the
            // tapped image is passed on as the tooltip anchor.
            clearImage.setDefaultThrottledClickListener {
                logger.logInfo(MSG_BLIK_ID_INFO)

                showCustomerLabelTooltip(view = it)
            }

            // Each filtered text change is forwarded to the view model, which validates the label
            // and emits a new state.
            aliasInput.setOnStringChangedListener { filteredValue ->
                viewModel.onLabelChanged(newLabel = filteredValue)
            }

            // FILL_LABEL is tracked every time the field loses focus, not only when its text has
            // changed.
            aliasInput.logFocusChange(TAG_BLIK_ID_FIELD) { hasFocus ->
                if (!hasFocus) {
                    analyticsTracker.trackEvent(
                        tagScreen = ChangeLabel.CHANGE_LABEL.screenName,
                        tagEvent = ChangeLabel.Event.FILL_LABEL.eventName
                    )
                }
            }
        }
    }

    private fun setupConfirmButton() {
        with(binding.confirmButton) {
            // isActivated is set once here, while isEnabled is left to renderState.
            isActivated = true
            setOnClickListener {
                logger.logInfo(MSG_SAVE_BUTTON)

                viewModel.onSaveClick()
            }
        }
    }

    companion object {
        /**
         * The same key is written by createArguments and read in onViewCreated.
         */
        private const val EXTRA_CUSTOMER_LABEL = "EXTRA_CUSTOMER_LABEL"
        private const val MSG_LOADED_SCREEN = "[BLIK_OTHER_SETTINGS] Loaded change BLIK ID screen"
        private const val MSG_LOADED_SUCCESS_TOAST = "[BLIK_OTHER_SETTINGS] Loaded BLIK ID changed toast"
        private const val MSG_CLOSE_SCREEN = "[BLIK_OTHER_SETTINGS] Close button"
        private const val MSG_BACK_SCREEN = "[BLIK_OTHER_SETTINGS] Back button"
        private const val MSG_BLIK_ID_INFO = "[BLIK_OTHER_SETTINGS] BLIK ID info button"
        private const val MSG_SAVE_BUTTON = "[BLIK_OTHER_SETTINGS] SAve button"
        private const val TAG_BLIK_ID_FIELD = "[BLIK_OTHER_SETTINGS] BLIK ID field"
        private const val TAG_TOOLTIP_DIALOG = "customer_label_tooltip"

        /**
         * A null label is stored as a null entry, which onViewCreated reads back as null.
         */
        fun createArguments(customerLabel: String?) = Bundle().apply {
            putString(EXTRA_CUSTOMER_LABEL, customerLabel)
        }
    }
}
