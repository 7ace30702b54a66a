/*
 * Shows a web view and loads into it the URL the view model sends. On attach, the fragment finds
 * an injector through the application context, which fills viewModelFactory. Once the view exists,
 * it starts collecting the view model's events, then asks for the URL, and each OpenWebPage event
 * loads its URL.
 */
package com.calnono.one.pl.renlavio.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.LayoutIds
import com.calnono.one.poland.renlavio.ui.databinding.FragmentRenlaVioBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import component.ComponentProvider
import app.renlavio.di.RenlaVioInjector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewmodel2.ViewModelFactory

class RenlaVioFragment : Fragment(LayoutIds.fragment_technical_break) {

    /**
     * This must be set through inject before viewModel is first read, otherwise the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(this, FragmentRenlaVioBinding::class.java)

    /**
     * The view model is created lazily on first access, which happens in onViewCreated, after
     * onAttach has injected the factory.
     */
    private val viewModel by viewModels<RenlaVioViewModel> { viewModelFactory }

    private fun handleEvent(event: RenlaVioViewModel.Event) {
        when (event) {
            is RenlaVioViewModel.Event.OpenWebPage -> binding.webView.loadUrl(event.url)
        }
    }

    private fun injectDependencies() {
        // The application context exposes the component that provides the injector for this screen
        (sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? RenlaVioInjector }
            ?: error("Unable to find bindings for ${RenlaVioInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${RenlaVioInjector::class.java.simpleName}>()`."))
            .inject(this)
    }

    private fun observeViewModel() {
        viewModel
            .events
            .flowWithLifecycle(
                viewLifecycleOwner.lifecycle
            ).onEach { event ->
                handleEvent(event)
            }.launchIn(
                viewLifecycleOwner.lifecycleScope
            )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Observation starts before the request so that the first URL already has a collector
        // waiting.
        viewModel.getRenlaVioUrl()
    }
}
