/*
 * Checks that UserPref wraps the DTO it came from and picks the basket order by user kind, falling
 * back to the defaults.
 */
package es.landatec.apps.domain.domain_objects.prefs

import com.calnono.one.data.feature.product.ProductBasketTypeDTO
import com.calnono.one.data.feature.userprefs.dto.UserPrefDTO
import es.landatec.apps.domain.domain_objects.types.ProductBasketDomainType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UserPrefTest {

    @Test
    fun basketFlagsWriteThroughToTheSavedPreferences() {
        val dto = UserPrefDTO()
        // The same DTO instance is kept, so writes through pgBasketsPrefsBO land in it.
        val userPref = UserPref.fromDTO(dto)

        userPref.pgBasketsPrefsBO.setLoansBoxOpen(true)
        userPref.pgBasketsPrefsBO.setRallaTixBoxOpen(true)

        assertTrue(dto.pgBasketsPrefsDTO.isLoanBoxOpen)
        // Set through setRallaTixBoxOpen and read back through isQuavaVioBoxOpen.
        assertTrue(userPref.pgBasketsPrefsBO.isQuavaVioBoxOpen)
        assertTrue(userPref.userPrefDTO === dto)
    }

    @Test
    fun storedOrderOfTheUsersKindWins() {
        // A PB user with both orders stored gets the PB order; the retail list is ignored.
        val dto = UserPrefDTO(isUserPB = true, pbBasketsOrder = listOf(ProductBasketTypeDTO.LOAN, ProductBasketTypeDTO.ACCOUNT),
            retailBasketsOrder = listOf(ProductBasketTypeDTO.CARD))

        assertEquals(listOf(ProductBasketDomainType.LOAN, ProductBasketDomainType.ACCOUNT), UserPref.fromDTO(dto).productBasketsOrder)
    }

    @Test
    fun noStoredOrderGivesTheDefaultOrderAndNoDtoGivesNull() {
        // An empty stored order counts as none and gives the default for the user's kind.
        val retail = UserPref.fromDTO(UserPrefDTO(isUserPB = false, retailBasketsOrder = emptyList()))

        assertEquals(ProductBasketDomainType.getDefaultRetailOrder(), retail.productBasketsOrder)
        assertEquals(ProductBasketDomainType.getDefaultPbOrder(), UserPref.fromDTO(UserPrefDTO(isUserPB = true)).productBasketsOrder)
        assertNull(UserPref.fromDTO(null))
    }
}
