/*
 * Hosts the loans feature as a container whose child screens are opened through LoansNavigator. On
 * attach it injects itself from the application's component and links the navigator to its child
 * fragment manager. Once the view exists, it sets up the top bar and collects view-model events.
 * Access-type events choose a child screen, and error events go to the global error handler.
 * Filters are cleared only when no child fragment exists yet, so a view recreated over existing
 * children keeps its filters.
 */
package com.calnono.one.loans.ui.feature

import injection.config.AppScope
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.loans.di.LoansInjector
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.loans.domain.navigation.LoanAccessType
import com.calnono.one.loans.ui.databinding.FragmentLoanContainerBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loans.navigation.LoansNavigator
import navigation11.BackNavigable
import component.ComponentProvider
import resources2.StringIds

/**
 * Bound as a Fragment into the AppScope multibinding. Its constructor takes the navigator,
 * view-model factory, error handler and toolbar manager, so it cannot be built through a
 * no-argument constructor.
 */
@ContributesMultibinding(AppScope::class, boundType = Fragment::class)
class LoansContainerFragment(
    override val navigator: LoansNavigator,
    private val viewModelFactory: ViewModelFactory,
    private val errorHandler: GlobalErrorHandler,
    private val toolbarManager: OneTopBarManager
) : Fragment(StringIds.fragment_loan_container), BackNavigable {

    private val binding by FragmentViewBindingDelegate(this, FragmentLoanContainerBinding::class.java)
    /**
     * Built by the injected factory and scoped to this fragment rather than its view, so the same
     * view model survives view recreation.
     */
    private val viewModel by viewModels<LoansContainerViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the loans component exposed by the application and injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? LoansInjector }
        // If the application context is not a ComponentProvider, or its component is not a
        // LoansInjector, attaching fails with an IllegalStateException that names the missing
        // bindings.
        if (injector == null) {
            val simpleName = LoansInjector::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        injector.inject(this)
        // Runs on attach, before any view or event collection exists, so the navigator is linked
        // to this fragment's child fragment manager before the first navigation event arrives.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvent()
        if (!childFragmentManager.hasFragments()) {
            viewModel.clearFilters()
        }
    }

    /**
     * A null or unlisted access type falls through to the loans home screen. Both
     * amortization-plan entries open the same plan screen with false, and the next-instalment
     * entry opens the instalment detail.
     */
    private fun navigate(accessType: LoanAccessType?) {
        when (accessType) {
            LoanAccessType.TO_LOAN_DETAIL -> navigator.openLoanDetail()
            LoanAccessType.TO_TRANSACTION_DETAIL -> navigator.openTransactionDetail()
            LoanAccessType.TO_FILTER -> navigator.openTransactionFilters()
            LoanAccessType.TO_LOANS_HOME_MY_BUSINESS -> openMyBusiness(ProductContext.Type.MY_BUSINESS)
            LoanAccessType.TO_AMORTIZATION_PLAN -> navigator.openAmortizationPlan(false)
            LoanAccessType.TO_AMORTIZATION_PLAN_DETAIL -> navigator.openAmortizationPlan(false)
            LoanAccessType.TO_AMORTIZATION_PLAN_NEXT_INSTALMENT -> navigator.openInstalmentDetail(false)
            else -> navigator.openLoansHome()
        }
    }

    /**
     * Selects the product context and resets filters before opening loans home, so home starts on
     * that product with no filters left over from earlier screens.
     */
    private fun openMyBusiness(productContext: ProductContext.Type) {
        viewModel.selectProduct(productContext)
        viewModel.clearFilters()
        navigator.openLoansHome()
    }

    private fun observeEvent() {
        val events = viewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // Collection follows the view lifecycle. flowWithLifecycle defaults to STARTED, so events
        // are handled only while the view is at least started, and the coroutine ends when the
        // view is destroyed.
        lifecycleOwner.lifecycleScope.launch {
            events
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach { event ->
                    when (event) {
                        is LoansContainerViewModel.Event.AccessTypeEvent -> navigate(event.accessType)
                        is LoansContainerViewModel.Event.GlobalError -> errorHandler.handleError(
                            this@LoansContainerFragment,
                            event.error
                        )
                    }
                }.collect()
        }
    }

    /**
     * Returns the configured top bar, or null if the manager configures none, in which case no
     * listeners are set. Back and menu both pop this fragment if it is added, and drawer clicks
     * call the manager's debounced close.
     */
    private fun setupToolbar(): OneTopBar? {
        val manager = toolbarManager
        StatusBarStyler.setLightStatusBar(cb(), true)
        return manager.configureToolbar(binding.topBar)?.apply {
            manager.setOnBackListener(this@LoansContainerFragment) {
                this@LoansContainerFragment.popBackStackIfAdded()
            }
            manager.setOnMenuListener(this@LoansContainerFragment) {
                this@LoansContainerFragment.popBackStackIfAdded()
            }
            setOnDrawerClickListener { manager.debouncedClose() }
        }
    }
}
