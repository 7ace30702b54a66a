/*
 * Shows a Compose bottom sheet where the user edits the amount for the deferred or fixed-fee
 * option chosen in a view model owned by the grandparent fragment. onAttach injects the
 * dependencies from the application's CardsComponent. This must happen before the UI first reads
 * the lazily created view model, because that view model's factory comes from an injected field.
 * The UI collects state, picks formatters by payment type, sends each edit to the view model, and
 * on confirm stores the amount and closes the parent sheet.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.bottomsheet

import accessibility.toAnnotatedString
import amounttext.toDeferredAmountText
import amounttext.toFeeAmountText
import amounttext.toNewPaymentAmountText
import amounttext.toPreviousPaymentAmountText
import analytics2.AnalyticsTracker
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.RalleLioSelectionViewModel
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import currency.format.CurrencyFormatOptions
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import payment.selection.ChangePaymentSelectionState
import payment.selection.PaymentMethodType
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class RalleLioBottomSheetFragment : ComposeFragment() {

    // The view model is shared with the fragment two levels up in the hierarchy
    private val viewModel: RalleLioSelectionViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var trackingHelper: AnalyticsTracker

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var coreConfig: CurrencyFormatOptions

    /**
     * Composes nothing while bottomSheetInfo is null or Idle, so the sheet content appears only
     * after the view model names a payment type.
     */
    @Composable
    override fun UI() {
        val state = viewModel.uiState.collectAsStateWithLifecycle().value
        state.bottomSheetInfo?.takeIf { it != PaymentMethodType.Idle }?.let {
            Surface(modifier = Modifier.background(Color.White)) {
                BottomSheet(
                    modifier = Modifier.padding(horizontal = FlameConfigState.current.spacing.horizontalPadding),
                    bottomSheetState = state,
                    currencyModel = coreConfig.currencyModel,
                    formatSecondaryAmount = { formatSecondaryAmount(state, it).toAnnotatedString() },
                    onValueChange = { viewModel.updateAmount(it) },
                    onPrimaryButtonClick = { amount ->
                        lifecycleScope.launch {
                            // The amount is saved first, and the parent sheet is dismissed after a
                            // 400 ms pause. The coroutine lives in lifecycleScope, so if the
                            // fragment is destroyed during the pause, the coroutine is cancelled
                            // and the dismissal never runs.
                            viewModel.updateAmount(amount)
                            delay(400L)
                            dismissParentBottomSheet()
                        }
                    },
                    formatPrimaryAmount = { formatPrimaryAmount(state, it).toString() }
                )
            }
        }
    }

    /**
     * Secondary line: a Deferred selection shows the new-payment text, a FixedFeePayment selection
     * shows the deferred-amount text, and any other type gives an empty string. The caller
     * converts the result to an AnnotatedString.
     */
    private fun formatSecondaryAmount(
        state: ChangePaymentSelectionState,
        amount: AmountModel
    ): CharSequence {
        return when (state.bottomSheetInfo) {
            is PaymentMethodType.Deferred -> toNewPaymentAmountText(stringLoader, amount, state)

            is PaymentMethodType.FixedFeePayment -> toDeferredAmountText(stringLoader, amount, state)

            else -> AnnotatedString("")
        }
    }

    /**
     * Primary line: Deferred maps to the previous-payment text and FixedFeePayment maps to the fee
     * text. The caller calls toString on the result, so any styling in the returned text is lost.
     */
    private fun formatPrimaryAmount(
        state: ChangePaymentSelectionState,
        amount: AmountModel
    ): CharSequence {
        return when (state.bottomSheetInfo) {
            is PaymentMethodType.Deferred ->
                toPreviousPaymentAmountText(stringLoader, amount, state)

            is PaymentMethodType.FixedFeePayment -> toFeeAmountText(stringLoader, amount, state)

            else -> AnnotatedString("")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The sequence holds only the application context, so the chain yields at most one
        // component. Injection happens only if the application implements ComponentProvider and
        // its component is a CardsComponent. In every other case the fragment fails at attach time
        // with IllegalStateException.
        sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ComponentProvider>()
            .map { it.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent." +
                    " If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
    }
}
