/*
 * Hosts a set of service screens inside one fragment. After onAttach injects its dependencies, it
 * calls checkIfUserEligible and reacts to the actions and loader states the view model emits. The
 * main path runs from a CheckAccountStatus action through ValsaRexAccountStatusChecker to either
 * ValsarexRegistrationActivity or openServiceFromDeeplink, which picks a child screen from
 * TabProvider by the service_arg argument. Activity results feed back in: returning from
 * registration retries opening the service, and returning from StartActivity closes the container.
 * RenlaVioManager stays disabled from attach until onDestroy, which also resets the remembered
 * login entry point to PUBLIC.
 */
package com.calnono.one.pl.valsarex.ui.ui

import app.account.AccountResult
import valsarex.accountstatus.ValsaRexAccountStatusChecker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import auth.AuthType
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPoint
import com.calnono.one.pl.login.ui.features.remembereduser.LoginEntryPointHolder
import com.calnono.one.pl.valsarex.ui.registration.ValsarexRegistrationActivity
import com.calnono.one.pl.valsarex.ui.ui.ValsarexContainerViewModel.ValsarexContainerViewModelAction
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexCompanyInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexEntryInfoBottomSheet
import com.calnono.one.pl.valsarex.ui.ui.dialog.ValsarexUnavailableBottomSheet
import com.calnono.one.presentation.navigation.NavigationCommands
import FD.ValsarexInjector
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException
import eu.pelravex.vas.standalone.menu.StartActivity
import app.common.view.popBackStackIfAdded
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import app.resources5.LocalizedStrings as StringLoader
import tabs.Tab
import tabs.TabProvider
import app.renlavio.RenlaVioManager
import app.viewmodel2.ViewModelFactory

/**
 * The fragment is passed as `this` to each TabProvider screen factory in openServiceFromDeeplink,
 * and it implements Tab.TabCallback with a no-op onTabAction.
 */
class ValsarexContainerFragment : Fragment(R.layout.fragment_valsarex_container), Tab.TabCallback {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var rememberedUserManager: LoginEntryPointHolder

    @Inject
    lateinit var sessionManager: RenlaVioManager

    @Inject
    lateinit var accountStatusChecker: ValsaRexAccountStatusChecker

    @Inject
    lateinit var valsarexInfo: StringLoader

    /**
     * This is lazy and is first read in onViewCreated, after onAttach has filled viewModelFactory.
     */
    private val viewModel: ValsarexContainerViewModel by viewModels { viewModelFactory }
    private lateinit var valsarexNavigation: TabProvider

