/*
 * Runs the tax-transfer form screen. On attach it injects its collaborators. On view creation it
 * sets up the toolbar and input listeners and starts collecting two flows from the form view
 * model: a view state that is re-rendered section by section, and a stream of CacheAction events.
 * User input goes one way only: listeners call form view model methods, and the view model answers
 * with new state or events that this fragment renders or acts on. The activity-scoped shared view
 * model seeds the form when the view is created and receives the amount, identifier, date and VAT
 * account back through events. The OperativeView controller, taken from the activity, ends,
 * resets, advances or steps back the surrounding flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import common.formatAmountText
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import app.ui.lifecycle.BackPressHandler
import app.ui.lifecycle.TextChangedListener
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import draterel.CacheAction
import components.scopedInjector
import dialogs.showGenericDialog
import layoutids.LayoutIds
import operative.flow.OperativeState
import minezo.toLabelResId
import jalronex.SelveRiaNavigator
import ui.inputfield.TextInputView

import com.calnono.one.components.extension.show
import com.calnono.one.components.extension.showDatePicker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaFormBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.AmountState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.BankAccountState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.DateState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.ObligationIdState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.CylaRelState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.TaxPayerState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.TaxPeriodState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.form.state.SelveRiaFormViewState.VatAccountState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.databinding.ItemDateSelectorBinding
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.view.tooltip.TooltipDialogs
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.strings.StringReplacement

import java.util.Calendar

/**
 * The screen's layout id is passed to the Fragment constructor, so the view is inflated without an
 * onCreateView override. Implementing BackPressHandler lets the host route system back presses to
 * handlesBackPress.
 */
class SelveRiaFormFragment : Fragment(LayoutIds.fragment_tax_transfer_form), BackPressHandler {

    /**
     * Injection must run before anything reads the lateinit fields. Both view model delegates
     * resolve through viewModelFactory, so reading either one before this call would throw
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireContext().applicationContext.scopedInjector<SendMoneyInjector>().inject(this)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Fragment-scoped, so the form's state lasts only as long as this fragment. sharedViewModel
     * below is activity-scoped and is shared with the other screens that navigator opens.
     */
    private val formViewModel by viewModels<SelveRiaFormViewModel> { viewModelFactory }

    @Inject
    lateinit var navigator: SelveRiaNavigator

    private val sharedViewModel by activityViewModels<SelveRiaViewModel> { viewModelFactory }

    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager

    @Inject
    internal lateinit var stringProvider: LocalizedStrings

    @Inject
    internal lateinit var loadingManager: LoadingFragmentManager

    @Inject
    internal lateinit var errorHandler: GlobalErrorHandler

    @Inject
    internal lateinit var analytics: AnalyticsTracker

