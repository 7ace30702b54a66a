/*
 * Hosts a two-step flow in a dialog: the camera view step runs first, then the details step.
 * Dependencies are injected in onAttach from the application's feature component. initOperative
 * clears the view model's state, collects its events for the view's lifetime and then calls
 * navigateToLisboaOperative. A global error event dismisses the dialog and passes its error type
 * to errorHandler.
 */
package com.calnono.one.pl.qrcode.ui.feature.operative

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import com.calnono.one.pl.qrcode.ui.feature.operative.cameraview.QrCameraViewFragment
import com.calnono.one.pl.qrcode.ui.feature.operative.details.QrDetailsFragment
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import operative.flow.OperativeConfiguration
import qrcode.di.QrFeatureComponent
import app.stepper.StepImpl
import app.viewmodel2.ViewModelFactory

class QrRalvaRenDialog : RalvaRenDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, so it can only be used after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel: QrRalvaRenViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resolves the feature component from the application and injects this dialog
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<QrFeatureComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = QrFeatureComponent::class.java.simpleName
                // Throws IllegalStateException when the application context is not a
                // ComponentProvider or its component is not a QrFeatureComponent.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        component.inject(this)
    }

    override fun getOperative() = OperativeConfiguration(
        false,
        listOf(
            StepImpl(QrCameraViewFragment::class.java, null, null, true, true),
            StepImpl(QrDetailsFragment::class.java, null, null, true, true)
        )
    )

    override fun initOperative() {
        // Clears info and status, which the view model can keep across configuration changes.
        viewModel.reset()
        // Collection stops when the view is destroyed because it is tied to viewLifecycleOwner.
        viewModel.eventFlow
            .onEach(::observeSetUp)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        navigateToLisboaOperative()
    }

    private fun observeSetUp(event: Event) {
        when (event) {
            is Event.GlobalError -> {
                // Allowing state loss avoids a throw if the dialog's state has already been saved.
                dismissAllowingStateLoss()
                errorHandler.handleError(
                    fragment = this@QrRalvaRenDialog,
                    globalErrorType = event.globalErrorType
                )
            }
        }
    }
}
