/*
 * A dialog fragment that starts the card pay-off flow. On attach it injects its dependencies from
 * the application's component. Once its view exists it starts collecting the view model's SCA
 * configuration and UI effects, then calls setUp. A non-null SCA configuration is stored and
 * triggers navigation into the operative, and getOperative builds that operative from the stored
 * configuration, a backstack check and the amount-editable setting. Failure effects go to the
 * card, global or generic error handlers.
 */
package com.calnono.one.cards.ui.feature.operative.payoff

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffStartViewModel.UiEffect
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntryWithDefault
import app.navigation.share.CardErrorHandler
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import operative.flow.OperativeConfiguration
import app.card.payoff.CardPayOffStepsConfig
import app.viewmodel2.ViewModelFactory

class CardPayOffStartDialogFragment : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigationProvider: ScreenProvider

    @Inject
    lateinit var stepsProvider: CardPayOffStepsConfig

    @Inject
    lateinit var errorHandler: CardErrorHandler

    @Inject
    lateinit var zenredexSettings: CardPayOffConfig

    private val viewModel: CardPayOffStartViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until the view model emits a non-null configuration; while it is null,
     * getOperative treats the signature step as off.
     */
    private var scaConfiguration: ScaConfigurationModel? = null
    /**
     * Lazy, so the backstack is checked once, on first access, and later backstack changes do not
     * alter the value.
     */
    private val isCardsInBackstack by lazy {
        navigator.backstack.containsEntryWithDefault(navigationProvider.cards)
    }

    override fun getOperative(): OperativeConfiguration {
        // For example, with no stored configuration, shouldShowSignatureStep is false.
        val steps = stepsProvider.buildSteps(
            isCardsInBackstack = isCardsInBackstack,
            shouldShowSignatureStep = scaConfiguration?.signatureStep ?: false,
        )

        // Both Zenredex URLs are set only when the amount is editable; otherwise both are null.
        return OperativeConfiguration(
            dorsaVik = true,
            steps = steps,
            abandonZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_ABANDON_PAYOFF.value.takeIf { zenredexSettings.isAmountEditable() },
            successZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_PAYOFF.value.takeIf { zenredexSettings.isAmountEditable() },
            showProgressBarStepTitle = true,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before the view model is first read, because the viewModels
        // delegate needs the lateinit factory.
        includeDependencies()
    }

    override fun onFragmentViewCreated() {
        observeStates()
        observeEvents()
        // setUp is called after both collectors are launched.
        viewModel.setUp()
    }

    // Finds the cards component exposed by the application and injects this fragment.
    private fun includeDependencies() {
        val component: CardsComponent = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        component.inject(this)
    }

    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // restarts collection when it returns.
            viewModel.scaConfig
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { scaConfig ->
                    scaConfig?.let {
                        // Null emissions are skipped, and each non-null emission stores the
                        // configuration and navigates again.
                        scaConfiguration = it
                        navigateToOneOperative()
                    }
                }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effects
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { effect ->
                    when (effect) {
                        is UiEffect.FailureEffect -> {
                            // The handler is given the parent fragment, so requireParentFragment
                            // throws if this dialog has none, and dismissAllowingStateLoss lets
                            // dismissal run even after state has been saved.
                            errorHandler.handleCardError(
                                error = effect.error,
                                fragment = requireParentFragment(),
                                onDismiss = { dismissAllowingStateLoss() },
                            )
                        }

                        is UiEffect.GlobalErrorEffect -> showGlobalError(type = effect.errorType)
                        is UiEffect.ServiceErrorEffect -> {
                            // Effects matching none of the three cases fall to the else branch and
                            // are ignored.
                            errorUiHandler.showGenericError(fragment = this@CardPayOffStartDialogFragment, message = effect.message)
                        }

                        else -> Unit
                    }
                }
        }
    }
}
