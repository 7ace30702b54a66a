/*
 * Turns a Google Pay card info DTO plus a caller-chosen card name into PushTokenizeData. map()
 * copies the last digits, encodes the opc string as the payload, and passes the address, card
 * network and token provider to private helpers. Network and token provider are mapped separately,
 * so they need not agree.
 */
package torlatra

import app.googlepay.PushTokenizeData
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoCardNetworkTypeDto
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoDto
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoTokenProviderTypeDto
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoUserAddressDto

class GooglePayCardInfoMapper {

    // Google Pay card network ids
    private fun mapCardNetwork(cardNetwork: GooglePayCardInfoCardNetworkTypeDto) =
        when (cardNetwork) {
            // With no else branch, every constant of the network type must appear here for the
            // when to compile.
            GooglePayCardInfoCardNetworkTypeDto.CARD_NETWORK_MASTERCARD ->
                3

            GooglePayCardInfoCardNetworkTypeDto.CARD_NETWORK_VISA ->
                4
        }

    // Google Pay token provider ids
    private fun mapTokenProvider(tokenProvider: GooglePayCardInfoTokenProviderTypeDto) =
        when (tokenProvider) {
            GooglePayCardInfoTokenProviderTypeDto.TOKEN_PROVIDER_MASTERCARD ->
                3

            GooglePayCardInfoTokenProviderTypeDto.TOKEN_PROVIDER_VISA ->
                4
        }

    /**
     * Copies the address field by field; only locality is renamed, becoming city.
     */
    private fun mapUserAddress(userAddress: GooglePayCardInfoUserAddressDto) =
        PushTokenizeData.UserData(
            address1 = userAddress.address1,
            address2 = userAddress.address2,
            countryCode = userAddress.countryCode,
            city = userAddress.locality,
            administrativeArea = userAddress.administrativeArea,
            name = userAddress.name,
            phoneNumber = userAddress.phoneNumber,
            postalCode = userAddress.postalCode,
        )

    /**
     * Example: an opc of "AB" gives payload [65, 66], a Visa network gives 4 and a Mastercard
     * token provider gives 3.
     */
    fun map(dto: GooglePayCardInfoDto, cardName: String) =
        PushTokenizeData(
            displayName = cardName,
            lastDigits = dto.lastDigits,
            payload = dto.opc.toByteArray(Charsets.UTF_8).toList(),
            userData = mapUserAddress(dto.userAddress),
            network = mapCardNetwork(dto.cardNetwork),
            tokenServiceProvider = mapTokenProvider(dto.tokenProvider),
        )
}
