/*
 * Starts the card CVV/PAN flow as a dialog: on attach it injects its dependencies from the
 * application's cards component, and once its view exists it observes the view model's state and
 * error flows and asks the view model to set up the operative. A CardLoaded state dismisses the
 * dialog and navigates to the auth end destination. ScaRequired stores the scenario that
 * getOperative later turns into steps, together with whether a cards entry is on the back stack.
 * Every error dismisses the dialog before it is shown or handed to the card error handler.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.start

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.navigation.share.CardErrorHandler
import app.cards.model.CardModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.ui.feature.operative.cvvpan.start.CardCvvPanRalvaRenViewModel.StartError
import com.calnono.one.cards.ui.feature.operative.cvvpan.start.CardCvvPanRalvaRenViewModel.StartEvent
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntryFor
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import repositories.StringLoader
import app.resources5.LocalizedStrings
import resources.ResourceIds
import lorrara.ScaScenarioSelector
import verification.sheet.VerificationSheetLauncher
import app.viewmodel2.ViewModelFactory

class CardCvvPanRalvaRenDialogFragment : RalvaRenDialogFragment(), VerificationSheetLauncher,
    StringLoader {

    /**
     * Used by the cardCvvPanViewModel delegate, so it must be injected in onAttach before that
     * view model is first read.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var bottomSheetConfigFactory: ScaScenarioSelector

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var cardsNavigator: GlobalNavigator

    @Inject
    lateinit var backStackNavigator: ScreenProvider

    @Inject
    lateinit var cardErrorHandler: CardErrorHandler

    /**
     * Stays null until a ScaRequired state arrives, so getOperative passes null to selectScenarios
     * until then.
     */
    private var scaScenario: ScaScenarioModel? = null

    /**
     * Built with the default factory, not the injected viewModelFactory.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    private val cardCvvPanViewModel: CardCvvPanRalvaRenViewModel
            by viewModels { viewModelFactory }

    /**
     * Lazy, so the back stack is checked once, no later than the preSetUpOperative call, and the
     * result is reused for the scenario selection and the end navigation argument.
     */
    private val hasCards by lazy { navigator.backStack.containsEntryFor(backStackNavigator.cards) }

    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        dorsaVik = false,
        steps = bottomSheetConfigFactory.selectScenarios(hasCards, scaScenario)
    )

    override fun onAttach(context: Context) {
        // The base attach runs before injection.
        super.onAttach(context)
        // Looks up the cards component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is CardsComponent } as CardsComponent?
        if (component == null) {
            // Reached when the application context is not a ComponentProvider or its component is
            // not a CardsComponent, since the safe casts then turn the single element into null.
            val simpleName = CardsComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Fills every @Inject field, which the view model delegates and observers depend on.
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Both observers are registered before the view model is asked to set up the operative.
        initStateObserver()
        initEventObserver()

        // The view model decides from hasCards whether a card is loaded or SCA is required, and
        // reports this through state.
        cardCvvPanViewModel.preSetUpOperative(hasCards)
    }

    private fun CardModel.finishWithCardModel() {
        prepareDismiss()
        // The card is sent as navigation data only when a cards entry is on the back stack;
        // otherwise null is passed.
        cardsNavigator.goTo(BrilaTo.CARD_CVV_PAN_AUTH_END, IdentifiableData(this).takeIf { hasCards })
        // Allowing state loss keeps the dismiss from throwing if the instance state was already
        // saved.
        dismissAllowingStateLoss()
    }

    private fun initEventObserver() {
        verificationViewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event -> renderVerificationEvent(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each error first dismisses this dialog, so messages and sheets are shown on the parent
        // fragment rather than on this dialog.
        cardCvvPanViewModel.errorFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                dismissAllowingStateLoss()

                when (event) {
                    StartError.NetworkError -> showErrorMessage(stringProvider.getString(ResourceIds.networkErrorMessage))
                    StartError.UnauthorizedError -> showErrorMessage(stringProvider.getString(ResourceIds.unauthorizedErrorMessage).toString())
                    is StartError.MessageError -> showErrorMessage()
                    is StartError.GlobalError -> showGlobalError(event.globalErrorType)
                    is StartError.CountryError -> showVerificationSheet(
                        requireParentFragment(),
                        cardErrorHandler.toVerificationModel(
                            null
                        )
                    )
                    is StartError.OperativeError -> cardErrorHandler.handleCardError(
                        event.error,
                        requireParentFragment(),
                    ) {
                        // The card error handler's completion callback dismisses again.
                        dismissAllowingStateLoss()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initStateObserver() {
        cardCvvPanViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    StartEvent.Idle -> Unit // Do Nothing.
                    is StartEvent.CardLoaded -> event.cardModel.finishWithCardModel()
                    is StartEvent.ScaRequired -> {
                        // Stored first, because getOperative reads scaScenario to select the
                        // operative's steps.
                        scaScenario = event.scenario
                        navigateToOneOperative()
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * With no argument, null is passed, leaving the message choice to the error handler.
     */
    private fun showErrorMessage(errorMessage: CharSequence? = null) {
        errorHandler.showOneGenericError(requireParentFragment(), errorMessage)
    }

    private fun prepareDismiss() {
        // Called before any cards navigator's navigation action.
    }
}
