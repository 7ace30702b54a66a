/*
 * Shows the end screen of a card PIN flow. After dependency injection in onAttach, it either asks
 * a view model shared with the parent fragment to load the PIN or resumes that view model's
 * countdown, then renders the PIN and the remaining seconds in a Compose view while the state is
 * Success. The toolbar is set up again each time the global user preferences emit: back cancels
 * the timer and help opens a contextual help section. Because the view's destruction cancels the
 * timer, onCreate restarts it from the stored remaining seconds.
 */
package com.calnono.one.cards.ui.feature.operative.pin.end

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.cards.common.tracker.CardsTrackerTag
import com.calnono.one.cards.ui.R
import com.calnono.one.cards.ui.databinding.CardPinEndFragmentBinding
import com.calnono.one.lordatix.common.navigation.LordaTixNavigation
import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.common.navigation.LordaTixSectionData
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import component.ComponentProvider
import app.cards.injection.CardsComponent
import javax.inject.Inject
import app.cards.tracker.CardsTracker
import app.viewmodel2.ViewModelFactory

class CardPinEndFragment : Fragment(R.layout.card_pin_end_fragment) {

    private val binding by FragmentViewBindingDelegate(this, CardPinEndFragmentBinding::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var lordaTixNavigator: NavigationCommands

    @Inject
    lateinit var tracker: CardsTracker

    private val globalUserPrefsViewModel: GlobalUserPrefsViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to the parent fragment, so the timer state and remaining seconds outlive this
     * fragment's recreation; requireParentFragment throws if there is no parent.
     */
    private val cardPinEndViewModel: CardPinEndViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the application context is not a ComponentProvider, or its component is not a
        // CardsComponent, the chain yields null and error throws IllegalStateException. Injection
        // must therefore succeed before any injected field is read, including viewModelFactory,
        // which both view model delegates use.
        sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<CardsComponent>()
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${CardsComponent::class.java.simpleName} in the ApplicationComponent." +
                        " If you're using a dagger.Subcomponent, you probably need `scopedBindings<${CardsComponent::class.java.simpleName}>()`."
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null timer means no countdown has started on the shared view model, so the PIN is
        // loaded. Otherwise the countdown restarts from the remaining seconds converted to
        // milliseconds; for example, 42 seconds becomes 42000.
        if (cardPinEndViewModel.timer == null) {
            cardPinEndViewModel.loadPin()
        } else {
            cardPinEndViewModel.startCountdown(cardPinEndViewModel.remainingSeconds.value.toLong().times(1000L))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown whenever the view goes away, passing notifyEnd as false; the next
        // onCreate resumes it from remainingSeconds.
        cardPinEndViewModel.cancelTimer(notifyEnd = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackScreenWithDefaults(
            CardsTrackerTag.CardsPIN.CARDS_PIN_SCREEN_THANKS_YOU
        )
        observeGpType()
        setUpContent()
    }

    private fun observeGpType() {
        // Collection is bound to the view lifecycle, so setupToolbar runs again on each emission
        // while the view exists.
        globalUserPrefsViewModel.observeGlobalUserPrefs().collectInLifeCycle(viewLifecycleOwner) {
            setupToolbar()
        }
    }

    private fun setUpContent() {
        val composeView = binding.composeView
        composeView.setContent {
            val remainingSeconds = cardPinEndViewModel.remainingSeconds.collectAsState()
            // Any state other than Success renders nothing.
            when (val pinState = cardPinEndViewModel.state.collectAsState().value) {
                is CardPinEndViewModel.PinState.Success -> {
                    CardPinView(pinState.pinModel, remainingSeconds.value.toInt())
                }
                else -> {
                }
            }
        }
    }

    private fun setupToolbar() {
        with(topBarManager) {
            (findToolbar() as OneTopBar?)?.also { topBar ->
                setBackAction(this@CardPinEndFragment) {
                    // Back navigation cancels the timer using cancelTimer's default arguments,
                    // unlike onDestroyView, which passes notifyEnd as false.
                    cardPinEndViewModel.cancelTimer()
                }
                topBar.setHelpAndSearchListeners(
                    helpClick = {
                        lordaTixNavigator.goTo(
                            toNavigation = LordaTixNavigation.CONTEXTUAL_HELP_HOME,
                            LordaTixSectionData(
                                sectionId = LordaTixSectionType.VIEW_PIN_CARD_ID.sectionId
                            )
                        )
                    }
                )
            }
        }
    }
}
