/*
 * Hosts the limits edit flow and decides which screen to open inside it. In onAttach it fills its
 * injected fields and then registers the navigator with the child fragment manager. In
 * onViewCreated it sets up a closable top bar, starts collecting the view model's access-type flow
 * and requests the access type only when no fragment is already visible. Each emitted event opens
 * one of two navigator destinations. Injection must run first, because the navigator and the view
 * model factory are lateinit fields that only injectFeature fills.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import navigation11.BackNavigable
import com.calnono.one.pl.quadazo.ui.databinding.FragmentQuadaZoContainerBinding
import com.calnono.one.pl.ui.extension.isFragmentVisible
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import limits.LimitsInjector
import pl.belrovan.navigation.LimitsNavigator
import limitsresources.R
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import localization.R as LocalizationR

/**
 * Container fragment of the limits edit flow.
 * Opens the limits edit screen or the limits entrances screen depending on the
 * events emitted by its view model.
 */
class PolandQuadaZoEditContainerFragment : Fragment(R.layout.fragment_limits_management_container),
    BackNavigable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: LimitsNavigator

    @Inject
    internal lateinit var topBarManager: OneTopBarManager

    @Inject
    internal lateinit var localizedStrings: LocalizedStrings

    private val binding: FragmentQuadaZoContainerBinding by
    FragmentViewBindingDelegate(
        this,
        FragmentQuadaZoContainerBinding::class.java
    )

    /**
     * Created lazily through the injected factory, so it must not be read before injectFeature has
     * run in onAttach.
     */
    private val viewModel: PolandQuadaZoEditContainerViewModel
        by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectFeature()
        // Runs after injectFeature on purpose: navigator is lateinit and would throw if this were
        // called before injection.
        getFragmentNavigator().observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureTopBar()
        // Collection starts before loadAccessType is called, so an event from that load has a
        // collector attached when it arrives.
        observeEvents()
        // When isFragmentVisible reports true for the navigator, the load is skipped, so a screen
        // already shown is not opened again by a new event.
        if (!isFragmentVisible(navigator)) {
            viewModel.loadAccessType()
        }
    }

    /**
     * Returns the injected navigator, so it is usable only after onAttach has completed injection.
     */
    override fun getFragmentNavigator(): FragmentNavigator {
        return navigator
    }

    // Finds the feature injector exposed by the application component and injects this fragment.
    private fun injectFeature() {
        // The sequence holds only the application context. If that context is not a
        // ComponentProvider, or its component is not a LimitsInjector, firstOrNull yields null and
        // the fragment fails with IllegalStateException instead of injecting.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<LimitsInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = LimitsInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    /**
     * Binds the manager to this layout's topBar and switches it to closable mode. The title is set
     * only when getTopBar returns a non-null bar.
     */
    private fun configureTopBar(): OneTopBar? {
        topBarManager.configureToolbar(binding.topBar)
        topBarManager.setClosableMode()
        return topBarManager.getTopBar()?.apply {
            title = localizedStrings.getString(LocalizationR.string.poland_limit_edit_title)
        }
    }

    private fun observeEvents() {
        // Collection is tied to viewLifecycleOwner, so it follows the view's lifecycle rather than
        // the fragment's.
        viewModel.accessTypeFlow.onEach(action = ::handleEvents)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    /**
     * Only NavigateToPaymentLimitsActive opens the edit screen. Every other event type falls
     * through to the entrances screen.
     */
    private fun handleEvents(viewEvent: PolandQuadaZoEditContainerViewModel.Event) {
        if (viewEvent is PolandQuadaZoEditContainerViewModel.Event.NavigateToPaymentLimitsActive) {
            navigator.openLimitsEdit()
        } else {
            navigator.openLimitsEntrances()
        }
    }
}
