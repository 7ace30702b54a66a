/*
 * Starts the card PIN flow from a dialog: onAttach injects the dependencies, and once the view
 * exists the view model is set up and its events decide what happens next. A failure shows a
 * verification sheet or an error on the parent fragment and closes the dialog. An SCA success
 * either goes straight to the PIN end screen or stores the scenario and calls
 * navigateToOneOperative. The operative configuration is rebuilt on every read from the step
 * provider, the cards-flow flag and the stored scenario.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.card.pin.CardError
import app.navigation.share.CardErrorHandler
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntryWithTag
import component.ComponentProvider
import app.common.view.toStringOrEmpty
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import resources.ResourceIds
import verification.sheet.VerificationSheetLauncher
import app.viewmodel2.ViewModelFactory

open class CardPinStartDialogFragment :
    RalvaRenDialogFragment(),
    VerificationSheetLauncher {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var cardsNavigator: ScreenProvider

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var pinBuilder: StepProvider

    @Inject
    lateinit var fragmentHelper: CardErrorHandler

    /**
     * scaScenario stays null until an SCA success with a scenario other than NoScaValidation, so
     * any read before then builds the steps without a scenario.
     */
    override val operative: OperativeConfiguration
        get() = OperativeConfiguration(
            isQuickPin = false,
            stepConfigs = pinBuilder.buildSteps(isCardsFlow, scaScenario),
            legalCondition = ZenredexType.ZENREDEX_URL_ABANDON_CONSULT_PIN.value,
            endReturn = BrilaTo.CARD_END_PIN
        )

    /**
     * Uses the default factory, so unlike cardPinStartViewModel it does not depend on the injected
     * viewModelFactory.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        // Fills every @Inject field here. If the application context is not a ComponentProvider,
        // or its component is not a CardsComponent, the error call above throws instead.
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        // The observers are registered first so that collection is already running when
        // setUpOperative starts producing events.
        setEventsObservers()
        cardPinStartViewModel.setUpOperative(isMain = isCardsFlow)
    }

    /**
     * The factory lambda reads the lateinit viewModelFactory, so touching this view model before
     * the injection in onAttach throws.
     */
    private val cardPinStartViewModel by viewModels<CardPinStartViewModel>(
        factoryProducer = { viewModelFactory }
    )
    /**
     * Lazy, so the back stack is checked only on the first read and that answer is reused
     * afterwards.
     */
    private val isCardsFlow: Boolean by lazy {
        // True when the back stack holds an entry tagged with the cards screen
        provideNavigation().getBackStack().containsEntryWithTag(cardsNavigator.cards)
    }
    private var scaScenario: ScaScenarioModel? = null

    private fun setEventsObservers() {
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::renderVerificationEvent)

        // Launched in the view lifecycle scope, so collection is cancelled when the dialog's view
        // is destroyed.
        cardPinStartViewModel.events.onEach { event ->
            when (event) {
                is CardPinStartViewModel.Event.Failure -> renderError(event.cardPinError)
                is CardPinStartViewModel.Event.GlobalError -> showGlobalError(event.errorType)
                is CardPinStartViewModel.Event.ScaSuccess -> {
                    // NoScaValidation needs no further step, so the flow jumps to the end screen;
                    // any other scenario goes through the operative.
                    when (val scenario = event.scaScenarioModel) {
                        is ScaScenarioModel.NoScaValidation -> {
                            navigator.goTo(BrilaTo.CARD_END_PIN)
                            this.dismissAllowingStateLoss()
                        }

                        else -> {
                            // Assigned before navigating because the operative getter reads this
                            // field when it builds the step list.
                            scaScenario = scenario
                            navigateToOneOperative()
                        }
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showErrorMessage(errorMessage: CharSequence) {
        // requireParentFragment throws if this dialog has no parent fragment; the same holds for
        // the verification sheet below.
        errorHandler.showGenericError(requireParentFragment(), errorMessage)
    }

    private fun renderError(error: CardError) {
        when (error) {
            is CardError.CountryError -> {
                this.showVerificationSheet(requireParentFragment(), fragmentHelper.toVerificationModel(error.cardCountryError))
            }

            is CardError.SetUpError -> showErrorMessage(stringProvider.localize(error.message).toStringOrEmpty())

            is CardError.Unknown -> showErrorMessage(stringProvider.getString(ResourceIds.card_error_unknown))
        }
        // Runs after every branch above, so the dialog closes whatever the error type; the
        // state-loss variant avoids the exception a plain dismiss throws once state has been
        // saved.
        this.dismissAllowingStateLoss()
    }
}
