/*
 * Drives the phone top-up entry screen, where the user picks a funding account, enters or selects
 * a recipient number, chooses an operator and an amount, optionally accepts a statement, and
 * continues. TopupPhoneViewModel feeds the UI through three flows (state, contact, events)
 * collected from onViewCreated. handleEvent copies loaded data and selections into
 * TopupSharedViewModel, which is scoped to the parent fragment, so the contacts, operator and
 * bank-account steps opened through the dalvonia controller read and write the same account,
 * recipient, package and amount. Injection in onAttach must finish before onCreate touches either
 * view model. Contact permission results can arrive through three separate callbacks, and each
 * rechecks or classifies the READ_CONTACTS grant before telling the view model.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import analytics2.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import amounts.AmountOptionsAdapter
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.controller.operativeController
import com.calnono.one.pl.topup.ui.R
import com.calnono.one.pl.topup.ui.databinding.FragmentTopupPhoneBinding
import com.calnono.one.pl.topup.ui.feature.bankaccounts.TopupBankAccountsFragment
import com.calnono.one.pl.topup.ui.feature.contacts.phone.TopupPhoneContactsListFragment
import com.calnono.one.pl.topup.ui.feature.contacts.santander.TopupSantanderContactsListFragment
import com.calnono.one.pl.topup.ui.feature.operatorlist.TopupOperatorListFragment
import com.calnono.one.pl.topup.ui.feature.topup.state.TopupPhoneViewState
import com.calnono.one.pl.topup.ui.feature.topup.state.TopupViewEvent
import com.calnono.one.pl.topup.ui.feature.topup.tracker.TopupPhoneTracker
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ModuleNavigator
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import contacts.PhoneContact
import currency.CurrencyProvider
import design.DesignIcons
import dialogs.showExitDialog
import events.OperativeEvent
import extensions.getAttrColor
import com.dorrebex.android.toolkit.view.hideView
import extensions.resolveAttrColor
import extensions.safeShow
import extensions.setDebouncedClickListener
import extensions.setKeyboardVisibilityListener
import external.ExternalNavigator
import icons.Icons
import injection.TopupComponent
import app.mybusiness.api.InjectableScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.Localizer
import localization.StringKeys
import logging.ActionLogger
import logging.setLoggedFocusListener
import dalvonia.OperativeStep
import permissions.NoAccessPermissionHelper
import phone.number.normalizePhoneNumber
import progress.ProgressBarProvider
import shared.TopupSharedViewModel
import app.text2.SimpleTextWatcher
import theme.ThemeAttrs
import theme.ThemeIcons
import app.viewmodel2.ViewModelFactory

/**
 * Implements OnPermissionsReturn so NoAccessPermissionHelper can report grant results back through
 * onPermissionsResult when this fragment passes itself as the listener.
 */
