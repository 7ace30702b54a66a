/*
 * Shows the BLIK recurring payments screen as a Compose fragment, backed by a view model shared
 * with its parent fragment. onAttach fills the lateinit dependencies, and onViewCreated then sets
 * up the top bar, subscribes to one-off view events and starts the load. onStart and onStop
 * forward visibility changes to the view model. UI turns the current state into one view, chosen
 * by flags checked in a fixed order. Events and list clicks lead either to navigation outside the
 * module, to the module's own navigator or to the global error handler.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view.BlikRecurringPaymentsEmptyView
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view.BlikRecurringPaymentsErrorView
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view.BlikRecurringPaymentsListView
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view.BlikRecurringPaymentsOnboardingView
import com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list.view.SkeletonView
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentHolder
import app.blik.injection.BlikComponent
import fragment.popBackStackIfAdded
import blik.recurring.BlikRecurringPaymentId
import blik.recurring.BlikRecurringTransactionId
import app.resources5.LocalizedStrings
import resources.ResourceIds
import state.BlikRecurringPaymentsViewEvent
import theme.FlameTheme
import unnamed.BlikTransactionNavigationData
import app.viewmodel2.ViewModelFactory

class BlikRecurringPaymentsFragment : ComposeFragment() {

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var topBarManager: OneTopBarManager

    lateinit var stringLoader: LocalizedStrings

    lateinit var internalNavigator: BlikNavigator

    lateinit var externalNavigator: NavigationCommands

    lateinit var errorHandler: ErrorHandler

    /**
     * Scoped to requireParentFragment, so this fragment shares one instance with its parent and
     * the parent's other children, and it throws if the fragment has no parent. The delegate is
     * lazy, so viewModelFactory only has to be injected before first use, which onAttach ensures.
     */
    private val viewModelDelegate: BlikRecurringPaymentsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application's component holder.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.getComponent() as? BlikComponent }
            ?: run {
                val simpleName = BlikComponent::class.java.simpleName
                // Throws IllegalStateException and fails the attach when the application context
                // is not a ComponentHolder or holds no BlikComponent.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills every lateinit field; setupTopBar, handleEvent and UI read them, so this must run
        // before the view is created.
        component.inject(this)
    }

    override fun onStart() {
        super.onStart()
        viewModelDelegate.onViewStarted()
    }

    override fun onStop() {
        // Called before super.onStop, mirroring onStart where the view model is told after super.
        viewModelDelegate.onViewStopped()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()

        // Bound to viewLifecycleOwner rather than the fragment, and subscribed before the load
        // below is started.
        viewModelDelegate.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        // Runs each time the view is created, so a view recreated from the back stack loads the
        // list again.
        viewModelDelegate.loadRecurringPayments()
    }

    private fun setupTopBar() {
        with(topBarManager) {
            setClosableMode()
            // When there is no top bar, the whole block is skipped and nothing is configured.
            getTopBar()?.apply {
                setTitle(stringLoader.getString(ResourceIds.recurringPaymentsTitle))
                setBackButtonContentDescription(stringLoader.getString(ResourceIds.backButtonContentDescription))
                setTextsScaled(false)
                setCloseButtonVisible(false)

                // Back removes only this fragment, through popBackStackIfAdded.
                setBackAction(this@BlikRecurringPaymentsFragment) {
                    popBackStackIfAdded(this@BlikRecurringPaymentsFragment)
                }
                setupOneTopBar(this)
            }
        }
    }

    private fun handleEvent(event: BlikRecurringPaymentsViewEvent) {
        when (event) {
            is BlikRecurringPaymentsViewEvent.NavigateToTransactionConfirmation -> {
                // The customer category is always INDIVIDUAL here, whatever the transaction is.
                externalNavigator.goTo(
                    navigation = BlikNavigation.BLIK_TRANSACTION_CONFIRMATION,
                    parameter = BlikTransactionNavigationData(
                        transaction = event.transaction,
                        blikCustomerCategory = BlikCustomerCategoryModel.INDIVIDUAL,
                    ),
                )
            }

            is BlikRecurringPaymentsViewEvent.ErrorEffect -> errorHandler.handleError(
                fragment = this,
                errorType = event.errorType,
            )
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState = viewModelDelegate.state.collectAsStateWithLifecycle().value
        // The first true branch wins. For example, a state with both isLoading and isError true
        // shows the skeleton. When no flag is set and listSections is empty, nothing is drawn.
        when {
            uiState.isLoading -> SkeletonView(theme)
            uiState.isOnboarding -> BlikRecurringPaymentsOnboardingView(theme) {
                viewModelDelegate.onOnboardingConfirmed()
            }

            uiState.isEmptyList -> BlikRecurringPaymentsEmptyView(theme)
            uiState.isError -> BlikRecurringPaymentsErrorView(theme) {
                viewModelDelegate.loadRecurringPayments()
            }

            // Clicked ids are split by type. Transaction ids go through the view model, and
            // payment ids open the details screen directly. Ids of any other type do nothing.
            !uiState.listSections.isEmpty -> BlikRecurringPaymentsListView(uiState.listSections) {
                when (val id = it) {
                    is BlikRecurringTransactionId -> viewModelDelegate.onTransactionClick(id)
                    is BlikRecurringPaymentId -> internalNavigator.openRecurringPaymentDetails(paymentId = id)
                }
            }
        }
    }
}
