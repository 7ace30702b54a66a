/*
 * Shows a web page with the shared toolbar hidden while the screen is resumed, and shows the
 * toolbar again on stop. Injection in onAttach must run before topBarManager is read. A non-null
 * "url" argument is loaded at once. Without one, the view model fetches a URL and sends it back as
 * an event, which the collector started in onViewCreated passes to handleViewModelEvent to load or
 * to report as an error.
 */
package com.calnono.one.rallatix.ui.feature.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import app.common.view.setGone
import app.common.view.setVisible
import app.rallatix.di.RallaTixInjector
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.rallatix.ui.feature.webview.RallaTixWebViewViewModel.ViewModelEvent
import com.calnono.one.webview.model.WebViewRequest
import com.calnono.one.webview.ui.webview.WebViewFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class RallaTixWebViewFragment : WebViewFragment() {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    private val viewModel by viewModels<RallaTixWebViewViewModel>(factoryProducer = ::viewModelFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds this screen's injector in the application component
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? RallaTixInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${RallaTixInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RallaTixInjector::class.java.simpleName}>()`."
            )
        // Fills topBarManager, which onResume and onStop read, so it must run in onAttach before
        // either of them.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The safe call does nothing when the manager has no toolbar. onStop reverses this step.
        topBarManager.toolbar?.setGone()
    }

    override fun onStop() {
        topBarManager.toolbar?.setVisible()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle collects only while the lifecycle is at least STARTED. Because the
        // view model's channel has no buffer, its sends wait until collection resumes, so events
        // are not dropped while the screen is stopped.
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect { handleViewModelEvent(it) }
        }
        // With no "url" argument, the view model is asked for the URL. Its result arrives later
        // through the events collected above, not as a return value.
        arguments?.getString("url")?.let { loadRequest(WebViewRequest.Get(it)) }
            ?: viewModel.getSelectedQuavaVioUrl()
    }

    private fun handleViewModelEvent(event: ViewModelEvent) = when(event) {
        is ViewModelEvent.ShowError -> errorHandler.handleError(this, event.error)
        is ViewModelEvent.OpenUrl -> {
            // A null URL from the view model is ignored, and nothing is loaded.
            event.url?.let { loadRequest(WebViewRequest.Get(it)) }
        }
    }

    companion object
}
