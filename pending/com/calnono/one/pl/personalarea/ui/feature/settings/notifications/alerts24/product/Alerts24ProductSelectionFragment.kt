/*
 * A Compose fragment that shows the Alerts24 product selection list. Its dependencies are injected
 * in onAttach from the application's component. Its view model is scoped to the parent fragment,
 * so the state is shared with sibling screens. onViewCreated sets up the toolbar and starts
 * loading. The UI shows a skeleton while loading and the product screen once sections exist. A
 * click logs an analytics name, stores the selection in the shared view model and then navigates
 * to subscriptions.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import component.ComponentProvider
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.PolandNotificationsSettingsContainerViewModel
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view.Alerts24ProductsScreen
import com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.product.view.Alerts24ProductsSkeleton
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.common.view.popBackStackIfAdded
import app.personalarea.injection.PersonalAreaInjector
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import app.navigation.alerts.AlertsNavigator
import productmodel.Alerts24ProductItem
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class Alerts24ProductSelectionFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var internalNavigator: AlertsNavigator

    /**
     * requireParentFragment throws if there is no parent fragment. The factory lambda runs on
     * first access, which comes after onAttach has injected viewModelFactory.
     */
    private val viewModel: PolandNotificationsSettingsContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector in the component exposed by the application
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<PersonalAreaInjector>()
            .firstOrNull()
        // The sequence contains only the application context. A null result means the application
        // is not a ComponentProvider, or its component does not implement PersonalAreaInjector.
        if (injector == null) {
            val simpleName = PersonalAreaInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Injection must finish here, because onViewCreated reads topBarManager, stringLoader and
        // the view model factory.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // The load is triggered on every view creation, including when the fragment comes back
        // from the back stack with a new view.
        viewModel.loadAlerts24Products()
    }

    private fun setupToolbar() {
        topBarManager.run {
            // Closable mode is set even when the toolbar turns out to be null below.
            fragmentSetClosableMode()
            // When toolbar is null, the title, the accessibility title and the click handlers are
            // all skipped without error.
            toolbar?.apply {
                setTitle(stringLoader.getString(ResourceIds.productSelectionTitle))
                setAccessibilityTitle(stringLoader.getString(ResourceIds.productSelectionAccessibilityTitle))
                setOnBackClick(this@Alerts24ProductSelectionFragment) { onBackClicked() }
                setOnCloseClick(this@Alerts24ProductSelectionFragment) { onCloseClicked() }
                focusPrimaryTitleForAccessibility()
            }
        }
    }

    private fun onBackClicked() {
        Logger.logInfo("[Notifications settings] Clicking on \"back\"")
        // Back and close both pop the back stack and differ only in the message they log.
        popBackStackIfAdded()
    }

    private fun onCloseClicked() {
        Logger.logInfo("[Notifications settings] Clicking on \"close\"")
        popBackStackIfAdded()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state = viewModel.uiState.collectAsStateWithLifecycle()
        val uiState = state.value
        // Loading takes priority over content. When loading has finished and there are no
        // sections, nothing is drawn.
        if (uiState.isLoading) {
            Alerts24ProductsSkeleton()
        } else if (!uiState.productSections.isEmpty()) {
            Alerts24ProductsScreen(
                products = uiState,
                onItemClicked = ::onItemClicked
            )
        }
    }

    /**
     * The when has no else branch, so adding a constant to the enum makes this fail to compile
     * until the constant is mapped.
     */
    private fun Alerts24SubscriptionsNonProductType.toAnalyticsName(): String {
        return when (this) {
            Alerts24SubscriptionsNonProductType.ONLINE_BANKING -> "[Notifications settings] Select Web/mobile alerts"
            Alerts24SubscriptionsNonProductType.FX -> "[Notifications settings] Select Examplebank Fx"
        }
    }

    /**
     * The selection is written to the shared view model before navigation starts, and the
     * analytics name is chosen by item subtype.
     */
    private fun onItemClicked(productItem: Alerts24ProductItem) {
        val analyticsName = when (productItem) {
            is Alerts24ProductItem.AccountItem -> "[Notifications settings] Select accounts and cards"
            is Alerts24ProductItem.SavingItem -> "[Notifications settings] Select savings accounts"
            is Alerts24ProductItem.CreditCardItem -> "[Notifications settings] Select credit cards"
            is Alerts24ProductItem.OtherItem -> productItem.type.toAnalyticsName()
        }
        Logger.logMessage(analyticsName)
        viewModel.selectProduct(productItem)
        internalNavigator.navigateToSubscriptions()
    }
}
