/*
 * Hosts a feature's child screens and picks which one to show from events emitted by its view
 * model. onAttach injects the fragment's dependencies from the application component and then lets
 * the router observe the child fragment manager. onViewCreated sets up the loading dialog, top bar
 * and progress bar, starts collecting view-model events, and asks for a refresh only when no child
 * fragment exists yet. Access-type events send the router to a screen or ask the view model for
 * monthly subscriptions, and error events open merchant detail. A shared Store is exposed through
 * StoreHolder, and a private delegate reads and writes one entry in it.
 */
package com.calnono.one.garvovan.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import navigation11.BackNavigable
import com.calnono.one.garvovan.common.navigation.GarvoVanAccessType
import com.calnono.one.garvovan.ui.R
import com.calnono.one.garvovan.ui.databinding.FragmentGarvoVanContainerBinding
import com.calnono.one.garvovan.ui.feature.wrapper.GarvoVanInfoWrapper
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import component.ComponentProvider
import app.config.SettingsStore
import app.dialog.MessageDialogConfig
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import garvovan.injection.GarvoVanInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import localization.ResourceIds
import progressbar.holder.FlameProgressBarHolder
import garvovan.navigation.GarvoVanRouter
import app.util.android.StatusBarStyler
import app.store.Store
import app.store.StoreHolder
import bills.summary.BillsSummaryState
import app.viewmodel2.ViewModelFactory

class GarvoVanContainerFragment :
    Fragment(R.layout.fragment_bills_and_subscriptions_container),
    StoreHolder,
    BackNavigable {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var contentManager: FlameProgressBarHolder

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var featureFlags: SettingsStore

    @Inject
    lateinit var stateHolder: Store

    @Inject
    lateinit var navigationCommands: NavigationCommands

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var subscriptionsNavigator: GarvoVanRouter

    /**
     * Created lazily with the injected factory, so it must not be read before onAttach has run
     * injection.
     */
    private val viewModel by viewModels<GarvoVanContainerViewModel> {
        viewModelFactory
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentGarvoVanContainerBinding::class.java)

    /**
     * Backed by the shared store, so the value is read from and written to the same Store instance
     * that store returns.
     */
    private var infoWrapper by FragmentValueDelegate<GarvoVanInfoWrapper>()

    /**
     * Returns the injected Store, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val store: Store
        get() = stateHolder

    override val navigator: FragmentNavigator
        get() = subscriptionsNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the feature injector from the first application component that provides it
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? GarvoVanInjector }
            .firstOrNull()
            ?: run {
                val simpleName = GarvoVanInjector::class.java.simpleName
                // Throws IllegalStateException when the application context is not a
                // ComponentProvider or its component is not a GarvoVanInjector, so the fragment
                // cannot attach without these bindings.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        injector.inject(this)
        // Must come after inject, because navigator returns the lateinit router that injection
        // fills in.
        navigator.observeChildFragmentManager(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        setupTopBar()
        setupContentManager()
        observeEvents()
        // After a view recreation the restored child fragments are already present, so refresh
        // runs only when the container is empty and the current child screen is not replaced.
        if (childFragmentManager.hasFragments()
                .not()
        ) {
            viewModel.refresh()
        }
    }

    private fun setupContentManager() {
        // Hands the progress bar to the shared holder and hides it at first, so other code can
        // show it through contentManager.
        contentManager.progressBar = binding.progressBar
        binding.progressBar.setGone()
    }

    /**
     * Returns null and configures nothing when the manager finds no OneTopBar in binding.topBar.
     */
    private fun setupTopBar(): OneTopBar? {
        StatusBarStyler.setLightStatusBar(activity, true)
        return topBarManager
            .getToolbar<OneTopBar>(binding.topBar)
            ?.apply {
                setTitle(stringProvider.getString(ResourceIds.garvoVanTitle))
                // The back action pops this fragment off the back stack only if it is still added.
                topBarManager.setBackAction(this@GarvoVanContainerFragment) {
                    this@GarvoVanContainerFragment.popBackStackIfAdded()
                }
                setOnDrawerClickListener { view ->
                    openDrawer(topBarManager, view)
                }
                setSearchVisible(true)
                setOnSearchClickListener { view ->
                    openGlobalSearch(view)
                }
            }
    }

    private fun showLoading() {
        loadingFragmentManager.subscribeInContainerLifecycle(
            lifecycleOwner = this,
            messageDialogConfig = MessageDialogConfig(ResourceIds.loadingTitle, ResourceIds.loadingSubtitle),
        )
    }

    private fun openDrawer(
        topBarManager: OneTopBarManager,
        view: View,
    ) {
        // Opening the drawer resets the top bar manager.
        topBarManager.reset()
    }

    private fun openGlobalSearch(view: View) {
        navigationCommands.goTo(CoreNavigation.GLOBAL_SEARCH)
    }

    private fun observeEvents() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // job runs in the view's scope, so collection stops when the view is destroyed and
        // restarts with a new view.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    is GarvoVanContainerViewModel.UiEvent.OnAccessType -> {
                        handleAccessType(event.accessType)
                    }

                    is GarvoVanContainerViewModel.UiEvent.OnSubscriptionError -> {
                        subscriptionsNavigator.showMerchantDetail(isFromDeepLink = false)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleAccessType(accessType: GarvoVanAccessType?) {
        // A null access type and any unlisted value fall through to the default home screen.
        when (accessType) {
            GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_LAST_MONTHS_SUBSCRIPTIONS -> {
                subscriptionsNavigator.showYearSubscriptions(isFromDeepLink = false)
            }

            GarvoVanAccessType.TO_BILLS_AND_SUBSCRIPTIONS_SUBSCRIPTION_DETAILS -> {
                // This case does not navigate here; the view model loads monthly subscriptions,
                // and any screen change has to come from a later event.
                viewModel.loadMonthlySubscriptions()
            }

            else -> {
                showDefaultScreen()
            }
        }
    }

    private fun showDefaultScreen() {
        subscriptionsNavigator.showHome()
    }

    // Reads and writes the value in the holder's store, keyed by the state class name
    private class FragmentValueDelegate<T> : ReadWriteProperty<StoreHolder, T> {

        /**
         * The key is the canonical name of BillsSummaryState, or its binary name when
         * canonicalName is null, and it does not depend on the property. Every property using this
         * delegate therefore shares one store entry. The cast to T is unchecked, so a mismatched
         * value fails only where the caller uses it as T.
         */
        override fun getValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
        ): T = thisRef.store.get(BillsSummaryState::class.java.canonicalName ?: BillsSummaryState::class.java.name) as T

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: T,
        ) {
            // Writes under the same key that getValue reads, so a value set here is what the next
            // read returns.
            thisRef.store.put(BillsSummaryState::class.java.canonicalName ?: BillsSummaryState::class.java.name, value)
        }
    }
}
