/*
 * Drives one step of an easy-pay operation: it gets its dependencies from the application's
 * component, watches the view model's state and event flows, sends clicks to view-model actions,
 * and draws each ViewState variant into the bound layout. onAttach injects the fields, then
 * onViewCreated starts both collectors, binds listeners, sets up the toolbar and static texts, and
 * only then calls loadData. Each emitted state either toggles section visibility, fills an
 * adapter, shows an error or, on ConfirmSuccess, moves the operative controller forward. Injection
 * must finish before viewModel is first read, because its factory is a lateinit field.
 */
package com.calnono.one.cards.ui.feature.operative.easypay.input

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel
import com.calnono.one.cards.ui.databinding.FragmentEasyPayInputNewBinding
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.show
import com.calnono.one.dalvonia.controller.createOperativeController
import com.calnono.one.dalvonia.dialog.createBackPressIconDialogBuilder
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.popup.info.InfoPopupFactory
import com.calnono.one.presentation.view.popup.info.InfoView
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.strings.StringReplacement
import com.calnono.one.cards.ui.feature.operative.easypay.input.CardEasyPayInputViewModel.GlobalErrorState
import com.calnono.one.cards.ui.feature.operative.easypay.input.CardEasyPayInputViewModel.ViewState
import components.ComponentHolder
import injection.config.CardEasyPayComponent
import easypay.detail.EasyPayInputAdapter
import easypay.detail.EasyPayInputItem
import easypay.detail.PaymentPlanAdapter
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showDialogSafely
import javax.inject.Inject
import resources.LayoutIds
import app.stepper.Step
import app.resources5.LocalizedStrings
import strings.StringIds
import app.viewmodel2.ViewModelFactory

class CardEasyPayInputFragment : Fragment(LayoutIds.fragment_easy_pay_input_new), Step {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    /**
     * Used in one place only: controller.next() when the state becomes ConfirmSuccess.
     */
    private val controller by createOperativeController(
        this,
        { cb().viewModelStore },
        { cb().defaultViewModelProviderFactory }
    )

    /**
     * All render methods read views through this delegate, and they are only called from
     * collectors bound to viewLifecycleOwner.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentEasyPayInputNewBinding::class.java)

    /**
     * Replaced by a new instance on every summary render instead of being reused.
     */
    private var summaryAdapter: EasyPayInputAdapter? = null

    /**
     * Replaced on every PaymentPlanLoaded state, like summaryAdapter.
     */
    private var paymentPlanAdapter: PaymentPlanAdapter? = null

