/*
 * Shows a dialog that starts a card freeze or unfreeze operative and reacts to its outcome. On
 * attach it pulls its dependencies from the application's cards component. It reads the freeze
 * type and a selector flag from its arguments and passes both to the view model and to the steps
 * provider. Events from the view model then lead to a success toast with a reload, an error
 * message, a verification sheet on the parent fragment, the operative flow, or simply closing the
 * dialog.
 */
package com.calnono.one.cards.ui.feature.operative.unfreeze

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.cards.domain.model.operative.unfreeze.CardUnfreezeFreezeType
import com.calnono.one.cards.ui.feature.operative.unfreeze.CardUnfreezeFreezeStartViewModel.Event
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.type.session.DorsaVikType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.containsEntryWithTag
import app.navigation.share.CardErrorHandler
import injection.ComponentHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import app.resources5.LocalizedStrings
import resources.ResourceIds
import cards.unfreeze2.CardUnfreezeStepsProvider
import app.cards.tracker.CardsTracker
import verification.sheet.VerificationSheetLauncher
import app.viewmodel2.ViewModelFactory

class CardUnfreezeFreezeStartDialogFragment :
    RalvaRenDialogFragment(),
    UnfreezeToastHost,
    VerificationSheetLauncher {
    override lateinit var cardsTracker: CardsTracker
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var screenProvider: ScreenProvider
    lateinit var navigationCommands: NavigationCommands
    lateinit var stepsProvider: CardUnfreezeStepsProvider
    lateinit var cardErrorHandler: CardErrorHandler
    override lateinit var localizedStrings: LocalizedStrings
    /**
     * Created with the default factory, so unlike the view model below it does not depend on
     * injection having run.
     */
    private val verificationSheetViewModel: VerificationSheetViewModel by viewModels()
    /**
     * The factory is read on first access, which happens after onAttach has filled the injected
     * fields.
     */
    private val viewModel: CardUnfreezeFreezeStartViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? CardsComponent }
            ?: run {
                val simpleName = CardsComponent::class.java.simpleName
                // Throws IllegalStateException when the application context is not a
                // ComponentHolder or its component is not a CardsComponent.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills the lateinit fields; reading any of them before this point throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    private val freezeType: CardUnfreezeFreezeType by lazy {
        // Reverses the ordinal written in newInstance; with no arguments the index falls back to
        // 0, the first enum constant.
        CardUnfreezeFreezeType.values()[arguments?.getInt(OPERATIVE_FREEZE_TYPE_PARAM) ?: 0]
    }

    /**
     * True only when the back stack holds an entry tagged with the cards screen and the argument
     * allows it. The argument defaults to true when absent, so newInstance without data gives
     * true, while data with id "abc" stores false.
     */
    private val enabledSelector: Boolean by lazy {
        backStack.entries.containsEntryWithTag(
            screenProvider.cards
        ) && (arguments?.getBoolean(OPERATIVE_ENABLED_SELECTOR_PARAM, true) ?: true)
    }

    override fun onFragmentViewCreated() {
        attachObservers()
    }

    /**
     * Rebuilt on every read, using the same selector flag and freeze type that attachObservers
     * passes to the view model.
     */
    override val operative: OperativeConfiguration
        get() = OperativeConfiguration(
            true,
            flow = stepsProvider.getSteps(enabledSelector, freezeType),
            destination = CoreNavigation.SHOW_TOAST,
            lordaTixSection = LordaTixSectionType.CARD_TURN_OFF_SECTION_ID.sectionId
        )

    private fun attachObservers() {
        // Collection is bound to the view lifecycle and is registered before start, so events
        // produced by start are observed.
        viewModel.events.onEach(::renderEvent).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.start(enabledSelector, freezeType)
    }

    private fun renderEvent(event: Event) {
        when (event) {
            is Event.OperativeSuccess -> showSuccess()
            is Event.OperativeServiceError -> showError(event.message)
            is Event.FailureError -> cardErrorHandler.handleCardError(
                event.errorType,
                requireParentFragment()
            ) {
                // Passed as a callback, so the dialog closes only when the error handler calls
                // back.
                dismissAllowingStateLoss()
            }
            is Event.OperativeCountryError -> {
                // Closes this dialog first; the sheet is attached to the parent fragment and so
                // does not depend on this dialog staying open.
                dismissAllowingStateLoss()
                showVerificationSheet(
                    requireParentFragment(),
                    cardErrorHandler.toVerificationModel(event.value)
                )
            }
            Event.NotEnoughProducts -> {
                showError(localizedStrings.getString(ResourceIds.cards_validation_story_operative_3dholders))
            }
            Event.NotEnabled -> {
                showError(localizedStrings.getString(ResourceIds.cards_validation_story_operative_limittemfs))
            }
            Event.LoadOperative -> navigateToOneOperative()
            Event.FatalError -> {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showSuccess() {
        showToast(freezeType) {}
        // Uses the same SHOW_TOAST destination as the operative configuration.
        navigationCommands.reload(DorsaVikType.RELOAD, CoreNavigation.SHOW_TOAST)
        dismissAllowingStateLoss()
    }

    private fun showError(errorMessage: CharSequence) {
        // The dialog stays open until the error display calls back.
        errorHandler.show(this, errorMessage) {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val OPERATIVE_ENABLED_SELECTOR_PARAM = "enabledSelectorParam"
        private const val OPERATIVE_FREEZE_TYPE_PARAM = "cardUnfreezeFreezeType"

        fun newInstance(
            cardUnfreezeFreezeType: CardUnfreezeFreezeType,
            data: IdentifiableData? = null
        ): CardUnfreezeFreezeStartDialogFragment =
            CardUnfreezeFreezeStartDialogFragment().apply {
                arguments = Bundle().apply {
                    // The selector key is written only when data is given; otherwise
                    // enabledSelector reads its default of true.
                    data?.let { operativeIdentifiable ->
                        putBoolean(
                            OPERATIVE_ENABLED_SELECTOR_PARAM,
                            operativeIdentifiable.identifiable.id.isEmpty()
                        )
                    }
                    // Stored as an ordinal, so it depends on the enum's declaration order staying
                    // the same.
                    putInt(OPERATIVE_FREEZE_TYPE_PARAM, cardUnfreezeFreezeType.ordinal)
                }
            }
    }
}
