/*
 * Shows a web page for a card operative flow and keeps the native toolbar, back navigation and
 * screen protection in step with it. Dependencies are injected in onAttach. onViewCreated then
 * reads the operative model, tells the view model which product screens are on the back stack,
 * binds the toolbar callbacks, starts observing, and requests the web config. Each Ready state
 * shows or hides toolbar buttons and loads its request. onStart and onStop turn screen protection
 * on and off together and write or remove a preference flag. A mobile authorization result goes
 * back to the page as a JavaScript event.
 */
package com.calnono.one.pl.webview.ui.feature.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import com.calnono.one.pl.helpcenter.ui.feature.screensharing.ScreenSharingExcludedWindowsProvider
import com.calnono.one.pl.mobileauth.ui.MobileAuthActivity
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewModel.Event
import com.calnono.one.pl.webview.ui.feature.home.PolandWebViewModel.ViewState
import com.calnono.one.pl.webview.ui.feature.home.interceptor.PolandInterceptorWebViewFragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ScreenProvider
import com.calnono.one.presentation.navigation.backstack.BackStackEntryId
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.navigation.backstack.isOnStack
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import component.ComponentProvider
import app.webview.di.PolandWebViewInjector
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.onEach
import app.webview.navigation2.OperativeInputLauncher
import app.util.android.SecureWindowManager
import app.store.Store
import app.store.StoreHolder

/**
 * Implements StoreHolder so that BackStackEntryIdDelegate can reach the injected store through
 * this fragment.
 */
