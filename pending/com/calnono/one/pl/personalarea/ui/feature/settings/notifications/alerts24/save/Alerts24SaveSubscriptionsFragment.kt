/*
 * Saves the Alerts24 subscription list and shows the result. After onAttach injects the fields,
 * onViewCreated reads the list from the shared Store through SubscriptionsDelegate and hands it to
 * the view model. The view model's state then drives UI: a skeleton while the save is in progress,
 * then a success or failure final view. Both final views offer a settings button, which logs and
 * pops this fragment off the back stack, and a global position button, which empties the stored
 * list and closes the module. A back press also empties the stored list, so the same Store key is
 * read and written in three places.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

import app.navigation.alerts.AlertsNavigator
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.pl.ui.view.finalview.FinalSkeletonView
import com.calnono.one.pl.ui.view.finalview.FinalSuccessView
import com.calnono.one.pl.ui.view.finalview.FinalViewButtonData
import com.calnono.one.pl.ui.view.finalview.finalFailureView
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import app.common.view.popBackStackIfAdded
import app.personalarea.injection.PersonalAreaInjector
import javax.inject.Inject
import app.logging3.Logger2
import alerts24.model.Alerts24SubscriptionModel
import app.store.Store
import app.store.StoreHolder
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Alerts24SaveSubscriptions fragment.
 *
 * @property viewModel - Alerts24SaveSubscriptions view model.
 */
class Alerts24SaveSubscriptionsFragment : ComposeFragment(), StoreHolder, BackPressHandler {

    /**
     * Reads and writes go to store, with this fragment acting as the StoreHolder, so subscriptions
     * must not be touched before onAttach has injected store.
     */
    private val subscriptionsDelegate = SubscriptionsDelegate()
    private var subscriptions by subscriptionsDelegate

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AlertsNavigator

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Created lazily; the factory producer returns the injected viewModelFactory, so the first
     * access must come after onAttach or the lateinit property throws.
     */
    private val viewModel: Alerts24SaveSubscriptionsViewModel by viewModels(factoryProducer = ::provideViewModelFactory)

    /**
     * The toolbar may be null; in that case only the closable mode is set, and no title or close
     * action is installed.
     */
    private fun setupTopBar() = with(topBarManager) {
        setClosableMode()
        toolbar?.apply {
            setTitle(stringProvider.getString(ResourceIds2.alerts24Title))
            setAccessibilityTitle(stringProvider.getString(ResourceIds2.alerts24AccessibilityTitle))
            setBackVisible(false)
            setCloseAction(this@Alerts24SaveSubscriptionsFragment) { onCloseClick() }
        }
    }

    /**
     * The click is logged, and logAction then leaves the screen by popping the back stack.
     */
    private fun onCloseClick() {
        logAction(actionLogMessage = "[Notifications settings] Clicking on \"close\"")
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }

    private fun onErrorSettingsClick() {
        logAction(actionLogMessage = "[Notifications settings] Select Alerts24 settings")
    }

    private fun onErrorGoToGlobalPosition() {
        navigateToGlobalPosition()
    }

    private fun unwrapState(rawWrappedState: State<SaveSubscriptionsState>) = rawWrappedState.value

    private fun onSuccessSettingsClick() {
        logAction(actionLogMessage = "[Notifications settings] Select Alerts24 settings")
    }

    private fun onSuccessGoToGlobalPosition() {
        navigateToGlobalPosition()
    }

    /**
     * Sends the message and then pops this fragment, so every caller also leaves the screen.
     */
    private fun logAction(actionLogMessage: String) {
        Logger2.sendMessage(actionLogMessage)
        popBackStackIfAdded()
    }

    /**
     * Unlike the settings buttons, this does not pop the back stack; it empties the stored list
     * and then closes to global position through navigator.
     */
    private fun navigateToGlobalPosition() {
        Logger2.sendMessage(message = "[Notifications settings] Select Go to Global Position")
        // Clear the stored subscriptions before leaving the flow
        store.put(List::class.java.canonicalName ?: List::class.java.name, emptyList<Alerts24SubscriptionModel>())
        navigator.closeModule(CoreNavigation.GLOBAL_POSITION)
    }

    /**
     * Empties the stored list under the same key that SubscriptionsDelegate uses, then returns
     * false.
     */
    override fun handlesBackPress(): Boolean {
        store.put(List::class.java.canonicalName ?: List::class.java.name, emptyList<Alerts24SubscriptionModel>())
        return false
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // collectAsStateWithLifecycle makes this block recompose on each emitted state;
        // unwrapState only reads the current value.
        when (unwrapState(viewModel.state.collectAsStateWithLifecycle())) {
            SaveSubscriptionsState.Success -> {
                // This runs during composition, so the message is logged again whenever this
                // branch recomposes.
                Logger2.logMessage(message = "[Notifications settings] Success screen")
                FinalSuccessView(
                    title = stringProvider.getString(ResourceIds2.saveSuccessTitle).toString(),
                    body = stringProvider.getString(ResourceIds2.saveSuccessDescription).toString(),
                    firstButton = FinalViewButtonData(
                        text = stringProvider.getString(ResourceIds2.alerts24SettingsButton).toString(),
                        onClick = { onSuccessSettingsClick() }
                    ),
                    secondButton = FinalViewButtonData(
                        text = stringProvider.getString(ResourceIds2.globalPositionButton).toString(),
                        onClick = { onSuccessGoToGlobalPosition() }
                    ),
                    scrollable = true
                )
            }
            // Same layout and button actions as the success branch, only with the error strings.
            SaveSubscriptionsState.Failure -> {
                Logger2.logMessage(message = "[Notifications settings] Error screen")
                finalFailureView(
                    title = stringProvider.getString(ResourceIds2.saveErrorTitle).toString(),
                    body = stringProvider.getString(ResourceIds2.saveErrorDescription).toString(),
                    firstButton = FinalViewButtonData(
                        text = stringProvider.getString(ResourceIds2.alerts24SettingsButton).toString(),
                        onClick = { onErrorSettingsClick() }
                    ),
                    secondButton = FinalViewButtonData(
                        text = stringProvider.getString(ResourceIds2.globalPositionButton).toString(),
                        onClick = { onErrorGoToGlobalPosition() }
                    ),
                    scrollable = true
                )
            }
            SaveSubscriptionsState.InProgress -> FinalSkeletonView()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the application context to ComponentProvider and keeps its component only if it is
        // a PersonalAreaInjector. If either step fails, the sequence ends up empty and the
        // IllegalStateException is thrown.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { it as? ComponentProvider }
            .mapNotNull { it.provideComponent() }
            .filterIsInstance(PersonalAreaInjector::class.java)
            .firstOrNull()
            ?: throw IllegalStateException("Unable to find bindings for ${PersonalAreaInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${PersonalAreaInjector::class.java.simpleName}>()`.")
        // Must run before any injected field, subscriptions or viewModel is used.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // Runs on each view creation. Reading subscriptions throws if the store holds no list
        // under the key.
        viewModel.saveSubscriptions(subscriptions)
    }
}
