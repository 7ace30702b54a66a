package app.topup.mapper

import com.calnono.one.pl.data.remote.topup.dto.Phone
import com.calnono.one.pl.data.remote.topup.dto.TopupOperatorDto
import com.calnono.one.pl.data.remote.topup.dto.TopupSantanderContactDto
import com.calnono.one.pl.data.remote.topup.dto.TopupValueDto
import com.calnono.one.pl.data.remote.topup.dto.ValueDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import topup.ValueModel

/**
 * The phone top-up's server data as the top-up screens read it: an operator's top-up amounts in ascending order
 * whatever order the server sends (a missing list stays missing), and a saved contact named by its alias with its
 * number in national form (spaces and the +48 / 0048 country prefix dropped).
 */
class TopupMappersTest {

    @Test
    fun anOperatorsAmountsAreSortedAscending() {
        val operator = TopupOperatorDto(
            7, "Orange", TopupValueDto("LIST", 5, 500, listOf(ValueDto(50, 5), ValueDto(10, 0), ValueDto(25, 2))), listOf("50"),
        ).toOperatorModel()
        assertEquals(listOf(ValueModel(10, 0), ValueModel(25, 2), ValueModel(50, 5)), operator.topupValues.values)
        assertEquals(listOf("50"), operator.prefixes)
        assertNull(TopupValueDto("RANGE", 5, 500, null).toValueModel().values)
    }

    @Test
    fun aSavedContactGetsItsNumberInNationalForm() {
        val contact = TopupSantanderContactDto("Mum", Phone(3, true, "+48 501 234 567")).toSantanderContactModel()
        assertEquals(
            listOf("Mum", 3, true, "501234567"),
            listOf(contact.name, contact.phone.gsmOperatorId, contact.phone.highAuthFlag, contact.phone.phoneNo),
        )
        assertEquals("501234567", Phone(3, false, "0048501234567").toPhoneModel().phoneNo)
        assertEquals("501234567", Phone(3, false, "501 234 567").toPhoneModel().phoneNo)
    }
}
