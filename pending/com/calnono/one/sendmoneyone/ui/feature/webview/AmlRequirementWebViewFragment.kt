package com.calnono.one.sendmoneyone.ui.feature.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import component.ComponentProvider
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.webview.ui.webview.WebViewFragment
import app.common.view.toggleVisibility
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.sendmoney.inject2.SendMoneyFragmentInjector

class AmlRequirementWebViewFragment : WebViewFragment() {

    @Inject
    lateinit var topBarManager: OneTopBarManager

    /**
     * Created on first access by the base class's viewModelFactory, so it must not be read before
     * injection in onAttach.
     */
    private val viewModel: AmlRequirementWebViewViewModel by viewModels { viewModelFactory }

    /**
     * The Boolean from the page is not read: true and false both start close handling.
     */
    private fun processWvEvent(data: Boolean) {
        onCloseUrlDetected()
    }

    /**
     * Every value the page sends through the bridge is routed to processWvEvent.
     */
    private fun configureJsEvents() {
        setJavaScriptInterface(
            WebViewEventBridge { webViewEvent: Boolean ->
                processWvEvent(webViewEvent)
            },
        )
    }

    private fun setObservers() {
        val stateFlow = viewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED and is cancelled
            // with the view's lifecycle scope, so no event is handled after the view is destroyed.
            stateFlow.flowWithLifecycle(owner.lifecycle).onEach { event ->
                when (event) {
                    is AmlRequirementWebViewViewModel.UiEvent.OnWebConfigLoaded -> loadRequest(event.webViewRequest)
                    is AmlRequirementWebViewViewModel.UiEvent.GlobalError -> errorHandler.handleError(
                        this@AmlRequirementWebViewFragment,
                        event.type,
                    ) {
                        // Runs as the error handler's completion callback, leaving the module
                        // after the error has been handled.
                        navigator.closeModule()
                    }
                }
            }.collect()
        }
    }

    override fun isCloseUrl(url: String) = url.startsWith("app://close")

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the injector from the application component; fails when it is not bound there.
        val simpleName = SendMoneyFragmentInjector::class.java.simpleName
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyFragmentInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`.",
            )
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        configureJsEvents()
        // Nothing happens when the top bar manager has no toolbar, because of the safe call.
        topBarManager.toolbar?.toggleVisibility()
    }

    companion object
}
