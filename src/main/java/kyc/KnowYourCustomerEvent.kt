package kyc

import com.zennotor.vcc.android.rest.KnowYourCustomerCompleteStepInfo
import com.zennotor.vcc.android.rest.KnowYourCustomerProcessStatusInfo

/**
 * A know-your-customer callback from the consultant's side, one subtype per callback action
 * (InteractionCallbackAction.KnowYourCustomerRunStep, ...CompleteStep, ...CompleteProcess).
 * InteractionEventAggregator routes all three into its kycEventStream.
 */
sealed class KnowYourCustomerEvent {

    /** The client is to carry out the step [info] describes. */
    data class RunStep(val info: KnowYourCustomerCompleteStepInfo) : KnowYourCustomerEvent()

    /** The step [info] describes was completed. */
    data class CompleteStep(val info: KnowYourCustomerCompleteStepInfo) : KnowYourCustomerEvent()

    /** The whole process ended with the status [info] carries. */
    data class CompleteProcess(val info: KnowYourCustomerProcessStatusInfo) : KnowYourCustomerEvent()
}
