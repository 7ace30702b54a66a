package kyc

/**
 * checked defaults to false, so items start unchecked unless set otherwise.
 */
data class KycAgreementItem(
	val index:Int,
	val agreementId:String,
	val title:String,
	val label:String,
	val required:Boolean,
	val checked:Boolean = false
)
