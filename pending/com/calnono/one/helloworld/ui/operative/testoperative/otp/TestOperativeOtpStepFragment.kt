/*
 * Specialises the shared OTP step for the test operative. On attach it finds an injector in the
 * application's component and injects itself. Any entered OTP simply moves the operative
 * controller forward, a resend request also switches the SCA scenario to OTP, and every resume
 * sets the toolbar title.
 */
package com.calnono.one.helloworld.ui.operative.testoperative.otp

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.helloworld.ui.operative.testoperative.TestOperativeViewModel
import com.calnono.one.helloworld.ui.operative.testoperative.signature.TestOperativeSignatureStepViewModel
import com.calnono.one.dalvonia.steps.otp.LisboaOperativeOtpStepFragment
import component.ComponentProvider
import helloworld.di.TestOperativeStepInjector

class TestOperativeOtpStepFragment : LisboaOperativeOtpStepFragment() {
    override fun showResendAlert() {
        super.showResendAlert()
        // Runs after the base alert, so the scenario changes only once the superclass has shown
        // it.
        operativeController.updateScaScenario(ScaScenarioModel.OtpSca())
    }

    override fun onOtpEntered(otp: String) {
        // The code is neither checked nor stored here, and the base implementation is not called.
        operativeController.next()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the first component exposed by the application context that can inject this step
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is TestOperativeStepInjector } as TestOperativeStepInjector?
            ?: run {
                // Fails fast when the application is not a ComponentProvider or its component
                // cannot inject this step.
                val simpleName = TestOperativeStepInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    private val signatureViewModel: TestOperativeSignatureStepViewModel by viewModels()

    private val sharedViewModel: TestOperativeViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        toolbarManager.toolbar?.setTitle("OTP")
    }
}
