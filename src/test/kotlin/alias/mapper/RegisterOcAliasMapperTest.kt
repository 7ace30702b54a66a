/*
 * Checks the alias registration mapper. The value type is sent as its enum name, the expiry is
 * formatted through the time manager or sent as empty when missing, and the login text becomes a
 * number.
 */
package alias.mapper

import app.blik.ocalias.RegisterOcAliasRequestModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class RegisterOcAliasMapperTest {

    /**
     * The fake answers every TimeManager call, whatever the method, with a yyyy-MM-dd formatter in
     * UTC.
     */
    private val timeManager = fake<TimeManager> { _, _ ->
        SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
    }

    @Test
    fun theAliasIsSentWithItsValueTypeExpiryAndNumericLogin() {
        val mapper = RegisterOcAliasMapper(timeManager)
        val dto = mapper.toDto(RegisterOcAliasRequestModel(AliasValueTypeModel.COOKIE, "A1", Date(0)), "42")
        assertEquals("COOKIE", dto.valueType)
        // Date(0) is the epoch, which formats as 1970-01-01 in UTC.
        assertEquals("1970-01-01", dto.expirationDate)
        assertEquals(42, dto.loginId)
        // This call passes no login, and a null expiry is sent as an empty string.
        assertEquals("", mapper.toDto(RegisterOcAliasRequestModel(AliasValueTypeModel.UID, "A1", null)).expirationDate)
    }
}
