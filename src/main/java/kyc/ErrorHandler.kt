package kyc

/**
 * Step data of the confirm-data KYC step as PelvitorKycComponent sends it: the DataConfirmation's
 * number under the same "Result" key that ConfirmDataStepCompleteData uses; Gson serializes the
 * field as it is.
 */
class ErrorHandler(@Suppress("unused") private val Result: Int)
