/*
 * Hosts the module's container screen: once the view exists it injects its dependencies, sets up
 * the top bar, subscribes to the view model's events and, if no child screen is present yet, asks
 * the view model for the access type. Each access type event picks the first screen. The two
 * reload types open a cache reload dialog, and every other value opens the config screen. Error
 * events go to the global error handler. Back presses, the toolbar's back action and its navigate
 * action all close the whole module rather than stepping back through child screens.
 */
package com.calnono.one.lorroren.ui.feature

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import navigation11.BackNavigable
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.safeHandle
import com.calnono.one.lorroren.common.navigation.LorroRenAccessType
import com.calnono.one.lorroren.ui.databinding.FragmentLorroRenContainerBinding
import com.calnono.one.lorroren.ui.feature.LorroRenContainerViewModel.LorroRenEvent
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.presentation.navigation.observeChildFragmentManager
import component.getAppComponent
import fragments.hasFragments
import app.lorroren.di.LorroRenInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.lorroren.navigation.LorroRenFragmentNavigator
import resources.R
import app.util.android.StatusBarStyler
import app.viewmodel2.ViewModelFactory

class LorroRenContainerFragment : Fragment(R.layout.fragment_other_banks_container), BackNavigable {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var presenter: LorroRenFragmentNavigator

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var globalNavigator: GlobalNavigator

    private val bindingDelegate = FragmentViewBindingDelegate(
        this,
        FragmentLorroRenContainerBinding::class.java
    )
    private val binding by bindingDelegate
    /**
     * Created lazily from the injected factory, so it must first be read after injectDependencies;
     * attachObservers is the first reader.
     */
    private val viewModelLazy: LorroRenContainerViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Reading this before injection throws, because presenter is lateinit.
     */
    override val navigator: FragmentNavigator
        get() = presenter

    /**
     * Always consumes the back press, so no child fragment is ever popped here.
     */
    override fun handlesBackPress(): Boolean {
        navigateBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupTopBar and attachObservers, which read the injected lateinit
        // fields.
        injectDependencies()
        setupTopBar()
        attachObservers()
        // Skipped when children already exist, such as after recreation, so a restored child stack
        // is not navigated again.
        if (!hasFragments(childFragmentManager)) viewModelLazy.loadAccessType()
    }

    private fun attachObservers() {
        // Collection ends with the view's lifecycle, and the events flow keeps no replay, so
        // events emitted while no view is collecting are lost.
        viewModelLazy.events.onEach(::getLorroRenEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun getLorroRenEvents(event: LorroRenEvent) {
        when (event) {
            is LorroRenEvent.OnAccessType -> handleAccessType(event.accessType)
            is LorroRenEvent.GlobalError -> errorHandler.safeHandle(this, event.error)
        }
    }

    private fun handleAccessType(accessType: LorroRenAccessType?) {
        // A null type, which the view model sends when the value is not a LorroRenAccessType,
        // falls to the config screen.
        when (accessType) {
            LorroRenAccessType.RELOAD_CACHE_AND_GO_PG,
            LorroRenAccessType.RELOAD_CACHE_AND_GO_FINANCIAL_HEALTH -> handleReloadAccess(
                accessType
            )

            else -> presenter.goToLorroRenConfig()
        }
    }

    private fun handleReloadAccess(accessType: LorroRenAccessType) {
        // The flag is true only for the financial health variant, so RELOAD_CACHE_AND_GO_PG passes
        // false.
        presenter.showReloadLorroRenCacheDialog(
            accessType == LorroRenAccessType.RELOAD_CACHE_AND_GO_FINANCIAL_HEALTH,
        )

    }

    private fun injectDependencies() {
        getAppComponent<LorroRenInjector>().inject(this)
        // Placed after inject because navigator returns the injected presenter.
        navigator.observeChildFragmentManager(this)
    }

    private fun setupTopBar() = with(topBarManager) {
        configureToolbar(binding.topBar)
        setClosableMode()
        StatusBarStyler.setLightStatusBar(requireActivity(), true)
        getToolbar()?.also { toolbar ->
            toolbar.setToolbarPadding()
            // Back and navigate both close the module, the same as a system back press.
            setOnBackListener(this@LorroRenContainerFragment) {
                navigateBack()
            }
            setOnNavigateListener(this@LorroRenContainerFragment) {
                navigateBack()
            }
            toolbar.setOnDrawerClickListener { reset() }
        }
    }

    private fun navigateBack() {
        globalNavigator.closeModule()
    }
}
