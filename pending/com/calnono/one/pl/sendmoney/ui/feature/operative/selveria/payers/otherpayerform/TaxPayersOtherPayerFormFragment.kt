/*
 * Drives a form where the user enters another payer's name and ID number and picks an ID type, for
 * a tax transfer flow. The fragment forwards input, focus and click callbacks to a fragment-scoped
 * view model and redraws itself from that view model's state flow. The view model's one-off events
 * either open the ID type picker or commit the payer. Committing writes the payer into an
 * activity-scoped shared view model and pops back to the form. Dependencies are injected in
 * onAttach, before any lazy view model is first read.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.otherpayerform

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.calnono.one.dalvonia.controller.OperativeController
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaPayersOtherPayerFormBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.idsource.TaxPayerIdSource
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.pl.ui.extension.setOnStringChangedListener
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.input.generic.GenericEditText
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import extensions.applyTextStyle
import app.common.view.observeKeyboardVisibility
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringResources
import app.logging3.DynatraceLogger
import app.logging3.logFocusChange
import mapper.getLabelResId
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import resources.IntegerIds
import resources.LayoutIds
import state.OtherPayerFormEvent
import app.sendmoney.selveria.OtherPayerFormViewState
import app.viewmodel2.ViewModelFactory

/**
 * Every click, field edit and focus loss is logged and tracked as an analytics event before the
 * view model is called.
 */