    @Inject
    internal lateinit var logger: DynatraceLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentSelveRiaFormBinding::class.java)

    // Operative controller shared through the hosting activity
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * A getter, so every read returns a fresh Calendar for the current moment. It is also the
     * picker's minimum date, which keeps past days out of reach.
     */
    private val today: Calendar get() = Calendar.getInstance()
    /**
     * One year ahead, built by day arithmetic on a lenient Calendar. For example, on the 15th the
     * DATE field is set to 15 + 365 = 380, and the lenient calendar rolls that forward through the
     * following months.
     */
    private val maxIssueDate: Calendar
        get() {
            val now = Calendar.getInstance()
            return Calendar.getInstance().apply {
                set(Calendar.DATE, now.get(Calendar.DATE) + 365)
            }
        }

    /**
     * Everything here, the title included, is applied only when toolbarManager exposes a toolbar.
     * If it returns null the screen keeps whatever toolbar state it had.
     */
    private fun initToolbar() {
        with(toolbarManager) {
            toolbar?.let { toolbar ->
                setBackAction(this@SelveRiaFormFragment) {
                    logger.logInfo("[TAX_TRANSFER] Back button")
                    analytics.trackEvent(
                        SelveRiaTag.Home.HOME.screenName,
                        SelveRiaTag.Home.Event.CLICK_BACK.eventName,
                    )
                    // Back ends the flow right away with Abandon. It does not go through
                    // formViewModel.exit, so the abort confirmation that close can trigger never
                    // appears here.
                    controller.endWith(OperativeState.Abandon())
                }

                setCloseAction(this@SelveRiaFormFragment) {
                    logger.logInfo("[TAX_TRANSFER] Close button")
                    analytics.trackEvent(
                        SelveRiaTag.Home.HOME.screenName,
                        SelveRiaTag.Home.Event.CLICK_EXIT.eventName,
                    )
                    // Unlike back, close goes through formViewModel.exit, which answers with an
                    // ExitSelveRia event handled in handleEvent.
                    formViewModel.exit()
                }

                toolbar.title = stringProvider.getString(ResourceIds2.serveAndSignSelveRia_title_navBar)
            }
        }
    }

    /**
     * Marks the static labels and hints as important for accessibility so screen readers announce
     * them. Editability of the inputs is left unchanged.
     */
    private fun setFieldsReadOnly() {
        with(binding) {
            headerText.setAccessibilityInfo(importantForAccessibility = true)
            payerLabel.setAccessibilityInfo(importantForAccessibility = true)
            authorityLabel.setAccessibilityInfo(importantForAccessibility = true)
            periodHint.setAccessibilityInfo(importantForAccessibility = true)
            currencyText.setAccessibilityInfo(importantForAccessibility = true)
            conceptHint.setAccessibilityInfo(importantForAccessibility = true)
            dateSelector.labelText.setAccessibilityInfo(importantForAccessibility = true)
            periodLabel.setAccessibilityInfo(importantForAccessibility = true)
        }
    }

    /**
     * The button starts disabled; renderState later sets isEnabled from state.canContinue. On
     * click, customerType and the amount summary are read from the shared view model at that
     * moment, not from the form state.
     */
    private fun setupSubmitButton() {
        binding.continueButton.apply {
            isActivated = true
            isEnabled = false
            setOnClickListener {
                logger.logInfo("[TAX_TRANSFER] Done button")
                formViewModel.submit(
                    sharedViewModel.customerType,
                    sharedViewModel.buildAmountSummary(),
                )
            }
        }
    }

    /**
     * Each picker row gets the same call on both its layout and its arrow button, because the
     * render methods show the arrow when nothing is chosen and the layout once a value is set.
     */
    private fun setupListeners() {
        with(binding) {
            payerSection.layout.setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Payer button")
                formViewModel.selectPayer()
            }
            payerSection.arrowButton.setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Payer button")
                formViewModel.selectPayer()
            }
            cylaRelSection.layout.setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Tax authority button")
                formViewModel.openRenbeNia()
            }
            cylaRelSection.arrowButton.setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Tax authority button")
                formViewModel.openRenbeNia()
            }
            periodSection.container.setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Settlement period button")
                formViewModel.selectSettlementPeriod()
            }

            amountInput.setRightPlaceholder(
                stringProvider.getString(ResourceIds2.serveAndSignSelveRia_placeholder_inputCurrency),
                AmountEditText.RightPlaceholderBackground.TRANSPARENT,
            )
            // Each text change sends the parsed number along with an emptiness flag taken from the
            // raw text. This lets the view model tell a cleared field apart from other values.
            amountInput.onTextChangedListener =
                BlockTextWatcher {
                    formViewModel.updateAmount(
                        binding.amountInput.number,
                        it.isEmpty(),
                    )
                }

            // The floating label is hidden while the field has focus or text, matching the rule in
            // renderAmountState. The fill-amount analytics event fires only when focus is lost.
            amountInput.logFocusChange(
                label = "[TAX_TRANSFER] Amount field",
                withFocusChanged = {
                    amountLabel.visibility =
                        View.GONE.takeIf { amountInput.text.isNotBlank() || it } ?: View.VISIBLE
                    if (!it) {
                        analytics.trackEvent(
                            SelveRiaTag.Home.HOME.screenName,
                            SelveRiaTag.Home.Event.FILL_AMOUNT.eventName,
                        )
                    }
                },
            )

            // Sends the whole current text on every change; renderObligationIdState writes it back
            // only when it differs.
            conceptInput.onTextChangedListener =
                BlockTextWatcher {
                    formViewModel.updateObligationId(binding.conceptInput.text.toString())
                }

            conceptInput.logFocusChange(
                label = "[TAX_TRANSFER] Financial obligation ID field",
                withFocusChanged = {
                    if (!it) {
                        analytics.trackEvent(
                            SelveRiaTag.Home.HOME.screenName,
                            SelveRiaTag.Home.Event.FILL_LIABILITY_IDENTIFICATION.eventName,
                        )
                    }
                },
            )
            // Caps the obligation identifier at 40 characters at the input level.
            conceptInput.maxLength = 40

            helpIcon.setDefaultThrottledClickListener {
                showObligationIdTooltip(it)
            }
        }
    }

    /**
     * Maps every event from the form view model to a UI effect. Some events navigate through
     * navigator on parentFragmentManager, some drive the controller, some copy form values into
     * the shared view model so other screens see them, and the rest open dialogs.
     */
    private fun handleEvent(event: CacheAction) {
        when (event) {
            CacheAction.Confirm -> controller.reset()
            CacheAction.Reset -> {
                // With a null or empty payer list there is nothing to choose from, so the form for
                // entering another payer opens instead of the selection list.
                if (sharedViewModel.taxPayers.isNullOrEmpty()) {
                    navigator.openOtherPayerForm(parentFragmentManager)
                } else {
                    navigator.openPayersSelection(parentFragmentManager)
                }
            }
            CacheAction.Finish -> {
                // Same choice for authorities: an empty or null renbeNia opens the entry form,
                // otherwise the list.
                if (sharedViewModel.renbeNia.isNullOrEmpty()) {
                    navigator.openAuthorityForm(parentFragmentManager)
                } else {
                    navigator.openAuthoritiesList(parentFragmentManager)
                }
            }
            CacheAction.Start -> navigator.openSettlementPeriods(parentFragmentManager)
            CacheAction.Retry -> controller.next()
            is CacheAction.ExitSelveRia -> {
                // When isAborted is set, a confirmation dialog is shown and the flow ends only
                // through onNavigateBack. Otherwise the flow is abandoned at once.
                if (event.isAborted) {
                    showGenericDialog(stringProvider, onNavigateBack = ::onNavigateBack)
                } else {
                    controller.endWith(OperativeState.Abandon())
                }
            }

            is CacheAction.PutAmount -> sharedViewModel.setAmount(event.amount)
            is CacheAction.PutObligationIdentifier -> sharedViewModel.setObligationIdentifier(
                event.identifier,
            )
            is CacheAction.SelectedDate -> sharedViewModel.setTransferDate(event.date)
            is CacheAction.VatAccount -> sharedViewModel.setVatBankAccount(event.vatAccount)
            is CacheAction.Dismiss -> showErrorDialog(ResourceIds2.serveAndSignSelveRia_alert_preConfirm)
            // Both information dialogs end in formViewModel.retry when OK is tapped. Only the
            // balance dialog puts a value in its text: the lacking amount, formatted through
            // formatAmountText.
            CacheAction.Idle -> showInformationDialog(
                stringProvider.getString(ResourceIds2.serveAndSignSelveRia_alertDialog_body_splitPaymentInformation),
                ::onRetryClicked,
            )
            is CacheAction.ShowVatBalanceLacking -> showInformationDialog(
                stringProvider.formatString(
                    ResourceIds2.serveAndSignSelveRia_alertDialog_body_balanceIsNotEnough,
                    StringReplacement.forValue().withText(event.lackingAmount.formatAmountText()),
                ),
                ::onErrorRetry,
            )
        }
    }

    /**
     * Used as the confirm action of the exit dialog; it ends the flow exactly like the toolbar
     * back button.
     */
    private fun onNavigateBack() {
        controller.endWith(OperativeState.Abandon())
    }

    private fun onRetryClicked() {
        formViewModel.retry()
    }

    private fun onErrorRetry() {
        formViewModel.retry()
    }

    /**
     * Shown on parentFragmentManager under a fixed tag, with the help icon as its anchor.
     */
    private fun showObligationIdTooltip(anchor: View) {
        TooltipDialogs.createTooltip(
            anchor = anchor,
            title = stringProvider.getString(ResourceIds2.serveAndSignSelveRia_alertDialog_title_liability),
            text = stringProvider.getString(ResourceIds2.serveAndSignSelveRia_alertDialog_body_liability),
            false,
        ).show(parentFragmentManager, "obligation_id_tooltip")
    }

    /**
     * The dialog is not cancelable and has no close button, so OK is its only way out. OK records
     * the tap and steps the controller back.
     */
    private fun showErrorDialog(@StringRes descriptionRes: Int) {
        analytics.trackScreen(SelveRiaTag.Error.ERROR.screenName)
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.logo_big)
            setTitleText(stringProvider.getString(ResourceIds2.serveAndSignSelveRia_alert_title))
            setDescriptionText(stringProvider.getString(descriptionRes))
            setPositiveText(stringProvider.getString(ResourceIds2.common_ok))
            setPositiveCallback {
                analytics.trackEvent(
                    SelveRiaTag.Error.ERROR.screenName,
                    SelveRiaTag.Error.Event.CLICK_OK.eventName,
                )
                controller.back()
            }
            isCancelable = false
            setShowCloseButton(false)
            showDialogSafely(this, this@SelveRiaFormFragment.parentFragmentManager)
        }
    }

    /**
     * Built the same way as the error dialog, so OK is its only way out; OK runs the supplied
     * action after tracking the tap.
     */
    private fun showInformationDialog(description: CharSequence, onPositiveAction: () -> Unit) {
        analytics.trackScreen(SelveRiaTag.Information.INFORMATION.screenName)
        GenericDialogFragment().apply {
            setImageRes(DrawableIds.logo_letter)
            setTitleText(stringProvider.getString(ResourceIds2.serveAndSignSelveRia_alertDialog_title))
            setDescriptionText(description)
            setPositiveText(stringProvider.getString(ResourceIds2.common_ok))
            setPositiveCallback {
                analytics.trackEvent(
                    SelveRiaTag.Information.INFORMATION.screenName,
                    SelveRiaTag.Information.Event.CLICK_OK.eventName,
                )
                onPositiveAction()
            }
            setShowCloseButton(false)
            isCancelable = false
            showDialogSafely(this, this@SelveRiaFormFragment.parentFragmentManager)
        }
    }

    /**
     * The change-account listener is attached only when an account is selected. The info icon and
     * text use INVISIBLE rather than GONE, so they keep their layout space when an account exists.
     */
    private fun renderAccountState(state: BankAccountState) = with(binding) {
        if (state.hasSelectedAccount()) {
            dateLayout.setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Change account button")
                formViewModel.changeAccount()
            }
        }

        infoIcon.visibility = View.INVISIBLE.takeUnless { state.hasSelectedAccount() }
            ?: View.VISIBLE

        infoText.visibility = View.INVISIBLE.takeUnless { state.hasSelectedAccount() }
            ?: View.VISIBLE

        dateLabel.text = state.label()
        conceptText.text = state.description()
        dateValue.text = state.value()
        // The visible text stays as-is, while the content description gets the value passed
        // through insertZeroWidthSpaces.
        dateValue.contentDescription = state.value().insertZeroWidthSpaces()
    }

    private fun renderAmountState(state: AmountState) = with(binding.amountInput) {
        // The number is written only when it differs from the field's current value. Writing it
        // would fire BlockTextWatcher and send updateAmount back to the view model, so skipping
        // equal values keeps rendering from feeding back into itself.
        state.amount?.takeIf { number != it }?.let { number = it }
        binding.amountLabel.visibility =
            View.VISIBLE.takeIf { text.isBlank() && hasFocus().not() } ?: View.GONE
        // PENDING and CORRECT_AMOUNT both clear the error. The two failing states each show their
        // own message under the field.
        when (state.amountValidationState) {
            AmountState.AmountValidationState.PENDING -> showError(false)
            AmountState.AmountValidationState.EMPTY_AMOUNT -> showFieldError(
                this,
                ResourceIds2.serveAndSignSelveRia_alert_incompleteInformation,
            )
            AmountState.AmountValidationState.TOO_SMALL_AMOUNT -> showFieldError(
                this,
                ResourceIds2.serveAndSignSelveRia_alert_invalidAmount,
            )
            AmountState.AmountValidationState.CORRECT_AMOUNT -> showError(false)
        }
    }

    /**
     * The arrow shows while no authority is chosen and the detail layout once one is. The texts
     * are filled only in that second case.
     */
    private fun renderCylaRelState(state: CylaRelState) {
        with(binding.cylaRelSection) {
            arrowButton.visibility = View.VISIBLE.takeUnless { state.hasAuthority() } ?: View.GONE
            layout.visibility = View.VISIBLE.takeIf { state.hasAuthority() } ?: View.GONE

            state.takeIf { it.hasAuthority() }?.let {
                valueText.text = it.name()
                subtitleText.text =
                    stringProvider.formatString(
                        ResourceIds2.serveAndSignSelveRia_label_city,
                        StringReplacement.forValue().withText(it.subtitle()),
                    )
                labelText.text =
                    stringProvider.formatString(
                        ResourceIds2.serveAndSignSelveRia_label_organismCode,
                        StringReplacement.forValue().withText(it.code()),
                    )
            }
        }
    }

    /**
     * secondOption means today and firstOption means a custom date. Choosing a custom date first
     * sets the issue date to today; the user then picks the real day from periodTitle's date
     * picker.
     */
    private fun dateOptionListener(dateSelectorView: ItemDateSelectorBinding) =
        RadioGroup.OnCheckedChangeListener { radioGroup, checkedId ->
            when {
                checkedId == dateSelectorView.secondOption.id -> {
                    logger.logInfo("[TAX_TRANSFER] Today button")
                    formViewModel.selectToday()
                }

                checkedId == dateSelectorView.firstOption.id -> {
                    logger.logInfo("[TAX_TRANSFER] Custom date button")
                    analytics.trackEvent(
                        SelveRiaTag.Home.HOME.screenName,
                        SelveRiaTag.Home.Event.CLICK_OTHER_DAY.eventName,
                    )
                    formViewModel.updateIssueDate(today)
                }
            }
        }

    /**
     * Picker callback: records the fill-date event and then sends the chosen date to the view
     * model.
     */
    private fun onDateSelected(date: Calendar) {
        analytics.trackEvent(
            SelveRiaTag.Home.HOME.screenName,
            SelveRiaTag.Home.Event.FILL_DATE.eventName,
        )
        formViewModel.updateIssueDate(date)
    }

    /**
     * The click listener is rebuilt on each render, so the picker opens at the latest state's
     * selected date, or today if there is none. Choices are limited to the range from today to
     * maxIssueDate.
     */
    private fun renderDateState(dateState: DateState) = with(binding) {
        periodTitle.apply {
            visibility = View.VISIBLE.takeIf { dateState.isVisible } ?: View.GONE
            text = dateState.text
            setDefaultThrottledClickListener {
                logger.logInfo("[TAX_TRANSFER] Issue date button")
                showDatePicker(
                    currentDate = dateState.selectedDate() ?: today,
                    minDate = today,
                    maxDate = maxIssueDate,
                    onDateCallback = ::onDateSelected,
                )
            }
        }

        periodLabel.visibility = View.VISIBLE.takeIf { dateState.isVisible } ?: View.GONE
        calendarIcon.visibility = View.VISIBLE.takeIf { dateState.isVisible } ?: View.GONE
        separator2.visibility = View.VISIBLE.takeIf { dateState.isVisible } ?: View.GONE

        // A visible date section means the custom-date option is checked; otherwise today is. The
        // listener is re-set on every render with this binding's options.
        with(dateSelector) {
            optionGroup.check(
                firstOption.id
                    .takeIf { dateState.isVisible }
                    ?: secondOption.id,
            )
            optionGroup.setOnCheckedChangeListener(dateOptionListener(this))
        }
    }

    /**
     * Writes the identifier only when it changed. The character counter shows for pending and
     * valid values and is hidden while the not-found error is shown.
     */
    private fun renderObligationIdState(state: ObligationIdState) = with(binding) {
        setInputText(conceptInput, state.identifier)
        when (state.validationState) {
            ObligationIdState.ObligationIdValidationState.PENDING,
            ObligationIdState.ObligationIdValidationState.CORRECT_VALUE,
            -> {
                conceptInput.showError(false)
                conceptCounter.show()
            }
            ObligationIdState.ObligationIdValidationState.INCORRECT_VALUE -> {
                showFieldError(
                    conceptInput,
                    ResourceIds2.serveAndSignSelveRia_errorMessage_liabilityDoesNotExist,
                )
                conceptCounter.setGone()
            }
        }
    }

    private fun formatPayerLabel(text: String) = stringProvider.formatString(
        ResourceIds2.serveAndSignSelveRia_text_payer,
        StringReplacement.forValue().withText(text),
    )

    /**
     * For example, with a payer whose id type maps to a label resource, that label fills the
     * tax-id template, the name fills the payer template, and the description uses a spaced copy
     * of the name.
     */
    private fun renderPayerState(state: TaxPayerState) = with(binding) {
        with(payerSection) {
            arrowButton.visibility = View.VISIBLE.takeUnless { state.hasPayer() } ?: View.GONE
            layout.visibility = View.VISIBLE.takeIf { state.hasPayer() } ?: View.GONE

            state.takeIf { it.hasPayer() }?.let {
                subtitleText.text = it.label()
                valueText.text =
                    stringProvider.formatString(
                        ResourceIds2.serveAndSignSelveRia_text_taxID,
                        StringReplacement.forValue().withText(
                            stringProvider.getString(it.idType.toLabelResId()),
                        ),
                    )
                titleText.text = formatPayerLabel(it.name())
                titleText.contentDescription = formatPayerLabel(it.name().insertZeroWidthSpaces())
            }
        }
    }

    /**
     * Which texts show depends on two flags. isDefault shows only the hint. Not default and not
     * selected shows valueText with state.text. Selected and not default shows detailText with
     * state.text and labelText with secondaryText.
     */
    private fun renderPeriodState(state: TaxPeriodState) = with(binding.periodSection) {
        binding.periodHint.visibility = View.VISIBLE.takeIf { state.isVisible } ?: View.GONE
        // Refers to binding explicitly because the periodHint label lives outside periodSection;
        // container is the section's own root row.
        binding.periodSection.container.visibility =
            View.VISIBLE.takeIf { state.isVisible } ?: View.GONE

        hintText.visibility = View.VISIBLE.takeIf { state.isDefault } ?: View.GONE
        valueText.visibility = View.VISIBLE.takeIf { !state.isDefault && !state.isSelected } ?: View.GONE
        detailText.visibility = View.VISIBLE.takeIf { !state.isDefault && state.isSelected } ?: View.GONE
        labelText.visibility = View.VISIBLE.takeIf { !state.isDefault && state.isSelected } ?: View.GONE

        if (state.isSelected) {
            detailText.text = state.text
            labelText.text = state.secondaryText
        } else {
            valueText.text = state.text
        }
    }

    /**
     * Joins name, number and the formatted amount with single spaces. For example, name A, number
     * 1 and amount 5 give "A 1" followed by the amount template filled with 5. The text is set
     * even while the layout is hidden.
     */
    private fun renderSplitPaymentState(state: VatAccountState) = with(binding.splitPaymentSection) {
        layout.visibility = View.VISIBLE.takeIf { state.isVisible } ?: View.GONE
        valueText.text =
            "${state.name} ${state.number} ${
                stringProvider.formatString(
                    ResourceIds2.serveAndSignSelveRia_form_splitPayment_amount,
                    StringReplacement.forValue().withText(state.amount),
                )
            }"
    }

    /**
     * Every render updates all sections from one state object. Loading and bottom-layout
     * visibility come first, and the continue button is enabled last from canContinue.
     */
    private fun renderState(state: SelveRiaFormViewState) = with(binding) {
        loadingManager.setLoading(state.isLoading, this@SelveRiaFormFragment)
        binding.bottomLayout.visibility = View.VISIBLE.takeIf { state.bankAccount.isBottomVisible }
            ?: View.GONE

        renderAccountState(state.bankAccount)
        renderSplitPaymentState(state.vatAccount)
        renderPayerState(state.payer)
        renderCylaRelState(state.cylaRel)
        renderAmountState(state.amount)
        renderObligationIdState(state.obligationId)
        renderDateState(state.date)
        renderPeriodState(state.period)
        continueButton.isEnabled = state.canContinue
    }

    private fun showFieldError(inputView: TextInputView, @StringRes stringRes: Int) {
        inputView.showError(true, stringProvider.getString(stringRes))
    }

    /**
     * Comparing first avoids rewriting unchanged text, which would reset the cursor and fire the
     * field's text watcher. A null value becomes an empty string.
     */
    private fun setInputText(view: TextInputView, text: CharSequence?) {
        if (view.text != text) {
            view.text = text ?: ""
        }
    }

    private fun setupViews() {
        setupListeners()
        setFieldsReadOnly()
        setupSubmitButton()
    }

    /**
     * Always consumes the back press and abandons the flow, like the toolbar back button but
     * without logging or analytics.
     */
    override fun handlesBackPress(): Boolean {
        controller.endWith(OperativeState.Abandon())

        return true
    }

    /**
     * Runs on every resume, so returning from a payer, authority or period screen records the home
     * step again.
     */
    override fun onResume() {
        super.onResume()
        analytics.trackScreenWithDimensions(
            screenName = SelveRiaTag.Home.HOME.screenName,
            dimensions = mapOf(
                "stepNumber" to SelveRiaDimensions.SelveRiaSteps.HOME.step,
            ),
        )
    }

    /**
     * Listeners and toolbar are set up before collection starts, so the first rendered state
     * already has its handlers in place. flowWithLifecycle stops each collector below STARTED and
     * restarts it when the view starts again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TAX_TRANSFER] Loaded tax transfer screen")
        initToolbar()
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch {
            formViewModel.viewState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            formViewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
        // The form is seeded from the shared view model only when bank accounts are present. If
        // they are null, setInitialData is not called and the form keeps whatever state the view
        // model already has.
        sharedViewModel.bankAccounts?.let { bankAccounts ->
            formViewModel.setInitialData(
                selectedBankAccount = sharedViewModel.selectedBankAccount,
                bankAccounts = bankAccounts,
                selectedPayer = sharedViewModel.selectedTaxPayer,
                taxPayerIds = sharedViewModel.payerIdSource,
                cylaRel = sharedViewModel.cylaRel,
                renbeNia = sharedViewModel.taxFormsDictionary,
                taxPeriod = sharedViewModel.taxPeriod,
                amount = sharedViewModel.amount,
                obligationIdentifier = sharedViewModel.obligationIdentifier,
                transferDate = sharedViewModel.transferDate,
                customerType = sharedViewModel.customerType,
                vatAccount = sharedViewModel.vatBankAccount,
            )
        }
    }

    companion object

    /**
     * Adapts TextChangedListener to a lambda. Only afterTextChanged is overridden, so the block
     * receives the full text once per edit.
     */
    class BlockTextWatcher(private val block: (String) -> Unit) : TextChangedListener() {
        override fun afterTextChanged(s: Editable?) {
            block(s.toString())
        }
    }
}
