/*
 * Maps one Visa card DTO that has a Mastercard token provider, plus a display name, into the
 * wallet's tokenize data. It then checks the network ids, the payload bytes, the display name and
 * the city from the user address.
 */
package torlatra

import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoCardNetworkTypeDto
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoDto
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoTokenProviderTypeDto
import com.calnono.one.pl.data.remote.contactlesspayment.googlepay.dto.GooglePayCardInfoUserAddressDto
import org.junit.Assert.assertEquals
import org.junit.Test

class GooglePayCardInfoMapperTest {

    @Test
    fun visaCardBecomesWalletTokenizeRequest() {
        val data = GooglePayCardInfoMapper().map(
            GooglePayCardInfoDto("ab", "Holder", GooglePayCardInfoCardNetworkTypeDto.CARD_NETWORK_VISA,
                GooglePayCardInfoTokenProviderTypeDto.TOKEN_PROVIDER_MASTERCARD, "1234",
                GooglePayCardInfoUserAddressDto("Street 1", "", "PL", "Town", "Area", "Holder", "500", "00-001")),
            "My card"
        )
        // Visa maps to network 4, and the Mastercard token provider maps to 3.
        assertEquals(listOf(4, 3), listOf(data.network, data.tokenServiceProvider))
        // The payload is the DTO's first string taken as character bytes: "ab" gives 97 and 98.
        assertEquals(listOf<Byte>(97, 98), data.payload)
        assertEquals("My card" to "Town", data.displayName to data.userData.city)
    }
}
