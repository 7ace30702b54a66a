/*
 * KYC state holding a nullable hint title, a hint timeout, a border type and a photo type.
 */
package kyc

import com.zennotor.vcc.android.rest.BorderType
import com.zennotor.vcc.android.rest.PhotoType

data class KycTakePhotoModel(
	val hintTitle:String?,
	val hintTimeout:Int,
	val borderType:BorderType,
	val photoType:PhotoType
):KycState{}
