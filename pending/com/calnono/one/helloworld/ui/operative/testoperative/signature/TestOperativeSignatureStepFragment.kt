/*
 * A signature step built on a shared signature fragment base. It takes viewModelFactory,
 * topBarManager and operativeController from that base, and injects its dependencies in onAttach.
 * It then observes the view model's fixed signature and renders it. When the base calls
 * showPositionValues, it skips showing the positions and moves the operative on.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.signature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calnono.one.dalvonia.steps.signature.LisboaOperativeSignatureStepFragment
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector

class TestOperativeSignatureStepFragment(
) : LisboaOperativeSignatureStepFragment() {

    /**
     * Built lazily with the base class's viewModelFactory, which must be injected in onAttach
     * before onViewCreated first reads viewModel.
     */
    private val viewModel by viewModels<TestOperativeSignatureStepViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<TestOperativeStepInjector>()
            .firstOrNull()
        // The application component lacks the injector, so this throws IllegalStateException
        // during attach.
        if (injector == null) {
            val simpleName = TestOperativeStepInjector::class.java.simpleName
            error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed; each new
        // view calls getSignature again and gets a fresh LiveData.
        viewModel.getSignature().observe(viewLifecycleOwner) {
            when (it) {
                is SignatureResult -> {
                    renderSignature(it.model)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        topBarManager.getTopBar()?.run {
            setTitle("Signature")
        }
    }

    /**
     * Ignores labels and positions, so a call here moves the operative straight to the next step.
     */
    override fun showPositionValues(
        labels: List<String>,
        positions: List<Int>
    ) {
        operativeController.next()
    }
}
