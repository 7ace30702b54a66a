/*
 * KYC state wrapping captured photo bytes. equals, hashCode and toString all work on the array's
 * contents, so two models holding identical bytes are equal, unlike the array's default identity
 * comparison.
 */
package kyc

class KycTakenPhotoModel(val photoTaken:ByteArray) : KycState{
	override fun equals(other:Any?):Boolean{
		if(this === other) return true
		if(javaClass != other?.javaClass) return false
		other as KycTakenPhotoModel
		if(!photoTaken.contentEquals(other.photoTaken)) return false
		return true
	}

	override fun hashCode():Int{
		return photoTaken.contentHashCode()
	}

	override fun toString():String{
		return "KycTakenPhotoModel(photoTaken=${photoTaken.contentToString()})"
	}
}
