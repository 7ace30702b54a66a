/*
 * Runs the form step of a transfer to a phone number, where the user picks an account and a
 * recipient, types name, phone, amount and title, then continues. Each field's text listener
 * passes input to CyveRenFormViewModel. Its state flow comes back to render the fields, show
 * validation errors and push a CyveRenUiModel into the activity-scoped CyveRenSharedViewModel. Its
 * one-shot events drive navigation, dialogs and error handling. Dependencies are injected in
 * onAttach, so nothing may use them earlier. The steps move through OperativeView, which every
 * step shares through the activity's view model store.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form

import analytics2.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.blik.injection.BlikComponent
import app.resources10.LayoutIds
import app.resources10.StringIds
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.databinding.FragmentCyveRenFormBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenSharedViewModel
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts.BlikBankAccountsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.contacts.BlikContactsFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state.CyveRenFormViewEvent
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state.CyveRenFormViewState
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state.CyveRenFormViewState.AmountValidationState
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.form.state.CyveRenFormViewState.PhoneNumberValidationState
import com.calnono.one.pl.ui.extension.setupGenericToolbarAccessibility
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.input.generic.GenericEditText
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import app.res2.DrawableIds
import dynatrace.handleFocusChange
import app.logging3.screenLogger
import component.ComponentProvider
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.intent.IntentNavigator
import operativedialog.showCloseOperativeDialog
import operative.flow.OperativeState
import permission.PermissionChecker
import ui.phone.format.calculateCursorPosition
import progressbar.holder.CustomProgressBarHolder
import app.stepper.Step
import ui.inputfield.TextInputView
import app.text2.SimpleTextWatcher
import app.blik.transfer2.CyveRenUiModel
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.viewmodel2.ViewModelFactory

/**
 * Form fragment for the phone transfer. It owns no form data itself: the view model holds the
 * truth and the fragment mirrors it in renderState.
 */
