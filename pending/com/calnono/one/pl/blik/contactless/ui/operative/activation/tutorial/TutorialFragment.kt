/*
 * Shows the Compose tutorial step of an activation flow and turns its view model's events into
 * navigation. onAttach injects the fields from the application's BlikInjector. onViewCreated sets
 * the pane title and toolbar, then collects the view model's action flow for the lifetime of the
 * view. A tap on activate goes to the view model; the events it emits become a jump to the
 * registration step or a move to the next step. Back and close are sent to a controller tied to
 * the activity's ViewModelStore.
 */
package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.di.BlikInjector
import app.common.view.gone
import app.logging3.Logger2
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.stepper.Step
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeControllerLazy
import com.calnono.one.pl.blik.contactless.ui.operative.activation.registration.RegistrationFragment
import com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial.state.TutorialViewEvent
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.pl.ui.extension.setPaneTitle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import theme.FlameTheme

class TutorialFragment : ComposeFragment(), Step {

    /**
     * Created on first access through provideViewModelFactory, which reads the lateinit
     * viewModelFactory, so that access must come after onAttach has injected it.
     */
    private val viewModel: TutorialViewModel by viewModels(
        factoryProducer = ::provideViewModelFactory
    )
    /**
     * Built from the activity's store and default factory, so every fragment in the same activity
     * that uses these producers reaches the same controller.
     */
    private val operativeController: OperativeView by operativeControllerLazy(
        this,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this)
    )

    @Composable
    override fun UI(theme: FlameTheme) {
        TutorialView(
            onActivateClicked = ::onPrimaryActionClicked
        )
    }

    @Inject
    lateinit var progressBar: CustomProgressBarHolder
    @Inject
    lateinit var toolbarManager: GenericToolbarManager
    @Inject
    lateinit var stringProvider: LocalizedStrings
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private fun onPrimaryActionClicked() {
        viewModel.onActivateClicked()
    }

    /**
     * NavigateToRegistration jumps directly to RegistrationFragment, while
     * NavigateToDeviceSettings just advances to whatever step comes next.
     */
    private fun handleEvent(event: TutorialViewEvent) {
        when (event) {
            is TutorialViewEvent.NavigateToRegistration -> operativeController.goToStep(
                StepImpl(RegistrationFragment::class.java, null, null, true, true)
            )
            is TutorialViewEvent.NavigateToDeviceSettings -> operativeController.next()
        }
    }

    private fun setupToolbar() {
        val manager = toolbarManager

        // Any progress bar left visible by an earlier step is hidden; if there is none, the safe
        // call skips it.
        progressBar.progressBar?.gone()
        (manager.toolbar as GenericToolbar?)?.apply {
            title = stringProvider.getString(ResourceIds2.toolbarTitle)
            backButtonContentDescription = stringProvider.getString(ResourceIds2.backButtonContentDescription)
            hideInfoIcon()
            // Both listeners are registered with this fragment as owner, so the handlers are bound
            // to it.
            manager.setBackClickListener(this@TutorialFragment) { onBackPressed() }
            manager.setCloseClickListener(this@TutorialFragment) { onClosePressed() }
            this.setupGenericToolbar()
        }
    }

    private fun onBackPressed() {
        Logger2.logInfo("[BLIK_C] Back button")
        operativeController.back()
    }

    private fun onClosePressed() {
        Logger2.logInfo("[BLIK_C] Close button")
        // Unlike back, this ends the whole operative with the Cancelled state instead of returning
        // one step.
        operativeController.endWith(OperativeState.Cancelled())
    }

    /**
     * Returns the injected factory, so it fails if viewModel is first read before onAttach.
     */
    private fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the BLIK injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikInjector }
        // The injector is null when the application is not a ComponentProvider or its component is
        // not a BlikInjector; the fragment then fails at once instead of later on an uninitialized
        // lateinit field.
        if (injector == null) {
            val simpleName = BlikInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // This must run here, before onViewCreated, which reads stringProvider, toolbarManager and
        // progressBar.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[BLIK_C] Loaded tutorial screen")
        view.setPaneTitle(stringProvider.getString(ResourceIds2.toolbarTitle))
        setupToolbar()
        // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed;
        // flowWithLifecycle stops collecting below STARTED and resumes when the view returns to
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
    }
}
