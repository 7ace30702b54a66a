/*
 * Screen where the user picks one of two amortization options, types an amount in that option's
 * field and confirms with a continue button. Dependencies are injected in onAttach. onViewCreated
 * then wires the two amount watchers, the views, the event stream, the loan header and the
 * currency display, in that order. The chosen type and amount go to the view model through
 * selectAmortization. The view model answers with events, and renderEvent turns them into loading,
 * navigation on the activity-shared operative controller, or error handling. Tooltips opened from
 * option header images are kept in infoView so that pause and back press can close them.
 */
package com.calnono.one.loans.ui.feature.operative.dalrotor.view.input

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.domain.model.operative.dalrotor.AmortizationTypeModel
import com.calnono.one.loans.ui.R
import com.calnono.one.loans.ui.automatictest.LoansTag
import com.calnono.one.loans.ui.databinding.FragmentDalroTorTypeBinding
import com.calnono.one.loans.ui.feature.operative.dalrotor.view.input.DalroTorInputViewModel.Event
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy as createOperativeViewModelLazy
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.group.SelectableContainer
import com.calnono.one.presentation.view.group.SelectableContainerGroup
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import com.calnono.one.presentation.view.popup.info.InfoPopupFactory
import com.calnono.one.presentation.view.popup.info.InfoView
import component.ComponentProvider
import design.R as DesignR
import app.loans.di.LoansInjector
import app.common.view.currencyIconForCode
import app.common.view.formatAmountText
import app.common.view.getColorCompat
import app.common.view.showDialogSafely
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.R as LocalizationR
import app.ui.lifecycle.BackPressHandler
import app.amortization2.ScaResult
import text.toSentenceCase
import toolbar.setupToolbar as setupOperativeToolbar
import app.stepper.Step
import app.ui.lifecycle.TextChangedListener
import app.viewmodel2.ViewModelFactory

/**
 * Serves as a stepper step and a back-press handler, and listens both to the header-image taps on
 * the option containers and to validity changes of the option group.
 */
