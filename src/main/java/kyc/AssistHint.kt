package kyc

/**
 * A page state carrying the assist hint of a KYC step; the presenter shows message until hidden.
 */
data class AssistHint(val message: String) : KycPageState
