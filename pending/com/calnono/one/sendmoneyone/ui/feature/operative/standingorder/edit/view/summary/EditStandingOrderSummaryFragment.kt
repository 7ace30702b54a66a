/*
 * Shows the summary screen that closes a standing-order edit and sends the user onward from it.
 * The Compose UI draws whatever the view model's state flow holds. onAttach injects the fields
 * from the application component before anything reads them. onViewCreated then sets up the
 * toolbar and reports the screen. Back, the toolbar close button and the footer items all leave
 * the same way: they put an Ended state on the controller, which is shared with the activity,
 * together with a destination.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.summary

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import component.ComponentProvider
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.StringKeys
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.store.Store as SharedDataInterface
import app.store.StoreHolder
import theme.FlameTheme
import app.common.view.setGone
import app.viewmodel2.ViewModelFactory

class EditStandingOrderSummaryFragment :
    ComposeFragment(),
    StoreHolder,
    BackPressHandler {
    /**
     * The lazy viewModels delegate below calls this factory when viewModel is first read, so
     * injection in onAttach must have run before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * The store and factory both come from requireActivity(), so this controller is the activity's
     * instance, shared with the other screens of the operative. Reading it before the fragment is
     * attached makes requireActivity() throw.
     */
    private val controller: OperativeView by operativeViewModels(
        this,
        ViewModelStoreProducer(this),
        DefaultViewModelFactoryProducer(this)
    )

    @Inject
    lateinit var progressBarManager: FlameProgressBarHolder

    @Inject
    lateinit var stringLoader: LocalizedStrings

    override lateinit var store: SharedDataInterface

    private val viewModel: EditStandingOrderSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Resolves the activity's default factory only when invoked, which is at the controller's
     * first use and not at construction.
     */
    class DefaultViewModelFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

    class ViewModelStoreProducer(private val fragment: Fragment) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // A null state renders nothing. The view model fills the state in its init, so in practice
        // content shows from the first frame.
        uiState?.let { state ->
            SummaryScreen(theme, ::onItemFooterClicked, state)
        }
    }

    override fun onBackPressed() {
        // Goes to the same destination as the toolbar close button, so both exits end the
        // operative identically.
        navigate(SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC)
    }

    private fun setupToolbar(): OneTopBar? {
        // If the holder has no progress bar, the safe call makes this a no-op.
        progressBarManager.progressBar?.setGone()
        // A null toolbar skips all setup. A toolbar that is not a OneTopBar makes this nullable
        // cast throw.
        val topBar = topBarManager.currentToolbar() as OneTopBar?
        topBar?.apply {
            setTitle(stringLoader.getString(StringKeys.when_send_money))
            setAccessibilityTitle(stringLoader.getString(StringKeys.when_send_money))
            // The back arrow is hidden and close is shown, leaving close as the toolbar's only
            // exit.
            showBackButton(false)
            showCloseButton()
            topBarManager.setOnCloseListener(this@EditStandingOrderSummaryFragment) {
                navigate(SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC)
            }
        }
        return topBar
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the first application component that can inject this fragment
        val simpleName = SendMoneyFragmentInjector::class.java.simpleName
        // The sequence holds just the application context. mapNotNull drops it unless it is a
        // ComponentProvider whose component is a SendMoneyFragmentInjector, and an empty result
        // reaches the throw.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        // Runs after super.onAttach and before onViewCreated, so every lateinit field is set when
        // setupToolbar and viewModel are first used.
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Runs on every view creation, so a recreated view reports the screen again.
        viewModel.onSummaryShown()
    }

    /**
     * Positions follow the order of footerItemList: 0 goes to the send money shortcut, 1 to the
     * global position and 2 to the zenredex. Any other position is ignored.
     */
    private fun onItemFooterClicked(position: Int) {
        when (position) {
            0 -> {
                navigate(SendMoneyNavigation.SHORTCUT_SENDMONEY)
            }

            1 -> {
                navigate(CoreNavigation.GLOBAL_POSITION)
            }

            2 -> {
                navigate(CoreNavigation.ZENREDEX)
            }
        }
    }

    /**
     * Every exit ends the operative and passes the general zenredex URL along with the
     * destination.
     */
    private fun navigate(destination: InternalNavigation) {
        // The operative's state moves to Ended; this fragment does not navigate itself.
        controller.updateState(OperativeState.Ended(destination, ZenredexType.ZENREDEX_URL_GENERAL.value))
    }
}
