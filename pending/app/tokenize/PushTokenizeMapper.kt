/*
 * Converts app-side push tokenization data into a Tap and Pay PushTokenizeRequest, building the
 * nested user address from the same input.
 */
package app.tokenize

import app.googlepay.PushTokenizeData
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress

class PushTokenizeMapper {

    /**
     * The city is passed as the locality; the other fields map one to one.
     */
    private fun buildUserAddress(userData: PushTokenizeData.UserData): UserAddress = UserAddress.newBuilder()
        .setAddress1(userData.address1)
        .setAddress2(userData.address2)
        .setCountryCode(userData.countryCode)
        .setLocality(userData.city)
        .setAdministrativeArea(userData.administrativeArea)
        .setName(userData.name)
        .setPhoneNumber(userData.phoneNumber)
        .setPostalCode(userData.postalCode)
        .build()

    fun toPushTokenizeRequest(data: PushTokenizeData): PushTokenizeRequest = PushTokenizeRequest.Builder()
        .setDisplayName(data.displayName)
        .setLastDigits(data.lastDigits)
        .setOpaquePaymentCard(data.payload.toByteArray())
        .setUserAddress(buildUserAddress(data.userData))
        .setNetwork(data.network)
        .setTokenServiceProvider(data.tokenServiceProvider)
        .build()

}