class TaxPayersOtherPayerFormFragment : Fragment(LayoutIds.fragment_tax_transfer_payers_other_payer_form) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var navigator: SelveRiaNavigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    private val binding by FragmentViewBindingDelegate(this, FragmentSelveRiaPayersOtherPayerFormBinding::class.java)
    /**
     * Both view models are built by the injected factory, so they must not be read before onAttach
     * has run injection.
     */
    private val viewModel by viewModels<TaxPayersOtherPayerFormViewModel> { viewModelFactory }
    private val sharedViewModel by activityViewModels<SelveRiaViewModel> { viewModelFactory }
    /**
     * Built from the activity's view model store with its default factory rather than the injected
     * one, so the instance is shared with other screens of the same activity.
     */
    private val controller: OperativeController by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Injection happens here so the lateinit fields are set before onViewCreated reads them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that provides this screen's injector
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                // error throws IllegalStateException, so a missing injector fails attach rather
                // than leaving the lateinit fields unset.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TAX_TRANSFER] Loaded custom payer screen")

        setupToolbar()
        setupInputs()
        setupTextStyles()
        setupDoneButton()

        // Both collections are bound to the view lifecycle, so they stop when the view is
        // destroyed and restart when a new view is created.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // When the shared view model has no payer list, no preselection is made and the form
        // starts from the view model's own state.
        sharedViewModel.taxPayers?.let { payers ->
            viewModel.selectPayer(
                payers = payers,
                selectedPayer = sharedViewModel.selectedTaxPayer
            )
        }
        // The ID type picker reports back through this request key. A missing or wrongly typed
        // bundle value becomes null through the safe cast and is still passed to the view model.
        setFragmentResultListener(
            "request_key_id_type"
        ) { _, bundle ->
            viewModel.onIdTypeSelected(bundle.getSerializable("result_key_bundle_id_type") as? TaxPayerModel.IdType)
        }
        // When the keyboard is hidden, focus is cleared so no field stays focused after the
        // keyboard closes.
        observeKeyboardVisibility { isVisible ->
            if (!isVisible) {
                view.clearFocus()
            }
        }
    }

    /**
     * Runs on every resume, so returning from the ID type picker reports the screen again.
     */
    override fun onResume() {
        super.onResume()
        analyticsTracker.trackScreen(
            screenName = SelveRiaTag.Payer.PAYER.screenName,
            data = mapOf(
                "stepNumber" to SelveRiaDimensions.SelveRiaSteps.PAYER.step
            )
        )
    }

    private fun handleEvent(event: OtherPayerFormEvent) {
        when (event) {
            is OtherPayerFormEvent.OpenIdTypes -> navigator.openOtherPayerIdTypes(
                parentFragmentManager,
                event.idType
            )

            is OtherPayerFormEvent.SelectPayer -> {
                // The shared state is written before popping so the screen shown after the pop
                // reads the new payer and the ID source that marks it as entered by ID type and
                // number.
                sharedViewModel.selectedTaxPayer = event.payer
                sharedViewModel.payerIdSource = TaxPayerIdSource.ID_TYPE_NUMBER
                navigator.popToSelveRiaForm(parentFragmentManager)
            }
        }
    }

    /**
     * Runs on every state emission. identifierInput shows payerName and nameInput shows idNumber,
     * matching the listeners wired in setupInputs. When no ID type is selected, the select button
     * keeps its current text.
     */
    private fun renderState(state: OtherPayerFormViewState) {
        state.selectedFormIdType?.let { idType ->
            binding.selectButton.primaryText = resourceProvider.getString(idType.idType.getLabelResId())
        }

        binding.identifierInput.apply {
            setTextIfChanged(state.payerName)
            showMessage(state.payerNameValidationMessage?.let { resourceProvider.getString(it) })
        }
        binding.nameInput.apply {
            setTextIfChanged(state.idNumber)
            showMessage(state.idNumberValidationMessage?.let { resourceProvider.getString(it) })
        }
        binding.saveButton.isEnabled = state.isSaveButtonEnabled
    }

    /**
     * setText is skipped when the shown text already equals the state value, so each state
     * emission does not rewrite the field the user is typing in.
     */
    private fun GenericEditText.setTextIfChanged(
        value: CharSequence,
    ) {
        if (text != value) setText(value)
    }

    /**
     * If findToolbar returns null, no title or back and close handlers are set.
     */
    private fun setupToolbar() = with(toolbarManager) {
        findToolbar()?.run {
            title = resourceProvider.getString(StringResources.CustomPayer_Title)
            setOnBackClick(this@TaxPayersOtherPayerFormFragment) {
                logger.logInfo("[TAX_TRANSFER] Back button")
                analyticsTracker.trackEvent(
                    screenName = SelveRiaTag.Payer.PAYER.screenName,
                    eventName = SelveRiaTag.Payer.Event.CLICK_BACK.eventName
                )
                popBackStackIfAdded()
            }
            setOnCloseClick(this@TaxPayersOtherPayerFormFragment) {
                logger.logInfo("[TAX_TRANSFER] Close button")
                analyticsTracker.trackEvent(
                    screenName = SelveRiaTag.Payer.PAYER.screenName,
                    eventName = SelveRiaTag.Payer.Event.CLICK_EXIT.eventName
                )
                // Only the dialog's OK action abandons the operative flow, through the
                // activity-scoped controller. Dismissing the dialog leaves the user on this
                // screen.
                showGenericDialog(
                    localizedStrings = resourceProvider,
                    onOkClick = { controller.dispatch(OperativeState.Abandon()) }
                )
            }
        }
    }

    private fun setupTextStyles() = with(binding) {
        identifierLabel.applyTextStyle(isBold = true)
        nameLabel.applyTextStyle(isBold = true)
        helperText.applyTextStyle(isBold = true)
    }

    /**
     * Each field sends its text changes and focus changes to the view model. Losing focus also
     * tracks a fill event for that field.
     */
    private fun setupInputs() = with(binding) {
        selectButton.setDefaultThrottledClickListener {
            logger.logInfo("[TAX_TRANSFER] ID type button")
            analyticsTracker.trackEvent(
                screenName = SelveRiaTag.Payer.PAYER.screenName,
                eventName = SelveRiaTag.Payer.Event.CLICK_ID_TYPE.eventName
            )
            viewModel.onSearchClicked()
        }
        nameInput.apply {
            // The view does not save and restore its own text, so after recreation the text comes
            // only from the view model state through renderState.
            isSaveEnabled = false
            setOnStringChangedListener(listener = { viewModel.onNumberChanged(it) })
            logFocusChange(
                viewName = "[TAX_TRANSFER] ID number field",
                onFocusChange = {
                    viewModel.onNumberFocusChange(it)
                    if (!it) {
                        analyticsTracker.trackEvent(
                            screenName = SelveRiaTag.Payer.PAYER.screenName,
                            eventName = SelveRiaTag.Payer.Event.FILL_ID_NUMBER.eventName
                        )
                    }
                }
            )
        }
        identifierInput.apply {
            isSaveEnabled = false
            // The length cap comes from an integer resource and applies only to the payer name
            // field.
            maxLength = resources.getInteger(IntegerIds.payer_name_max_length)
            setOnStringChangedListener(listener = { viewModel.onNameChanged(it) })
            logFocusChange(
                viewName = "[TAX_TRANSFER] Name field",
                onFocusChange = {
                    viewModel.onValueFocusChange(it)
                    if (!it) {
                        analyticsTracker.trackEvent(
                            screenName = SelveRiaTag.Payer.PAYER.screenName,
                            eventName = SelveRiaTag.Payer.Event.FILL_PAYER_NAME.eventName
                        )
                    }
                }
            )
        }
    }

    private fun setupDoneButton() = with(binding) {
        // The button is marked activated here, while renderState alone decides isEnabled from the
        // state's isSaveButtonEnabled.
        saveButton.isActivated = true
        saveButton.setOnClickListener {
            logger.logInfo("[TAX_TRANSFER] Done button")
            analyticsTracker.trackEvent(
                screenName = SelveRiaTag.Payer.PAYER.screenName,
                eventName = SelveRiaTag.Payer.Event.CLICK_READY.eventName
            )
            // The click does not navigate. Committing happens only if the view model later emits a
            // SelectPayer event.
            viewModel.onContinueClicked()
        }
    }

    /**
     * A null or blank message hides the error, and an empty string is passed in its place.
     */
    private fun GenericEditText.showMessage(message: CharSequence?) {
        showError(
            !message.isNullOrBlank(),
            message.orEmpty()
        )
    }
}