open class PolandWebViewFragment :
    PolandInterceptorWebViewFragment(),
    StoreHolder {

    @Inject
    lateinit var bottomBarNavigator: BottomBarConfiguration

    @Inject
    lateinit var presenter: GarraTraNavigator

    /**
     * Must be injected before backStackBackStackEntryId is read, because the delegate reads
     * through this store.
     */
    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var productNavigation: ScreenProvider

    @Inject
    lateinit var backStackObservable: BackStackObservable

    @Inject
    lateinit var appNavigation: OperativeInputLauncher

    @Inject
    lateinit var callbackRegistry: SecureWindowManager

    @Inject
    lateinit var screenSharingConfig: ScreenSharingExcludedWindowsProvider

    @Inject
    lateinit var genericToolbarManager: GenericToolbarManager

    /**
     * Null until onViewCreated runs, and also null when the argument is missing or of another
     * type. In that case isOperativeSupported returns false.
     */
    private var operativeInputModel: OperativeInputWebModel? = null

    private var preferences: SharedPreferences? = null

    /**
     * Replaced on every Ready state. handleCustomUrl compares later URLs against it.
     */
    private var currentUrl: String? = null

    private val viewModel by viewModels<PolandWebViewModel> { viewModelFactory }

    /**
     * This value is not kept in a field. Each read and write goes through the store under a
     * class-name key.
     */
    private var backStackBackStackEntryId: BackStackEntryId by BackStackEntryIdDelegate()

    /**
     * Only these operative types switch on screen protection in onStart and off in onStop.
     */
    private val supportedOperativeTypes = setOf(
        GarraTraTypes.MANAGE_PIN,
        GarraTraTypes.CARD_ACTIVATION
    )

    // Forwards the mobile authorization result to the web page as a DOM event.
    private val mobileAuthLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // With RESULT_OK the extra must exist, or the callback throws. Any other result code sends
        // "1" instead.
        val maStatusResult =
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.extras?.getString("MOBILE_AUTH_RESULT_ARG")
                    ?: throw IllegalStateException("result from activity can't be null")
            } else {
                "1"
            }
        // The status is inserted without quotes, so the page gets it as a literal. For example,
        // "0" becomes {detail: 0}.
        evaluateJavaScript(
            "window.dispatchEvent(new CustomEvent('mc-aoc-ma-status', {detail: $maStatusResult}));",
            null
        )
    }

    private fun clearToggleState() {
        // Removes the key that persistToggleState wrote, so the flag exists only between onStart
        // and onStop.
        preferences?.edit()?.remove(screenSharingConfig.title)?.apply()
    }

    private fun isOperativeSupported(): Boolean = operativeInputModel?.type in supportedOperativeTypes

    private fun persistToggleState() {
        // Stores the inverse: true when the operative type is not one of the configured excluded
        // types.
        val isEnabled = operativeInputModel?.type in screenSharingConfig.garraTraTypes
        preferences?.edit()?.putBoolean(screenSharingConfig.title, !isEnabled)?.apply()
    }

    override fun onStart() {
        super.onStart()
        // The same check guards the disable call in onStop, so the enable and disable calls stay
        // paired while operativeInputModel is unchanged.
        if (isOperativeSupported()) {
            callbackRegistry.enableSecureScreen(secureScreenTarget())
        }
        persistToggleState()
    }

    override fun onStop() {
        // Drops the toolbar callbacks before the parent stops. Only bindToolbarCallbacks in
        // onViewCreated sets them again.
        titleCallback = null
        iconCallback = null
        super.onStop()
        if (isOperativeSupported()) {
            callbackRegistry.disableSecureScreen(secureScreenTarget())
        }
        clearToggleState()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application component.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<PolandWebViewInjector>()
            .firstOrNull()
        if (injector == null) {
            val simpleName = PolandWebViewInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Runs in onAttach so that every injected field is set before onViewCreated uses it.
        injector.inject(this)
    }

    override fun handleCustomUrl(url: String): Boolean {
        // Shows back unless the fragment is the bottom-bar root for this entry and still on the
        // loaded URL. For example, a root fragment on currentUrl hides back, while the same root
        // on another URL shows it.
        genericToolbarManager.toolbar?.setBackVisible(
            !bottomBarNavigator.containsFragment(
                this::class.java,
                backStackBackStackEntryId
            ) || url != currentUrl
        )
        return super.handleCustomUrl(url)
    }

    override fun navigateBack() {
        // Back goes to the navigator with the operative type, not to the web history.
        presenter.navigate(operativeInputModel?.type)
    }

    override fun onMobileAuthorizationRequested() {
        viewModel.setAccessTypeForMobileAuth()
    }

    override fun handlesBackPress(): Boolean {
        // Always consumes the back press.
        navigateBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        operativeInputModel =
            arguments?.getSerializable("EXTRA_OPERATIVE_INPUT_WEB_PARAMS") as? OperativeInputWebModel
        // The preferences file is named by screenSharingConfig.message, while the flag key comes
        // from screenSharingConfig.title.
        preferences = context?.getSharedPreferences(screenSharingConfig.message, Context.MODE_PRIVATE)
        // Order matters here: selection and observers are set up before loadOperativeInput asks
        // for the config.
        restoreBackStackEntries()
        bindToolbarCallbacks()
        setObservers()
        loadOperativeInput()
        setToolbarManager(genericToolbarManager)
    }

    private fun restoreBackStackEntries() {
        // Passes, in order, whether the alerts, cards and campaign screens are on the back stack.
        viewModel.setOperativeSelection(
            backStackObservable.stack.isOnStack(productNavigation.alertsScreen),
            backStackObservable.stack.isOnStack(productNavigation.cards),
            backStackObservable.stack.isOnStack(productNavigation.campaignScreen)
        )
    }

    private fun bindToolbarCallbacks() {
        titleCallback = { title ->
            genericToolbarManager.toolbar?.setTitle(title)
        }
        iconCallback = { icon ->
            genericToolbarManager.toolbar?.setTitleIcon(BitmapDrawable(resources, icon))
        }
    }

    private fun setObservers() {
        // Events are collected with the view lifecycle, while state below is collected with the
        // fragment lifecycle.
        val eventFlow = viewModel.events.onEach(::renderViewModelEvent)
        eventFlow.launchInLifeCycle(viewLifecycleOwner)
        viewModel.state.collectInLifeCycle(this) { viewState ->
            when (viewState) {
                ViewState.Idle, ViewState.Loading -> Unit
                is ViewState.Ready -> {
                    // A full-screen state hides the whole toolbar.
                    genericToolbarManager.toolbar?.setToolbarVisible(!viewState.isFullScreen)
                    // Saved before loadRequest so that handleCustomUrl can compare the URLs that
                    // follow.
                    currentUrl = viewState.request.getAbsoluteUrl()
                    genericToolbarManager.toolbar?.apply {
                        // On Ready, the back and close buttons depend only on bottom-bar root
                        // membership; the URL check applies only in handleCustomUrl.
                        setBackVisible(
                            !bottomBarNavigator.containsFragment(
                                this@PolandWebViewFragment::class.java,
                                backStackBackStackEntryId
                            )
                        )
                        setCloseButtonVisible(
                            !bottomBarNavigator.containsFragment(
                                this@PolandWebViewFragment::class.java,
                                backStackBackStackEntryId
                            )
                        )
                    }
                    // The native loader flag is applied before the request starts loading.
                    setLoading(viewState.nativeLoaderEnabled)
                    loadRequest(viewState.request)
                }
            }
        }
    }

    private fun renderViewModelEvent(event: Event) {
        when (event) {
            is Event.GlobalError -> errorHandler.handleError(this, event.error)
            // The result comes back through the mobileAuthLauncher callback.
            Event.MobileAuthAccess -> mobileAuthLauncher.launch(
                Intent(
                    requireContext(),
                    MobileAuthActivity::class.java
                )
            )
        }
    }

    private fun loadOperativeInput() {
        viewModel.getWebViewConfig(operativeInputModel)
    }

    class BackStackEntryIdDelegate : ReadWriteProperty<StoreHolder, BackStackEntryId> {
        /**
         * Uses the canonical name, or the binary name when there is none, and put uses the same
         * key, so reads match writes.
         */
        override fun getValue(thisRef: StoreHolder, property: KProperty<*>): BackStackEntryId =
            thisRef.store.get(
                BackStackEntryId::class.java.canonicalName
                    ?: BackStackEntryId::class.java.name
            )

        override fun setValue(
            thisRef: StoreHolder,
            property: KProperty<*>,
            value: BackStackEntryId
        ) {
            thisRef.store.put(
                BackStackEntryId::class.java.canonicalName
                    ?: BackStackEntryId::class.java.name,
                value
            )
        }
    }

    companion object
}
