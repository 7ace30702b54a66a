/*
 * Runs a change-payment-method operative inside a dialog fragment. It injects its dependencies
 * from the application's CardsComponent on attach. Once its view exists, it subscribes to the view
 * model's events and then calls setup with whether a cards screen is on the back stack. Each event
 * either shows an insufficient-cards dialog, reports an error, or navigates into the four-step
 * operative that getOperative describes. The first step receives hasCards where the other steps
 * pass true.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.cards.ui.feature.operative.change_payment.RalleLioStartViewModel.ViewEvent
import com.calnono.one.cards.ui.feature.operative.change_payment.view.card_selection.RalleLioCardSelectionFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.confirmation.RalleLioConfirmationFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.selection.RalleLioSelectionFragment
import com.calnono.one.cards.ui.feature.operative.change_payment.view.summary.RalleLioSummaryFragment
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.hasEntry
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import operative.flow.OperativeConfiguration
import resources.StringIds
import resources.StringProvider
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class RalleLioStartDialogFragment : RalvaRenDialogFragment() {
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var factory: ViewModelFactory

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var cardsInfo: ScreenProvider

    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var stringProvider: StringProvider

    private val viewModel: RalleLioStartViewModel by viewModels { factory }
    /**
     * Lazy, so the back stack is checked once on first access and the result is cached; later back
     * stack changes do not update it.
     */
    private val hasCards by lazy { backStack.entries.hasEntry(cardsInfo.cards) }

    override fun getOperative(): OperativeConfiguration =
        OperativeConfiguration(
            zenredexId = ZenredexType.ZENREDEX_URL_CHANGE_PAYMENT_METHOD.value,
            abandonZenredexId = ZenredexType.ZENREDEX_URL_ABANDON_CHANGE_PAYMENT_METHOD.value,
            operativeSteps = listOf(
                StepImpl(RalleLioCardSelectionFragment::class.java, null, null, hasCards, true),
                StepImpl(RalleLioSelectionFragment::class.java, null, null, true, true),
                StepImpl(RalleLioConfirmationFragment::class.java, null, null, true, true),
                StepImpl(RalleLioSummaryFragment::class.java, null, null, true, true)
            ),
            withReceipt = true,
            isLoading = true
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application and injects this fragment
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is CardsComponent } as? CardsComponent
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a CardsComponent.
                val simpleName = CardsComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must happen before the viewModel delegate is first read, because that delegate uses the
        // injected factory.
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        val lifecycleOwner = viewLifecycleOwner
        // lifecycleScope runs on the main dispatcher with immediate dispatch, so the collector
        // subscribes before setup below can emit. flowWithLifecycle collects only while the view
        // is at least STARTED.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { dispatchEvent(it) }
        }
        // Passes the same cached back stack result that configures the first step.
        viewModel.setup(hasCards)
    }

    private fun dispatchEvent(event: ViewEvent) {
        // The when covers all three ViewEvent kinds that this fragment handles.
        when (event) {
            is ViewEvent.NotEnoughProducts -> showConfirmationDialog()
            is ViewEvent.ServiceError -> errorHandler.showError(this, event.messageError)
            is ViewEvent.SetUpOk -> navigateToOneOperative()
        }
    }

    private fun showConfirmationDialog() {
        val genericDialog = GenericDialogFragment()
        // Without a close button, the positive button is the only action the dialog offers.
        genericDialog.setShowCloseButton(false)
        genericDialog.setDescriptionText(stringProvider.getString(StringIds.cards_change_payment_insufficient_cards_description))
        genericDialog.setPositiveText(stringProvider.getString(StringIds.confirmation_dialog_positive))
        genericDialog.setPositiveCallback(::dismissDialog)
        genericDialog.showDialogSafely(parentFragmentManager)
    }

    /**
     * Closes this operative dialog itself. Allowing state loss lets the callback run even after
     * the fragment's state has been saved.
     */
    private fun dismissDialog() = dismissAllowingStateLoss()
}
