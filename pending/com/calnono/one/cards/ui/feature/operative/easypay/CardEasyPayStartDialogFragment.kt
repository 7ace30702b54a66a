/*
 * Shows a dialog that either starts the three-step easy pay operative straight away or first runs
 * the view model's set-up and waits for its result. In buttons mode, or when the back stack
 * already holds both the cards and payments screens, it navigates at once. Otherwise it watches
 * view model state and one-shot events, navigating on Success and replacing itself with an error
 * dialog on any event. Dependencies are injected in onAttach, which must come before the view
 * model, strings or back-stack check are read.
 */
package com.calnono.one.cards.ui.feature.operative.easypay

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import app.common.view.showDialogSafely
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import com.calnono.one.cards.ui.feature.operative.easypay.input.CardEasyPayInputFragment
import com.calnono.one.cards.ui.feature.operative.easypay.selection.CardEasyPaySelectionFragment
import com.calnono.one.cards.ui.feature.operative.easypay.summary.CardEasyPaySummaryFragment
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsItem
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration

internal class CardEasyPayStartDialogFragment(
    private val buttonsMode: Boolean
) : RalvaRenDialogFragment() {

    override fun onFragmentViewCreated() {
        // Because of the short-circuit, backstackReady is not evaluated here when buttonsMode is
        // true.
        if (buttonsMode || backstackReady) {
            navigateToOneOperative()
        } else {
            // Both observers are attached before preSetUpOperative is called so that the outcome
            // it produces has collectors waiting.
            setStatesObservers()
            setEventsObservers()
            viewModel.preSetUpOperative()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the application context is not a ComponentProvider, or its component is not a
        // CardsComponent, the sequence is empty and error throws IllegalStateException, failing
        // the attach.
        sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
    }

    private fun setEventsObservers() {
        // Every event first dismisses this dialog and then shows the matching error. Collection
        // runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewModel.eventFlow.onEach {
            dismissAllowingStateLoss()
            when (it) {
                is CardEasyPayStartViewModel.ViewEvent.SetUpError -> {
                    errorHandler.showGenericError(this, it.message)
                }
                is CardEasyPayStartViewModel.ViewEvent.GlobalError -> {
                    showGlobalError(it.errorType)
                }
                is CardEasyPayStartViewModel.ViewEvent.TransactionAlreadyFinanced -> {
                    showErrorMessage(resourceProvider.localize(it.message))
                }
                is CardEasyPayStartViewModel.ViewEvent.GenericError -> {
                    dismissAllowingStateLoss()
                    showErrorMessage(resourceProvider.getString(ResourceIds2.alreadyCanceled_errorMessage))
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setStatesObservers() {
        val currentState = viewModel.state

        lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment is at least STARTED. Idle and any
            // state other than Success are ignored, and each Success collected triggers
            // navigation.
            currentState.flowWithLifecycle(lifecycle).collect {
                if (it != CardEasyPayStartViewModel.ViewState.Idle) {
                    when (it) {
                        is CardEasyPayStartViewModel.ViewState.Success -> navigateToOneOperative()
                        else -> Unit
                    }
                }
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var easyPayState: ScreenProvider

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * This is created on first access through the injected factory, so it must not be touched
     * before onAttach has run inject.
     */
    private val viewModel: CardEasyPayStartViewModel by viewModels { viewModelFactory }

    // True when both the cards screen and the payments screen are already in the back stack
    private val backstackReady: Boolean by lazy {
        // Being lazy, the back stack is read once on first use, and that value is reused by
        // onFragmentViewCreated and getOperative alike.
        val entries = backStack.entries()
        containsItem(entries, easyPayState.cards) && containsItem(entries, easyPayState.paymentsScreen)
    }

    private fun showErrorMessage(errorMessage: CharSequence) {
        // The error dialog is not cancelable, so it closes only through its single OK button.
        GenericDialogFragment().apply {
            setDescriptionText(errorMessage)
            setPositiveText(resourceProvider.getString(ResourceIds2.common_ok))
            setPositiveCallback {
                dismiss()
            }
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
            isCancelable = false
        }.showDialogSafely(parentFragmentManager)
    }

    /**
     * Steps run in the order selection, input, summary. Only the selection step's fourth argument
     * varies, following backstackReady, while input and summary pass true for both flags. Abandon
     * and success relative URLs come from ZenredexType.
     */
    override fun getOperative() = OperativeConfiguration(
        dorsaVik = true,
        listOf(
            StepImpl(CardEasyPaySelectionFragment::class.java, null, null, backstackReady, true),
            StepImpl(CardEasyPayInputFragment::class.java, null, null, true, true),
            StepImpl(CardEasyPaySummaryFragment::class.java, null, null, true, true)
        ),
        abandonZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_ABANDON_EASY_PAY.value,
        successZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_EASY_PAY.value
    )
}
