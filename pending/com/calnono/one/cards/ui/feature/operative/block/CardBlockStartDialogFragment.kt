/*
 * Starts the card-block operative from a dialog fragment. On attach it injects its dependencies
 * from the cards component supplied by the application. It then subscribes to the view model's
 * states and events and asks the view model to set up the operative. A Success state keeps the SCA
 * configuration and navigates on. Failure events go to the error handlers, while Unauthorized and
 * Dismissed both open an exit dialog.
 */
package com.calnono.one.cards.ui.feature.operative.block

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import card.block.flow.CardBlockFlow
import app.navigation.share.CardErrorHandler
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsTagAndId
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.cards.injection.CardsComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.resources5.ResourceIds2
import app.resources5.LocalizedStrings as StringLoader
import app.viewmodel2.ViewModelFactory

class CardBlockStartDialogFragment : RalvaRenDialogFragment() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: ScreenProvider

    @Inject
    lateinit var stringProvider: StringLoader

    @Inject
    lateinit var errorHandler: CardErrorHandler

    @Inject
    lateinit var zenredexProvider: CardBlockFlow

    /**
     * Stays null until a Success state arrives; getOperative passes it on unchanged, so a call
     * before Success gives the step builder null.
     */
    private var scaConfiguration: ScaConfigurationModel? = null

    private val viewModel: CardBlockStartViewModel by viewModels { viewModelFactory }

    /**
     * Computed once, on first access; later back-stack changes do not update it.
     */
    private val hasCards: Boolean by lazy { navigationHost().backStack.containsTagAndId(navigator.cards) }

    private fun setEventsObservers() {
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed,
        // and a view lifecycle owner must exist when this is called.
        viewModel.eventsFlow.onEach { event ->
            return@onEach when (event) {
                is CardBlockStartViewModel.Event.FailureMessage ->
                    errorUiHandler().showGenericError(this, event.message)
                is CardBlockStartViewModel.Event.GlobalFailure ->
                    setGenericError(event.errorType)
                // Unauthorized and Dismissed share the same exit dialog; a FailureWithError with
                // no retry dismisses this fragment directly.
                CardBlockStartViewModel.Event.Unauthorized ->
                    showExitDialog()
                is CardBlockStartViewModel.Event.FailureWithError ->
                    errorHandler.handleCardError(event.error, requireParentFragment(),
                        doOnNoRetry = { dismissAllowingStateLoss() })
                CardBlockStartViewModel.Event.Dismissed ->
                    showExitDialog()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setStatesObservers() {
        viewModel.uiState.collectInLifeCycle(this) { state ->
            return@collectInLifeCycle when (state) {
                CardBlockStartViewModel.UiState.Idle -> Unit
                is CardBlockStartViewModel.UiState.Success -> {
                    // Stored before navigating so that getOperative, if consulted during
                    // navigation, builds its steps with this configuration rather than null.
                    scaConfiguration = state.config
                    navigateToOneOperative()
                }
            }
        }
    }

    private fun showExitDialog() {
        GenericDialogFragment().apply {
            setShowCloseButton(false)
            setDescriptionText(stringProvider.getString(ResourceIds2.exitDialogDescription))
            setFooterText(stringProvider.getString(ResourceIds2.exitDialogFooter))
            // The qualified receiver dismisses this card-block fragment, not just the generic
            // dialog.
            setPositiveCallback { this@CardBlockStartDialogFragment.dismissAllowingStateLoss() }
        }.also {
            // Shown through the parent's fragment manager.
            it.showDialogSafely(parentFragmentManager)
        }
    }

    /**
     * The step sequence depends on both hasCards and the stored SCA configuration; the abandon and
     * exit values come from distinct Zenredex URL types.
     */
    override fun getOperative() = OperativeConfiguration(
        showsHomeUp = true,
        sequence = zenredexProvider.buildSteps(hasCards, scaConfiguration),
        onAbandonZenredexValue = ZenredexType.ZENREDEX_URL_ABANDON_BLOCK_CARD.value,
        onExitZenredexValue = ZenredexType.ZENREDEX_URL_BLOCK_CARD.value,
        contextualSection = LordaTixSectionType.CARD_BLOCK_SECTION_ID.sectionId,
        screenTag = ""
    )

    override fun onAttach(context: Context) {
        // The lateinit fields below are unset until inject runs, so nothing may touch them before
        // this method completes.
        super.onAttach(context)
        // Looks up the cards component exposed by the application's component provider
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
        // Fills every @Inject field, including viewModelFactory, which the viewModels delegate
        // needs on first access.
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Both observers are attached before setUpOperative so they are already subscribed when
        // setup begins producing states and events.
        setStatesObservers()
        setEventsObservers()
        viewModel.setUpOperative()
    }
}