    /**
     * It is read fresh from the arguments on every access. It is null when there are no arguments
     * or no such key, which sends openServiceFromDeeplink to its else branch.
     */
    private val serviceArg: String?
        get() = arguments?.getString(SERVICE_ARG)

    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment is created. The result code is ignored, so any return from
     * StartActivity closes the container.
     */
    private val registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        closeContainer()
    }

    /**
     * Any return from the registration activity, whatever its result code, tries to open the
     * requested service again.
     */
    private val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        openServiceFromDeeplink()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish here, before the lazy viewModels delegate reads viewModelFactory.
        // The application context has to be a ComponentProvider whose component is a
        // ValsarexInjector, otherwise attaching throws.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<ValsarexInjector>()
            .firstOrNull()
            ?: run {
                // The message names the injector interface that the application component failed
                // to provide.
                val simpleName = ValsarexInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // This must run before any @Inject field below is read.
        injector.inject(this)
        // This stays disabled for the fragment's whole lifetime. The matching enable in onDestroy
        // keeps the two calls paired.
        sessionManager.enabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every onDestroy, so the PUBLIC entry point is restored whichever path
        // closed the module.
        rememberedUserManager.loginEntryPoint = LoginEntryPoint.PUBLIC
        sessionManager.enabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(savedInstanceState)
        // valsarexNavigation is lateinit and openServiceFromDeeplink uses it, so it must be set
        // before checkIfUserEligible can lead to an action that opens a service.
        initFragmentNavigator()
        // This starts the flow. Its outcome arrives through actionFlow and loaderState, observed
        // just above.
        viewModel.checkIfUserEligible()
    }

    private fun initFragmentNavigator() {
        valsarexNavigation = TabProvider.create(childFragmentManager)
        valsarexNavigation.setOnCloseListener { closeContainer() }
    }

    /**
     * savedInstanceState from onViewCreated is captured here and handed to the account status
     * checker whenever a CheckAccountStatus action arrives.
     */
    private fun observeViewModel(savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // flowWithLifecycle defaults to STARTED, so collection pauses when the fragment stops
            // and restarts when it starts again.
            viewModel.actionFlow
                .flowWithLifecycle(lifecycle)
                .collect { action ->
                    handleEvent(action, savedInstanceState)
                }
        }
        // Loader states use their own coroutine, so they are not held up by a long-running action
        // handler.
        lifecycleScope.launch {
            viewModel.loaderState
                .flowWithLifecycle(lifecycle)
                .collect { action ->
                    handleLoadingState(action)
                }
        }
    }

    private fun handleAccountStatus(accountResult: AccountResult) {
        if (accountResult.isAuthenticated) {
            openServiceFromDeeplink()
        } else {
            openRegistration(accountResult.operation)
        }
    }

    private fun openServiceFromDeeplink() {
        // Matching is exact string equality. For example, "SHORTCUT_TAXI" shows the taxi screen,
        // while "SHORTCUT_CHARITY" has an enum entry but no branch here, so it goes to else just
        // like null.
        when (serviceArg) {
            ValsarexDeeplinks.EVENTS.deeplink -> {
                valsarexNavigation.events(this).show()
            }

            ValsarexDeeplinks.AUTOPAY.deeplink -> {
                valsarexNavigation.autopay(this).show()
            }

            ValsarexDeeplinks.FLOWER_POST.deeplink -> {
                valsarexNavigation.flowerPost(this).show()
            }

            ValsarexDeeplinks.TAXI.deeplink -> {
                valsarexNavigation.taxi(this).show()
            }

            ValsarexDeeplinks.PARKING.deeplink -> {
                valsarexNavigation.parking(this).show()
            }

            ValsarexDeeplinks.TICKETS.deeplink -> {
                valsarexNavigation.tickets(this).show()
            }

            ValsarexDeeplinks.TOP_UP.deeplink -> {
                // WebView.resumeTimers acts on every WebView in the process. The throwaway WebView
                // exists only to make this call before the top-up screen is shown.
                WebView(requireContext()).resumeTimers()
                valsarexNavigation.topUp(this).show()
            }

            else -> {
                // For an unknown or missing service, StartActivity is launched through
                // registrationLauncher when a context is available, so returning from it closes
                // the container. When the fragment is detached, no Intent can be built and the
                // fragment is popped instead.
                when (val context = context) {
                    null -> this.popBackStackIfAdded()
                    else -> registrationLauncher.launch(Intent(context, StartActivity::class.java))
                }
            }
        }
    }

    private fun openRegistration(authType: AuthType) {
        val intent = Intent(requireContext(), ValsarexRegistrationActivity::class.java).apply {
            // Keeps the registration activity out of the recent-apps list.
            flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            // The AuthType travels under this literal key, and the receiving activity must read
            // the same string.
            putExtra("ValsarexRegistrationActivity.AUTH_TYPE", authType)
        }
        startLauncher.launch(intent)
    }

    private fun handleEvent(action: ValsarexContainerViewModelAction, savedInstanceState: Bundle?) {
        // AccountBlocked and OpenValsarex both go straight to openServiceFromDeeplink. Only
        // CheckAccountStatus uses the saved state.
        when (action) {
            ValsarexContainerViewModelAction.ShowInfoDialog -> showEntryInfo()
            ValsarexContainerViewModelAction.AccountBlocked -> openServiceFromDeeplink()
            ValsarexContainerViewModelAction.ShowCompanyInfoDialog -> showCompanyInfo()
            ValsarexContainerViewModelAction.CloseValsarexModule -> closeValsarex()
            is ValsarexContainerViewModelAction.CheckAccountStatus -> checkAccountStatus(savedInstanceState)
            ValsarexContainerViewModelAction.OpenValsarex -> openServiceFromDeeplink()
            ValsarexContainerViewModelAction.ShowUnavailableDialog -> showUnavailable()
        }
    }

    private fun handleLoadingState(loaderState: ValsarexContainerViewModel.LoaderState) {
        when (loaderState) {
            is ValsarexContainerViewModel.LoaderState.ShowLoader -> {
                // The fragment passes itself as the host of the loading indicator.
                loadingFragmentManager.showLoading(this)
            }
            is ValsarexContainerViewModel.LoaderState.HideLoader -> {
                loadingFragmentManager.hideLoading(this)
            }
        }
    }

    private fun showCompanyInfo() {
        // All three bottom sheets go into childFragmentManager with the same injected
        // StringLoader.
        ValsarexCompanyInfoBottomSheet.show(childFragmentManager, valsarexInfo)
    }

    private fun showEntryInfo() {
        ValsarexEntryInfoBottomSheet.show(childFragmentManager, valsarexInfo)
    }

    private fun showUnavailable() {
        ValsarexUnavailableBottomSheet.show(childFragmentManager, valsarexInfo)
    }

    private fun onAccountStatusError(e: ValsaRexException) {
        // Callbacks are cleared first, as on the success path. An error still opens the service
        // rather than the registration activity.
        accountStatusChecker.clearCallbacks()
        openServiceFromDeeplink()
    }

    private fun onAccountStatusFailure(e: ValsaRexException?) {
        // checkAccountStatus calls this with null after catching a linkage error, and it opens the
        // service directly.
        openServiceFromDeeplink()
    }

    private fun onAccountStatusSuccess(accountResult: AccountResult?) {
        accountStatusChecker.clearCallbacks()
        // A null result clears the callbacks and opens nothing.
        accountResult?.let { account -> handleAccountStatus(account) }
    }

    private fun checkAccountStatus(savedInstanceState: Bundle?) {
        // Linkage errors from the valsaRex library fall back to opening the service directly
        try {
            // execute() starts the check, and success or error comes back through the two function
            // references. Only the two linkage errors below are caught; any other throwable
            // propagates.
            accountStatusChecker.checkAccountStatus(::onAccountStatusSuccess, ::onAccountStatusError, savedInstanceState)
                .execute()
        } catch (e: NoSuchMethodError) {
            Logger.logError(TAG, "Error during checking account status for valsaRex", e)
            onAccountStatusFailure(null)
        } catch (e: NoClassDefFoundError) {
            Logger.logError(TAG, "Error during checking account status for valsaRex", e)
            onAccountStatusFailure(null)
        }
    }

    private fun closeContainer() {
        // The child list is logged only when at least one child fragment exists.
        if (childFragmentManager.fragments.size > 0) {
            // Each element already ends with a comma, so two children log as "[class a.A,, class
            // b.B,]".
            val childFragments = childFragmentManager.fragments.map { "${it.javaClass}," }
            Logger.logInfo(TAG, "closing ValsarexContainerFragment, childFragmentManager fragments: $childFragments")
        }
        // Closing is delegated to the view model rather than done directly.
        viewModel.closeModule()
    }

    private fun closeValsarex() {
        // Only ValsarexLiteActivity is also finished. Other hosts are left to
        // navigator.closeModule.
        if (activity is ValsarexLiteActivity) {
            // The module is closed first on both branches.
            navigator.closeModule()
            activity?.finish()
        } else {
            navigator.closeModule()
        }
    }

    /**
     * Required by Tab.TabCallback, with no behaviour here.
     */
    override fun onTabAction() {}

    companion object {
        private const val TAG = "ValsarexContainerFr"
        /**
         * The argument key that serviceArg reads.
         */
        private const val SERVICE_ARG = "service_arg"

        /**
         * Enum names do not always match their strings: AUTOPAY maps to "SHORTCUT_HIGHWAYS" and
         * PARKING maps to "SHORTCUT_PARKINGS", so the incoming argument must carry the string
         * value.
         */
        enum class ValsarexDeeplinks(val deeplink: String) {
            EVENTS("SHORTCUT_EVENTS"),
            AUTOPAY("SHORTCUT_HIGHWAYS"),
            FLOWER_POST("SHORTCUT_FLOWERS"),
            TAXI("SHORTCUT_TAXI"),
            CHARITY("SHORTCUT_CHARITY"),
            TOP_UP("SHORTCUT_TOPUP"),
            PARKING("SHORTCUT_PARKINGS"),
            TICKETS("SHORTCUT_TICKETS"),
        }
    }
}
