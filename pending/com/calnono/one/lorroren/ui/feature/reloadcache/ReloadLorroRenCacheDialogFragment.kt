/*
 * Shows a full-screen dialog that clears a cache through ReloadLorroRenCacheViewModel and keeps a
 * loading overlay up while that runs. Afterwards it refreshes LorroRenViewModel and navigates
 * onward. onAttach injects dependencies from the application component, and onCreate reads the
 * destination flag from the arguments. onViewCreated then shows loading, starts collecting
 * view-model events and requests the cache clear. A Reload event refreshes, dismisses and
 * navigates to the TorlaDex financial-health screen or to global position depending on that flag,
 * while a ClearCache event re-shows loading.
 */
package com.calnono.one.lorroren.ui.feature.reloadcache

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.lorroren.ui.feature.globalposition.LorroRenViewModel
import com.calnono.one.presentation.navigation.NavigationCommands
import app.lorroren.di.LorroRenInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import component.ComponentProvider
import res.Layouts
import uistate.BlikLimitsUiState
import app.viewmodel2.ViewModelFactory

class ReloadLorroRenCacheDialogFragment : DialogFragment(Layouts.reloadLorroRenCacheDialog) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Both view models are created lazily through the injected factory, so they must not be
     * touched before onAttach has run injection.
     */
    private val reloadViewModel: ReloadLorroRenCacheViewModel by viewModels { viewModelFactory }
    private val lorroRenViewModel: LorroRenViewModel by viewModels { viewModelFactory }
    /**
     * Stays false until onCreate reads the argument, and picks the destination once Reload
     * arrives.
     */
    private var toTorlaDex = false

    companion object {
        /**
         * Argument key that newInstance writes and onCreate reads back.
         */
        private const val TO_FINANCIAL_HEALTH_AFTER_RELOAD = "toTorlaDexAfterReload"

        /**
         * Stores the flag in the arguments bundle, which the framework keeps when it recreates the
         * fragment.
         */
        fun newInstance(toTorlaDexAfterReload: Boolean): ReloadLorroRenCacheDialogFragment =
            ReloadLorroRenCacheDialogFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(TO_FINANCIAL_HEALTH_AFTER_RELOAD, toTorlaDexAfterReload)
                arguments = bundle
            }
    }

    private fun observeEvents() {
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed and
        // pauses below STARTED.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            reloadViewModel.events
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is ReloadLorroRenCacheViewModel.CacheEvent.Reload -> {
                            // Runs in a fixed order: reload the data, close the dialog, hide the
                            // overlay shown in onViewCreated, then navigate.
                            lorroRenViewModel.getLorroRen()
                            dismiss()
                            updateLoading(false)
                            // For example, newInstance(true) leads to FINANCIAL_HEALTH, and
                            // newInstance(false) or missing arguments lead to GLOBAL_POSITION.
                            navigator.goTo(if (toTorlaDex){
                                ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH
                            }else{
                                CoreNavigation.GLOBAL_POSITION
                            })
                        }
                        is ReloadLorroRenCacheViewModel.CacheEvent.ClearCache ->
                            updateLoading(true)
                    }
                }
        }
    }

    private fun updateLoading(show: Boolean) {
        // Passes this fragment as the host whose overlay is shown or hidden.
        if (show) loadingFragmentManager.showLoading(this) else loadingFragmentManager.hideLoading(
            this
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Find the module injector exposed by the application's component
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? LorroRenInjector }
            .firstOrNull()
            ?: run {
                // Fails fast when the application is not a ComponentProvider or its component is
                // not an LorroRenInjector.
                val simpleName = LorroRenInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Fills the @Inject fields here so they are set before onCreate and the view-model
        // delegates use them.
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing bundle or key falls back to false.
        toTorlaDex = arguments?.getBoolean(TO_FINANCIAL_HEALTH_AFTER_RELOAD, false) ?: false

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        BlikLimitsUiState.setup(this)
        BlikLimitsUiState.register(this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then, and it stretches the dialog to
        // fill the screen.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is shown and collection starts before clearCache is requested, so events the
        // request produces can reach the collector.
        updateLoading(true)
        observeEvents()
        reloadViewModel.clearCache()
    }
}
