/*
 * Shows a Compose screen for the tap-on-terminal step and ends it through any of three paths: the
 * view's callback, the fragment pausing, or the view model's timed close event. onAttach fills the
 * lateinit dependencies from the application component, and this must happen before onViewCreated
 * reads them. onViewCreated logs the load, sets up the top bar, collects view model events while
 * the lifecycle is at least STARTED, and then starts the close timer.
 */
package com.calnono.one.pl.blik.contactless.ui.transaction.taponterminal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.blik.di.BlikInjector
import component.ComponentProvider
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.StringsResourceModule
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.FlameTheme

class TransactionTapOnTerminalFragment : ComposeFragment() {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The viewModels delegate reads viewModelFactory only on first access, which happens in
     * onViewCreated after onAttach has injected it.
     */
    private val viewModel by viewModels<TransactionTapOnTerminalViewModel> { viewModelFactory }

    lateinit var dynatraceManager: DynatraceLogger

    lateinit var toolbarManager: OneTopBarManager

    lateinit var stringLoader: LocalizedStrings

    @Composable
    override fun UI(theme: FlameTheme) {
        // The view's callback makes the same cb().finish() call as the pause path and the timer
        // path.
        TransactionTapOnTerminalView {
            cb().finish()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the component exposed by the application that can inject this fragment.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<BlikInjector>()
            .firstOrNull()
            ?: run {
                // This branch runs when the application context is not a ComponentProvider or its
                // component is not a BlikInjector; error throws IllegalStateException, so
                // attaching fails.
                val simpleName = BlikInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, so the screen does not stay in place once the fragment leaves
        // the foreground.
        cb().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceManager.logMessage("[BLIK_C] Loaded tap on terminal screen")
        setupTopBar()

        // Because the view model's channel is unbuffered, the timer's send waits here until this
        // collector, which is active only while STARTED, receives the event.
        viewModel.events.flowWithLifecycle(lifecycle).onEach(::renderEvent)
            .launchIn(lifecycleScope)

        viewModel.closeScreenAfterDefaultTime()
    }

    /**
     * Puts the manager in closable mode first, then sets the title and hides both the back and
     * close buttons, but only if a top bar exists.
     */
    private fun setupTopBar(): OneTopBar? = toolbarManager.apply {
        setClosableMode()
    }.topBar?.apply {
        title = stringLoader.getString(StringsResourceModule.txt_ob_0005)
        setBackVisible(false)
        setCloseButtonVisible(false)
    }

    /**
     * The when is exhaustive over the sealed Event, so adding an event type requires a new branch
     * here.
     */
    private fun renderEvent(event: TransactionTapOnTerminalViewModel.Event) = when (event) {
        TransactionTapOnTerminalViewModel.Event.CloseModule -> cb().finish()
    }
}
