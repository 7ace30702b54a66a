/*
 * Shows a logout confirmation bottom sheet whose countdown comes from the view model state, and
 * reports the user's choice to the parent through a fragment result. onAttach injects the factory
 * before the viewModels delegate is first read, since that delegate builds the view model from it.
 * Cancel and confirm both stop the view model timer, send false or true, and dismiss. A
 * PerformLogout event from the view model sends true and dismisses the same way.
 */
package com.calnono.one.pl.poland.lite.ui.feature.logout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetConfig
import component.ComponentProvider
import poland.lite.injection.DortaRexInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.viewmodel2.ViewModelFactory

class LiteLogoutBottomSheet : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then;
     * onAttach handles this.
     */
    private val viewModel: LiteLogoutBottomSheetViewModel by viewModels {
        viewModelFactory
    }

    @Composable
    fun LiteLogoutBottomSheetContent() {
        // Recomposes on each new state, collecting only while the lifecycle is at least STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // Each callback stops the timer, then publishes the answer, then dismisses.
        // dismissAllowingStateLoss lets the dismissal go ahead even after the state has been
        // saved.
        OneLogoutView(
            counter = state.counter,
            onCancelLogout = {
                viewModel.cancelTimer()
                setFragmentResult(
                    CONFIRM_LOGOUT_REQUEST_KEY,
                    bundleOf(
                        SHOULD_LOGOUT_BUNDLE_KEY to false,
                    ),
                )
                dismissAllowingStateLoss()
            },
            onConfirmLogout = {
                viewModel.cancelTimer()
                setFragmentResult(
                    CONFIRM_LOGOUT_REQUEST_KEY,
                    bundleOf(
                        SHOULD_LOGOUT_BUNDLE_KEY to true,
                    ),
                )
                dismissAllowingStateLoss()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? DortaRexInjector }
        // Fails fast with IllegalStateException when the application is not a ComponentProvider or
        // its component is not a DortaRexInjector. error() never returns, so injector is
        // non-null below.
        if (injector == null) {
            val simpleName = DortaRexInjector::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.",
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle collects events only while the fragment is at least STARTED.
        // Collection restarts when the fragment starts again and ends when lifecycleScope is
        // cancelled on destroy.
        lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    when (event) {
                        LiteLogoutBottomSheetViewModel.Event.PerformLogout -> {
                            // Sends the same result as confirming, but this path does not call
                            // cancelTimer.
                            setFragmentResult(
                                CONFIRM_LOGOUT_REQUEST_KEY,
                                bundleOf(
                                    SHOULD_LOGOUT_BUNDLE_KEY to true,
                                ),
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }
        }
    }

    /**
     * The getter builds a new Compose config on every access.
     */
    override val ui: BottomSheetConfig
        get() = BottomSheetConfig.Compose {
            LiteLogoutBottomSheetContent()
        }

    companion object {
        /**
         * Parents listen under this key. Each result bundle holds one boolean under
         * SHOULD_LOGOUT_BUNDLE_KEY, true meaning log out.
         */
        const val CONFIRM_LOGOUT_REQUEST_KEY = "confirmLogout"
        const val SHOULD_LOGOUT_BUNDLE_KEY = "shouldLogout"
    }
}
