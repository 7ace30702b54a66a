/*
 * Hosts the funds screens inside a child fragment container and opens the first one according to
 * the access type reported by its view model. On attach it pulls the injector from the application
 * component, injects itself and ties the navigator to the child fragment manager. On view creation
 * it sets up the top bar and starts collecting view model events. Only when the container has no
 * child fragments does it ask the view model to reset filters. That reset emits an access-type
 * event, which the fragment turns into a product context and a navigation call.
 */
package com.calnono.one.funds.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import navigation11.BackNavigable
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.funds.domain.navigation.FundAccessType
import com.calnono.one.funds.ui.R
import com.calnono.one.funds.ui.databinding.FragmentFundContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.ComponentProvider
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import funds.di.ZenviVelInjector
import funds.navigation.FundsNavigator
import javax.inject.Inject
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

internal class FundsContainerFragment : Fragment(R.layout.fragment_fund_container), BackNavigable {

    /**
     * Binding is resolved against the fragment's view, so it is used only from onViewCreated
     * onwards.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentFundContainerBinding::class.java)

    /**
     * The factory lambda runs on first access to viewModel, which happens in onViewCreated after
     * onAttach has injected viewModelFactory.
     */
    private val viewModel: FundsContainerViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var fundsNavigator: FundsNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the application's component provider
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<ZenviVelInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = ZenviVelInjector::class.java.simpleName
                // Throws IllegalStateException when the application component does not implement
                // ZenviVelInjector.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
        // Must follow inject: navigator reads the lateinit fundsNavigator, so calling it earlier
        // would throw UninitializedPropertyAccessException.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvent()

        // When child fragments already exist, the reset and the navigation it triggers are
        // skipped, so the current child stack is left as it is.
        if (!childFragmentManager.hasFragments()) {
            viewModel.clearFilters()
        }
    }

    override val navigator: FragmentNavigator get() {
        return fundsNavigator
    }

    /**
     * Only TO_FUNDS_HOME_MY_BUSINESS selects MY_BUSINESS; null and every other value fall back to
     * DEFAULT.
     */
    private fun onAccessType(accessType: FundAccessType?) {
        when (accessType) {
            FundAccessType.TO_FUNDS_HOME_MY_BUSINESS -> navigateToProduct(ProductContext.Type.MY_BUSINESS)
            else -> navigateToProduct()
        }
    }

    /**
     * The product context is written before openVelvoNia is called.
     */
    private fun navigateToProduct(productContext: ProductContext.Type = ProductContext.Type.DEFAULT) {
        viewModel.selectProductContext(productContext)

        fundsNavigator.openVelvoNia()
    }

    private fun observeEvent() {
        // Collection is tied to the view lifecycle, and the channel behind eventFlow is
        // rendezvous, so a send waits in the view model until this collector takes the event.
        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is FundsContainerViewModel.Event.OnAccessType -> onAccessType(event.accessType)
            }
        }
    }

    /**
     * The top bar is bound before it is read back; if getTopBar returns null, no configuration or
     * back action is applied.
     */
    private fun setupToolbar() {
        topBarManager.apply {
            bindTopBar(binding.topBar)
            setDrawerMenuMode()
            getTopBar()?.let { topBar ->
                topBar.configure()
                setBackAction(this@FundsContainerFragment) { popBackStackIfAdded() }
            }
            StatusBarStyler.setStatusColor(cb(), true)
        }
    }
}
