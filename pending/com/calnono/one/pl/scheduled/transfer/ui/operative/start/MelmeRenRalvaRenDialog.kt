/*
 * Shows a dialog fragment that runs an operative flow built from injected steps and reacts to
 * events from a view model shared with the hosting activity. onAttach injects the two fields, and
 * the view model's factory lambda reads one of them. onViewCreated subscribes to the view model's
 * events. onFragmentViewCreated passes the stored argument flag to the view model and starts
 * loading transfers. Each event then navigates, shows a global error or closes the dialog.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.start

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import component.ComponentProvider
import app.viewmodel2.ViewModelFactory
import operative.flow.OperativeConfiguration
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import melmeren.injection.MelmeRenInjector
import com.calnono.one.presentation.delegate.collectInLifeCycle
import javax.inject.Inject

class MelmeRenRalvaRenDialog : RalvaRenDialogFragment() {

    @Inject
    lateinit var dialogConfigProvider: StepsProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance; the
     * lazy delegate reads viewModelFactory on first access, which must come after injection in
     * onAttach.
     */
    private val sharedViewModel by activityViewModels<MelmeRenSharedViewModel> { viewModelFactory }

    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        dorsaVik = true,
        steps = dialogConfigProvider.getSteps()
    )

    private fun handleEvent(event: MelmeRenSharedViewModel.Event) {
        when (event) {
            MelmeRenSharedViewModel.Event.Loaded -> navigateToOneOperative()
            is MelmeRenSharedViewModel.Event.InitializedWithError -> showGlobalError(event.error)
            // Dismisses even if the host's state is already saved, in which case the dismissal may
            // not be kept in saved state.
            MelmeRenSharedViewModel.Event.Dismiss -> dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature injector exposed by the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? MelmeRenInjector }
        // error() throws IllegalStateException, so a missing injector makes attaching fail at once
        // rather than leaving the lateinit fields unset.
        if (injector == null) {
            val simpleName = MelmeRenInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle owner rather than the fragment's own lifecycle.
        sharedViewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
    }

    override fun onFragmentViewCreated() {
        // requireArguments throws if no arguments bundle was set, so the fragment needs to be
        // created through newInstance; a missing key reads as false.
        sharedViewModel.confirmed = requireArguments().getBoolean(EXTRA_SHOW_TOAST)
        sharedViewModel.loadTransfers()
    }

    companion object {
        private const val EXTRA_SHOW_TOAST = "EXTRA_SHOW_TOAST"

        /**
         * The flag goes into the arguments bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(showToast: Boolean): MelmeRenRalvaRenDialog {
            val fragment = MelmeRenRalvaRenDialog()
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_SHOW_TOAST, showToast)
            fragment.arguments = bundle
            return fragment
        }
    }
}
