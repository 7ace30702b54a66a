/*
 * Shows a dimmed full-page loader dialog while a view model shared with the host activity loads
 * challenges, then hands off to the next step. Dependencies are injected in onAttach, and
 * observers are attached once the view exists, after which the challenge request is started. Error
 * events go to the global error handler. The first state other than Idle dismisses the dialog and
 * either reports an ended status to the state collector or stores the challenge steps and
 * navigates to the start destination.
 */
package com.calnono.one.pl.oap.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.bridge.ComposeDialogFragment
import com.calnono.one.components.manager.loader.model.LoadingType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.oap.common.navigation.PolandOapNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.storage.oap.OapStateCollector
import component.ComponentProvider
import app.oap.di.OapInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loader.view.OneLoaderBigPage
import app.torlador.TorlaDorFlow
import app.util.android.StatusBarStyler
import app.activity.result.DialogStyles
import theme.FlameTheme
import tracking.ScreenTracker
import app.viewmodel2.ViewModelFactory

class PolandOapStartDialog : ComposeDialogFragment(), TorlaDorFlow {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var stateCollector: OapStateCollector

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its steps. The presenter factory is only read on first access, which is after onAttach has
     * injected it.
     */
    private val viewModel: PolandOapViewModel by activityViewModels { presenter }

    /**
     * Injection must happen here, before onCreateView or any use of viewModel, because every
     * injected field is lateinit.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the component exposed by the application context that can inject this dialog.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<OapInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = OapInjector::class.java.simpleName
                // Fails fast when the application context is not a ComponentProvider whose
                // component implements OapInjector.
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        injector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the touch-tracking subclass below so touches inside the dialog are reported to
        // ScreenTracker.
        return PolandOapTouchDialog(requireActivity(), DialogStyles.dialogTheme)
    }

    @Composable
    override fun renderContent(theme: FlameTheme) {
        StatusBarStyler.setDialogLightStatusBar(requireDialog(), true)
        LaunchedEffect(Unit) {
            delay(200L)
        }
        OneLoaderBigPage(backgroundAlpha = 0.8f, loadingType = LoadingType.SIMPLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        // Tracking is registered before the Compose view is created by the superclass.
        ScreenTracker.initFragment(this)
        ScreenTracker.applyFragment(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun attachObservers() {
        // Both flows are collected only while the view lifecycle is at least STARTED and are
        // cancelled with the view.
        viewModel.events.onEach {
            errorHandler.handleError(this, it.error)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The request starts only after both collectors are in place.
        viewModel.challenges()
    }

    /**
     * Idle states are ignored, so the loader stays visible until a result arrives.
     */
    private fun handleState(state: PolandOapViewModel.ViewState) {
        if (state !is PolandOapViewModel.ViewState.Idle) {
            dismissAllowingStateLoss()
            if (state is PolandOapViewModel.ViewState.Ended) {
                stateCollector.updateState(state.status)
            } else {
                // Any state other than Idle or Ended is cast to Start, which throws
                // ClassCastException for any other subtype. The steps are set before navigating,
                // so the shared view model already holds them when OAP_START opens.
                viewModel.steps = (state as PolandOapViewModel.ViewState.Start).challenges.toUiActions()
                navigator.goTo(PolandOapNavigation.OAP_START)
            }
        }
    }

    class PolandOapTouchDialog(activity: FragmentActivity, style: Int) :
        AppCompatDialog(activity, style) {
        /**
         * Records every touch and then passes it on unchanged.
         */
        override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
            ScreenTracker.trackDialogTouch(this)
            return super.dispatchTouchEvent(motionEvent)
        }
    }
}
