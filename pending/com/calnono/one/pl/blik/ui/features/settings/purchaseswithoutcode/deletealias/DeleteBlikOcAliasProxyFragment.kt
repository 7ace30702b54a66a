/*
 * A proxy fragment that shows a loader, passes an alias label from its arguments to its view
 * model, and turns the view model's events into navigation. Its dependencies are injected in
 * onAttach from the application's BlikComponent, so they are in place before onViewCreated uses
 * them. Each event either closes the module, shows an error whose callback closes the module,
 * opens the purchases-without-code settings, or stores a dependency in the activity-scoped
 * TooltipViewModel and then opens the delete-alias screen.
 */
package com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.settings.purchaseswithoutcode.deletealias.DeleteBlikOcAliasProxyViewModel.Event
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.navigation.NavigationCommands
import app.blik.injection.BlikComponent
import javax.inject.Inject
import component.ComponentProvider
import app.resources10.LayoutIds
import app.ui.tooltip.TooltipViewModel
import app.viewmodel2.ViewModelFactory

class DeleteBlikOcAliasProxyFragment : Fragment(LayoutIds.proxyFragmentLayout), BackPressHandler {

    /**
     * Scoped to the activity, so a value set here outlives this fragment and can be read by other
     * fragments of the same activity.
     */
    private val sharedViewModel: TooltipViewModel by activityViewModels { viewModelFactory }

    private val viewModel: DeleteBlikOcAliasProxyViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var navigator: NavigationCommands

    @Inject
    internal lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    internal lateinit var deleteAliasController: InternalNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the Blik component exposed by the application and inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
        // Attaching fails with an IllegalStateException if the application context is not a
        // ComponentProvider or its component is not a BlikComponent; because error returns
        // Nothing, component is smart-cast to non-null below.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingFragmentManager.showLoading(this)
        // Tied to viewLifecycleOwner, so events are handled only while the view exists.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        // The view model receives null when the arguments or this key are missing.
        viewModel.setOcAliasLabel(arguments?.getString("EXTRA_OC_ALIAS_LABEL"))
    }

    /**
     * Returning true consumes the back press, which closes the whole module instead of just
     * popping this fragment.
     */
    override fun handlesBackPress(): Boolean {
        closeBlik()
        return true
    }

    private fun closeBlik() {
        navigator.closeModule()
    }

    private fun handleEvent(event: Event) {
        when (event) {
            Event.NavigateBack -> closeBlik()
            is Event.ShowError -> globalErrorHandler.handleError(
                this@DeleteBlikOcAliasProxyFragment,
                event.errorType,
            ) { closeBlik() }

            Event.OpenPurchasesWithoutCodeSettings -> {
                deleteAliasController.openPurchasesWithoutCodeSettings(false)
            }

            is Event.SetDependency -> {
                // Set before navigating, so the dependency is already stored when the delete-alias
                // screen is opened.
                sharedViewModel.dependency = event.dependency
                deleteAliasController.openDeleteBlikOcAlias(false)
            }
        }
    }

    companion object
}
