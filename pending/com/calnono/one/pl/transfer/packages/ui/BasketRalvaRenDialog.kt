/*
 * Hosts a four-step basket flow (transactions list, edit, move, then create a new package) inside
 * a RalvaRenDialogFragment. The steps share data through the activity-scoped
 * SharedPackagesViewModel. onAttach injects the view model factory from the PackagesComponent that
 * the application provides. That injection must happen before the view model is first read. When
 * the view is created, the shared state is reset before navigateToLisboaOperative is called.
 */
package com.calnono.one.pl.transfer.packages.ui

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.transfer.packages.ui.basket.edit.BasketTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.list.BasketTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.basket.move.BasketTransactionsMoveFragment
import com.calnono.one.pl.transfer.packages.ui.packages.create.CreateNewPackageFragment
import component.ComponentProvider
import nJ.PackagesComponent
import javax.inject.Inject
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class BasketRalvaRenDialog() : RalvaRenDialogFragment() {
    override fun getOperative(): OperativeConfiguration {
        // The steps are listed in this order, and every step takes the same null and true
        // arguments.
        val operative = listOf(
            StepImpl(BasketTransactionsListFragment::class.java, null, null, true, true),
            StepImpl(BasketTransactionsEditListFragment::class.java, null, null, true, true),
            StepImpl(BasketTransactionsMoveFragment::class.java, null, null, true, true),
            StepImpl(CreateNewPackageFragment::class.java, null, null, true, true)
        )

        return OperativeConfiguration(
            false,
            operative
        )
    }


    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs only when the view model is first read, so viewModelFactory must
     * already be injected. Because the view model is activity-scoped, screens that also request it
     * from the activity share this instance.
     */
    private val viewModel: SharedPackagesViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
        // error throws IllegalStateException, so attaching fails when the application is not a
        // ComponentProvider or its component is not a PackagesComponent. Past this check,
        // component is smart-cast to non-null.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        // Each opening starts without the packages, selections or filter left from an earlier run
        // in the same activity.
        viewModel.resetState()
        navigateToLisboaOperative()
    }
}
