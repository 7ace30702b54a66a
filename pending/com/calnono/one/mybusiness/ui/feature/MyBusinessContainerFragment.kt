/*
 * Hosts the My Business feature: it injects its dependencies on attach, sets up the toolbar and
 * collects two view models' flows while its view exists. While the container view model reports
 * Idle, loadInit either fetches real-time offers for MyBusinessRtoLocation or skips straight to
 * onDismiss. Loaded offers go into a MyBusinessWrapper before onDismiss is called. Container
 * events then open the shortcuts or onboarding screen, or show an error dialog whose dismissal
 * closes the container. The wrapper is not kept in a field but in the injected Store, under a key
 * built from its class name.
 */
package com.calnono.one.mybusiness.ui.feature

import app.config.SettingsStore
import app.di.bindings
import app.extensions.goBack
import app.extensions.show
import app.store.Store
import app.store.StoreHolder
import mybusiness3.MyBusinessComponent
import mybusiness.navigation.MyBusinessNavigator
import app.mybusiness.rto.MyBusinessRtoLocation
import navigation11.BackNavigable
import app.resources5.LocalizedStrings
import offers2.isRtoEnabled
import app.viewmodel2.ViewModelFactory
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.mybusiness.ui.R
import com.calnono.one.mybusiness.ui.databinding.FragmentMyBusinessContainerBinding
import com.calnono.one.mybusiness.ui.feature.home.shortcuts.MyBusinessHomeAllShortcutsFragment
import com.calnono.one.mybusiness.ui.feature.wrapper.MyBusinessWrapper
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.Navigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.lanvodex.ui.feature.viewmodel.RealTimeOfferViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlin.collections.MapsKt as Q_2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.content.Context
import android.os.Bundle
import android.view.View