class DalroTorInputFragment : Fragment(R.layout.fragment_partial_amortization_type),
    Step,
    BackPressHandler,
    SelectableContainer.HeaderImageClickListener,
    SelectableContainerGroup.ValidityStatusChangedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Built lazily with the injected factory, so the first access must come after onAttach.
     */
    private val viewModel: DalroTorInputViewModel by viewModels { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentDalroTorTypeBinding::class.java)
    /**
     * Scoped to the activity's ViewModelStore, so every fragment of the same activity resolves the
     * same controller, and next() here advances that shared flow.
     */
    private val operativeController: OperativeView by createOperativeViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Holds only the most recent tooltip; each showTooltip call replaces it, so hideTooltip can
     * only dismiss the latest one.
     */
    private var infoView: InfoView? = null

    @SuppressLint("ResourceAsColor")
    private fun setupViews() {
        binding.apply {
            titleText.text = stringResources.getString(LocalizationR.string.partial_amortization_type_title)

            optionsGroup.onValidityStatusChangedListener = this@DalroTorInputFragment

            typeInput.headerImageClickListener = this@DalroTorInputFragment
            secondaryInput.headerImageClickListener = this@DalroTorInputFragment

            continueButton.button.setText(LocalizationR.string.common_continue)
            continueButton.button.setOnClickListener {
                // The group's selectedIndex is mapped to a type, and each branch sends the text
                // and number of its own field, e.g. DECREASE_FEE reads secondAmountInput.
                when (AmortizationTypeModel.fromPosition(optionsGroup.selectedIndex)) {
                    AmortizationTypeModel.DECREASE_TIME -> {
                        viewModel.selectAmortization(
                            AmortizationTypeModel.DECREASE_TIME, amountInput.text, amountInput.number
                        )
                    }
                    AmortizationTypeModel.DECREASE_FEE -> {
                        viewModel.selectAmortization(
                            AmortizationTypeModel.DECREASE_FEE,
                            secondAmountInput.text,
                            secondAmountInput.number
                        )
                    }
                }
                // Marks the state as submitted so that setupViews, when the view is recreated,
                // restores the choice instead of starting empty.
                viewModel.state?.isSigned = true
            }

            // Restores only when a state exists and is marked signed: the stored type position
            // picks the container to check and the field to refill, e.g. a DECREASE_FEE state
            // checks secondaryInput and puts amount.value into secondAmountInput.
            viewModel.state
                ?.takeIf { it.isSigned }
                ?.apply {
                    when (AmortizationTypeModel.fromPosition(amortizationType.position)) {
                        AmortizationTypeModel.DECREASE_TIME -> {
                            typeInput.isChecked = true
                            amountInput.setNumber(amount.value)
                        }
                        AmortizationTypeModel.DECREASE_FEE -> {
                            secondaryInput.isChecked = true
                            secondAmountInput.setNumber(amount.value)
                        }
                    }
                    isEnabled = false
                }
        }
    }

    override fun onAttach(context: Context) {
        // super.onAttach runs first, and injection happens before onViewCreated, which is where
        // the injected fields are first read.
        super.onAttach(context)
        // The loans injector is exposed by the application through its component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoansInjector }
            ?: run {
                val simpleName = LoansInjector::class.java.simpleName
                // Throws IllegalStateException when the application is not a ComponentProvider or
                // its component is not a LoansInjector.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Closes any visible tooltip so the popup does not stay on screen while the fragment is
        // paused.
        hideTooltip()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up on every resume, not once, so it is applied again each time this
        // step returns to the foreground.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watchers are registered before setupViews, which may refill the amount fields when
        // restoring a signed state.
        setupDecreaseTimeWatcher()
        setupDecreaseFeeWatcher()
        setupViews()
        observeEvents()
        bindLoanHeader()
        applyCurrencyFormat()
    }

    override fun onHeaderImageClick(selectableContainer: SelectableContainer, headerImageView: ImageView) {
        // Dispatches on the container's view id; each known option shows its own description
        // tooltip and logs its own tracking event, and other ids are ignored.
        when (selectableContainer.id) {
            R.id.optionDecreaseQuote -> {
                showTooltip(
                    stringResources.getString(LocalizationR.string.partial_amortization_type_decrease_quote_description),
                    headerImageView,
                    LoansTag.PARTIAL_AMORTIZATION.TOOLTIP_FINANCING_DECREASE_CREDIT.screenTag
                )
                trackEvent(TrackerTag.LOAN_PARTIAL_AMORTIZATION_TYPE.EVENT.tooltip_disminuir_cuota)
            }
            R.id.optionReduceMaturity -> {
                showTooltip(
                    stringResources.getString(LocalizationR.string.partial_amortization_type_reduce_maturity_description),
                    headerImageView,
                    LoansTag.PARTIAL_AMORTIZATION.TOOLTIP_FINANCING_ADVANCE_EXPIRATION.screenTag
                )
                trackEvent(TrackerTag.LOAN_PARTIAL_AMORTIZATION_TYPE.EVENT.tooltip_adelantar_vencimiento)
            }
        }
    }

    override fun onSelectionValidityChanged(isSelectionValid: Boolean) {
        // Any validity change resets the subtitle color and disables continue; only the amount
        // watchers enable it again. Which message view is shown depends on whether the secondary
        // container is checked: checked shows hintText, otherwise the subtitle with the conditions
        // text.
        binding.subtitleText.setTextColor(getColorCompat(DesignR.color.text_default))
        binding.continueButton.button.isEnabled = false

        when (binding.secondaryInput.isChecked) {
            true -> {
                binding.subtitleText.isGone = true
                binding.hintText.isVisible = true
            }
            false -> {
                binding.subtitleText.setText(LocalizationR.string.conditions_link)
                binding.subtitleText.isVisible = true
                binding.hintText.isGone = true
            }
        }
    }

    private fun showTooltip(
        subtitle: CharSequence,
        headerImageView: ImageView,
        tag: String
    ) {
        // The tag is passed on to the popup; the tooltip is anchored to the tapped header image.
        infoView = InfoPopupFactory.createSimple(requireContext(), subtitle, tag = tag)
        infoView?.showAt(headerImageView)
    }

    private fun setLoading(state: Boolean) {
        // Shows or hides the shared loading overlay for this fragment, driven by Event.Loading.
        if (state) loadingManager.showLoading(this) else loadingManager.hideLoading(this)
    }

    private fun setupDecreaseTimeWatcher() {
        binding.amountInput.setOnTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable) {
                // BigDecimal comparison uses compareTo, so scale is ignored: 9.99 shows the
                // minimum error in the error color, while 10 and 10.00 both restore the conditions
                // text and enable continue.
                if (binding.amountInput.number < BigDecimal.TEN) {
                    binding.subtitleText.setText(LocalizationR.string.common_minimum_term_error)
                    binding.subtitleText.setTextColor(getColorCompat(DesignR.color.text_error))
                } else {
                    binding.subtitleText.setText(LocalizationR.string.conditions_link)
                    binding.subtitleText.setTextColor(getColorCompat(DesignR.color.text_default))
                    binding.continueButton.button.isEnabled = true
                }
            }
        })
    }

    private fun setupDecreaseFeeWatcher() {
        binding.secondAmountInput.setOnTextChangedListener(object : TextChangedListener() {
            override fun afterTextChanged(s: Editable) {
                // Same threshold of 10 as the first field, but the message goes to hintText, the
                // view shown while the secondary option is checked.
                if (binding.secondAmountInput.number < BigDecimal.TEN) {
                    binding.hintText.setText(LocalizationR.string.common_minimum_term_error)
                    binding.hintText.setTextColor(getColorCompat(DesignR.color.text_error))
                } else {
                    binding.hintText.setText(LocalizationR.string.conditions_link)
                    binding.hintText.setTextColor(getColorCompat(DesignR.color.text_default))
                    binding.continueButton.button.isEnabled = true
                }
            }
        })
    }

    private fun observeEvents() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with a new view.
        viewModel.events()
            .onEach(::renderEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun applyCurrencyFormat() {
        binding.apply {
            // Does nothing without a state. If the account currency code has an icon, both fields
            // show that icon; otherwise both show the raw currency code as a transparent
            // placeholder.
            viewModel.state?.let { state ->
                CurrencyModel.currencyIconForCode(state.selectedAccount.account.currency.code)?.let {
                    amountInput.showRightIcon(it)
                    secondAmountInput.showRightIcon(it)
                }
                    ?: run {
                        amountInput.setRightPlaceholder(
                            state.selectedAccount.account.currency.code,
                            AmountEditText.RightPlaceholderBackground.TRANSPARENT
                        )
                        secondAmountInput.setRightPlaceholder(
                            state.selectedAccount.account.currency.code,
                            AmountEditText.RightPlaceholderBackground.TRANSPARENT
                        )
                    }
            }
        }
    }

    private fun bindLoanHeader() {
        binding.header.apply {
            viewModel.state?.let { state ->
                thirdText.text = state.selectedAccount.alias?.toSentenceCase().orEmpty()
                fourthText.text = state.selectedAccount.account.formatAmountText(withSpace = true)
            }
        }
    }

    private fun setupToolbar() {
        // The toolbar's action opens a confirmation dialog through showDialogSafely on the parent
        // fragment manager.
        setupOperativeToolbar(
            toolbarManager,
            this,
            stringResources.getString(LocalizationR.string.operative_title_financing)
        ) {
            createConfirmDialog(stringResources).showDialogSafely(parentFragmentManager)
        }
    }

    private fun navigateNext() = operativeController.next()

    /**
     * Only ServiceError results reach the generic error handler, with their exception; other
     * ScaResult kinds produce no UI here.
     */
    private fun showError(error: ScaResult) {
        if (error is ScaResult.ServiceError) {
            errorHandler.showGenericError(this, error.exception)
        }
    }

    /**
     * Returns true only when a tooltip was showing and has now been dismissed, so callers can tell
     * whether anything was closed.
     */
    private fun hideTooltip(): Boolean {
        infoView?.takeIf { it.isShowing }?.let {
            it.dismiss()
            return true
        }
        return false
    }

    private fun trackEvent(event: TrackerTag.LOAN_PARTIAL_AMORTIZATION_TYPE.EVENT) {
        // The event category is a fixed string and the action is the enum constant's name.
        tracker.trackEvent("prestamos_amortizacion_anticipada_tipo", event.name)
    }

    /**
     * Back first closes an open tooltip and reports the press as handled; with no tooltip showing
     * it returns false, leaving the press to other handlers.
     */
    override fun handlesBackPress(): Boolean = hideTooltip()

    private fun renderEvent(event: DalroTorInputViewModel.Event) {
        // NavigateNext and OperativeNext both end in operativeController.next(); GlobalError goes
        // to the handleError extension, unlike ScaError, which is filtered in showError.
        when (event) {
            is Event.Loading -> setLoading(event.isLoading)
            is Event.NavigateNext -> navigateNext()
            is Event.OperativeNext -> operativeController.next()
            is Event.ScaError -> showError(event.error)
            is Event.GlobalError -> errorHandler.handleError(this, event.error)
        }
    }
}
