/*
 * Shows terms that need re-acceptance, using the same injector lookup and ViewModel setup as
 * TermsAndConditionsFragment. Each render also refreshes the launcher shortcuts. Rejecting the
 * terms sends the host activity to the private area instead of the device-trust flow.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import component.ComponentProvider
import javax.inject.Inject
import launcher.shortcuts.ShortcutsRefresher
import login.di.LoginInjector

class UpdateTermsAndConditionsFragment : BaseTermsAndConditionsFragment() {

    /**
     * Assigned by UpdateTermsAndConditionsFragmentMembersInjector; it is lateinit, so
     * renderContent must not run before injection.
     */
    @Inject
    lateinit var launcherShortcutsManager: ShortcutsRefresher

    override fun renderContent() {
        // Runs on every renderContent call, so shortcuts are refreshed each time content is
        // rendered.
        launcherShortcutsManager.refresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the login component exposed by the application and injects this fragment with it.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
        if (injector == null) {
            val simpleName = LoginInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // The injector is passed this subclass, so the extra launcherShortcutsManager field is set
        // along with the base fields.
        injector.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TermsAndConditionsViewModel::class)
    }

    override fun onTermsRejected() {
        // requireActivity throws if the fragment is no longer attached to an activity.
        activityNavigator.goToPrivate(requireActivity())
    }
}
