package kyc

/**
 * The closing summary of the KYC process with the label of its single button.
 */
data class SummaryStep(
	val detailTitle: String,
	val detailContent: String,
	val buttonContent: String
) : KycState