class MyBusinessContainerFragment :
    Fragment(R.layout.fragment_my_business_container),
    BackNavigable,
    StoreHolder {

    private val binding: FragmentMyBusinessContainerBinding by FragmentViewBindingDelegate(
        this,
        FragmentMyBusinessContainerBinding::class.java
    )

    // Store
    @Inject override lateinit var store: Store
    /**
     * Backed by the store, so it must not be read or written before onAttach has injected store.
     * Because the key depends only on the class, every holder sharing the same store sees the same
     * wrapper.
     */
    private var infoWrapper: MyBusinessWrapper? by FragmentStateDelegate()

    // Config
    @Inject lateinit var profile: SettingsStore

    // ViewModel
    @Inject lateinit var viewModelFactory: ViewModelFactory
    /**
     * Both view models are lazy and use the injected factory, so their first access must come
     * after onAttach; here that happens in onViewCreated.
     */
    private val viewModel: MyBusinessContainerViewModel by viewModels { viewModelFactory }
    private val realTimeOfferViewModel: RealTimeOfferViewModel by viewModels { viewModelFactory }

    @Inject lateinit var navigator: NavigationCommands
    @Inject lateinit var navigationController: MyBusinessNavigator
    @Inject lateinit var errorHandler: GlobalErrorHandler
    @Inject lateinit var tracker: LocalizedStrings

    // Toolbar
    @Inject lateinit var topBarManager: OneTopBarManager

    /**
     * Feature navigation goes through navigationController, while navigator is only used to close
     * the container.
     */
    override fun getNavigator(): Navigator = navigationController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before anything reads the injected fields, including the store-backed
        // infoWrapper set in onCreate.
        requireContext().applicationContext.bindings<MyBusinessComponent>()
            .inject(this)
        getNavigator().observeChildFragmentManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh wrapper is written on every onCreate, replacing whatever the store held under
        // that key, even when state is being restored.
        infoWrapper = MyBusinessWrapper()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeRTOState()
        observeRTOEvent()
        // Both container flows are bound to the view lifecycle; the state flow is what triggers
        // the initial load.
        viewModel.eventFlow.onEach(::observeEvents).launchInLifeCycle(viewLifecycleOwner)
        viewModel.getState().onEach(::observeState).launchInLifeCycle(viewLifecycleOwner)
    }

    private fun observeRTOState() {
        // Collected in the view's lifecycleScope, so collection is cancelled when the view is
        // destroyed.
        realTimeOfferViewModel.state
            .onEach(::renderViewModelRtoState)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeRTOEvent() {
        realTimeOfferViewModel.getEventFlow()
            .onEach(::renderRTOEvent)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupToolbar(): OneTopBar? {
        topBarManager.configureToolbar(binding.toolbar)
        return topBarManager.getTopBar()?.apply {
            show()
            setAsActionBarAndConfigure()
            // Back and close both do the same thing: they call goBack on this fragment.
            topBarManager.setOnBackClickListener(this@MyBusinessContainerFragment) {
                this@MyBusinessContainerFragment.goBack()
            }
            topBarManager.setOnCloseClickListener(this@MyBusinessContainerFragment) {
                this@MyBusinessContainerFragment.goBack()
            }
        }
    }

    private fun observeState(state: MyBusinessContainerViewModel.State) {
        when (state) {
            // Each Idle emission starts loadInit again; Loaded needs no action.
            MyBusinessContainerViewModel.State.Idle -> loadInit()
            MyBusinessContainerViewModel.State.Loaded -> {}
        }
    }

    private fun observeEvents(event: MyBusinessContainerViewModel.Event) {
        when (event) {
            MyBusinessContainerViewModel.Event.OnBoardingCompleted ->
                if (!isShortcutsFragmentShown) navigationController.goToAllShortcuts()
            MyBusinessContainerViewModel.Event.OnBoardingNotCompleted -> navigationController.goToOnboarding()
            MyBusinessContainerViewModel.Event.OnBoardingCompletedError -> handleOnBoardingError()
            MyBusinessContainerViewModel.Event.ErrorShown -> onDismissErrorDialog()
        }
    }

    private fun renderViewModelRtoState(state: RealTimeOfferViewModel.RealTimeOfferState) {
        // Only OffersLoaded is handled. The offers pass through Q_2.z into the wrapper, and then
        // onDismiss lets the container continue.
        if (state is RealTimeOfferViewModel.RealTimeOfferState.OffersLoaded) {
            infoWrapper?.setItemsByLocation(Q_2.z(state.offers))
            viewModel.onDismiss()
        }
    }

    private fun renderRTOEvent(event: RealTimeOfferViewModel.Event) {
        when (event) {
            is RealTimeOfferViewModel.Event.ErrorEffect -> viewModel.onDismiss()
        }
    }

    private fun onDismissErrorDialog() {
        // Closes the whole container, not just the dialog.
        navigator.close()
    }

    private fun handleOnBoardingError() {
        showGenericError()
    }

    private fun showGenericError() {
        // The dialog's dismiss callback closes the container.
        errorHandler.showGenericError(this) {
            onDismissErrorDialog()
        }
    }

    private fun showNetworkUnavailable() {
        errorHandler.showNetworkUnavailable(this) {
            onDismissErrorDialog()
        }
    }

    private val isShortcutsFragmentShown: Boolean
        get() = childFragmentManager.findFragmentById(R.id.view) is MyBusinessHomeAllShortcutsFragment

    private fun loadInit() {
        // Example: if RTO is disabled for this location, onDismiss is called at once and no offers
        // are fetched. If it is enabled, a fetch failure shows the network-unavailable dialog.
        if (profile.isRtoEnabled(MyBusinessRtoLocation)) {
            realTimeOfferViewModel.fetchOffers(MyBusinessRtoLocation, onFetchError = { showNetworkUnavailable() })
        } else {
            viewModel.onDismiss()
        }
    }

    // Keeps the wrapper in the shared store, keyed by the wrapper's class name
    private class FragmentStateDelegate : ReadWriteProperty<StoreHolder, MyBusinessWrapper?> {
        /**
         * The key is the canonical name, falling back to the binary name when canonicalName is
         * null. The nullable cast returns null for a missing entry.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): MyBusinessWrapper? = thisRef.store[MyBusinessWrapper::class.java.canonicalName
            ?: MyBusinessWrapper::class.java.name] as MyBusinessWrapper?

        override fun setValue(thisRef: StoreHolder, property: KProperty<*>, value: MyBusinessWrapper?) {
            // Writing null stores null under the same key.
            thisRef.store[MyBusinessWrapper::class.java.canonicalName
                ?: MyBusinessWrapper::class.java.name] = value
        }
    }
}
