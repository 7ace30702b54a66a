/*
 * Shows up to three fee options for a Poland transfer as radio buttons and fills them from the
 * view model's special-prices response. It restores the earlier choice once the radio group has
 * been laid out. On the action button it checks warnings and per-option amount limits before it
 * moves the operative flow on. Selection and transfer data live in the activity-scoped
 * PolandSpecialPricesViewModel, and navigation goes through the activity's OperativeView, so both
 * outlive this fragment. Dependencies are injected in onAttach, so nothing may touch them earlier.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.amount.format.AmountFormatter
import app.dialog.alert.showInfoAlert
import app.dialog.alert.showMessageAlert
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.sendmoney.inject.SendMoneyInjector
import app.sendmoney.mapping.AccountTextFormatter
import app.stepper.Step
import app.store.Store
import app.store.StoreHolder
import app.transfer.sendoption.AbandonTransferContext
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.selectable.RadioButtonExtraLargeView
import com.calnono.flame.components.view.selectable.RadioGroupView
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.pl.sendmoney.ui.databinding.TransferOneSpecialPricesFragmentBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model.PolandSpecialPriceType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import component.ComponentProvider
import java.math.BigDecimal
import layouts.LayoutIds
import operative.flow.OperativeState
import viewutils.getDecoratedAmount
import app.common.view.setVisible
import app.common.view.showDialogSafely

class PolandTransferSpecialPricesFragment :
    Fragment(LayoutIds.transfer_one_special_prices_fragment),
    Step,
    AbandonTransferContext,
    StoreHolder {

    /**
     * Passed to the alert helpers when a warning or an amount-limit message blocks the flow.
     */
    override lateinit var sharedData: Store

    /**
     * Read lazily by the viewModel delegate, so it must be injected before viewModel is first
     * accessed.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var topBarManager: OneTopBarManager

    override lateinit var stringLoader: LocalizedStrings

    lateinit var trackerManager: AnalyticsTracker

    lateinit var globalNavigator: NavigationCommands

    override lateinit var accountDecorator: AccountTextFormatter

    private val binding by FragmentViewBindingDelegate(this, TransferOneSpecialPricesFragmentBinding::class.java)

    /**
     * Scoped to the activity, so the selected price and the special-prices response survive this
     * fragment being recreated.
     */
    private val viewModel by activityViewModels<PolandSpecialPricesViewModel> {
        viewModelFactory
    }

    /**
     * Taken from the activity's store, so next() and Abandon act on the same flow controller as
     * the other steps.
     */
    override val operativeController: OperativeView by createViewModelLazy(
        ownerProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Null when the view model has no transfer model. In that case titleResId falls back to the
     * general text, and checkMaxAmountAndNext returns without advancing.
     */
    override val transferInfo: TransferOperativeModel?
        get() = viewModel.getTransferModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is SendMoneyInjector } as? SendMoneyInjector
        // A missing component fails here at once, instead of later as an uninitialized lateinit
        // access.
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the top bar is rebuilt when the user comes back to this step.
        setupToolbar()
        trackerManager.trackScreen(SendMoneyTrackerTag.TransferOneOperative.SEND_TYPE.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews registers the selection callback first. restoreSelectedPrice can then set an
        // id on a group that is already wired, and the options are filled last.
        setupViews()
        restoreSelectedPrice()
        populateFeeOptions()
    }

    /**
     * If the group is already laid out with no pending layout, the stored price is applied at
     * once. Otherwise it waits for the next layout pass. Both paths set the group's id to the
     * price value as text and write the same price back to the view model.
     */
    private fun restoreSelectedPrice() {
        val binding = binding
        if (binding.optionsGroup.isLaidOut && !binding.optionsGroup.isLayoutRequested) {
            val selectedPrice = viewModel.getSelectedPrice()
            binding.optionsGroup.selectedId = selectedPrice.value.toString()
            viewModel.selectPrice(selectedPrice)
        } else {
            binding.optionsGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the restore runs only once, not on every later layout
                    // change.
                    v.removeOnLayoutChangeListener(this)
                    val selectedPrice = viewModel.getSelectedPrice()
                    (v as? RadioGroupView)?.setSelectedId(selectedPrice.value.toString())
                    viewModel.selectPrice(selectedPrice)
                }
            })
        }
    }

    private fun setupToolbar() {
        // The back text and the close description use the same resource, once through
        // getLocalizedString and once through stringLoader. Closing does not leave at once; it
        // opens the confirm dialog.
        topBarManager.setupTopBar(
            fragment = this,
            title = stringLoader.getString(ResourceIds2.sendmoney_special_prices_title),
            backText = getLocalizedString(ResourceIds2.sendmoney_special_prices_close),
            closeDescription = stringLoader.getString(ResourceIds2.sendmoney_special_prices_close),
            onCloseClicked = this::showCancelDialog
        )
    }

    private fun showCancelDialog() {
        // Only a confirmed dialog abandons the transfer; dismissing it leaves the step as it was.
        createConfirmDialog(
            resourceProvider = stringLoader,
            onConfirmListener = { dispatchCancelEvent() }
        ).showDialogSafely(parentFragmentManager)
    }

    private fun dispatchCancelEvent() {
        // The Abandon state carries abandonUrl, and the controller decides where to go.
        val event = OperativeState.Abandon(abandonUrl)
        operativeController.processState(event)
    }

    private fun populateFeeOptions() {
        // With no response the method returns early and the group keeps its layout visibility.
        val specialPrices = viewModel.getSpecialPricesResponse() ?: return
        val optionsGroup = binding.optionsGroup
        // Each case maps to a fixed radio id: CASE1 to "0", CASE8 to "1", CASEA to "2". Unknown
        // types are ignored. Example: CASE1 and CASEA bind radios "0" and "2", and "1" is left
        // untouched.
        specialPrices.listCases.forEach { feeData ->
            optionsGroup.setVisible()
            when (feeData.type) {
                FinalFeeServiceIdTypeModel.PRZ_ELIXIR_CASE1 -> {
                    val price = PolandSpecialPriceType.INDEX0_CASE1
                    (optionsGroup.findOneBtnRadioById("0") as RadioButtonExtraLargeView)
                        .bindRadioOption(price.specialPriceSubName, feeData.amount)
                }

                FinalFeeServiceIdTypeModel.PRZ_EX_ELIXIR_CASE8 -> {
                    val price = PolandSpecialPriceType.INDEX1_CASE8
                    (optionsGroup.findOneBtnRadioById("1") as RadioButtonExtraLargeView)
                        .bindRadioOption(price.specialPriceSubName, feeData.amount)
                }

                FinalFeeServiceIdTypeModel.PRZ_BLUE_CASH_CASEA -> {
                    val price = PolandSpecialPriceType.INDEX2_CASEA
                    (optionsGroup.findOneBtnRadioById("2") as RadioButtonExtraLargeView)
                        .bindRadioOption(price.specialPriceSubName, feeData.amount)
                }

                else -> Unit
            }
        }
    }

    private fun setupViews() {
        with(binding) {
            // The callback maps the id text back to a price type, falling back to INDEX0_CASE1
            // when fromValue finds none.
            optionsGroup.setSelectedAction {
                viewModel.selectPrice(PolandSpecialPriceType.fromValue(it.toInt()) ?: PolandSpecialPriceType.INDEX0_CASE1)
                optionsGroup.selectedId = it
            }
            // The description and the alert are shown one at a time, depending on
            // isShowSpecialPrices.
            descriptionText.isVisible = !viewModel.isShowSpecialPrices
            descriptionText.text = stringLoader.getString(titleResId)
            alertView.isVisible = viewModel.isShowSpecialPrices
            alertView.setLinkAction {
                globalNavigator.goTo(PolandWebViewNavigation.FEE_AND_CHARGES)
            }

            actionButton.setOnClickListener {
                validateAndProceed()
            }
        }
    }

    private fun checkMaxAmountAndNext(maxAmount: BigDecimal) {
        // Without a transfer amount it returns silently and the flow does not advance.
        val remittancePrice = transferInfo?.amount?.value ?: return
        // The check is strict, so an amount equal to the limit passes. Example: with a limit of
        // 5000, 5000 goes on, and 5000.01 shows the message alert.
        if (remittancePrice > maxAmount) {
            showMessageAlert(this@PolandTransferSpecialPricesFragment, sharedData)
        } else {
            operativeController.next()
        }
    }

    private fun validateAndProceed() {
        // The type is read from the group's current id, not from the view model, with the same
        // INDEX0_CASE1 fallback.
        val selectedType = PolandSpecialPriceType.fromValue(binding.optionsGroup.selectedId.toInt())
            ?: PolandSpecialPriceType.INDEX0_CASE1
        // The info alert blocks only when the chosen type needs a warning and the view model also
        // reports that the warning blocks.
        if (viewModel.isWarningRequired(selectedType) &&
            viewModel.isBlockedByWarning()
        ) {
            showInfoAlert(this@PolandTransferSpecialPricesFragment, sharedData)
        } else {
            when (selectedType) {
                // INDEX0_CASE1 has no amount limit; the other two compare the transfer amount with
                // their own maxValueAmount.
                PolandSpecialPriceType.INDEX0_CASE1 -> operativeController.next()
                PolandSpecialPriceType.INDEX1_CASE8 -> checkMaxAmountAndNext(PolandSpecialPriceType.INDEX1_CASE8.maxValueAmount)
                PolandSpecialPriceType.INDEX2_CASEA -> checkMaxAmountAndNext(PolandSpecialPriceType.INDEX2_CASEA.maxValueAmount)
            }
        }
    }

    private val titleResId: Int
        get() = if (transferInfo?.countryDetail?.accountModelType == PolandAccountModelType.CREDIT_CARD) {
            ResourceIds2.sendmoney_special_prices_creditcard_description
        } else {
            ResourceIds2.sendmoney_special_prices_description
        }

    private fun RadioButtonExtraLargeView.bindRadioOption(
        @StringRes titleRes: Int,
        price: AmountModel?
    ) {
        setVisible()
        // Only called after populateFeeOptions found a non-null response, so the !! below holds
        // there.
        val numberOfOptions = viewModel.getSpecialPricesResponse()?.listCases?.size
        // The radio image appears only when there is more than one fee case. With a single case
        // the option is shown without one.
        setRadioImageVisible(numberOfOptions!! > 1)
        setTitle(stringLoader.getString(titleRes).toAnnotatedString())
        // The fee and its heading are shown only when a price exists and the special-prices alert
        // mode is off.
        if (price != null && !viewModel.isShowSpecialPrices) {
            setEndDescription(
                price.getDecoratedAmount(
                    currencyFormat = CurrencyFormat.TEXT,
                    typeScale = TypeScale.THREE_QUARTERS_SCALED
                ).toAnnotatedString()
            )
            // Screen readers get the plain formatted amount instead of the scaled, decorated text
            // shown on screen.
            setEndDescriptionContentDescription(AmountFormatter.formatAmount(price))
            setEndTitle(stringLoader.getString(ResourceIds2.sendmoney_special_prices_fee_title).toAnnotatedString())
        }
    }
}
