/*
 * Runs alias registration as a dialog-hosted flow of two steps, a confirmation fragment followed
 * by a summary fragment. Both steps share a view model scoped to the activity. onAttach looks up
 * the Blik component on the application context and injects the view model factory. That injection
 * has to happen before the view model is first read. Once the fragment view exists, the flow
 * starts only if the shared view model already holds a transaction; otherwise a generic error is
 * shown.
 */
package com.calnono.one.pl.blik.ui.features.operative.registeralias

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.blik.ui.features.operative.blik.BlikSharedViewModel
import com.calnono.one.pl.blik.ui.features.operative.registeralias.confirmation.NorriZaOcAliasFragment
import com.calnono.one.pl.blik.ui.features.operative.registeralias.summary.BlikOcAliasSummaryFragment
import component.ComponentProvider
import app.blik.injection.BlikComponent
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class NorriZaAliasRalvaRenDialog : RalvaRenDialogFragment() {

    /**
     * Assigned by component.inject in onAttach; the lazy view model delegate below reads it on
     * first access, so touching viewModel earlier fails.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so a transaction stored by other screens of the same activity is
     * visible here.
     */
    private val viewModel by activityViewModels<BlikSharedViewModel> { viewModelFactory }

    /**
     * Steps run in list order: confirmation first, then summary.
     */
    override fun getOperative(): OperativeConfiguration = OperativeConfiguration(
        dorsaVik = false,
        steps = listOf(
            StepImpl(NorriZaOcAliasFragment::class.java, null, null, true, true),
            StepImpl(BlikOcAliasSummaryFragment::class.java, null, null, true, true)
        )
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is exposed by the application context through ComponentProvider
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? BlikComponent }
            .firstOrNull()
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails at once when the
                // application does not provide the component.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        // A null transaction means there is nothing to register, so the generic error is shown
        // instead of navigating.
        viewModel.transaction?.let {
            navigateToLisboaOperative()
        } ?: run {
            showGlobalError(GlobalErrorType.GENERIC_ERROR)
        }
    }
}
