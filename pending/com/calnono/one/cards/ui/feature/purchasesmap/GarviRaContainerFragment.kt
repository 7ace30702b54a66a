/*
 * Hosts the purchases map screen inside a child fragment area. In onAttach it injects its
 * dependencies from the application's cards component and starts observing child fragments through
 * the router. It then sets up the top bar and collects view model events. Only when no child
 * fragment exists yet does it ask the view model for the access type. The resulting event is
 * mapped to a transaction load type that the router uses to show the map.
 */
package com.calnono.one.cards.ui.feature.purchasesmap

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import garvira.GarviRaRouter
import com.calnono.one.cards.common.navigation.CardsPurchasesMapAccessType
import com.calnono.one.cards.ui.R
import com.calnono.one.cards.ui.databinding.FragmentCardsPurchasesMapContainerBinding
import com.calnono.one.domain.model.common.TransactionLoadType
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.cards.injection.CardsComponent
import javax.inject.Inject
import navigation11.BackNavigable
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class GarviRaContainerFragment :
    Fragment(R.layout.fragment_cards_purchases_map_container),
    BackNavigable {

    /**
     * Filled in by component.inject in onAttach; reading these before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var toolbarManager: OneTopBarManager
    @Inject lateinit var router: GarviRaRouter
    @Inject lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access in onViewCreated, which runs after onAttach has set
     * viewModelFactory.
     */
    private val viewModel: GarviRaContainerViewModel by viewModels { viewModelFactory }
    private val binding by FragmentViewBindingDelegate(this, FragmentCardsPurchasesMapContainerBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the cards component among the application's component providers
        val component = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                // Building the message and calling error throws IllegalStateException, so
                // attaching fails when no provider yields a CardsComponent.
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
        // Must follow inject, because navigator returns the injected router.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeEvents()
        // The child fragment manager can already hold fragments, for example after being restored
        // from saved state. Skipping the request then keeps the map from being shown a second
        // time.
        if (!childFragmentManager.hasFragments()) {
            viewModel.getAccessType()
        }
    }

    /**
     * Serves both as the BackNavigable navigator and as the target of observeChildFragmentManager
     * in onAttach.
     */
    override val navigator: FragmentNavigator get() = router

    /**
     * Returns null when configureToolbar yields null, and in that case no drawer listeners are
     * set.
     */
    private fun setupToolbar(): OneTopBar? =
        with(toolbarManager) {
            StatusBarStyler.setLightStatusBar(requireActivity(), true)
            binding.topBar.configureToolbar()?.apply {
                applyDefaults()
                this@GarviRaContainerFragment.onDrawerOpened {
                    popBackStackIfAdded()
                }
                this@GarviRaContainerFragment.onDrawerClosed {
                    popBackStackIfAdded()
                }
                setOnDrawerClickListener { toggleDrawer() }
            }
        }

    private fun observeEvents() {
        // Collection is bound to viewLifecycleOwner, so events are handled only while this view
        // exists.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            when (event) {
                is GarviRaContainerViewModel.ViewEvent.OnAccessType -> handleAccessType(event.accessType)
            }
        }
    }

    private fun handleAccessType(accessType: CardsPurchasesMapAccessType?) {
        // Any unmatched or null access type falls to ALL_TRANSACTIONS; for example, a null
        // accessType loads all transactions.
        val transactionLoadType = when (accessType) {
            CardsPurchasesMapAccessType.TO_SINGLE_TRANSACTION -> TransactionLoadType.SINGLE_TRANSACTION
            CardsPurchasesMapAccessType.TO_SINGLE_TRANSACTION_NEW_DETAIL -> TransactionLoadType.SINGLE_TRANSACTION_NEW_DETAIL
            CardsPurchasesMapAccessType.TO_SINGLE_ACCOUNT_TRANSACTION -> TransactionLoadType.SINGLE_ACCOUNT_TRANSACTION
            CardsPurchasesMapAccessType.TO_DATE_RANGE_FILTER_TRANSACTIONS -> TransactionLoadType.DATE_RANGE_FILTER_TRANSACTIONS
            else -> TransactionLoadType.ALL_TRANSACTIONS
        }
        router.showPurchasesMap(transactionLoadType)
    }
}
