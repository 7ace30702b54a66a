/*
 * Drives the form for creating a BLIK check: an amount field, a name field, an expiry-time spinner
 * and a continue button, all backed by CreateBlikCheckViewModel. Each user edit, selection and
 * button click is forwarded to the view model. The view model's state flow is rendered back into
 * the views, and its one-off events show errors, open operation authorization or finish with a
 * toast. Dependencies must be injected in onAttach before the view model is first touched, because
 * its factory is one of the injected fields. When the OAP flow closes, the fragment asks the view
 * model to submit the check.
 */
package com.calnono.one.pl.blik.ui.features.checks.create

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.databinding.FragmentBlikCheckCreateBinding
import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.blik.domain.tagging.checks.BlikChecksTag
import com.calnono.one.pl.domain.oap.PolandPelmeVoModel
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.pl.ui.extension.setOnAmountChangedListener
import com.calnono.one.pl.ui.extension.setOnStringChangedListener
import com.calnono.one.pl.ui.operative.OapFragment
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.spinner.CustomSpinner
import com.calnono.one.strings.StringReplacement
import injection.config.BindingsProvider
import ui.inputfield.FocusControl
import app.common.view.formatDecimal
import app.common.view.popBackStackIfAdded
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.R
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import text.toAnnotatedString
import app.viewmodel2.ViewModelFactory
import java.math.BigDecimal
import javax.inject.Inject
import blik.R as BlikR
import theme.R as ThemeR

/**
 * Screen fragment inflating the create-check layout; the rendering helpers below only write to
 * views, and every decision comes from the view model's state.
 */
class CreateBlikCheckFragment : OapFragment(BlikR.layout.fragment_blik_check_create) {

    private val binding: FragmentBlikCheckCreateBinding by FragmentViewBindingDelegate(
        this,
        FragmentBlikCheckCreateBinding::class.java
    )

