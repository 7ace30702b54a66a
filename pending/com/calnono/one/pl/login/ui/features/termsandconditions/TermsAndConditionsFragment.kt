/*
 * Shows the terms-and-conditions screen during login. In onAttach it asks the application for a
 * LoginInjector, injects itself, and then builds TermsAndConditionsViewModel through the injected
 * factory. Injection has to come first, because viewModelFactory is only filled in by inject.
 * Rendering adds nothing here, and rejecting the terms leaves for the device-trust destination.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnono.one.pl.gartavo.common.GartaVoNavigation
import component.ComponentProvider
import login.di.LoginInjector

class TermsAndConditionsFragment : BaseTermsAndConditionsFragment() {
    /**
     * Nothing is drawn beyond what the base fragment provides.
     */
    override fun renderContent() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the login component exposed by the application and injects this fragment with it.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
        // Null when the application context is not a ComponentProvider or its component is not a
        // LoginInjector; failing here stops the fragment before any field is used unset.
        if (injector == null) {
            val simpleName = LoginInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        // Depends on viewModelFactory, which is assigned during injector.inject just above.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TermsAndConditionsViewModel::class)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceManager.logMessage("[zaufanie]Załadowano ekran zawierający regulamin OneAPP/Loaded screen with terms&conditions")
    }

    override fun onTermsRejected() {
        // Rejection here goes through externalNavigator, whereas UpdateTermsAndConditionsFragment
        // uses activityNavigator.
        externalNavigator.goTo(GartaVoNavigation.DEVICE_TRUST)
    }
}
