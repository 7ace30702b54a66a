/*
 * Renders the shared counter view model with classic views. Clicks forward to loadData, decrement
 * and increment, and each emitted CounterState switches which views are visible. Exactly one group
 * is shown per state: the error view and compose card for Idle, the loading view for Loading, and
 * the count with both buttons for Success. Collection runs in the view lifecycle scope, so it
 * stops when the view is destroyed and starts again with the next view.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentComposeMvvmClassicBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import helloworld.di.HelloWorldFragmentInjector
import app.common.view.setGone
import extensions.setSafeClickListener
import app.common.view.setVisible
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ComposeMvvmSampleClassicFragment : ComposeMvvmSampleBaseFragment(R.layout.fragment_compose_mvvm_classic) {

    private val binding: FragmentComposeMvvmClassicBinding by FragmentViewBindingDelegate(this, FragmentComposeMvvmClassicBinding::class.java)

    /**
     * Called from the base onAttach after the base fields are injected, so the injector's overload
     * for this concrete type runs as well.
     */
    override fun injectBindings(bindings: HelloWorldFragmentInjector) {
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the error view asks the view model to load the data again.
        binding.sampleMvvmClassicError.setClickAction {
            viewModel.loadData()
        }
        // The primary button lowers the counter and the secondary raises it.
        binding.sampleMvvmClassicPrimaryButton.setSafeClickListener {
            viewModel.decrement()
        }
        binding.sampleMvvmClassicSecondaryButton.setSafeClickListener {
            viewModel.increment()
        }

        viewModel.state.onEach {
            when (it) {
                // Idle hides the loading view and every counter view, leaving only the error view
                // and the compose card.
                ComposeMvvmSampleViewModel.CounterState.Idle -> {
                    binding.sampleMvvmClassicLoading.setGone()
                    binding.sampleMvvmClassicCountLabel.setGone()
                    binding.sampleMvvmClassicCount.setGone()
                    binding.sampleMvvmClassicPrimaryButton.setGone()
                    binding.sampleMvvmClassicSecondaryButton.setGone()

                    binding.sampleMvvmClassicError.setVisible()
                    binding.sampleMvvmComposeCard.setVisible()
                }
                ComposeMvvmSampleViewModel.CounterState.Loading -> {
                    binding.sampleMvvmClassicError.setGone()
                    binding.sampleMvvmComposeCard.setGone()
                    binding.sampleMvvmClassicCountLabel.setGone()
                    binding.sampleMvvmClassicCount.setGone()
                    binding.sampleMvvmClassicPrimaryButton.setGone()
                    binding.sampleMvvmClassicSecondaryButton.setGone()

                    binding.sampleMvvmClassicLoading.setVisible()
                }
                is ComposeMvvmSampleViewModel.CounterState.Success -> {
                    // A counter of 3 is shown as the text "3"; the label and both buttons are made
                    // visible alongside it.
                    binding.sampleMvvmClassicCount.text = it.counter.toString()

                    binding.sampleMvvmClassicError.setGone()
                    binding.sampleMvvmComposeCard.setGone()
                    binding.sampleMvvmClassicLoading.setGone()

                    binding.sampleMvvmClassicCountLabel.setVisible()
                    binding.sampleMvvmClassicCount.setVisible()
                    binding.sampleMvvmClassicPrimaryButton.setVisible()
                    binding.sampleMvvmClassicSecondaryButton.setVisible()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
