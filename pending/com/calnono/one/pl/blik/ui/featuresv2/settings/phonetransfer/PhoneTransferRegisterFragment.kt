/*
 * Hosts a Compose screen that registers a phone-transfer alias against a bank account the user
 * picks, with PhoneTransferRegisterViewModel doing the work. Dependencies are injected in
 * onAttach. onViewCreated then sets up the top bar, the account-selection listener and the
 * accessibility title, starts collecting events and finally calls initialize. View-model state
 * feeds UI, which renders the view and shows or hides the shared loader. Clicks and the picked
 * account go back to the view model, and its one-off events lead to authorization, error dialogs,
 * the account sheet or a return to the previous screen.
 */
package com.calnono.one.pl.blik.ui.featuresv2.settings.phonetransfer

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.oap.common.navigation.OapNavigation
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.BlikBankAccountsBottomSheet
import com.calnono.one.pl.blik.ui.featuresv2.settings.BlikV2SettingsSharedViewModel
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.activity.result.ColorIds
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat
import app.common.view.popBackStackIfAdded
import app.blik.injection.BlikComponent
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlinx.coroutines.launch

class PhoneTransferRegisterFragment : OapComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    /**
     * Scoped to this fragment. The shared view model below is activity-scoped, so its registration
     * signal can reach screens outside this one.
     */
    private val viewModel: PhoneTransferRegisterViewModel by viewModels { viewModelFactory }
    private val sharedViewModel: BlikV2SettingsSharedViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        listenForSelectedAccount()
        setAccessibilityPaneTitle(view, stringResources.getString(ResourceIds.phoneTransferTitle))
        // Collection is launched before initialize, so a collector is already running when the
        // view model starts its work.
        observeEvents()
        viewModel.initialize()
    }

    private fun listenForSelectedAccount() {
        // The bottom sheet is shown on childFragmentManager, so its result arrives here under this
        // key. Binding the listener to viewLifecycleOwner removes it when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "selectBankAccount",
            viewLifecycleOwner
        ) { _, bundle ->
            @Suppress("DEPRECATION")
            val account = if (android.os.Build.VERSION_CODES.TIRAMISU <= android.os.Build.VERSION.SDK_INT) {
                // API 33 and later use the typed overload, while older versions fall back to the
                // deprecated call with a safe cast. In both branches a missing or mismatched value
                // yields null, which is passed on unchanged.
                bundle.getSerializable("selectedAccount", BlikBankAccountItem::class.java)
            } else {
                bundle.getSerializable("selectedAccount") as? BlikBankAccountItem
            }
            viewModel.onBankAccountSelected(account)
        }
    }

    private fun setupTopBar(): OneTopBar? {
        topBarManager.clearOnlyCloseButton()
        // Yields null when the manager has no top bar, and onViewCreated ignores the returned
        // value.
        return topBarManager.getTopBar()?.setupTopBar()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state by viewModel.state().collectAsStateWithLifecycle()
        // Keyed on state, so this runs again for every new state. Only a Loaded state with
        // showLoader true shows the loader, and any other state hides it.
        LaunchedEffect(state) {
            if (state is PhoneTransferRegisterState.Loaded && (state as PhoneTransferRegisterState.Loaded).showLoader) {
                loadingFragmentManager.showFlameLoading(this@PhoneTransferRegisterFragment)
            } else {
                loadingFragmentManager.hideLoading(this@PhoneTransferRegisterFragment)
            }
        }

        PhoneTransferRegisterView(
            state = state,
            onPrimaryButtonClicked = ::onPrimaryButtonClicked,
            onSecondaryButtonClicked = ::onSecondaryButtonClicked,
        )
    }

    /**
     * apply returns the same top bar after the title, colours and close button are configured.
     */
    private fun OneTopBar.setupTopBar(): OneTopBar = apply {
        setBackgroundColor(getColorCompat(this, ColorIds.topBarBackground))
        setTitle(stringResources.getString(ResourceIds.phoneTransferTitle))
        setTextsScaled(false)
        setCloseButtonVisible(false)
        this.setupOneTopBar()
    }

    private fun onPrimaryButtonClicked() {
        viewModel.onPrimaryButtonClicked()
    }

    override fun onOapClosed() {
        viewModel.onOapClosed()
    }

    private fun onSecondaryButtonClicked() {
        viewModel.onSecondaryButtonClicked()
    }

    private fun navigateBack() {
        popBackStackIfAdded()
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view is below STARTED, so navigation
            // and dialogs are not triggered in the background.
            viewModel.events().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                when (event) {
                    is PhoneTransferRegisterEvent.StartMobileAuth ->
                        navigator.navigate(OapNavigation.OAP_AUTHORIZE_OPERATION, event.scaModel)
                    PhoneTransferRegisterEvent.RegistrationSuccess -> {
                        // The shared view model is told before the back stack is popped, so the
                        // previous screen can react to the new alias.
                        sharedViewModel.emitPspAliasRegistered()
                        navigateBack()
                    }
                    // A failed registration keeps the user on this screen. A failed account fetch,
                    // handled next, closes the screen once the error is dismissed.
                    PhoneTransferRegisterEvent.RegistrationFailed ->
                        errorHandler.showGenericError(this@PhoneTransferRegisterFragment)
                    is PhoneTransferRegisterEvent.FetchAccountsFailed ->
                        errorHandler.showGenericError(this@PhoneTransferRegisterFragment, onClose = ::navigateBack)
                    is PhoneTransferRegisterEvent.NavigateBack -> navigateBack()
                    is PhoneTransferRegisterEvent.ShowBankAccountsBottomSheet ->
                        BlikBankAccountsBottomSheet.show(
                            fragmentManager = childFragmentManager,
                            bankAccounts = event.bankAccounts,
                            selectedAccount = event.selectedBankAccount
                        )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application and injects this fragment.
        val bindingsProvider = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<BlikComponent>()
            .firstOrNull() ?: error("Unable to find bindings for ${BlikComponent::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${BlikComponent::class.java.simpleName}>()`.")

        // Must run in onAttach, before onViewCreated, because the lazy view models read
        // viewModelFactory on first use. If the application context does not provide a
        // BlikComponent, error throws instead.
        bindingsProvider.inject(this)
    }
}
