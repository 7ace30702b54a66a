/*
 * KYC state with the confirm-data screen texts, client data and optional button labels.
 */
package kyc

data class KycConfirmDataModel(
	val title:String,
	val subTitle:String,
	val clientData:List<ClientData>,
	val acceptButtonLabel:String?,
	val cancelButtonLabel:String?,
):KycState{}
