/*
 * Shows and edits two daily amount limits, one for cash withdrawal and one for purchases, as a
 * screen backed by BlikLimitsSettingsViewModel. Amount edits, save clicks, back presses and dialog
 * answers are forwarded to the view model. It answers with a state flow that renderState redraws
 * and an event flow that handleEvent turns into dialogs, a success toast, error handling or
 * leaving the screen. Dependencies are injected in onAttach, so no injected field and not the view
 * model may be used before it. Each dialog is shown on childFragmentManager under a request key
 * that a listenForResult call from onViewCreated listens on, so the two keys must stay equal for
 * answers to arrive.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import app.resources10.LayoutIds
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.databinding.FragmentBlikLimitsSettingsBinding
import com.calnono.one.pl.blik.domain.tagging.settings.BlikLimitsSettingsTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.settings.limits.BlikLimitsDialogs
import com.calnono.one.pl.blik.ui.features.settings.limits.BlikLimitsInfoDialogs
import com.calnono.one.pl.blik.ui.features.settings.limits.BlikLimitsSettingsViewModel
import com.calnono.one.pl.blik.ui.features.settings.limits.BlikLimitsSettingsViewState
import com.calnono.one.pl.ui.extension.setInputEnabled
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.extension.setOnAmountChangedListener
import com.calnono.one.pl.ui.view.dialog.listenForResult
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.dialogs.GenericDialogHelper
import app.activity.result.DrawableIds
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.StringIds
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import text.toAnnotatedString
import app.viewmodel2.ViewModelFactory

/**
 * Implements BackPressHandler so the system back press goes through the view model like the
 * toolbar back action does.
 */
