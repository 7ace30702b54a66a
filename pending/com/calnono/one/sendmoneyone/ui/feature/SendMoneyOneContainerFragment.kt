/*
 * Hosts the send-money flow inside a child fragment container and picks its first screen. On
 * attach it finds a SendMoneyFragmentInjector on the application component, fills the injected
 * fields and has the navigator observe the child fragment manager. When the view is created it
 * binds the top bar, collects view model events for the view's lifecycle and asks for an access
 * type only if no child fragment exists yet. Each OnAccessType event maps to one navigator
 * destination, with the send-money home screen as the fallback.
 */
package com.calnono.one.sendmoneyone.ui.feature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import navigation11.BackNavigable
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.bottombar.BottomBarConfiguration
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.navigation.SendMoneyAccessType
import com.calnono.one.sendmoneyone.ui.databinding.SendMoneyOneContainerFragmentBinding
import component.ComponentProvider
import app.common.view.hasFragments
import app.common.view.popBackStackIfAdded
import app.sendmoney.inject2.SendMoneyFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import sendmoney.navigation.handlers.SendMoneyFragmentNavigator
import res.LayoutIds
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class SendMoneyOneContainerFragment : Fragment(LayoutIds.sendMoneyOneContainerFragment), BackNavigable {

    @Inject
    lateinit var internalNavigator: SendMoneyFragmentNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var bottomBarConfiguration: BottomBarConfiguration

    private val binding by FragmentViewBindingDelegate(this, SendMoneyOneContainerFragmentBinding::class.java)

    /**
     * Created lazily on first read, so that read must come after onAttach has injected
     * viewModelFactory, or the lateinit access throws.
     */
    private val viewModel by viewModels<SendMoneyOneContainerViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the component of the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: SendMoneyFragmentInjector::class.java.simpleName.let { simpleName ->
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before anything reads viewModel or navigator, since both depend on
        // lateinit fields filled here.
        injector.inject(this)
        // Runs after injection because navigator returns the lateinit internalNavigator.
        navigator.observeChildFragmentManager(this)
    }

    /**
     * Exposes the injected navigator through BackNavigable, and reading it before onAttach's
     * injection throws UninitializedPropertyAccessException.
     */
    override val navigator: FragmentNavigator get() = internalNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        addObservers()
        // Comes after addObservers, so the collector is subscribed before the view model can emit.
        loadAccessTypeIfNoChildren()
    }

    private fun addObservers() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with the next view.
        viewModel.events.onEach(::controlEvent).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun loadAccessTypeIfNoChildren() {
        // Children already in the manager, such as ones restored from saved state, mean a screen
        // is already shown, so no new navigation is started on top of them.
        if (!childFragmentManager.hasFragments())
            viewModel.getAccessType()
    }

    private fun controlEvent(event: SendMoneyOneContainerViewModel.Event) {
        when (event) {
            is SendMoneyOneContainerViewModel.Event.OnAccessType -> {
                navigateByAccessType(event.accessType)
            }
        }
    }

    /**
     * Both SEPA variants open the favourite detail, and every specific destination passes
     * manageSuccessResult = false. Any other value, including the TO_SEND_MONEY_HOME fallback from
     * the view model, opens the send-money home.
     */
    private fun navigateByAccessType(accessType: SendMoneyAccessType) {
        when (accessType) {
            SendMoneyAccessType.TO_USUAL_SEPA_TRANSFER,
            SendMoneyAccessType.TO_USUAL_NO_SEPA_TRANSFER
            -> internalNavigator.navigateToFavouriteDetail(manageSuccessResult = false)
            SendMoneyAccessType.TO_TRANSFER_HISTORIC -> internalNavigator.navigateToRecentHistorical(
                manageSuccessResult = false
            )
            SendMoneyAccessType.TO_SEND_TO_FAVORITE -> internalNavigator.navigateToFavourites(
                manageSuccessResult = false
            )
            SendMoneyAccessType.TO_SCHEDULED_AND_PERIODIC -> internalNavigator.navigateToStandingOrderList(
                manageSuccessResult = false
            )
            else -> internalNavigator.navigateToSendMoneyHome()
        }
    }

    /**
     * Sets a light status bar, binds the layout's topBar and switches the manager to drawer menu
     * mode. Listeners and back visibility are set only when that call returns a bar.
     */
    private fun setupTopBar(): OneTopBar? {
        val topBarManager = toolbarManager

        StatusBarStyler.setLightStatusBar(requireActivity(), true)

        topBarManager.bindToolbar(binding.topBar)

        return topBarManager.setDrawerMenuMode()?.also {
            it.setOnDrawerClickListener { topBarManager.reset() }
            // Back press and drawer dismiss both pop this fragment only if it is added.
            topBarManager.setOnBackPressed(this@SendMoneyOneContainerFragment) { popBackStackIfAdded() }
            topBarManager.setOnDismissDrawer(this@SendMoneyOneContainerFragment) { popBackStackIfAdded() }

            // Hides back when the bottom bar configuration holds this class: containsFragment
            // true, negated to false, so setBackVisible(false).
            it.setBackVisible(bottomBarConfiguration.containsFragment(SendMoneyOneContainerFragment::class.java).not())
        }
    }
}
