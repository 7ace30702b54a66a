/*
 * Hosts a seven-step package flow inside a RalvaRenDialogFragment: package list, its transactions,
 * editing, moving, creating a package, confirmation and summary. The screens exchange data through
 * the activity-scoped SharedPackagesViewModel. Its factory is injected in onAttach from the
 * PackagesComponent that the application exposes, and this must happen before the view model is
 * first read. On view creation the shared state is reset and then navigateToLisboaOperative is
 * called.
 */
package com.calnono.one.pl.transfer.packages.ui

import android.content.Context
import androidx.fragment.app.activityViewModels
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.transfer.packages.ui.packages.confirm.ConfirmPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.create.CreateNewPackageFragment
import com.calnono.one.pl.transfer.packages.ui.packages.list.SelraRioListFragment
import com.calnono.one.pl.transfer.packages.ui.packages.summary.PackageSummaryFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.edit.PackagesTransactionsEditListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.list.PackageTransactionsListFragment
import com.calnono.one.pl.transfer.packages.ui.transactions.move.PackageTransactionsMoveFragment
import component.ComponentProvider
import nJ.PackagesComponent
import javax.inject.Inject
import operative.flow.OperativeConfiguration
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class PackageRalvaRenDialog() : RalvaRenDialogFragment() {
    override fun getOperative(): OperativeConfiguration {
        // Seven steps in this order; every one is built with the same null and true arguments.
        val operative = listOf(
            StepImpl(SelraRioListFragment::class.java, null, null, true, true),
            StepImpl(PackageTransactionsListFragment::class.java, null, null, true, true),
            StepImpl(PackagesTransactionsEditListFragment::class.java, null, null, true, true),
            StepImpl(PackageTransactionsMoveFragment::class.java, null, null, true, true),
            StepImpl(CreateNewPackageFragment::class.java, null, null, true, true),
            StepImpl(ConfirmPackageFragment::class.java, null, null, true, true),
            StepImpl(PackageSummaryFragment::class.java, null, null, true, true)
        )

        return OperativeConfiguration(
            false,
            operative
        )
    }


    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Reading viewModel before onAttach has injected viewModelFactory throws, because the lazy
     * factory lambda touches the lateinit field.
     */
    private val viewModel : SharedPackagesViewModel by activityViewModels {
        viewModelFactory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PackagesComponent }
        // Throws IllegalStateException when the application context does not expose a
        // PackagesComponent. After this check the compiler treats component as non-null.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onFragmentViewCreated() {
        // resetState clears the ids, lists, filter and isSaved but keeps isEditing, isConfirmed,
        // isReadOnly and pendingRequest.
        viewModel.resetState()
        navigateToLisboaOperative()
    }
}