class BlikLimitsSettingsFragment : Fragment(LayoutIds.fragment_blik_limits_settings),
    BackPressHandler {

    @Inject
    lateinit var flowNavigator: InternalNavigator

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var actionLogger: DynatraceLogger

    /**
     * Bound to the view lifecycle through the delegate, so it is only read between onViewCreated
     * and the view's destruction, which is where all the listeners and render methods run.
     */
    private val binding: FragmentBlikLimitsSettingsBinding by FragmentViewBindingDelegate(
        this,
        FragmentBlikLimitsSettingsBinding::class.java
    )

    /**
     * Created lazily on first access; that access must come after onAttach has injected
     * viewModelFactory, or the lateinit read throws.
     */
    private val viewModel: BlikLimitsSettingsViewModel by viewModels { viewModelFactory }

    /**
     * Returns true so the back press is always consumed here; leaving or asking to discard is left
     * to the view model, whose events come back through handleEvent.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    // Lifecycle --------------------------------------------------------------------------------------

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context is the only candidate. It must implement ComponentProvider and
        // provide a BlikComponent, otherwise firstNotNullOfOrNull yields null and the error below
        // is thrown. This fails fast instead of failing later on an uninitialised lateinit field.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${BlikComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${BlikComponent::class.java.simpleName}>()`."
            )
        // Runs before onViewCreated and onResume, which both rely on the injected tracker, logger
        // and view model factory.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, not only the first, so returning from a dialog or from the
        // background logs the screen again as step 1; the success toast logs step 2.
        tracker.trackScreen(
            tag = BlikLimitsSettingsTag.Home.HOME.screenName,
            data = mapOf("stepNumber" to "1")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionLogger.logMessage(TAG_BLIK_LIMITS_SETTINGS_VIEW)

        // The toolbar and input listeners are set before state collection starts, so edits made
        // while the first state is still loading already reach the view model.
        setupToolbar()
        setupListeners()

        // flowWithLifecycle collects only while the view is at least STARTED and restarts the
        // collection after a stop and start, so renders never touch a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderState)
                .collect()
        }

        // Events use the same lifecycle-bound collection as state, so dialogs and navigation are
        // only triggered while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // Called on every view creation, including after a configuration change or return from the
        // back stack, so limits are fetched again each time the view is recreated.
        viewModel.loadLimits()

        // Listen for discard dialog results
        listenForResult(
            requestKey = DISCARD_CHANGES_DIALOG_REQUEST_KEY,
            onPositiveResult = { onDiscardConfirmed() },
            onNegativeResult = { onDiscardCancelled() },
            childFragmentManager = childFragmentManager
        )

        // Listen for decrease limits confirmation dialog results
        listenForResult(
            requestKey = DECREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY,
            onPositiveResult = { onDecreaseConfirmed() },
            onNegativeResult = { onDecreaseCancelled() },
            childFragmentManager = childFragmentManager
        )

        // Only a positive answer is handled here, which means dismissing the increase info dialog
        // any other way has no callback.
        listenForResult(
            requestKey = INCREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY,
            onPositiveResult = { onIncreaseConfirmed() },
            childFragmentManager = childFragmentManager
        )
    }

    // Navigation -------------------------------------------------------------------------------------

    private fun handleEvent(event: BlikLimitsSettingsViewModel.Event) {
        // SaveEvent opens the increase info dialog, NoChangesEvent opens the decrease
        // confirmation, ConfirmChangesEvent opens the discard dialog, and ReloadEvent shows the
        // success toast.
        when (event) {
            is BlikLimitsSettingsViewModel.Event.DismissEvent -> goBackOrCloseModule()

            is BlikLimitsSettingsViewModel.Event.SaveEvent -> showIncreaseConfirmationDialog()

            is BlikLimitsSettingsViewModel.Event.ReloadEvent -> showLimitChangedToast()

            is BlikLimitsSettingsViewModel.Event.ShowErrorEvent -> handleError(
                errorHandler = errorHandler,
                fragment = this,
                errorType = event.errorType
            ) {
                // Runs after the error handler has handled the error, so an error while loading or
                // saving leaves the screen the same way a dismiss does.
                goBackOrCloseModule()
            }

            is BlikLimitsSettingsViewModel.Event.ConfirmChangesEvent -> showDiscardDialog()

            is BlikLimitsSettingsViewModel.Event.NoChangesEvent -> showDecreaseConfirmationDialog()
        }
    }

    private fun goBackOrCloseModule() {
        // With an empty back stack this fragment is the module's first screen, so the whole module
        // is closed; otherwise the flow navigator returns to the shortcuts screen instead of
        // popping one entry.
        if (parentFragmentManager.backStackEntryCount == 0) {
            navigator.closeModule()
        } else {
            flowNavigator.backToShortcuts()
        }
    }

    // Listeners --------------------------------------------------------------------------------------

    private fun setupListeners() {
        // Every amount change is pushed to the view model right away, so the view model, not the
        // fields, holds the values that are saved.
        binding.maxAmountInput.setOnAmountChangedListener(::onCashWithdrawalChanged)
        binding.minAmountInput.setOnAmountChangedListener(::onPurchaseLimitChanged)

        binding.saveButton.setOnClickListener { saveLimits(it) }

        // Passes a log label and a callback for each field; the callbacks below ignore gaining
        // focus and track only when focus is lost.
        binding.maxAmountInput.logFocusChange(TAG_CASH_WITHDRAWAL_FIELD, ::onCashWithdrawalFocusChanged)
        binding.minAmountInput.logFocusChange(TAG_PURCHASE_LIMIT_FIELD, ::onPurchaseLimitFocusChanged)
    }

    private fun onCashWithdrawalChanged(amount: BigDecimal) {
        viewModel.updateCashLimit(amount)
    }

    private fun onPurchaseLimitChanged(amount: BigDecimal) {
        viewModel.updatePurchaseLimit(amount)
    }

    /**
     * The clicked view is not used; the view model decides from its own state what save leads to.
     */
    private fun saveLimits(view: View) {
        actionLogger.logInfo(TAG_SAVE_LIMITS)
        viewModel.save()
    }

    private fun onCashWithdrawalFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // Sent on each focus loss, so leaving the field several times tracks several events
            // even if the amount is unchanged.
            tracker.trackEvent(
                tag = BlikLimitsSettingsTag.Home.HOME.screenName,
                data = BlikLimitsSettingsTag.Home.Event.FILL_DAILY_CASH_WITHDRAWAL.eventName
            )
        }
    }

    private fun onPurchaseLimitFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            tracker.trackEvent(
                tag = BlikLimitsSettingsTag.Home.HOME.screenName,
                data = BlikLimitsSettingsTag.Home.Event.FILL_DAILY_LIMIT.eventName
            )
        }
    }

    // Dialog callbacks -------------------------------------------------------------------------------

    private fun onDiscardConfirmed() {
        tracker.trackEvent(
            tag = BlikLimitsSettingsTag.Abandon.ABANDON.screenName,
            data = BlikLimitsSettingsTag.Abandon.Event.CLICK_YES.eventName
        )
        // Only this branch of the discard dialog changes state; a negative answer is tracked and
        // the user stays on the screen with the edits intact.
        viewModel.discardChanges()
    }

    private fun onDiscardCancelled() {
        tracker.trackEvent(
            tag = BlikLimitsSettingsTag.Abandon.ABANDON.screenName,
            data = BlikLimitsSettingsTag.Abandon.Event.CLICK_NO.eventName
        )
    }

    private fun onDecreaseConfirmed() {
        actionLogger.logInfo(TAG_CHANGE_BLIK_LIMITS_CONFIRM)
        tracker.trackEvent(
            tag = BlikLimitsSettingsTag.Lower.LOWER.screenName,
            data = BlikLimitsSettingsTag.Lower.Event.CLICK_LOWER.eventName
        )
        // The decrease goes ahead only after this positive answer; on cancel only the logging and
        // tracking below run.
        viewModel.confirmDecrease()
    }

    private fun onDecreaseCancelled() {
        actionLogger.logInfo(TAG_CHANGE_BLIK_LIMITS_CANCEL)
        tracker.trackEvent(
            tag = BlikLimitsSettingsTag.Lower.LOWER.screenName,
            data = BlikLimitsSettingsTag.Lower.Event.CLICK_CANCEL.eventName
        )
    }

    /**
     * Only tracks the answer; the increase dialog result does not call into the view model.
     */
    private fun onIncreaseConfirmed() {
        tracker.trackEvent(
            tag = BlikLimitsSettingsTag.Abandon.ABANDON.screenName,
            data = BlikLimitsSettingsTag.Abandon.Event.CLICK_OK.eventName
        )
    }

    // Render -----------------------------------------------------------------------------------------

    private fun renderState(state: BlikLimitsSettingsViewState) {
        // Called for every emitted state, so each sub-render must be idempotent: the same state
        // applied twice leaves the views unchanged.
        loadingManager.setLoading(state.isLoading, this)
        renderCashWithdrawal(state)
        renderPurchaseLimit(state)
        renderSubtitle(state)
        // Users under 13 see the limits read-only: the separator and save button are hidden here
        // and both inputs are disabled in the field renders below.
        binding.separatorView.isVisible = state.isUserUnder13.not()
        binding.saveButton.apply {
            isVisible = state.isUserUnder13.not()
            // isActivated and isEnabled follow the same flag, so the button's look and its
            // clickability never disagree.
            isActivated = state.isSaveButtonActive
            isEnabled = state.isSaveButtonActive
        }
        // The content stays hidden until data is loaded, so the empty inputs are not shown while
        // the loading indicator is up.
        binding.contentLayout.isVisible = state.isDataLoaded
        // Runs independently of isDataLoaded, so these three texts can be GONE inside a visible
        // content layout when isAvailable is false.
        renderSectionVisibility(state)
    }

    private fun renderCashWithdrawal(state: BlikLimitsSettingsViewState) {
        // The currency code is shown as a suffix inside the field, so it is never part of the
        // parsed number.
        binding.maxAmountInput.setRightPlaceholder(
            rightText = state.currencyCode,
            background = AmountEditText.RightPlaceholderBackground.TRANSPARENT
        )
        binding.limitTitleText.text = resourceProvider.getFormattedString(
            StringIds.blik_limits_settings_available_cash,
            StringReplacement.forValue().withText(state.cashRemainingLimit)
        )
        // Writing only when the value differs keeps the text from being rewritten while typing,
        // which would restart the change listener and move the cursor. BigDecimal equality
        // includes scale, so 150 versus 150.00 counts as different and triggers a rewrite. A null
        // value leaves the field untouched.
        state.cashInputValue?.let { desiredValue ->
            if (desiredValue != binding.maxAmountInput.getNumber()) {
                binding.maxAmountInput.setText(desiredValue.toString())
            }
        }
        // The zero-amount error is shown or hidden on every render from the state flag, so it
        // clears as soon as the view model reports a valid amount.
        binding.maxAmountInput.showError(
            state.isCashLimitInputZeroAmountErrorVisible,
            resourceProvider.getString(StringIds.blik_limits_settings_error_zero_amount)
        )
        binding.maxAmountInput.setInputEnabled(state.isUserUnder13.not())
    }

    private fun renderPurchaseLimit(state: BlikLimitsSettingsViewState) {
        binding.minAmountInput.setRightPlaceholder(
            rightText = state.currencyCode,
            background = AmountEditText.RightPlaceholderBackground.TRANSPARENT
        )
        binding.amountLabelText.text = resourceProvider.getFormattedString(
            StringIds.blik_limits_settings_available_cash,
            StringReplacement.forValue().withText(state.shopRemainingLimit)
        )
        // Same guard as for the cash field: typing 40 yields state 40, equal to getNumber, so no
        // setText happens and the listener does not fire again.
        state.shopInputValue?.let { desiredValue ->
            if (desiredValue != binding.minAmountInput.getNumber()) {
                binding.minAmountInput.setText(desiredValue.toString())
            }
        }
        binding.minAmountInput.showError(
            state.isShopLimitInputZeroAmountErrorVisible,
            resourceProvider.getString(StringIds.blik_limits_settings_error_zero_amount)
        )
        binding.minAmountInput.setInputEnabled(state.isUserUnder13.not())
    }

    private fun renderSubtitle(state: BlikLimitsSettingsViewState) {
        binding.noteText.text = state.currentCheckLimit
    }

    private fun renderSectionVisibility(state: BlikLimitsSettingsViewState) {
        // GONE rather than INVISIBLE, so the hidden texts take no space and the layout closes up
        // around the inputs.
        val contentVisibility = if (state.isAvailable) View.VISIBLE else View.GONE

        binding.hintText.visibility = contentVisibility
        binding.footerText.visibility = contentVisibility
        binding.noteText.visibility = contentVisibility
    }

    // Toolbar ----------------------------------------------------------------------------------------

    private fun setupToolbar() {
        // Closable mode has to be applied before the toolbar is configured; toolbar may be null,
        // in which case no title or back action is set.
        toolbarManager.applyClosableMode()
        toolbarManager.toolbar?.apply {
            applyDefaultPrimaryColor()
            setHelpButtonVisible(false)
            setTitle(resourceProvider.getString(StringIds.settings_blik_limit_title))
            // The toolbar back button logs and tracks first and then follows the same view model
            // path as a system back press.
            toolbarManager.setBackAction(this@BlikLimitsSettingsFragment) {
                actionLogger.logInfo(TAG_BACK_ACTION)
                tracker.trackEvent(
                    tag = BlikLimitsSettingsTag.Home.HOME.screenName,
                    data = BlikLimitsSettingsTag.Home.Event.CLICK_BACK.eventName
                )
                viewModel.onBackPressed()
            }
        }
    }

    // Dialogs ----------------------------------------------------------------------------------------

    private fun showDecreaseConfirmationDialog() {
        // The dialog tag doubles as the result request key, so the answer reaches the decrease
        // listener registered in onViewCreated on the same childFragmentManager.
        BlikLimitsDialogs.showDialog(
            tag = DECREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY,
            from = this,
            resourceProvider = resourceProvider,
            fm = childFragmentManager
        )
    }

    private fun showDiscardDialog() {
        // Shown on childFragmentManager like the other dialogs, because listenForResult listens
        // there for this key.
        GenericDialogHelper.showGenericDialog(
            tag = DISCARD_CHANGES_DIALOG_REQUEST_KEY,
            from = this,
            resourceProvider = resourceProvider,
            fm = childFragmentManager
        )
    }

    private fun showIncreaseConfirmationDialog() {
        // The alert text is sent as a tracking parameter with the same string id the info dialog
        // shows, so the tracked message matches what the user sees.
        tracker.trackEventWithParams(
            tag = BlikLimitsSettingsTag.Abandon.ABANDON.screenName,
            data = BlikLimitsSettingsTag.Abandon.Event.ALERT.eventName,
            params = mapOf(
                "alert_message" to resourceProvider.getString(
                    StringIds.blik_limits_settings_dialog_increase_text
                ).toString()
            )
        )
        // Uses the increase request key, whose listener only handles the positive answer.
        BlikLimitsInfoDialogs.showInfoDialog(
            tag = INCREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY,
            from = this,
            resourceProvider = resourceProvider,
            fm = childFragmentManager
        )
    }

    // Other ------------------------------------------------------------------------------------------

    private fun showLimitChangedToast() {
        actionLogger.logMessage(TAG_SUCCESS_TOAST_VIEW)
        tracker.trackScreen(
            tag = BlikLimitsSettingsTag.ThankYou.THANK_YOU.screenName,
            data = mapOf("stepNumber" to "2")
        )

        // Insets padding for the toast
        val toastModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()

        // The spoken description reuses the visible success message, and merged descendants make
        // the toast read as one element rather than icon and text separately.
        val toastAccessibility = ToastAccessibilityBuilder().apply {
            toastContentDescription(
                resourceProvider.getString(StringIds.blik_limits_settings_success_message).toString()
            )
            closeIconContentDescription(
                resourceProvider.getString(StringIds.generic_toast_close_n_content_description).toString()
            )
            shouldMergeDescendants(true)
        }.build()

        val toastData = ToastDataBuilder().apply {
            toastIcon(
                ToastIconBuilder().apply {
                    icon(FlameImage.Resource(DrawableIds.ic_valid_gradient_24))
                }.build()
            )
            label(
                resourceProvider.getString(StringIds.blik_limits_settings_success_message)
                    .toAnnotatedString()
            )
            // The data builder is kept unbuilt here and built inside the show call below, unlike
            // the accessibility builder, which is built at once.
            toastPosition(FlameToastViewPosition.Top)
        }

        // The interaction builder is built with no options set, and the fragment is passed so the
        // toast is attached to this screen.
        FlameToastManager.show(
            fragment = this,
            accessibility = toastAccessibility,
            data = toastData.build(),
            modifier = toastModifier,
            interaction = ToastInteractionBuilder().build()
        )
    }

    // Companion --------------------------------------------------------------------------------------

    companion object {
        /**
         * Fixed labels for the action logger; the prefix groups all messages of this screen.
         */
        private const val TAG_BLIK_LIMITS_SETTINGS_VIEW = "[BLIK_LIMITS_SETTINGS] Loaded BLIK limits screen"
        private const val TAG_CASH_WITHDRAWAL_FIELD = "[BLIK_LIMITS_SETTINGS] Cash withdrawal limit field"
        private const val TAG_PURCHASE_LIMIT_FIELD = "[BLIK_LIMITS_SETTINGS] Purchase limit field"
        private const val TAG_SAVE_LIMITS = "[BLIK_LIMITS_SETTINGS] Save limits button"
        private const val TAG_BACK_ACTION = "[BLIK_LIMITS_SETTINGS] Back button"
        private const val TAG_SUCCESS_TOAST_VIEW = "[BLIK_LIMITS_SETTINGS] Loaded BLIK limits changed toast"
        private const val TAG_CHANGE_BLIK_LIMITS_CONFIRM = "[BLIK_LIMITS_SETTINGS] Confirm limit change button"
        private const val TAG_CHANGE_BLIK_LIMITS_CANCEL = "[BLIK_LIMITS_SETTINGS] Cancel limit change button"

        /**
         * Each key is used both as the dialog tag when showing and as the request key when
         * listening, so changing one side alone stops that dialog's answers from arriving.
         */
        private const val DISCARD_CHANGES_DIALOG_REQUEST_KEY = "DISCARD_CHANGES_DIALOG_REQUEST_KEY"
        private const val DECREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY =
            "DECREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY"
        private const val INCREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY =
            "INCREASE_LIMITS_CONFIRMATION_DIALOG_REQUEST_KEY"
    }
}