internal class CyveRenFormFragment : Fragment(LayoutIds.fragmentCyveRenForm),
    ApiComponent {

    /**
     * View binding tied to the fragment's view. It is only valid between onViewCreated and the
     * view's destruction, which is why every collector below uses viewLifecycleOwner.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentCyveRenFormBinding::class.java)

    /**
     * Screen logger that records loads, button presses, focus changes and validation errors under
     * the screen's tag.
     */
    private val dynatraceScreenLogger by screenLogger()

    /**
     * Fragment-scoped view model. The factory lambda only runs on first access, which comes after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel: CyveRenFormViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped view model that carries the chosen account, contact, title and transfer data
     * between the steps of the flow.
     */
    private val sharedViewModel: CyveRenSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Controls the multi-step flow. It is built from the activity's store and default factory, so
     * this fragment and the other step fragments get the same instance.
     */
    private val operativeView: OperativeView by createViewModelLazy(this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. The result payload is ignored: on return from the opened
     * screen it only re-checks READ_CONTACTS and passes true to onContactsClick when the
     * permission is still missing.
     */
    private val contactsPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            val granted = permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)
            viewModel.onContactsClick(granted.not())
        }

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: IntentNavigator

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    /**
     * Finds the component through the application context, which must implement ComponentProvider
     * and return a BlikComponent. A non-provider maps to null, so either case ends in the
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is BlikComponent } as? BlikComponent
            ?: throw IllegalStateException(
                "Unable to find bindings for " + BlikComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    BlikComponent::class.java.simpleName + ">()`."
            )
        // Must run before any injected field or the view model factory is touched; onViewCreated
        // and onStart rely on it.
        component.inject(this)
        dynatraceScreenLogger.logScreenLoaded("[BLIK_TRANSFER_TO_PHONE] Loaded BLIK phone transfer screen")
    }

    override fun onResume() {
        super.onResume()
        // Clears the screen logger on each resume, then records a screen view, so the analytics
        // view is sent again whenever the user returns to this step.
        dynatraceScreenLogger.clear()
        trackScreenView()
    }

    override fun onStart() {
        super.onStart()
        // Hints are reapplied on every start. Autofill hints are only set from Android P upward,
        // and only on the name and phone fields.
        binding.nameInput.hintMessage = stringProvider.getString(ResourceIds.recipientNameHint)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.nameInput.setAutofillHints("name")
        }

        binding.phoneInput.hintMessage = stringProvider.getString(ResourceIds.phoneNumberHint)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.phoneInput.setAutofillHints("phone")
        }

        binding.messageInput.hintMessage = stringProvider.getString(ResourceIds.transferTitleHint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar and views are configured before the collectors start, so the first state
        // emission finds listeners and fields in place.
        setupToolbar()
        setupViews()

        // Mapping to one validation field plus distinctUntilChanged means the error is shown,
        // logged and announced once per change, not on every emission. For example, typing a third
        // digit while still TOO_SHORT_NUMBER triggers nothing new.
        viewModel.state
            .map(CyveRenFormViewState::phoneNumberValidationState)
            .distinctUntilChanged()
            .collectInLifeCycle(viewLifecycleOwner, ::updatePhoneNumberValidationError)

        viewModel.state
            .map(CyveRenFormViewState::amountValidationState)
            .distinctUntilChanged()
            .collectInLifeCycle(viewLifecycleOwner, ::updateAmountValidationError)

        // Every full state is rendered and also pushed to the shared view model, so the shared
        // transfer data always follows the latest form state.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner) {
            renderState(it)
            submitTransfer(it)
        }

        // One-shot events for navigation, dialogs and errors. They are kept apart from state so
        // they are not replayed as part of rendering.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // When a contact is already chosen in the shared view model, for example after coming back
        // from the contacts step, the form is seeded with the selected account, that contact and
        // the shared title. Without a contact nothing is seeded.
        sharedViewModel.selectedContact?.let {
            viewModel.updateBankAccountData(
                sharedViewModel.selectedAccount.name,
                sharedViewModel.selectedAccount.number,
                sharedViewModel.selectedAccount.availableBalance,
                it,
                sharedViewModel.transferTitle
            )
        }
    }

    /**
     * The toolbar is only configured when the manager returns one; a null toolbar skips title,
     * accessibility and click handlers. The back and close handlers are registered on the manager
     * itself, with this fragment passed in.
     */
    private fun setupToolbar() {
        with(toolbarManager) {
            initToolbar()
            getToolbar()?.run {
                setDefaultConfiguration()
                this@with.setOnCloseClickListener(this@CyveRenFormFragment) { onCloseClick() }
                setTitle(stringProvider.getString(ResourceIds.toolbarTitle))
                setBackButtonContentDescription(stringProvider.getString(ResourceIds.backButtonDescription))
                this@with.setOnBackClickListener(this@CyveRenFormFragment) { onBackClick() }
                setupGenericToolbarAccessibility(this)
            }
        }
        // Hide the progress bar
        progressBarHolder.progressBar?.setGone()
    }

    /**
     * Back steps the shared operative flow one step back, without a confirmation dialog.
     */
    private fun onBackClick() {
        dynatraceScreenLogger.logEvent("[BLIK_TRANSFER_TO_PHONE] Back button")
        operativeView.goBack()
    }

    /**
     * Close asks for confirmation first. Yes logs the exit, tracks it and finishes the flow as
     * Cancelled; No only tracks the choice and keeps the user on the form.
     */
    private fun onCloseClick() {
        dynatraceScreenLogger.logEvent("[BLIK_TRANSFER_TO_PHONE] Close button")
        showCloseOperativeDialog(
            stringProvider,
            {
                dynatraceScreenLogger.logOperativeExit("BLIK TRANSFER TO PHONE")
                analyticsTracker.trackEvent(
                    BlikPhoneTrackerTag.Abandon.BLIK_ABANDON.screenName,
                    BlikPhoneTrackerTag.Abandon.Event.YES.eventName
                )
                operativeView.finish(OperativeState.Cancelled())
            },
            {
                analyticsTracker.trackEvent(
                    BlikPhoneTrackerTag.Abandon.BLIK_ABANDON.screenName,
                    BlikPhoneTrackerTag.Abandon.Event.NO.eventName
                )
            }
        )
    }

    /**
     * The whole form layout acts as the recipient picker, with a throttled click so repeated taps
     * do not open it twice. The continue button starts activated but disabled until a rendered
     * state sets isContinueEnabled.
     */
    private fun setupViews() {
        with(binding.bankAccountBinding) {
            changeBankAccountButton.setOnClickListener { onChangeAccountClick() }
            balanceText.setAccessibilityInfo(Button::class.java.name)
        }
        binding.formLayout.setDefaultThrottledClickListener { onSelectRecipientClick() }
        binding.titleText.setAccessibilityInfo(Button::class.java.name)
        setupRecipientField()
        setupPhoneField()
        setupAmountField()
        setupTitleField()

        binding.continueButton.isActivated = true
        binding.continueButton.isEnabled = false
        binding.continueButton.setOnClickListener { onDoneClick() }
    }

    private fun onChangeAccountClick() {
        dynatraceScreenLogger.logEvent("[BLIK_TRANSFER_TO_PHONE] Change account button")
        viewModel.onBankAccountChangeClick()
    }

    /**
     * Passes true to the view model when READ_CONTACTS is not granted and false when it is, the
     * same rule the launcher callback uses after returning.
     */
    private fun onSelectRecipientClick() {
        dynatraceScreenLogger.logEvent("[BLIK_TRANSFER_TO_PHONE] Select recipient button")
        val shouldShowPermission =
            permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)
        viewModel.onContactsClick(shouldShowPermission.not())
    }

    /**
     * Tracks READY before asking the view model to confirm. The outcome arrives later as an event,
     * handled in handleEvent.
     */
    private fun onDoneClick() {
        dynatraceScreenLogger.logEvent("[BLIK_TRANSFER_TO_PHONE] Done button")
        val tag: BlikPhoneTrackerTag.Form = BlikPhoneTrackerTag.Form.BLIK_FORM
        analyticsTracker.trackEvent(
            tag.screenName,
            BlikPhoneTrackerTag.Form.Event.READY.eventName
        )

        viewModel.onConfirmClick()
    }

    /**
     * Shown on the Done event. Its positive button leads through the navigator to a settings
     * screen via contactsPickerLauncher, and on return the launcher re-checks the contacts
     * permission. It uses the child fragment manager, tagged with the class name.
     */
    private fun showRegisterRecipientDialog() {
        val dialog: GenericDialogFragment =
            GenericDialogFragment().apply {
                setImageRes(DrawableIds.dialogImage)
                setShowCloseButton(true)
                setTitleText(stringProvider.getString(StringIds.contactsDialogTitle))
                setDescriptionText(stringProvider.getString(StringIds.contactsDialogDescription))
                setPositiveText(stringProvider.getString(ResourceIds.dialogPositiveButton))
                setPositiveCallback { onRegisterRecipientConfirmed(this) }
            }
        dialog.show(
            childFragmentManager,
            CyveRenFormFragment::class.java.simpleName
        )
    }

    private fun onRegisterRecipientConfirmed(dialog: GenericDialogFragment) {
        navigator.openSettings(dialog, contactsPickerLauncher)
    }

    /**
     * Shown on the Cancel event. The dialog cannot be cancelled with back, has no close button and
     * does not dismiss on its own actions. onAbandonConfirmed dismisses it explicitly;
     * informRecipient opens a share chooser and leaves it showing.
     */
    private fun showNumberNotRegisteredDialog() {
        val tag: BlikPhoneTrackerTag.Abandon = BlikPhoneTrackerTag.Abandon.BLIK_ABANDON
        analyticsTracker.trackEvent(
            tag.screenName,
            BlikPhoneTrackerTag.Abandon.Event.ALERT.eventName
        )

        val dialog = GenericDialogFragment().apply {
            setImageRes(DrawableIds.dialogImage)
            setTitleText(stringProvider.getString(ResourceIds.numberNotRegisteredTitle))
            setDescriptionText(stringProvider.getString(ResourceIds.numberNotRegisteredDescription))
            setPositiveText(stringProvider.getString(ResourceIds.numberNotRegisteredConfirmButton))
            setPositiveCallback { onAbandonConfirmed(this) }
            setNegativeText(stringProvider.getString(ResourceIds.informRecipientButton))
            setNegativeCallback { informRecipient() }
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.VERTICAL)
            setDismissOnAction(false)
            setShowCloseButton(false)
            isCancelable = false
        }

        dialog.show(
            parentFragmentManager,
            CyveRenFormFragment::class.simpleName
        )
    }

    /**
     * Tracks OK and dismisses the dialog; the form stays open and the flow is not finished here.
     */
    private fun onAbandonConfirmed(dialog: GenericDialogFragment) {
        val tag: BlikPhoneTrackerTag.Abandon = BlikPhoneTrackerTag.Abandon.BLIK_ABANDON
        analyticsTracker.trackEvent(
            tag.screenName,
            BlikPhoneTrackerTag.Abandon.Event.OK.eventName
        )
        dialog.dismiss()
    }

    /**
     * Screen view for the form, sent with the step number as the string "3".
     */
    private fun trackScreenView() {
        val tag: BlikPhoneTrackerTag.Form = BlikPhoneTrackerTag.Form.BLIK_FORM
        analyticsTracker.trackScreen(
            tag.screenName,
            mapOf("stepNumber" to "3")
        )
    }

    /**
     * TOO_SMALL_AMOUNT, TOO_BIG_AMOUNT and EMPTY_AMOUNT each log and show their own message. Any
     * other value clears the amount error. The local binding shadows the fragment's binding
     * property.
     */
    private fun updateAmountValidationError(validationState: AmountValidationState) {
        val binding = binding.amountInput
        when (validationState) {
            AmountValidationState.TOO_SMALL_AMOUNT -> {
                dynatraceScreenLogger.logValidationError(validationState.name)
                binding.showFieldError(ResourceIds.amountTooSmallError)
            }
            AmountValidationState.TOO_BIG_AMOUNT -> {
                dynatraceScreenLogger.logValidationError(validationState.name)
                binding.showFieldError(ResourceIds.amountTooBigError)
            }
            AmountValidationState.EMPTY_AMOUNT -> {
                dynatraceScreenLogger.logValidationError(validationState.name)
                binding.showFieldError(ResourceIds.emptyFieldError)
            }
            else -> binding.showError(false)
        }
    }

    /**
     * TOO_SHORT_NUMBER and EMPTY_NUMBER show messages. Every other phone state hides the error, so
     * a state that is not listed here can never show one.
     */
    private fun updatePhoneNumberValidationError(validationState: PhoneNumberValidationState) {
        val binding = binding.phoneInput
        when (validationState) {
            PhoneNumberValidationState.TOO_SHORT_NUMBER -> {
                dynatraceScreenLogger.logValidationError(validationState.name)
                binding.showFieldError(StringIds.phoneNumberTooShortError)
            }
            PhoneNumberValidationState.EMPTY_NUMBER -> {
                dynatraceScreenLogger.logValidationError(validationState.name)
                binding.showFieldError(ResourceIds.emptyFieldError)
            }
            else -> binding.showError(false)
        }
    }

    /**
     * Runs on every state emission. Name and phone come from state, but the amount is read from
     * the amount field's parsed number at that moment, not from the view model state.
     */
    private fun submitTransfer(state: CyveRenFormViewState) {
        sharedViewModel.setTransferData(
            CyveRenUiModel(
                viewModel.getRecipientData(
                    state.recipientName,
                    state.phoneNumber
                ),
                state.phoneNumber,
                binding.amountInput.number,
                state.title
            )
        )
    }

    /**
     * GoBack and Close jump to the contacts and bank-accounts steps with isUpStep set. Done and
     * Cancel open the two dialogs. Errors go to the global handler.
     */
    private fun handleEvent(viewEvent: CyveRenFormViewEvent) {
        when (viewEvent) {
            is CyveRenFormViewEvent.GoBack -> {
                operativeView.goToStep(
                    Step(
                        BlikContactsFragment::class.java,
                        bundleOf("isUpStep" to true),
                        null,
                        true,
                        true
                    )
                )
            }
            is CyveRenFormViewEvent.Close -> {
                operativeView.goToStep(
                    Step(
                        BlikBankAccountsFragment::class.java,
                        bundleOf("isUpStep" to true),
                        null,
                        true,
                        true
                    )
                )
            }
            is CyveRenFormViewEvent.Done -> showRegisterRecipientDialog()
            is CyveRenFormViewEvent.Cancel -> showNumberNotRegisteredDialog()
            is CyveRenFormViewEvent.NavigateToConfirmation -> {
                // The confirmation model must be stored in the shared view model before next(), so
                // the following step can read it when it is created.
                sharedViewModel.setConfirmationModel(viewEvent.model)
                operativeView.next()
            }
            is CyveRenFormViewEvent.ShowError -> {
                errorHandler.handleError(this, viewEvent.errorType)
            }
        }
    }

    /**
     * Tracks SEND_MESSAGE, then offers a plain-text share of the localized message through a
     * chooser with no title. The not-registered dialog stays open behind it.
     */
    private fun informRecipient() {
        // analytics
        val tag: BlikPhoneTrackerTag.Abandon = BlikPhoneTrackerTag.Abandon.BLIK_ABANDON
        analyticsTracker.trackEvent(
            tag.screenName,
            BlikPhoneTrackerTag.Abandon.Event.SEND_MESSAGE.eventName
        )

        val sharingIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, stringProvider.getString(ResourceIds.informRecipientMessage).toString())
        }
        startActivity(Intent.createChooser(sharingIntent, null))
    }

    /**
     * Resolves the message and shows it. It is announced to accessibility only when this input is
     * a View that holds focus, so errors in other fields are not read out while the user types
     * elsewhere.
     */
    private fun TextInputView.showFieldError(@StringRes error: Int) {
        val errorMessage = stringProvider.getString(error)
        showError(true, errorMessage)
        if (this is View && this.hasFocus()) {
            this.announceForAccessibility(errorMessage)
        }
    }

    /**
     * Applies the full state to the views; it runs on every emission.
     */
    private fun renderState(viewState: CyveRenFormViewState) {
        with(binding) {
            with(bankAccountBinding) {
                bankAccountName.text = viewState.accountName
                bankAccountBalance.text = viewState.accountBalance
                changeBankAccountButton.visibility =
                    if (viewState.isChangeAccountVisible) View.VISIBLE else View.GONE
                divider.visibility = if (viewState.isChangeAccountVisible) View.VISIBLE else View.GONE
            }

            // Text is written only when it differs. Otherwise each state echo of what the user
            // just typed would rewrite the field, move the cursor and fire the text listener
            // again.
            if (nameInput.text.toString() != viewState.recipientName) {
                nameInput.text = viewState.recipientName
            }
            if (phoneInput.text.toString() != viewState.phoneNumber) {
                // The cursor is computed from the field before its text is replaced, then capped
                // at the new length. For example, a computed position of 12 for an 11-character
                // number lands at 11, so setSelection gets no index past the end.
                val cursorPosition =
                    calculateCursorPosition(
                        phoneInput,
                        viewState.phoneNumber
                    )
                phoneInput.text = viewState.phoneNumber
                // Ensure cursor position doesn't exceed text length
                val safeCursorPosition = cursorPosition.coerceAtMost(
                    viewState.phoneNumber.length
                )
                phoneInput.setSelection(
                    safeCursorPosition
                )
            }
            if (messageInput.text.toString() != viewState.title) {
                messageInput.text = viewState.title
            }

            continueButton.isEnabled = viewState.isContinueEnabled
            // Loading is shown or hidden on every emission, so the loader always matches the
            // latest isLoading value.
            if (viewState.isLoading) {
                loadingManager.showLoading(this@CyveRenFormFragment)
            } else {
                loadingManager.hideLoading(this@CyveRenFormFragment)
            }
        }
    }

    /**
     * The view model gets the field's parsed number together with an emptiness flag taken from the
     * raw text, so an empty field can be told apart from a zero amount.
     */
    private fun setupAmountField() {
        with(binding.amountInput) {
            setRightPlaceholder(
                stringProvider.getString(StringIds.amountRightPlaceholder),
                AmountEditText.RightPlaceholderBackground.TRANSPARENT
            )
            // Obsługa zdarzeń
            setOnTextChangedListener(TextChangedListener { amount ->
                val isEmpty = amount.isEmpty()
                viewModel.onAmountChanged(
                    this.number,
                    isEmpty
                )
            })

            // Wraps the focus listener so focus changes are logged under the field's label before
            // onAmountFocusChanged runs.
            handleFocusChange(this, "[BLIK_TRANSFER_TO_PHONE] Amount field") { hasFocus ->
                onAmountFocusChanged(this, hasFocus)
            }
        }
    }

    private fun onAmountFocusChanged(
        amountEditText: AmountEditText,
        hasFocus: Boolean
    ) {
        // Losing focus tracks an AMOUNT analytics event. Gaining focus reads out the field's
        // current error, or the generic field announcement when there is no error text.
        if (hasFocus.not()) {
            val tag: BlikPhoneTrackerTag.Form = BlikPhoneTrackerTag.Form.BLIK_FORM
            analyticsTracker.trackEvent(
                tag.screenName,
                BlikPhoneTrackerTag.Form.Event.AMOUNT.eventName
            )
        } else {
            val errorMessage = amountEditText.errorMessage
            val message = errorMessage.ifEmpty { stringProvider.getString(ResourceIds.amountFieldAnnouncement) }
            amountEditText.announceForAccessibility(message)
        }
    }

    /**
     * Digits-only input capped at 16 characters. setSaveEnabled(false) turns off the framework's
     * own state restore, so after recreation the text comes from renderState instead.
     */
    private fun setupPhoneField() {
        with(binding.phoneInput) {
            setInputType(InputType.TYPE_CLASS_NUMBER)
            setMaxLength(16)
            setSaveEnabled(false)
            // Obsługa zdarzeń
            setOnTextChangedListener(TextChangedListener { text ->
                viewModel.onPhoneNumberChanged(
                    text
                )
            })

            handleFocusChange(this, "[BLIK_TRANSFER_TO_PHONE] Phone number field") { hasFocus ->
                onPhoneFocusChanged(this, hasFocus)
            }
        }
    }

    private fun onPhoneFocusChanged(
        phoneEditText: GenericEditText,
        hasFocus: Boolean
    ) {
        // Unlike the amount and name handlers, this notifies the view model on both focus gain and
        // focus loss, before analytics or announcements.
        viewModel.onFieldFocusChanged()
        if (hasFocus.not()) {
            val tag: BlikPhoneTrackerTag.Form = BlikPhoneTrackerTag.Form.BLIK_FORM
            analyticsTracker.trackEvent(
                tag.screenName,
                BlikPhoneTrackerTag.Form.Event.RECIPIENT_ACCOUNT.eventName
            )
        } else {
            val errorMessage = phoneEditText.errorMessage
            val message = errorMessage.ifEmpty { stringProvider.getString(ResourceIds.phoneFieldAnnouncement) }
            phoneEditText.announceForAccessibility(message)
        }
    }

    /**
     * Name capped at 127 characters. Every change is sent raw to the view model, which decides
     * what renderState writes back.
     */
    private fun setupRecipientField() {
        with(binding.nameInput) {
            setMaxLength(127)
            setSaveEnabled(false)

            // Obsługa zdarzeń
            setOnTextChangedListener(TextChangedListener { text ->
                viewModel.onRecipientNameChanged(text)
            })

            handleFocusChange(this, "[BLIK_TRANSFER_TO_PHONE] Recipient name field") { hasFocus ->
                onRecipientFocusChanged(this, hasFocus)
            }
        }
    }

    private fun onRecipientFocusChanged(
        recipientEditText: GenericEditText,
        hasFocus: Boolean
    ) {
        // Gaining focus announces the name-field prompt, and losing it tracks RECIPIENT_NAME. This
        // handler does not call onFieldFocusChanged.
        if (hasFocus) {
            val resourceString = stringProvider.getString(ResourceIds.recipientNameFieldAnnouncement)
            recipientEditText.announceForAccessibility(resourceString)
        } else {
            val tag: BlikPhoneTrackerTag.Form = BlikPhoneTrackerTag.Form.BLIK_FORM
            analyticsTracker.trackEvent(
                tag.screenName,
                BlikPhoneTrackerTag.Form.Event.RECIPIENT_NAME.eventName
            )
        }
    }

    /**
     * Title capped at 140 characters. Like the other fields, its saved-state restore is off, so
     * the title comes back from view model state.
     */
    private fun setupTitleField() {
        with(binding.messageInput) {
            setMaxLength(140)
            setSaveEnabled(false)
            setOnTextChangedListener(TextChangedListener { title -> viewModel.onTitleChanged(title) })

            handleFocusChange(this, "[BLIK_TRANSFER_TO_PHONE] Title field") { hasFocus ->
                onTitleFocusChanged(this, hasFocus)
            }
        }
    }

    private fun onTitleFocusChanged(
        titleEditText: GenericEditText,
        hasFocus: Boolean
    ) {
        // Notifies the view model on every focus change. Then it either tracks TITLE on loss or
        // announces the title prompt on gain; it never announces an error here.
        viewModel.onFieldFocusChanged()
        if (hasFocus.not()) {
            val tag: BlikPhoneTrackerTag.Form = BlikPhoneTrackerTag.Form.BLIK_FORM
            analyticsTracker.trackEvent(
                tag.screenName,
                BlikPhoneTrackerTag.Form.Event.TITLE.eventName
            )
        } else {
            val resourceString = stringProvider.getString(ResourceIds.titleFieldAnnouncement)
            titleEditText.announceForAccessibility(resourceString)
        }
    }

    /**
     * Adapts the text watcher to a plain String callback and reacts only after the text has
     * changed.
     */
    class TextChangedListener(
        private val block: (value: String) -> Unit
    ) : SimpleTextWatcher() {

        /**
         * A null Editable becomes the string "null" through Kotlin's nullable toString.
         */
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    }

    companion object
}
