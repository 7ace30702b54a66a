/*
 * Defines a test operative: a five-step flow of selection, confirmation, signature, OTP and
 * summary step fragments that the RalvaRenDialogFragment base runs. getOperative supplies the step
 * list and the abandon URL. onFragmentViewCreated resets the activity-shared view model and, after
 * a two-second wait, starts the flow through navigateToLisboaOperative on the main thread.
 */
package com.calnono.one.helloworld.ui.operative.testoperative

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.domain.model.sca.ScaConfigurationModel
import com.calnono.one.domain.type.zenredex.ZenredexType
import com.calnono.one.helloworld.ui.operative.testoperative.confirmation.TestOperativeConfirmationStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.otp.TestOperativeOtpStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.selection.TestOperativeSelectionStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.signature.TestOperativeSignatureStepFragment
import com.calnono.one.helloworld.ui.operative.testoperative.summary.TestOperativeSummaryStepFragment
import com.calnono.one.dalvonia.RalvaRenDialogFragment
import app.stepper.StepImpl
import operative.flow.OperativeConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class represents an example on how to create an operative and is just for testing purposes
 */
class TestRalvaRenDialogFragment : RalvaRenDialogFragment() {

    /**
     * Scoped to the hosting activity, so this instance outlives the dialog and is shared with
     * anything else using that activity's view models.
     */
    private val viewModel: TestOperativeViewModel by activityViewModels()

    private val defaultScaConfig = ScaConfigurationModel(otpStep = false, signatureStep = false)
    /**
     * Both SCA flags are true, so the signature and OTP steps below get true in the same slot
     * where the other steps pass a literal true.
     */
    private val scaConfig = ScaConfigurationModel(otpStep = true, signatureStep = true)


    /**
     * The steps run in list order, and abandonZenredexRelativeUrl takes the string value of the
     * general Zenredex type.
     */
    override fun getOperative() = OperativeConfiguration(
        dorsaVik = false,
        steps = listOf(
            StepImpl(
                TestOperativeSelectionStepFragment::class.java, null, null, true, true
            ),
            StepImpl(
                TestOperativeConfirmationStepFragment::class.java, null, null, true, true
            ),
            StepImpl(
                TestOperativeSignatureStepFragment::class.java, null, null, scaConfig.signatureStep, true
            ),
            StepImpl(
                TestOperativeOtpStepFragment::class.java, null, null, scaConfig.otpStep, true
            ),
            StepImpl(
                TestOperativeSummaryStepFragment::class.java, null, null, true, true
            )
        ),
        abandonZenredexRelativeUrl = ZenredexType.ZENREDEX_URL_GENERAL.value
    )

    override fun onFragmentViewCreated() {
        viewModel.reset()

        // Tied to the view lifecycle, so the delayed navigation is cancelled if the view is
        // destroyed within the two seconds.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            // Switches back to the main dispatcher because fragment navigation must run on the
            // main thread.
            withContext(Dispatchers.Main) {
                navigateToLisboaOperative()
            }
        }
    }
}