    /**
     * The factory lambda runs lazily on first access, so dispatchers must already be injected by
     * then; onAttach runs before onViewCreated, which first uses viewModel.
     */
    private val viewModel: CreateBlikCheckViewModel by viewModels { dispatchers }

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var strings: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var dispatchers: ViewModelFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Built lazily on the first rendered state, because the expiry options come from the state; it
     * stays null until then, and listeners guard with safe calls.
     */
    private var spinnerAdapter: CheckExpirationTimeAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The feature component is exposed by the application through its bindings provider
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? BindingsProvider)?.bindings as? BlikComponent }
            .firstOrNull()
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every @Inject field; any access to them before this line would throw
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to this screen counts as another view.
        analytics.trackScreen(BlikChecksTag.NewHome.NEW_HOME.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logInfo("[BLIK_CHECKS] Loaded create check screen")
        setupToolbar()
        setupListeners()
        setupFocusListeners()

        (arguments?.getSerializable("EXTRA_CHECK_PARAMS") as? BlikCheckParamsModel)?.let {
            // Only applied when the argument exists and deserializes to BlikCheckParamsModel;
            // otherwise the view model keeps its own defaults.
            viewModel.setCheckParams(it)
        }

        // State and events use two separate coroutines so a slow render cannot hold back event
        // handling. flowWithLifecycle pauses both below STARTED and cancels them with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
    }

    override fun onOapClosed() {
        // Submitting is left to the view model; this fragment only reacts to what it later emits.
        viewModel.submitCheck()
    }

    /**
     * Each state rewrites every part of the form, so rendering must be idempotent; setAmount,
     * setName and updateSpinnerSelection skip writes that would not change the view.
     */
    private fun renderState(state: CreateBlikCheckViewState) {
        setAmount(state.amount)
        renderAmountState(state)
        renderNameState(state.nameValidation)
        updateSpinnerSelection(state)
        setName(state.nameInput)
        setButtonActive(state.buttonActive)
        setLoading(loadingManager, state.loading, this)
    }

    /**
     * LimitReached is shown as a neutral hint with the field out of error state, while Invalid
     * turns the field red with a reason-specific message.
     */
    private fun renderAmountState(state: CreateBlikCheckViewState) {
        when (val amountState = state.amountValidation) {
            is AmountError.LimitReached -> showMaxLimit(state.maxCheckAmount)
            is AmountError.Invalid -> showAmountError(amountState.reason, state.maxCheckAmount)
        }
    }

    private fun showAmountError(
        failureReason: AmountValidationFailureReason,
        maxCheckAmount: String
    ) {
        val text = when (failureReason) {
            AmountValidationFailureReason.EMPTY_AMOUNT_FIELD -> strings.getString(R.string.blikCheckCreateAmountFiledRequired)
            AmountValidationFailureReason.AMOUNT_ZERO -> strings.getString(R.string.blikCheckCreateAmountZero)
            // Unlike LimitReached, this reason is a hard error; the max amount string is inserted
            // into the message by formatMaxLimit.
            AmountValidationFailureReason.MORE_THAN_LIMIT -> formatMaxLimit(maxCheckAmount)
            AmountValidationFailureReason.LESS_THAN_ZERO -> strings.getString(R.string.blikCheckCreateAmountNegative)
        }
        showAmountErrorText(text)
    }

    private fun handleEvent(event: CreateBlikCheckViewModel.Event) {
        when (event) {
            is CreateBlikCheckViewModel.Event.ShowError -> errorHandler.handleError(this, event.error)
            is CreateBlikCheckViewModel.Event.NavigateBack -> showThankYou()
            is CreateBlikCheckViewModel.Event.NavigateToSca -> {
                // Opens operation authorization with the operation id and data type taken from the
                // event's SCA data.
                navigator.navigate(
                    OapNavigation.OAP_AUTHORIZE_OPERATION,
                    PolandPelmeVoModel(
                        operationId = event.scaData.operationId,
                        operationDataType = event.scaData.operationDataType
                    )
                )
            }
        }
    }

    private fun renderNameState(state: NameInputValidationState) {
        when (state) {
            is NameInputValidationState.NameValid -> clearNameError()
            is NameInputValidationState.NameValidationFailure -> showNameError(state.reason)
        }
    }

    private fun showNameError(failureReason: NameValidationFailureReason) {
        when (failureReason) {
            NameValidationFailureReason.FORBIDDEN_CHARACTERS -> {
                showNameErrorText(strings.getString(R.string.blikCheckCreateNameContainsForbiddenCharactersError))
            }
        }
    }

    private fun setupListeners() {
        // Raw field changes go straight to the view model; validation results come back through
        // state rather than being checked here.
        binding.amountInput.setOnAmountChangedListener { viewModel.onAmountChanged(it) }
        binding.textInput.setOnStringChangedListener { viewModel.onNameChanged(it) }

        binding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    logger.sendMessage("[BLIK_CHECKS] Expiration date dropdown")
                    // Reads the choice from the adapter rather than from position, so a null
                    // adapter reports null to the view model.
                    viewModel.onExpirationTimeChanged(spinnerAdapter?.selectedExpirationTime())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.continueButton.setOnClickListener {
            logger.sendMessage("[BLIK_CHECKS] Create check button")
            viewModel.onCreateCheckClick()
        }
    }

    /**
     * Focus changes drive both clearing of focus and analytics, so losing focus on a field is what
     * counts as having filled it.
     */
    private fun setupFocusListeners() = with(binding) {
        FocusControl.onRootFocusChanged(this@CreateBlikCheckFragment) { hasFocus ->
            if (!hasFocus) root.clearFocus()
        }

        amountInput.logFocusChange("[BLIK_CHECKS] Amount field") { hasFocus ->
            if (!hasFocus) {
                analytics.trackEvent(
                    screenName = BlikChecksTag.NewHome.NEW_HOME.screenName,
                    eventName = BlikChecksTag.NewHome.Event.FILL_AMOUNT.eventName
                )
            }
        }

        textInput.logFocusChange("[BLIK_CHECKS] Check name field") { hasFocus ->
            if (!hasFocus) {
                analytics.trackEvent(
                    screenName = BlikChecksTag.NewHome.NEW_HOME.screenName,
                    eventName = BlikChecksTag.NewHome.Event.FILL_NAME.eventName
                )
            }
        }
    }

    private fun updateSpinnerSelection(state: CreateBlikCheckViewState) = with(binding) {
        // The adapter must exist before setSelection, otherwise there are no items to select.
        updateSpinner(state)
        // Setting the selection triggers onItemSelected, which reports back to the view model;
        // skipping equal positions avoids a needless report on every render.
        if (state.expiryTimeIndex != spinner.selectedItemPosition) {
            spinner.setSelection(state.expiryTimeIndex)
        }
    }

    private fun setupToolbar() = with(toolbarManager) {
        applyClosableMode()
        getToolbar()?.let { toolbar ->
            toolbar.setCloseButtonVisible(false)
            toolbar.setTitle(strings.getString(R.string.blikCheckCreateTitle))
        }
        attachBack(this@CreateBlikCheckFragment) { onBackClicked() }

        // Caps the check name at 30 characters at input time, apart from any validation done in
        // the view model.
        binding.textInput.maxLength = 30

        binding.amountInput.setRightPlaceholder(
            strings.getString(BlikR.string.amountCurrencyPlaceholder),
            AmountEditText.RightPlaceholderBackground.TRANSPARENT
        )

        binding.spinner.run {
            // On the first view spinnerAdapter is still null here, since updateSpinner creates it
            // when state arrives. A recreated view of the same fragment instance reuses the
            // earlier adapter.
            adapter = spinnerAdapter
            setSpinnerEventsListener(object : CustomSpinner.SpinnerEventsListener {
                override fun onSpinnerOpened(spinner: Spinner?) {
                    // Expanded and collapsed rows are drawn differently by the adapter, so it is
                    // told the new mode and asked to rebind its views.
                    spinnerAdapter?.apply {
                        setExpanded(true)
                        notifyDataSetChanged()
                    }
                }

                override fun onSpinnerClosed(spinner: Spinner?) {
                    spinnerAdapter?.apply {
                        setExpanded(false)
                        notifyDataSetChanged()
                    }
                }
            })
        }
    }

    private fun onBackClicked() {
        logger.sendMessage("[BLIK_CHECKS] Back button")
        analytics.trackEvent(
            screenName = BlikChecksTag.NewHome.NEW_HOME.screenName,
            eventName = BlikChecksTag.NewHome.Event.CLICK_BACK.eventName
        )
        // Only pops when the fragment is still added, so a late back click after removal does
        // nothing.
        popBackStackIfAdded()
    }

    private fun showAmountErrorText(errorText: CharSequence) = with(binding) {
        amountInput.setErrorState(true)
        showFieldError(labelText, errorText)
    }

    private fun setAmount(amount: BigDecimal?) = with(binding) {
        // Comparing against the field's parsed number keeps a state produced by the user's own
        // typing from rewriting the text and moving the cursor. A null amount leaves the field as
        // is.
        if (amount != null && amount != amountInput.number) {
            amountInput.text = amount.formatDecimal(TypeFormat.DEFAULT)
        }
    }

    private fun showMaxLimitHint(maxCheckAmount: String) = with(binding) {
        // For example, a maxCheckAmount of "500,00" is placed into the limit hint string, and the
        // label is reset to the normal text colour.
        val maxLimitText = strings.formatString(
            R.string.blikCheckCreateLimitHint,
            StringReplacement.forValue().withText(maxCheckAmount)
        ).toString()

        labelText.setTextColor(
            ContextCompat.getColor(requireContext(), ThemeR.color.l8OnlyText)
        )

        labelText.text = maxLimitText
    }

    private fun setButtonActive(buttonActive: Boolean) = with(binding.continueButton) {
        // Both flags are set together, so the button's look and clickability never disagree.
        isEnabled = buttonActive
        isActivated = buttonActive
    }

    /**
     * Shared by the amount and name errors; the caller picks which label to replace, and the
     * colour switches to the error text colour.
     */
    private fun showFieldError(textView: TextView, errorText: CharSequence) = with(binding) {
        textView.text = errorText
        textView.setTextColor(
            ContextCompat.getColor(requireContext(), ThemeR.color.textColor)
        )
    }

    private fun updateSpinner(state: CreateBlikCheckViewState) = with(binding) {
        // Created only once, so expiry options in later states do not replace the adapter.
        if (spinnerAdapter == null) {
            spinnerAdapter = CheckExpirationTimeAdapter(
                requireContext(),
                state.expiryTimeOptions,
                R.string.blikCheckExpirationTimeLabel,
                strings
            )
            spinner.adapter = spinnerAdapter
        }
    }

    private fun showNameErrorText(errorText: CharSequence) = with(binding) {
        textInput.setErrorState(true)
        showFieldError(hintText, errorText)
    }

    private fun setName(name: String?) = with(binding) {
        // Like setAmount, this only writes when the text differs, so the name change listener does
        // not get back the same string it just reported.
        if (name != null && name != textInput.text.toString()) {
            textInput.text = name
        }
    }

    private fun showThankYou() {
        // The toast is hosted by the parent fragment when there is one, which stays in place after
        // this fragment is popped at the end of this method.
        analytics.trackScreen(screenName = BlikChecksTag.NewThankYou.NEW_THANK_YOU.screenName)
        FlameToastManager.show(
            fragment = parentFragment ?: this,
            accessibility = ToastAccessibilityBuilder().apply {
                setToastContentDescription(strings.getString(R.string.blikCheckCreateToastLabel).toString())
                setActionLinkContentDescription(strings.getString(R.string.blikCheckCreateToastCta).toString())
                setImportantForAccessibility(true)
            }.build(),
            data = ToastDataBuilder().apply {
                setToastIcon(
                    ToastIconBuilder().apply {
                        setIcon(FlameImage.Resource(ThemeR.drawable.ta_check))
                        setIconSize(32.dp)
                    }.build()
                )
                setLabel(toAnnotatedString(strings.getString(R.string.blikCheckCreateToastLabel)))
                setViewPosition(FlameToastViewPosition.Top)
            }.build(),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            interaction = ToastInteractionBuilder().build()
        )

        popBackStackIfAdded()
    }

    /**
     * Used for the MORE_THAN_LIMIT error; the same max amount feeds showMaxLimitHint through a
     * different string resource.
     */
    private fun formatMaxLimit(maxLimit: String): String {
        return strings.formatString(
            R.string.blikCheckCreateAmountMoreThanLimit,
            StringReplacement.forValue().withText(maxLimit)
        ).toString()
    }

    private fun showMaxLimit(maxCheckLimit: String) = with(binding) {
        // Reaching the limit is not an error: the field loses its error state and the label shows
        // the limit hint.
        amountInput.setErrorState(false)
        showMaxLimitHint(maxCheckLimit)
    }

    private fun clearNameError() = with(binding) {
        // Restores the default label text and colour that showNameErrorText replaced, so a
        // corrected name drops its error message.
        textInput.setErrorState(false)
        hintText.text = strings.getString(R.string.blikCheckCreateFieldLabel)
        hintText.setTextColor(
            ContextCompat.getColor(requireContext(), ThemeR.color.l8OnlyText)
        )
    }

    companion object
}
