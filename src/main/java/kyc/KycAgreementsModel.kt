/*
 * KYC state holding the agreement screen texts, the accept-button flag, optional button labels and
 * the agreements list.
 */
package kyc

import com.zennotor.vcc.android.rest.Agreement

data class KycAgreementsModel(
	val title:String,
	val subTitle:String,
	val acceptButtonEnabled:Boolean,
	val acceptButtonLabel:String?,
	val cancelButtonLabel:String?,
	val agreements:List<Agreement>,
	val checkAllCaps:String?,
):KycState{

}
