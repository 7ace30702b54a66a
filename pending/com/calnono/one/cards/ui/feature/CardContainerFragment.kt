/*
 * Hosts the cards feature as a container fragment that injects itself from the application's cards
 * component, then asks its view model for an access type and routes to the matching screen through
 * the injected navigator. Injection in onAttach must finish before the navigator is observed
 * against the child fragment manager. Access-type events are collected only while the view is
 * started, and each may clear the card filter before dispatch. Both top bar actions call
 * popBackStackIfAdded on this fragment.
 */
package com.calnono.one.cards.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards2.CardsNavigator
import app.cards.injection.CardsComponent
import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.cards.ui.R
import com.calnono.one.cards.ui.databinding.FragmentCardsContainerBinding
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation11.BackNavigable
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

/**
 * The navigator property that BackNavigable requires returns the injected cardNavigator.
 */
class CardContainerFragment : Fragment(R.layout.fragment_cards_container), BackNavigable {

    @Inject
    lateinit var cardNavigator: CardsNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var navigationCommands: NavigationCommands

    /**
     * The factory lambda runs on first access of viewModel, so viewModel must not be touched
     * before onAttach injects viewModelFactory.
     */
    private val viewModel: CardContainerViewModel by viewModels { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentCardsContainerBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the cards component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsComponent }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a CardsComponent; error throws IllegalStateException and attach fails.
                val simpleName = CardsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection must come first: navigator returns the lateinit cardNavigator, which
        // throws until it is set.
        component.inject(this)
        navigator.observeChildFragmentManager(this)
    }

    override fun onDestroy() {
        viewModel.removeCardsAccessType()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        observeEvents()
        // Only a view with an empty child fragment manager loads the access type; when child
        // fragments already exist, the current child screen is kept instead of navigating again.
        if (!childFragmentManager.hasFragments()) {
            viewModel.loadAccessType()
        }
    }

    private fun observeEvents() {
        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // resumes on return, and launching in the view's lifecycleScope ties collection to this
        // view instance.
        viewModel.accessTypeState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { event ->
            when (event) {
                is CardContainerViewModel.AccessTypeEvent.OnAccessType -> {
                    // The card filter is kept only for TO_RELATED_CARD_TRANSACTIONS; every other
                    // access type, including null, clears it before navigation.
                    if(event.accessType != CardAccessType.TO_RELATED_CARD_TRANSACTIONS) {
                        viewModel.removeCardFilter()
                    }
                    dispatchAccessType(event.accessType)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun dispatchAccessType(accessType: CardAccessType?) {
        // A null or unlisted access type falls to the else branch and opens cards home without
        // changing the product context. For example, TO_CARD_HOME_MY_BUSINESS sets MY_BUSINESS and
        // then opens home, while TO_CARD_DETAIL opens detail and leaves the context as it was.
        when (accessType) {
            CardAccessType.TO_CARD_HOME -> openProductContext(ProductContext.Type.DEFAULT)
            CardAccessType.TO_CARD_HOME_MY_BUSINESS -> openProductContext(ProductContext.Type.MY_BUSINESS)
            CardAccessType.TO_CARD_DETAIL -> cardNavigator.openCardDetail(false)
            CardAccessType.TO_RELATED_CARD_TRANSACTIONS,
            CardAccessType.TO_EASY_PAY_TRANSACTION_DETAIL,
            CardAccessType.TO_TRANSACTION_DETAIL -> cardNavigator.openTransactionDetail(false)

            CardAccessType.TO_CARD_CONTROLS -> cardNavigator.openCardFragment(false)
            CardAccessType.TO_CARD_END_PIN -> navigateToEndPin()
            CardAccessType.TO_CARD_CVV_PAN_AUTH_END -> navigateToCvvPanAuthEnd()
            CardAccessType.TO_CARD_NEXT_SETTLEMENT -> cardNavigator.openNextSettlement(false)
            else -> cardNavigator.openCardsHome()
        }
    }

    private fun openProductContext(productContext: ProductContext.Type) {
        viewModel.updateProductContext(productContext)
        cardNavigator.openCardsHome()
    }

    private fun navigateToCvvPanAuthEnd() {
        // Both end flows first set the DEFAULT context and open cards home, then issue goTo, so
        // the end screen is requested after home.
        openProductContext(ProductContext.Type.DEFAULT)
        navigationCommands.goTo(BrilaTo.CARD_CVV_PAN_AUTH_END)
    }

    private fun navigateToEndPin() {
        openProductContext(ProductContext.Type.DEFAULT)
        navigationCommands.goTo(BrilaTo.CARD_END_PIN)
    }

    private fun setupTopBar(): OneTopBar? {
        val manager = topBarManager
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        // attachToolbar may return null. In that case no actions, drawer listener or theme colors
        // are applied, and null is returned.
        return manager.attachToolbar(
            binding.topBar,
        )?.apply {
            manager.setPrimaryAction(
                this@CardContainerFragment,
                {
                    onTopBarPrimaryAction(this@CardContainerFragment)
                },
            )
            manager.setSecondaryAction(
                this@CardContainerFragment,
                {
                    onTopBarSecondaryAction(this@CardContainerFragment)
                },
            )
            setOnDrawerClickListener {
                onDrawerClick(manager, it)
            }
            applyThemeColors()
        }
    }

    private fun onTopBarPrimaryAction(fragment: CardContainerFragment) {
        fragment.popBackStackIfAdded()
    }

    private fun onTopBarSecondaryAction(fragment: CardContainerFragment) {
        fragment.popBackStackIfAdded()
    }

    private fun onDrawerClick(manager: OneTopBarManager, view: View) {
        this.collapseDrawer(manager, view)
    }

    private fun collapseDrawer(manager: OneTopBarManager, view: View) {
        // The view argument is unused; a drawer click only resets the manager.
        manager.reset()
    }

    override val navigator: FragmentNavigator get() = cardNavigator

}
