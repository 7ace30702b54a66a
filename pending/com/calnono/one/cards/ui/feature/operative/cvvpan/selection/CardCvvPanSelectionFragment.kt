/*
 * Card selection step of an operative flow: the fragment injects itself from the application's
 * cards component, forwards card picks and flow closures to its view model, and renders what that
 * view model emits. Product state fills the card list, while one-shot UI events end the operative
 * with the chosen card, start SCA, show error messages or open a verification sheet. Observers are
 * bound to the view lifecycle in onViewCreated, and the step registers itself for OAP on every
 * resume.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.selection

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.ui.feature.operative.selector.fragment.CardSelectorFragment
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.error.ui.handler.handleCardError
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.storage.oap.OapStateCollector
import com.calnono.one.dalvonia.steps.oap.OperativeOapStep
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.cards.ui.feature.operative.cvvpan.selection.CardCvvPanSelectionViewModel.ProductsState
import com.calnono.one.cards.ui.feature.operative.cvvpan.selection.CardCvvPanSelectionViewModel.UiEvent
import app.cards.injection.CardsComponent
import app.navigation.share.CardErrorHandler
import analytics2.AnalyticsTracker
import app.cards.model.CardModel
import injection.ComponentHolder
import operative.flow.OperativeState
import resources.R
import verification.sheet.VerificationSheetLauncher
import javax.inject.Inject

internal open class CardCvvPanSelectionFragment :
    CardSelectorFragment(),
    OperativeOapStep,
    VerificationSheetLauncher {
    @Inject
    override lateinit var navigator: GlobalNavigator

    @Inject
    override lateinit var oapStateCollector: OapStateCollector

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var navigationHelper: ScreenProvider

    @Inject
    lateinit var verificationModelBuilder: CardErrorHandler

    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Scoped to this fragment and built by the inherited viewModelFactory, so it survives
     * configuration changes along with the fragment.
     */
    private val cardCvvPanViewModel: CardCvvPanSelectionViewModel by viewModels {
        viewModelFactory
    }

    override fun getDefaultErrorMessage(): CharSequence = stringResolver.getString(R.string.cards_error_message)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component exposed by the application and injects this fragment.
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentHolder)?.component }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentHolder or its component
                // is not a CardsComponent; error throws IllegalStateException and the fragment
                // cannot attach.
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injecting in onAttach fills the lateinit fields before onViewCreated and onResume read
        // them; reading them any earlier throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not once, so coming back to this screen registers it again as the
        // OAP step.
        registerOapStep(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so viewLifecycleOwner exists; the collectors stop when the view is
        // destroyed, not the fragment.
        initObservers()
    }

    override val operativeView: OperativeView
        get() = operativeController

    override val errorHandler: GlobalErrorHandler
        get() = globalErrorHandler

    /** Operate [CardModel] selected. */
    override fun onCardSelected(card: CardModel) = cardCvvPanViewModel.onProductSelected(card)

    /**
     * Closing a flow that this screen started makes the view model load the card data again.
     */
    override fun onFlowClosed() = cardCvvPanViewModel.loadCardCvvPan()

    private fun initObservers() {
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            renderVerificationEvent(event, {
                // The fallback passed to the renderer cancels the whole operative.
                operativeController.endWith(OperativeState.Cancelled())
            })
        }
        with(cardCvvPanViewModel) {
            products.collectInLifeCycle(viewLifecycleOwner) { state ->
                when (state) {
                    is ProductsState.Loaded -> showCards(state.cardList)
                    // Idle leaves whatever list is already shown untouched.
                    ProductsState.Idle -> Unit
                }
            }

            events.collectInLifeCycle(viewLifecycleOwner) { event ->
                handleUiEvent(event)
            }
        }
    }

    private fun handleUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CardSelected -> navigateToAuthEndWith(event.cardModel)

            is UiEvent.ScaRequired -> operativeController.startSca(event.scaScenario)

            // Dismissed carries no data, so a fixed generic message is shown.
            UiEvent.Dismissed -> showErrorMessage(stringResolver.getString(R.string.cards_chooseCard_generic_error_message))

            is UiEvent.GenericError -> globalErrorHandler.handleCardError(this, event.errorType)

            is UiEvent.ErrorMessage -> showErrorMessage(stringResolver.resolve(event.errorMessage))

            is UiEvent.Success -> navigateToAuthEndWith(event.cardModel)

            is UiEvent.CountryError ->
                with(verificationModelBuilder) {
                    // The title is null on purpose here, and the generic branch below reads
                    // model.title from the built model.
                    val model = event.error.toVerificationModel(title = null)
                    // A specific country error opens the verification sheet, and its events come
                    // back through verificationViewModel; a generic one shows a generic dialog
                    // whose callback cancels the operative.
                    if (!event.isGenericError()) {
                        showVerificationSheet(this@CardCvvPanSelectionFragment, model)
                    } else {
                        errorHandler.showGenericError(
                            fragmentManager = this@CardCvvPanSelectionFragment,
                            title = model.title
                        ) {
                            operativeView.endWith(OperativeState.Cancelled())
                        }
                    }
                }
        }
    }

    /**
     * A null message is passed straight on to the error handler.
     */
    private fun showErrorMessage(message: CharSequence?) =
        errorHandler.showOneGenericError(this, message = message)

    private fun navigateToAuthEndWith(cardModel: CardModel) {
        // CardSelected and Success both end here, with the card wrapped in IdentifiableData so the
        // CARD_CVV_PAN_AUTH_END destination receives it.
        operativeController.endWith(
            OperativeState.Ended(BrilaTo.CARD_CVV_PAN_AUTH_END, _data = IdentifiableData(cardModel))
        )
    }
}