class TopupPhoneFragment : Fragment(R.layout.fragment_topup_phone), InjectableScreen,
    NoAccessPermissionHelper.OnPermissionsReturn {

    /**
     * Binds the fragment_topup_phone layout inflated by the Fragment constructor; every UI method
     * below reaches widgets through this property.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentTopupPhoneBinding::class.java)

    /**
     * Created in setupAdapter, which onViewCreated calls before it starts collecting events, so
     * the AmountOptionsLoaded and AmountOptionSelected branches of handleEvent always find it
     * initialised.
     */
    private lateinit var adapter: AmountOptionsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazily created with the injected factory, so its first access must come after onAttach has
     * run inject; onCreate is the earliest use.
     */
    private val viewModel: TopupPhoneViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * Owned by the parent fragment's ViewModelStore rather than this fragment's, so its values
     * outlive this screen and are seen by the other steps hosted by the same parent;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val accountViewModel: TopupSharedViewModel by viewModels(::requireParentFragment) { viewModelFactory }

    @Inject
    lateinit var resourceProvider: Localizer

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var progressBarHolder: ProgressBarProvider

    @Inject
    lateinit var permissionChecker: NoAccessPermissionHelper

    @Inject
    lateinit var browserLauncher: ExternalNavigator

    @Inject
    lateinit var countryProvider: CurrencyProvider

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var logger: ActionLogger

    @Inject
    lateinit var navigator: ModuleNavigator

    /**
     * Both lambdas defer requireActivity until first use, and the controller lives in the
     * activity's ViewModelStore, so every step navigated from here talks to the same controller
     * instance.
     */
    private val dalvoniaController by operativeController(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Kept as one instance so the phone field's focus listener can attach and detach exactly this
     * watcher.
     */
    private val phoneTextWatcher = SimpleTextWatcher { onPhoneInputChanged(it) }

    /**
     * Registered as a property initialiser because the Activity Result API requires registration
     * before the fragment is started; the launcher is handed to the app-settings navigation in
     * showShareContactDialog.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestPermissionsResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Wraps the application context in a one-element sequence, asks it for its component only
        // if it is a ComponentProvider, and keeps the result only if it is a TopupComponent; any
        // other case yields null.
        val scopeProvider = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<TopupComponent>()
            .firstOrNull()
        // Fails fast instead of leaving the lateinit fields unset, which would otherwise surface
        // later as an UninitializedPropertyAccessException far from the cause.
        if (scopeProvider == null) {
            val simpleName = TopupComponent::class.java.simpleName
            throw IllegalStateException("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        scopeProvider.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on view recreation, since onCreate is skipped when
        // only the view is rebuilt.
        viewModel.onInit()
        // Contacts are cached up front only when READ_CONTACTS is already granted; otherwise
        // loading waits for one of the grant callbacks to call onContactsAccessGranted.
        if (permissionChecker.hasPermission(Manifest.permission.READ_CONTACTS)) {
            viewModel.cachePhoneContacts()
        }
    }

    /**
     * Framework permission callback: the helper gets the raw result first, and the decision then
     * rests on the current grant state rather than on grantResults.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionChecker.hasPermission(Manifest.permission.READ_CONTACTS)) {
            viewModel.onContactsAccessGranted()
        }
    }

    override fun onPermissionsResult(requestCode: Int, grantedPermissions: Collection<String>, deniedPermissions: Collection<String>, neverAskPermissions: Collection<String>) {
        // 3461 is the request code used for the contacts permission
        if (requestCode == 3461) {
            // Results for any other request code are ignored here.
            handlePermissionResult(grantedPermissions, deniedPermissions, neverAskPermissions)
        }
    }

    override fun onResume() {
        // Runs on every resume, including a return from a step pushed through the dalvonia
        // controller, so the title, close and back handlers are set again for this screen.
        setupToolbar()
        super.onResume()
        // Tracks the screen as step 1 each time it resumes, not only on first display.
        analytics.trackScreen(TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName, mapOf("stepNumber" to "1"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo("[TOP_UP] Loaded phone top-up screen")
        setupAdapter()
        bindListeners()
        setupFocusListeners()
        // The contacts icon at the end of the phone field opens the recipient selection flow.
        binding.phoneNumberInput.setEndIcon(Icons.CONTACTS) {
            onSelectRecipientClicked()
        }
        binding.customAmountInput.onTextChangedListener = SimpleTextWatcher { s -> onAmountEntered(s) }
        binding.operatorInput.setActionIcon(DesignIcons.CHEVRON) {
            onSelectCarrierClicked()
        }
        // The operator field cannot be typed into; its text comes only from the view state in
        // renderState or from the operator list step opened by the chevron.
        binding.operatorInput.setEditTextFocusable(false)
        // Shows the default currency code beside the custom amount.
        binding.customAmountInput.setCurrency(countryProvider.getDefaultCurrency().code, AmountEditText.RightPlaceholderBackground.TRANSPARENT)
        // The displayed +48 prefix matches the "48" that onContinueClicked prepends to the stored
        // recipient number before checking it.
        binding.phoneNumberInput.setCountryPrefix("+48")

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // scope ends when the view is destroyed, so no collector touches the binding after the
        // view is gone.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                renderState(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted contact fills the phone field and the recipient name row through
        // showSelectedRecipient.
        viewModel.contact.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showSelectedRecipient(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleEvent(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Seeds this screen's view model with whatever the shared view model already holds, so a
        // recreated view or a return from another step shows the earlier options, package,
        // recipient and account.
        viewModel.restoreState(
            accountViewModel.options,
            accountViewModel.selectedPackage,
            accountViewModel.recipient,
            accountViewModel.selectedAccount
        )

        // The text watcher is attached only while the phone field has focus, so text set from code
        // while it is unfocused, such as a selected contact's number, does not run
        // onPhoneInputChanged; losing focus also records FILL_PHONE_NUMBER.
        setLoggedFocusListener(binding.phoneNumberInput, "[TOP_UP] Phone number field") { hasFocus ->
            if (hasFocus) {
                binding.phoneNumberInput.onTextChangedListener = phoneTextWatcher
            } else {
                analytics.trackEvent(
                    TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                    TopupPhoneTracker.Home.Event.FILL_PHONE_NUMBER.eventName
                )
                binding.phoneNumberInput.onTextChangedListener = null
            }
        }
        // A ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
        binding.statementTermsText.movementMethod = LinkMovementMethod.getInstance()
        binding.statementTermsText.text = buildTermsText()
    }

    private fun setupAdapter() {
        // The last argument is true when the statement checkbox is hidden, or visible and ticked;
        // for example, hidden gives true whatever its state, and visible but unticked gives false.
        adapter = AmountOptionsAdapter(resourceProvider) { item, options ->
            viewModel.onAmountSelectionChanged(item, options, accountViewModel.selectedAccount,
                    binding.statementCheckbox.visibility != VISIBLE || (binding.statementCheckbox.visibility == VISIBLE
                            && binding.statementCheckbox.isCheckboxChecked()))
        }
        // Amount options are laid out three per row.
        binding.amountOptionsList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.amountOptionsList.adapter = adapter
    }

    private fun bindListeners() {
        with(binding) {
            // The button is marked activated once here; whether it is enabled is set later by
            // renderState and setContentVisible.
            continueButton.isActivated = true
            continueButton.setOnClickListener { onContinueClicked() }
            // Account change and statement toggle use debounced clicks so a double tap does not
            // fire twice; the continue button uses a plain listener.
            changeAccountButton.setDebouncedClickListener { onChangeAccountClicked() }
            statementToggle.setDebouncedClickListener { onFoldToggleClicked() }
            statementCheckbox.setOnCheckedAction { checked -> onStatementChecked(checked) }
        }
    }

    /**
     * Builds the declaration: the plain paragraph, a line break, then a second part that is both
     * bold and clickable; the builder is copied into an immutable SpannedString before being
     * returned.
     */
    private fun buildTermsText(): CharSequence {
        return SpannedString(SpannableStringBuilder().apply {
            append(resourceProvider.getString(StringKeys.Y_TRANSFER_CONFIRMATION_DECLARATION_TEXT)).append('\n')

            val color = this@TopupPhoneFragment.getAttrColor(ThemeAttrs.LINK_COLOR)
            val clickableSpan = RegulationsClickableSpan(color)
            val boldSpan = StyleSpan(Typeface.BOLD)

            // Both starts are taken before the bold part is appended, so both spans cover exactly
            // that part; with a first paragraph and newline of 40 characters and a bold part of
            // 12, both spans run from 40 to 52.
            val boldStart = length
            val clickableStart = length
            append(resourceProvider.getString(StringKeys.Y_TRANSFER_CONFIRMATION_DECLARATION_TEXT_BOLD))

            setSpan(clickableSpan, clickableStart, length, SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, boldStart, length, SPAN_EXCLUSIVE_EXCLUSIVE)
        })
    }

    /**
     * Inner so the click can reach the fragment's browserLauncher; the colour comes from the
     * theme's link attribute resolved in buildTermsText.
     */
    private inner class RegulationsClickableSpan(
        private val color: Int,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            browserLauncher.openUrl(REGULATORY_TERMS_PDF_URL)
        }

        /**
         * Replaces the default link styling with the themed colour while keeping the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = true
        }
    }

    /**
     * Tracks the click, then checks that the selected package and amount fit the balance; if so,
     * the view model checks the number and answers with a PhoneNumberChecked event, handled in
     * handleEvent, which decides whether to advance; otherwise the insufficient-funds dialog is
     * shown.
     */
    private fun onContinueClicked() {
        logger.logUserAction("[TOP_UP] Continue button")
        analytics.trackEvent(
                TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                TopupPhoneTracker.Home
                        .Event.CLICK_NEXT.eventName
        )
        if (viewModel.hasSufficientBalance(accountViewModel.selectedPackage, accountViewModel.amount)) {
            // Prepends "48" to the recipient's stored number to form the number sent for checking,
            // together with the selected account id and amount.
            viewModel.checkPhoneNumber("48${accountViewModel.recipient?.phoneNumber}"
                    , accountViewModel.selectedAccount?.id, accountViewModel.amount)
        } else {
            showGenericDialog(resourceProvider.getString(StringKeys.TOPUP_ERROR_TITLE),
                    resourceProvider.getString(StringKeys.TOPUP_ERROR_FUNDS_MESSAGE),
                    onActionAction = {
                        analytics.trackEvent(
                                TopupPhoneTracker.ErrorFund.TOPUP_PHONE_ERROR_FUND.screenName,
                                TopupPhoneTracker.ErrorFund.Event.CLICK_OK.eventName
                        )
                    },
                    onCloseAction = {
                        analytics.trackEvent(
                                TopupPhoneTracker.ErrorFund.TOPUP_PHONE_ERROR_FUND.screenName,
                                TopupPhoneTracker.ErrorFund.Event.CLICK_EXIT.eventName
                        )
                    })
            // The error screen is tracked after the dialog is requested, separately from its
            // button events.
            analytics.trackScreen(TopupPhoneTracker.ErrorFund.TOPUP_PHONE_ERROR_FUND.screenName)
        }
    }

    private fun onChangeAccountClicked() {
        logger.logUserAction("[TOP_UP] Change account button")
        analytics.trackEvent(
                TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                TopupPhoneTracker.Home
                        .Event.CLICK_CHANGE.eventName
        )
        // The view model answers with an OpenBankAccounts event, which handleEvent turns into
        // navigation.
        viewModel.onBankAccountChangeClick()
    }

    private fun onSelectRecipientClicked() {
        logger.logUserAction("[TOP_UP] Select recipient button")
        analytics.trackEvent(
                TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                TopupPhoneTracker.Home
                        .Event.CLICK_CONTACT.eventName
        )
        // With a non-empty fee list the flow goes straight to the other contacts-list step with no
        // permission check; otherwise it goes through requestContactsPermission before the phone
        // contacts list can open.
        if (accountViewModel.fees.isNotEmpty()) {
            dalvoniaController.navigate(
                    OperativeStep(TopupSantanderContactsListFragment::class.java, null, null, true, true)
            )
        } else {
            requestContactsPermission()
        }
        // Empties the phone field whichever branch ran, so the recipient chosen in the next step
        // fills it anew.
        binding.phoneNumberInput.text = ""
    }

    private fun onSelectCarrierClicked() {
        logger.logUserAction("[TOP_UP] Select carrier button")
        val viewData = OperativeStep(TopupOperatorListFragment::class.java, null, null, true, true)
        // The operator list step is pushed through the shared controller; its choice returns
        // through the shared state rather than a result callback.
        dalvoniaController.navigate(viewData)
    }

    private fun onStatementChecked(checked: Boolean) {
        logger.logUserAction("[TOP_UP] Statement checkbox")
        if (checked) {
            analytics.trackEvent(
                    TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                    TopupPhoneTracker.Home.Event.CLICK_DECLARE.eventName
            )
        }
        // The view model recomputes whether the user can continue from the custom field's
        // visibility, the current amount, the account and the new checkbox value.
        viewModel.updateCheckboxState(
            isAmountVisible = binding.customAmountInput.isVisible,
            amount = accountViewModel.amount,
            selectedAccount = accountViewModel.selectedAccount,
            isChecked = checked
        )
    }

    /**
     * The tracked event names the action about to happen: when the statement is currently full the
     * tap folds it, otherwise it expands it.
     */
    private fun onFoldToggleClicked() {
        analytics.trackEvent(
                TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                if (viewModel.state.value.isStatementViewFull) {
                    TopupPhoneTracker.Home.Event.CLICK_FOLD_CONTENT.eventName
                }else{
                    TopupPhoneTracker.Home.Event.CLICK_FULL_CONTENT.eventName
                }
        )

        viewModel.toggleStatementCheckbox()
    }

    private fun retryNavigation() {
        // Restarts the operative flow; used as the retry action of the no-internet dialog.
        dalvoniaController.dispatch(OperativeEvent.Restart())
    }

    private fun onCloseClicked() {
        logger.logUserAction("[TOP_UP] Close button")
        analytics.trackEvent(
                TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                TopupPhoneTracker.Home.Event.CLICK_EXIT.eventName
        )
        // The three callbacks handle yes, no and the dialog's close control; only yes closes the
        // module, the other two just record their event.
        showExitDialog(resourceProvider,
                {
                    analytics.trackEvent(
                            TopupPhoneTracker.Exit.TOPUP_PHONE_EXIT.screenName,
                            TopupPhoneTracker.Exit.Event.CLICK_YES.eventName
                    )
                    navigator.closeModule()
                },
                {
                    analytics.trackEvent(
                            TopupPhoneTracker.Exit.TOPUP_PHONE_EXIT.screenName,
                            TopupPhoneTracker.Exit.Event.CLICK_NO.eventName
                    )
                },
                {
                    analytics.trackEvent(
                            TopupPhoneTracker.Exit.TOPUP_PHONE_EXIT.screenName,
                            TopupPhoneTracker.Exit.Event.CLICK_EXIT.eventName
                    )
                })
        analytics.trackScreen(TopupPhoneTracker.Exit.TOPUP_PHONE_EXIT.screenName)
    }

    private fun onBackClicked() {
        logger.logUserAction("[TOP_UP] Back button")
        analytics.trackEvent(
                TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                TopupPhoneTracker.Home.Event.CLICK_BACK.eventName
        )
        // Back leaves the whole module rather than returning to an earlier step.
        navigator.closeModule()
    }

    /**
     * Handles one-off view model events; most of them only copy loaded data or selections into the
     * shared view model so that other steps and restoreState see them.
     */
    private fun handleEvent(event: TopupViewEvent) {
        when (event) {
            is TopupViewEvent.AccountsLoaded -> {
                // Options are stored before the selected account.
                accountViewModel.setOptions(event.options)
                accountViewModel.setSelectedAccount(event.selectedAccount)
            }

            is TopupViewEvent.RecipientsLoaded -> accountViewModel.setRecipients(event.recipients)

            is TopupViewEvent.PackagesLoaded -> accountViewModel.setPackages(event.packages)

            is TopupViewEvent.FeesLoaded -> accountViewModel.setFees(event.fees)

            is TopupViewEvent.AmountOptionsLoaded -> adapter.submitList(event.options)

            TopupViewEvent.OpenBankAccounts -> {
                val viewData = OperativeStep(TopupBankAccountsFragment::class.java, null, null, true, true)
                dalvoniaController.navigate(viewData)
            }

            is TopupViewEvent.GlobalError -> {
                // The error handler receives this fragment and a callback that closes the module.
                errorHandler.handleError(this, event.error) {
                    navigator.closeModule()
                }
            }

            is TopupViewEvent.OperatorSelected -> {
                accountViewModel.setSelectedOperator(event.operator)
            }

            is TopupViewEvent.OperatorCleared -> {
                accountViewModel.setSelectedOperator(null)
            }

            is TopupViewEvent.ShowShareContactDialog -> {
                showShareContactDialog()
            }

            is TopupViewEvent.OpenPhoneContacts -> {
                accountViewModel.setFees(event.contacts)
                val viewData = OperativeStep(TopupPhoneContactsListFragment::class.java, null, null, true, true)
                dalvoniaController.navigate(viewData)
            }

            is TopupViewEvent.RecipientSelected -> {
                accountViewModel.setSelectedRecipient(event.recipient)
            }

            is TopupViewEvent.PhoneNumberChecked -> {
               // A valid number moves the controller to the next step; an invalid one shows an
               // error dialog without a close icon and records the error screen.
               if(event.result.isValid)
                   dalvoniaController.next()
               else{
                   showGenericDialog(resourceProvider.getString(StringKeys.TOPUP_ERROR_TITLE),
                           resourceProvider.getString(StringKeys.TOPUP_ERROR_TEXT),
                           showCloseIcon = false,
                           onActionAction = {
                               analytics.trackEvent(
                                       TopupPhoneTracker.Error.TOPUP_PHONE_ERROR.screenName,
                                       TopupPhoneTracker.Error.Event.CLICK_OK.eventName
                               )
                           })
                   analytics.trackScreen(TopupPhoneTracker.Error.TOPUP_PHONE_ERROR.screenName)
               }
            }

            is TopupViewEvent.NoInternetConnection -> {
                // The dialog's positive button retries by restarting the flow, and the close icon
                // is hidden.
                showGenericDialog(resourceProvider.getString(StringKeys.TOPUP_ERROR_INTERNET_TITLE),
                        resourceProvider.getString(StringKeys.TOPUP_ERROR_INTERNET_MESSAGE),
                        iconRes = Icons.ALERT,
                        showCloseIcon = false,
                        onActionAction = {
                            retryNavigation()
                        })
            }
            is TopupViewEvent.AmountChanged -> {
                // Keeps the shared amount in step with the view model's value.
                accountViewModel.amount = event.amount
            }

            TopupViewEvent.ClearCustomAmount -> {
                // Empties the custom amount field; if the field has focus its text watcher reacts
                // to the change like any other edit.
                binding.customAmountInput.clear()
            }

            is TopupViewEvent.AmountOptionSelected -> {
                // Marks the given option as selected in the grid, for example after restoreState.
                adapter.select(event.option)
            }

            is TopupViewEvent.AmountOptionClicked -> {
                // Picking a preset amount hides the custom amount label, field and error, then
                // stores the preset as the shared amount.
                logger.logUserAction("[TOP_UP] Amount button")
                binding.customAmountLabel.isVisible = false
                binding.customAmountInput.isVisible = false
                binding.customAmountError.isVisible = false
                analytics.trackEvent(
                        TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                        TopupPhoneTracker.Home.Event.CLICK_OPTION.eventName,
                        mapOf("click_value" to event.amount.toString())
                )
                accountViewModel.amount = event.amount
            }

            TopupViewEvent.CustomAmountClicked -> {
                logger.logUserAction("[TOP_UP] Custom amount button")
                analytics.trackEvent(
                        TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                        TopupPhoneTracker.Home.Event.CLICK_OTHER.eventName
                )
                // Shows the custom amount field and revalidates any text left in it.
                showCustomAmountInput()
            }
        }
    }

    /**
     * Builds a dialog explaining that contact sharing is off; its positive button opens the app
     * settings with permissionLauncher, so the return from settings lands in
     * requestPermissionsResult. It is shown on childFragmentManager, whereas showGenericDialog
     * uses parentFragmentManager.
     */
    private fun showShareContactDialog() {
        val shareContactDialogFragment = GenericDialogFragment().apply {
            setImageRes(Icons.ALERT)
            setShowCloseButton(true)
            setTitleText(resourceProvider.getString(StringKeys.TOPUP_CONTACT_SHARING_TITLE))
            setDescriptionText(resourceProvider.getString(StringKeys.TOPUP_CONTACT_SHARING_MESSAGE))
            setFooterText(resourceProvider.getString(StringKeys.YOU_CAN_CHANGE_SETTINGS_TEXT))
            setPositiveCallback {
                analytics.trackEvent(
                        TopupPhoneTracker.ShareContact.TOPUP_PHONE_SHARE_CONTACT.screenName,
                        TopupPhoneTracker.ShareContact.Event.CLICK_SETTING.eventName
                )
                browserLauncher.openAppSettings(this, permissionLauncher)
            }
            setNegativeCallback {
                analytics.trackEvent(
                        TopupPhoneTracker.ShareContact.TOPUP_PHONE_SHARE_CONTACT.screenName,
                        TopupPhoneTracker.ShareContact.Event.CLICK_EXIT.eventName
                )
                // Inside apply the receiver is the dialog, so this dismisses the dialog itself.
                dismissAllowingStateLoss()
            }
        }
        shareContactDialogFragment.safeShow(childFragmentManager)
        analytics.trackScreen(TopupPhoneTracker.ShareContact.TOPUP_PHONE_SHARE_CONTACT.screenName)
    }

    /**
     * Acts only while the statement checkbox is visible; the expanded label allows up to 25 lines
     * and the folded one 4, and the toggle text names the opposite action to the current state.
     */
    private fun updateStatementLabel(isStatementViewFull: Boolean) {
        binding.run {
            if (binding.statementCheckbox.isVisible) {
                val maxLines = 25
                val minLines = 4

                statementCheckbox.setLabelTextMaxLines(
                        if (isStatementViewFull)
                            maxLines
                        else
                            minLines
                )

                statementToggle.text =
                        if (isStatementViewFull) resourceProvider.getString(StringKeys.FOLD_STATEMENT_TEXT)
                        else resourceProvider.getString(StringKeys.FULL_STATEMENT_TEXT)

            }

        }
    }

    /**
     * If the manager returns no toolbar, the title and close and back handlers are not set at all;
     * the shared progress bar is hidden either way.
     */
    private fun setupToolbar() {
        toolbarManager.showToolbar()
        toolbarManager.getToolbar()?.let { toolbar ->
            toolbarManager.setOnCloseClick(this) { onCloseClicked() }
            toolbarManager.setOnBackClick(this) { onBackClicked() }
            toolbar.setTitle(resourceProvider.getString(StringKeys.TOPUP_PHONE_TITLE))
        }
        progressBarHolder.provideProgressBar()?.hideView()
    }

    /**
     * With READ_CONTACTS granted the phone contacts list opens at once; otherwise the helper asks
     * for it, and the answer comes back through onPermissionsResult.
     */
    private fun requestContactsPermission() {
        if (permissionChecker.hasPermission(Manifest.permission.READ_CONTACTS)) {
            val viewData = OperativeStep(TopupPhoneContactsListFragment::class.java, null, null, true, true)
            dalvoniaController.navigate(viewData)
        } else {
            permissionChecker.requestPermission(this, Manifest.permission.READ_CONTACTS, this, 3461)
        }
    }

    /**
     * When the keyboard hides, the root clears the focused field's focus, which runs the fields'
     * lost-focus branches: the tracking events and, for the phone field, detaching the text
     * watcher.
     */
    private fun setupFocusListeners() {
        setKeyboardVisibilityListener { isKeyboardVisible ->
            if (!isKeyboardVisible) {
                binding.root.clearFocus()
            }
        }
        // Records FILL_AMOUNT each time the custom amount field loses focus.
        setLoggedFocusListener(binding.customAmountInput, "[TOP_UP] Custom amount field") { hasFocus ->
            if (!hasFocus) {
                analytics.trackEvent(
                        TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                        TopupPhoneTracker.Home.Event.FILL_AMOUNT.eventName
                )
            }
        }
    }

    /**
     * Shows or hides the operator and amount sections. Hiding also hides the custom amount
     * section, disables continue and unticks the statement, while showing leaves the custom amount
     * section as it was. The statement block appears only when content is visible and the selected
     * account requires a statement; the view model then recomputes the continue state.
     */
    private fun setContentVisible(visible: Boolean) {
        binding.run {
            operatorInput.isVisible = visible
            operatorLabel.isVisible = visible
            amountOptionsLabel.isVisible = visible

            amountOptionsList.isVisible = visible

            if (!visible) {
                customAmountLabel.isVisible = visible
                customAmountInput.isVisible = visible
                customAmountError.isVisible = visible
                // renderState sets isEnabled before calling this method, so hidden content always
                // ends with the button disabled whatever the state said.
                continueButton.isEnabled = visible
                statementCheckbox.setChecked(visible)
            }

            val showStatement = visible && accountViewModel.selectedAccount?.requiresStatement == true

            statementCheckbox.isVisible = showStatement
            statementToggle.isVisible = showStatement
            statementTitle.isVisible = showStatement
            statementTermsText.isVisible = showStatement
        }
        // The checked flag reduces to "checkbox hidden or ticked", using the visibility just set
        // above.
        viewModel.updateCheckboxState(
            isAmountVisible = binding.customAmountInput.isVisible,
            amount = accountViewModel.amount,
            selectedAccount = accountViewModel.selectedAccount,
            isChecked = !binding.statementCheckbox.isVisible ||
                    (binding.statementCheckbox.isVisible && binding.statementCheckbox.isCheckboxChecked())
        )
    }

    /**
     * Shows only the label and field; the error line keeps whatever visibility it had.
     */
    private fun showCustomAmountInput() {
        binding.customAmountLabel.visibility = VISIBLE
        binding.customAmountInput.visibility = VISIBLE
        // Leftover text is revalidated so the shared amount and error display match the field
        // again.
        if (binding.customAmountInput.text.isBlank().not()) {
            onAmountEntered(binding.customAmountInput.text.toString())
        }
    }

    private fun onAmountEntered(number: String) {
        // Only non-blank digit strings are parsed: "150" gives 150, while "12a" or "" give 0; the
        // blank check is needed because isDigitsOnly returns true for an empty string.
        val amount = if (TextUtils.isDigitsOnly(number) && number.isNotBlank()) {
            Integer.parseInt(number)
        } else {
            0
        }

        // The continue state is recomputed with the custom field treated as visible, even before
        // validation.
        viewModel.updateCheckboxState(
            isAmountVisible = true,
            amount = amount,
            selectedAccount = accountViewModel.selectedAccount,
            isChecked = (binding.statementCheckbox.visibility != VISIBLE ||
                    (binding.statementCheckbox.visibility == VISIBLE &&
                            binding.statementCheckbox.isCheckboxChecked()))
        )

        // Only a valid amount is stored; otherwise the shared amount becomes 0. Blank input parses
        // to 0, which can trigger the minimum error in validateAmount, so that error is hidden
        // again while the field is empty.
        if (validateAmount(amount)) {
            accountViewModel.amount = amount
        } else {
            accountViewModel.amount = 0
            if (number.isBlank()) {
                showAmountError(false)
            }
        }
    }

    /**
     * Returns false without showing any error when no account or limits are selected. Checks run
     * in order (minimum, maximum, then balance) and the first failure shows its message; with
     * limits 5 and 500, 3 shows the minimum, 600 the maximum, and 100 the funds message if the
     * balance is too low.
     */
    private fun validateAmount(amount: Int): Boolean {
        var isAmountValid = false
        accountViewModel.selectedAccount?.amountLimits?.run {
            when {
                amount < min -> {
                    showAmountError(true, resourceProvider.getFormattedString(StringKeys.MINIMUM_TOPUP_AMOUNT_TEXT,
                            StringReplacement.forNumber().withNumber(min)))
                }

                amount > max -> {
                    showAmountError(true, resourceProvider.getFormattedString(StringKeys.MAXIMUM_TOPUP_AMOUNT_TEXT,
                            StringReplacement.forNumber().withNumber(max)))
                }

                viewModel.hasSufficientBalance(accountViewModel.selectedPackage, amount).not() -> {
                    showAmountError(true, resourceProvider.getString(StringKeys.TOPUP_ERROR_FUNDS_MESSAGE))
                }
                else -> {
                    showAmountError(false)
                    isAmountValid = true
                }
            }
        }
        return isAmountValid
    }

    /**
     * Switches the field's error state, the error line and the label's colour and weight together;
     * the text defaults to empty when clearing.
     */
    private fun showAmountError(shouldShowError: Boolean, errorText: CharSequence = "") {
        with(binding) {
            customAmountInput.setError(shouldShowError)
            customAmountError.isVisible = shouldShowError
            customAmountError.text = errorText
            if (shouldShowError) {
                customAmountLabel.setTextColor(customAmountLabel.resolveAttrColor(ThemeAttrs.ERROR_COLOR))
                customAmountLabel.typeface = Typeface.DEFAULT_BOLD
            } else {
                customAmountLabel.setTextColor(customAmountLabel.resolveAttrColor(ThemeAttrs.TEXT_COLOR))
                customAmountLabel.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Shared builder for the error dialogs: it is not cancelable by back or outside taps, the
     * negative action runs onCloseAction before dismissing, and it is shown on the parent fragment
     * manager.
     */
    private fun showGenericDialog(
        title: CharSequence,
        message: CharSequence,
        @DrawableRes
        iconRes: Int = ThemeIcons.DIALOG_DEFAULT,
        showCloseIcon: Boolean = true,
        onActionAction: () -> Unit = {},
        onCloseAction: () -> Unit = {}
    ) {
        GenericDialogFragment().apply {
            setImageRes(iconRes)
            setTitleText(title)
            setDescriptionText(message)
            setFooterText(resourceProvider.getString(StringKeys.TOPUP_ERROR_OCURRED_MESSAGE))
            setPositiveCallback(onActionAction)
            setNegativeCallback {
                onCloseAction()
                dismissAllowingStateLoss()
            }
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
            setShowCloseButton(showCloseIcon)
            isCancelable = false
            safeShow(this@TopupPhoneFragment.parentFragmentManager)
        }
    }

    /**
     * Called on return from the app settings screen; the result object is not read, the current
     * grant state is checked instead.
     */
    private fun requestPermissionsResult(result: ActivityResult) {
        if (permissionChecker.hasPermission(Manifest.permission.READ_CONTACTS)) {
            viewModel.onContactsAccessGranted()
        }
    }

    /**
     * A grant notifies the view model; a never-ask denial, or a result where the permission is in
     * none of the three collections, is reported as permanently denied; a permission reported as
     * merely denied triggers no call.
     */
    private fun handlePermissionResult(grantedPermissions: Collection<String>, deniedPermissions: Collection<String>, neverAskPermissions: Collection<String>) {
        if (grantedPermissions.contains(Manifest.permission.READ_CONTACTS)) {
            viewModel.onContactsAccessGranted()
        } else if (neverAskPermissions.contains(Manifest.permission.READ_CONTACTS)) {
            viewModel.onContactsAccessPermanentlyDenied()
        } else if (!deniedPermissions.contains(Manifest.permission.READ_CONTACTS)) {
            viewModel.onContactsAccessPermanentlyDenied()
        }
    }

    /**
     * The field is overwritten and the view model told about the contact only when the normalized
     * numbers differ, so re-emitting the number already shown causes no extra work; the name row
     * is refreshed in every case.
     */
    private fun showSelectedRecipient(contact: PhoneContact?) {
        contact?.takeIf { binding.phoneNumberInput.text.toString().normalizePhoneNumber() != contact.phoneNumber.normalizePhoneNumber() }?.let {
            binding.phoneNumberInput.text = it.phoneNumber.normalizePhoneNumber()
            viewModel.onContactSelected(it.phoneNumber.normalizePhoneNumber(), accountViewModel.recipients)
        }

        showAccountName(contact)
    }

    /**
     * The name row is shown only for a contact with a non-blank name and is hidden for null or
     * blank.
     */
    private fun showAccountName(contact: PhoneContact?) {
        val name = contact?.name
        if (contact != null && !name.isNullOrBlank()) {
            with(binding) {
                recipientNameText.text = contact.name
                recipientNameContainer.visibility = VISIBLE
            }
        } else {
            binding.recipientNameContainer.visibility = View.GONE
        }
    }

    /**
     * The view model is told only when both recipients and fees are loaded; numbers shorter than 9
     * characters, such as "60012", also clear the shared selection and hide the recipient name.
     */
    private fun onPhoneNumberEntered(number: String) {
        val recipients = accountViewModel.recipients
        val fees = accountViewModel.fees
        if (recipients != null && fees != null) {
            viewModel.onPhoneNumberChanged(
                number = number,
                recipients = recipients,
                fees = fees,
                packages = accountViewModel.packages
            )
        }
        if (number.length < 9) {
            accountViewModel.clearSelection()
            binding.recipientNameContainer.setVisibility(View.GONE)
        }
    }

    /**
     * Skips the lookup when the normalized input equals the selected recipient's number, so
     * writing that recipient's own number into the field does not start a new search; the name row
     * is refreshed either way.
     */
    private fun onPhoneInputChanged(phoneNumber: String) {
        val normalizedPhoneNumber = phoneNumber.normalizePhoneNumber()
        if (normalizedPhoneNumber != accountViewModel.recipient?.phoneNumber) {
            onPhoneNumberEntered(normalizedPhoneNumber)
        }
        showAccountName(accountViewModel.recipient)
    }

    /**
     * Renders the full view state; setContentVisible comes after the continue button's enabled
     * state so hidden content can override it, and updateStatementLabel comes last because it
     * reads the checkbox visibility that setContentVisible sets.
     */
    private fun renderState(state: TopupPhoneViewState) {
        loadingManager.setLoading(state.isLoading, this)
        binding.apply {
            accountNameText.text = state.accountName
            accountNumberText.text = state.accountNumber
            availableBalanceText.text = state.availableBalance
            changeAccountButton.isVisible = state.isChangeAccountVisible

            // Compared before the field is overwritten below, so FILL_OPERATOR_NAME is recorded
            // only when a non-empty operator name actually changes.
            if (state.operatorName.isNotEmpty() && state.operatorName != operatorInput.text) {
                analytics.trackEvent(
                        TopupPhoneTracker.Home.TOPUP_PHONE_HOME.screenName,
                        TopupPhoneTracker.Home
                                .Event.FILL_OPERATOR_NAME.eventName,
                        mapOf(
                                "click_value"
                                        to state.operatorName
                        )
                )
            }

            operatorInput.text = state.operatorName
            continueButton.isEnabled = state.isContinueEnabled

            if (state.isPhoneNumberError) {
                phoneNumberLabel.setTextColor(phoneNumberLabel.resolveAttrColor(ThemeAttrs.ERROR_COLOR))
                phoneNumberLabel.typeface = Typeface.DEFAULT_BOLD
            } else {
                phoneNumberLabel.setTextColor(phoneNumberLabel.resolveAttrColor(ThemeAttrs.TEXT_COLOR))
                phoneNumberLabel.typeface = Typeface.DEFAULT
            }

            phoneNumberError.isVisible = state.isPhoneNumberError
            // The phone label, error line and input share one error flag so they always switch
            // together.
            phoneNumberInput.showError(state.isPhoneNumberError)

            setContentVisible(state.isContentVisible)
            updateStatementLabel(state.isStatementViewFull)
        }
    }

    companion object {
        /**
         * Opened by RegulationsClickableSpan through the external navigator.
         */
        private const val REGULATORY_TERMS_PDF_URL = "https://topup.autopay.eu/regulaminy/regulamin_doladowan.pdf"
    }
}
