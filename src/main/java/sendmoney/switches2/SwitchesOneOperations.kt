package sendmoney.switches2

import app.markers.SwitchesConfirmRequest as OtpValidationData
import app.markers.SwitchesValidateSignatureRequest as SwitchValidationData
import app.markers.SwitchesExecuteRequest as SwitchesConfirmationData
import app.markers.SwitchStateRequest as SwitchesSubmissionData
import app.markers.ScaScenarioRequest as SwitchesSummaryData
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm

/**
 * Operations of the Switch Operative step.
 */
interface SwitchesOneOperations {

    /**
     * Builds the Switch Summary
     * @return The screen data of the Switch Summary
     */
    fun buildSwitchesSummary(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchesSummaryData

    /**
     * Builds the Switch Details
     * @return The screen data of the Switch Details
     */
    fun buildSwitchesDetails(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchesSummaryData {
        TODO("Not implemented yet")
    }

    /**
     * Validates the value of the Switches
     * @param values The values of the switches
     * @param positions The positions of the switches
     * @return The screen data of the Switch
     */
    fun validateSwitchValues(switchesOneInfoWrapper: SwitchesOneSendForm, values: List<String>, positions: List<Int>): SwitchValidationData {
        TODO("Not implemented yet")
    }

    /**
     * Validates an OTP code
     * @param otpCode The OTP code
     * @return The screen data of the OTP
     */
    fun validateOtp(switchesOneInfoWrapper: SwitchesOneSendForm, otpCode: String): OtpValidationData {
        TODO("Not implemented yet")
    }

    /**
     * Builds the Switch Submission
     * @return The screen data of the Switch Submission
     */
    fun buildSwitchesSubmission(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchesSubmissionData

    /**
     * Builds the Switch Confirmation
     * @return The screen data of the Switch Confirmation
     */
    fun buildSwitchesConfirmation(switchesOneInfoWrapper: SwitchesOneSendForm): SwitchesConfirmationData {
        TODO("Not implemented yet")
    }
}