    /**
     * The factory lambda runs on first access, which happens in onViewCreated, after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel: CardEasyPayInputViewModel by viewModels { viewModelFactory }

    /**
     * GlobalError is the only event handled; it goes to the global error handler with this
     * fragment as host.
     */
    private fun observeEvents() {
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is GlobalErrorState.GlobalError -> errorHandler.show(this, event.error)
            }
        }
    }

    /**
     * Initial draws nothing. Each other variant maps to exactly one render call, and an
     * OperativeConfirmError with a null error shows nothing.
     */
    private fun observeState() {
        viewModel.viewState.collectInLifeCycle(viewLifecycleOwner) { state ->
            when (state) {
                is ViewState.Initial -> return@collectInLifeCycle
                is ViewState.EasyPayDataLoaded -> renderSummary(state)
                is ViewState.FeeUpdated -> renderQuota(state)
                is ViewState.ButtonsState -> renderPaymentState(state)
                is ViewState.FeeDetailLoaded -> renderDetails(state)
                is ViewState.FeeDetailError -> showErrorMessage(stringProvider.localize(state.error))
                is ViewState.PaymentPlanLoaded -> renderPaymentPlans(state)
                is ViewState.PaymentPlanError -> renderFeeState(state)
                is ViewState.ConfirmSuccess -> controller.next()
                is ViewState.OperativeConfirmError -> state.error?.let { showError(it) }
            }
        }
    }

    /**
     * The analytics event is sent before the view-model action, so it is recorded even if the
     * action then fails.
     */
    private fun onContinueClicked() {
        trackingManager.trackEvent("pago_facil_proceso", "continuar")
        viewModel.onContinue()
    }

    /**
     * Sends the same event label as onChangeQuotaClicked, so analytics cannot tell fee changes
     * from quota changes.
     */
    private fun onChangeFeeClicked() {
        trackingManager.trackEvent("pago_facil_proceso", "cambiarCuotas")
        viewModel.onChangeFee()
    }

    private fun onChangeQuotaClicked() {
        trackingManager.trackEvent("pago_facil_proceso", "cambiarCuotas")
        viewModel.onChangeQuota()
    }

    /**
     * The popup is anchored to the tapped view and opens below it.
     */
    private fun showInfoPopup(view: View) =
        InfoPopupFactory.createSimple(
            requireContext(),
            stringProvider.getString(StringIds.easy_pay_info_text),
            InfoView.Gravity.BOTTOM
        ).showAt(view)

    /**
     * Locks on the fragment instance, so calls are serialized, but every call still reaches
     * onConfirm; nothing here drops repeated taps.
     */
    @Synchronized
    private fun onConfirmClick() {
        viewModel.onConfirm()
    }

    /**
     * Sets the header texts and the loading overlay's texts, with explicit dip sizes of 20 and 14.
     */
    private fun prepareView() =
        with(binding) {
            firstAppCompatTextView.text = stringProvider.getString(StringIds.easy_pay_header_title)
            secondAppCompatTextView.text = stringProvider.getString(StringIds.easy_pay_header_description)

            loadingBinding.apply {
                messageText.text = stringProvider.getString(StringIds.easy_pay_loading_title)
                messageText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
                titleText.text = stringProvider.getString(StringIds.easy_pay_loading_description)
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }

    /**
     * Wraps the single application context in a sequence. The safe casts turn both an application
     * that is not a ComponentHolder and a component of the wrong type into null, and both cases
     * end in the IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector among the components exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentHolder)?.component as? CardEasyPayComponent }
            .firstOrNull()
            ?: run {
                val simpleName = CardEasyPayComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    /**
     * The collectors are started before loadData, so they are already running when it begins
     * producing states.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
        bindListeners()
        setupToolbar()
        prepareView()
        viewModel.loadData()
    }

    /**
     * Always hides the fee detail section. With a null message nothing else changes; otherwise
     * partial loading is hidden, continue is shown, the detail and plan sections are hidden, and
     * the message is shown.
     */
    private fun showErrorMessage(errorMessage: CharSequence?) {
        binding.feeDetailSection.visibility = View.GONE
        errorMessage?.let {
            renderVisibility(
                partialLoading = false,
                continueOptionVisibility = true,
                feeDetailSectionVisibility = false,
                paymentPlanSectionVisibility = false,
                errorMessage = it,
                errorMessageVisibility = true
            )
        }
    }

    /**
     * Only changes visibility; the text of the error view is left as it was.
     */
    private fun renderPaymentState(state: ViewState.ButtonsState) =
        with(binding) {
            firstGroup.isVisible = state.isContinueVisible
            loadingBinding.root.isVisible = state.isLoading
            fifthTextView.isVisible = state.isErrorVisible
            feeDetailSection.isVisible = state.isFeeDetailVisible
            secondGroup.isVisible = state.isPaymentPlanVisible
        }

    /**
     * Builds a fresh adapter and attaches it before filling it. Two EasyPayDataLoaded states
     * produce two adapters, and the second replaces the first on the RecyclerView.
     */
    private fun updateSummaryList(itemList: List<EasyPayInputItem>) {
        summaryAdapter = EasyPayInputAdapter(this.timeManager, this.stringProvider)
        binding.secondRecyclerView.adapter = summaryAdapter
        summaryAdapter?.updateItems(itemList)
    }

    /**
     * The icons use the throttled listener, while the continue button uses a plain click listener,
     * so any debouncing of that button is left to the button itself.
     */
    private fun bindListeners() = with(binding) {
        iconImageView.setDefaultThrottledClickListener { showInfoPopup(it) }
        secondImageView.setDefaultThrottledClickListener { onChangeFeeClicked() }
        thirdImageView.setDefaultThrottledClickListener { onChangeQuotaClicked() }
        debouncingButton.setOnClickListener { onContinueClicked() }
        pelmeTor.setOnClick {
            onConfirmClick()
        }
    }

    /**
     * The summary list always has two entries, in this order: the transaction header item, then
     * the double detail item with its footer.
     */
    private fun renderSummary(state: ViewState.EasyPayDataLoaded) {
        val list: MutableList<EasyPayInputItem> = ArrayList()

        val headerModel = EasyPayInputItem.TransactionDetailHeaderItem(state.concept, state.date, state.amount)
        list.add(headerModel)

        val footerModel = EasyPayInputItem.TransactionDetailDoubleItem(
            state.firstDetailTitle,
            state.firstDetailValue,
            state.secondDetailTitle,
            state.secondDetailValue,
            state.detailFooter
        )
        list.add(footerModel)

        // termText pairs a format string id with a number; for example (id, 12) gives that string
        // with 12 substituted.
        binding.fourthTextView.text = stringProvider.formatString(
            state.termText.first,
            StringReplacement.forValue().withNumber(state.termText.second)
        )

        binding.sixthTextView.text = stringProvider.formatString(
            state.feeText.first,
            StringReplacement.forValue().withNumber(state.feeText.second)
        )
        // Shows or hides the full-screen loader through this fragment, separately from the partial
        // loading overlay in the layout.
        loadingManager.toggle(state.isLoading)
        updateSummaryList(list)
    }

    /**
     * Maps the flag onto show or hide, always passing this fragment as the owner.
     */
    private fun LoadingFragmentManager.toggle(isLoading: Boolean) {
        if (isLoading) {
            showLoading(this@CardEasyPayInputFragment)
        } else {
            hideLoading(this@CardEasyPayInputFragment)
        }
    }

    /**
     * Clears the toolbar first, then sets up the current top bar if there is one. If currentTopBar
     * is null, no title or back handler is set and null is returned.
     */
    private fun setupToolbar(): OneTopBar? = topBarManager.run {
        clearToolbar()

        val toolbar = currentTopBar()
        toolbar?.apply {
            setTitle(stringProvider.getString(StringIds.easy_pay_toolbar_title))
            hideAccessToRelated()
            // Back opens a confirmation dialog instead of leaving directly; the listener is
            // registered on the manager with this fragment as its owner.
            this@run.setOnBackClickListener(this@CardEasyPayInputFragment) {
                this@CardEasyPayInputFragment.createBackPressIconDialogBuilder(stringProvider)
                    .showDialogSafely(this@CardEasyPayInputFragment.parentFragmentManager)
            }
        }

        toolbar
    }

    /**
     * A null errorMessageId falls back to the unavailability title, so the error view always gets
     * some text.
     */
    private fun renderFeeState(state: ViewState.PaymentPlanError) =
        renderVisibility(
            partialLoading = state.isLoading,
            continueOptionVisibility = state.isContinueVisible,
            feeDetailSectionVisibility = state.isFeeDetailVisible,
            paymentPlanSectionVisibility = state.isPaymentPlanVisible,
            errorMessage = stringProvider.getString(state.errorMessageId ?: StringIds.unavailability_title),
            errorMessageVisibility = state.isErrorVisible
        )

    /**
     * Only the fee text is refreshed; the term text and the lists stay as they are.
     */
    private fun renderQuota(state: ViewState.FeeUpdated) {
        binding.sixthTextView.text = stringProvider.formatString(
            state.feeText.first,
            StringReplacement.forValue().withNumber(state.feeText.second)
        )
    }

    /**
     * Copies the already formatted detail strings into their views, and shows or hides the section
     * as the state says.
     */
    private fun renderDetails(state: ViewState.FeeDetailLoaded) = with(binding) {
        eleventhTextView.text = state.title
        fourteenthTextView.text = state.totalAmount
        thirteenthTextView.text = state.interestRate
        twelfthTextView.text = state.monthlyFee
        sixteenthTextView.text = state.annualRate
        fifteenthTextView.text = state.openingFee
        seventeenthTextView.text = state.paymentDate
        feeDetailSection.isVisible = state.isFeeDetailVisible
    }

    /**
     * Creates a new adapter, clears it, then passes a fresh ArrayList copy of state.payments, so
     * the adapter does not hold the state's own list.
     */
    private fun renderPaymentPlans(state: ViewState.PaymentPlanLoaded) = with(binding) {
        paymentPlanAdapter = PaymentPlanAdapter(stringProvider, timeManager)
        firstRecyclerView.adapter = paymentPlanAdapter

        paymentPlanAdapter?.clear()
        paymentPlanAdapter?.setItems(arrayListOf<EasyPayPaymentItemModel>().apply {
            state.payments.forEach { add(it) }
        })

        secondGroup.isVisible = state.isPaymentPlanVisible
        loadingBinding.root.isVisible = state.isLoading
    }

    /**
     * Takes a raw error key, localizes it, and shows it as an unexpected error.
     */
    private fun showError(error: String) {
        errorHandler.showUnexpectedError(this, stringProvider.localize(error))
    }

    /**
     * Sets all six properties in one call, so a render through here leaves no section with an
     * outdated visibility. The text is assigned even when errorMessageVisibility is false.
     */
    private fun renderVisibility(
        partialLoading: Boolean,
        continueOptionVisibility: Boolean,
        feeDetailSectionVisibility: Boolean,
        paymentPlanSectionVisibility: Boolean,
        errorMessage: CharSequence?,
        errorMessageVisibility: Boolean
    ) {
        binding.loadingBinding.root.isVisible = partialLoading
        binding.firstGroup.isVisible = continueOptionVisibility
        binding.feeDetailSection.isVisible = feeDetailSectionVisibility
        binding.secondGroup.isVisible = paymentPlanSectionVisibility
        binding.fifthTextView.text = errorMessage
        binding.fifthTextView.isVisible = errorMessageVisibility
    }
}
