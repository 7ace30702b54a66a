/*
 * Hosts the card repayment flow in a child fragment container with its own closable top bar.
 * onAttach gets CardsFragmentInjector from the application's component and injects the fields.
 * Only after that does the injected navigator watch the child fragment manager. onViewCreated sets
 * up the toolbar, passes the card-selection flag to the view model, and turns its navigation event
 * into opening the main repayment screen.
 */
package com.calnono.one.pl.cards.ui.feature.repayment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.solmetra.SolmeTraNavigator
import com.calnono.one.pl.cards.ui.databinding.FragmentSolmeTraContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import app.cards.injection2.CardsFragmentInjector
import javax.inject.Inject
import app.resources.layouts.LayoutResources
import app.resources5.LocalizedStrings
import localization.LocalizedStringsKey
import navigation11.BackNavigable
import app.viewmodel2.ViewModelFactory

/**
 * Container that hosts the card repayment screens as child fragments.
 */
internal class PolandSolmeTraContainerFragment :
    Fragment(LayoutResources.fragment_card_repayment_container), BackNavigable {

    private val binding by FragmentViewBindingDelegate(this, FragmentSolmeTraContainerBinding::class.java)

    @Inject
    lateinit var solmeTraNavigator: SolmeTraNavigator

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is created lazily on first access, but the factory is a lateinit field, so
     * reading viewModel before injection in onAttach throws.
     */
    private val viewModel: PolandSolmeTraContainerViewModel by viewModels { viewModelFactory }

    override val navigator: FragmentNavigator
        get() = solmeTraNavigator

    /**
     * The lookup is a one-element sequence. If the application context is not a ComponentProvider,
     * or its component is not a CardsFragmentInjector, firstOrNull yields null and error throws
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<CardsFragmentInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${CardsFragmentInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${CardsFragmentInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
        // This is called after inject because navigator returns the injected
        // solmeTraNavigator.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureToolbar()
        // This runs on every view creation, so a recreated view runs the use case again and gets
        // another navigation event.
        viewModel.setIsForceCardSelected(isCardSelectionEnabled())

        // The channel is rendezvous, so the view model's send waits until this collector, tied to
        // the view lifecycle, takes the event.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvents)
    }

    /**
     * The flag defaults to true both when arguments is null and when the key is absent.
     */
    private fun isCardSelectionEnabled() = arguments?.getBoolean(
        SolmeTraContainerFragment.ARG_ENABLE_CARD_SELECTION, true
    ) ?: true

    private fun configureToolbar() {
        topBarManager.configureToolbar(binding.topBar)
        topBarManager.setClosableMode()
        // If currentTopBar returns null, the title is skipped without error.
        topBarManager.currentTopBar()?.title = localizedStrings.getString(LocalizedStringsKey.CARDS_DETAILS_PAY_CARD)
    }

    /**
     * The when is an expression over a sealed interface, so adding an event type forces a new
     * branch here.
     */
    private fun handleEvents(viewEvent: PolandSolmeTraContainerViewEvent) = when(viewEvent) {
        PolandSolmeTraContainerViewEvent.NavigateToMainRepaymentCardView ->
            solmeTraNavigator.openSolmeTraMain()
    }

    companion object
}
