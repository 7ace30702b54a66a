/*
 * Builds a four-step phone transfer flow of contacts, form, confirmation and summary for the
 * dialog, and starts it from onFragmentViewCreated. onAttach must run before getOperative, because
 * permissionsManager is lateinit and is set only by the injection done there. If contacts
 * permission is permanently denied, the contacts step is hidden by default, so the flow then opens
 * on the form.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer

import android.content.Context
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.BlikPermissionsManager
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.confirmation.CyveRenV2ConfirmationFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.contacts.CyveRenV2ContactsFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.CyveRenV2FormFragment
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.CyveRenV2SummaryFragment
import component.ComponentProvider
import app.blik.injection.BlikComponent
import javax.inject.Inject
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl

class CyveRenV2RalvaRenDialog : RalvaRenDialogFragment() {
    @Inject
    lateinit var permissionsManager: BlikPermissionsManager

    /**
     * Steps are listed in display order. Every step is countable, and only the contacts step's
     * visibility depends on runtime state.
     */
    override fun getOperative(): OperativeConfiguration {
        val steps = mutableListOf(
            StepImpl(
                stepClass = CyveRenV2ContactsFragment::class.java,
                showByDefault = !permissionsManager.isContactsPermissionPermanentlyDenied(this),
                countable = true
            ),
            StepImpl(
                stepClass = CyveRenV2FormFragment::class.java,
                showByDefault = true,
                countable = true
            ),
            StepImpl(
                stepClass = CyveRenV2ConfirmationFragment::class.java,
                showByDefault = true,
                countable = true
            ),
            StepImpl(
                stepClass = CyveRenV2SummaryFragment::class.java,
                showByDefault = true,
                countable = true
            )
        )
        return OperativeConfiguration(
            dorsaVik = true,
            steps = steps
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the component that injects this dialog.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? BlikComponent }
        // If the application context is not a ComponentProvider, or its component is not a
        // BlikComponent, error throws an IllegalStateException, so attach fails rather than
        // leaving permissionsManager unset.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Smart cast: the null branch above always ends in error, so component is known to be
        // non-null here.
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        navigateToOneOperative()
    }
}
