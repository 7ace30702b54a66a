/*
 * Builds the active-alias and expiration mappers through their generated factories over one
 * TimeManagerImpl with an English locale. It then checks reading from the server and writing back
 * against each other: a date read from the server list, once sent back, must give the original
 * text.
 */
package alias.mapper

import app.blik.ocalias.OcAliasExpirationRequestModel
import com.calnono.one.domain.common.manager.datetime.TimeManagerImpl
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.AliasValueTypeDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasExpirationRequestDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasesActiveDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcMerchantDto
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OneClickAliasStatusDto
import currency.format.CurrencyLocaleInfo
import java.util.GregorianCalendar
import java.util.Locale
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * BLIK payments without a code (one-click aliases), through the alias mappers' factories over the app's time manager:
 * the active aliases the server lists become models with their dates read, and extending one sends its new expiry in
 * the same timestamp form; one alias whose date cannot be read fails the whole list.
 */
@RunWith(RobolectricTestRunner::class)
class OcAliasesActiveMapperTest {
    /**
     * Both mappers share this one instance, so reading and writing go through the same time
     * manager.
     */
    private val timeManager = TimeManagerImpl(object : CurrencyLocaleInfo { override val locale: Locale get() = Locale.ENGLISH })
    private val active = OcAliasesActiveMapper_Factory.create(Provider { timeManager }).get()
    /**
     * Each Provider returns the same instance on every get().
     */
    private val expiration = OcAliasExpirationMapper_Factory.create(Provider { timeManager }).get()

    /**
     * Only the expiry text varies. The other timestamp is fixed, and OcMerchantDto(null) gives the
     * model a null merchant id.
     */
    private fun dto(expires: String) = OcAliasesActiveDto(
        3, "Shop", AliasValueTypeDto.COOKIE, "alias-1", 7, OcMerchantDto(null),
        expires, "2024-03-01T10:15:30.250", OneClickAliasStatusDto.ACTIVE,
    )

    @Test
    fun activeAliasesAreReadAndAnExtensionSendsTheSameTimestampForm() {
        // GregorianCalendar months count from 0, so month 2 is March. The milliseconds are set
        // separately because the constructor takes no milliseconds, and the ".250" in the text
        // must survive as 250 ms.
        val alias = active.toModels(listOf(dto("2025-03-01T10:15:30.250"))).single()
        assertEquals(
            OcAliasesActiveModel(
                3, "Shop", AliasValueTypeModel.COOKIE, "alias-1", 7, null,
                GregorianCalendar(2025, 2, 1, 10, 15, 30).apply { set(java.util.Calendar.MILLISECOND, 250) }.time,
                GregorianCalendar(2024, 2, 1, 10, 15, 30).apply { set(java.util.Calendar.MILLISECOND, 250) }.time,
                OneClickAliasStatusModel.ACTIVE,
            ),
            alias,
        )
        // The model's own expiry date goes back through toDto and comes out as
        // "2025-03-01T10:15:30.250", milliseconds included. The null merchant id is passed on as
        // null.
        assertEquals(
            OcAliasExpirationRequestDto("2025-03-01T10:15:30.250", AliasValueTypeDto.COOKIE, "alias-1", 7, null),
            expiration.toDto(OcAliasExpirationRequestModel(alias.expirationDate, alias.aliasValueType, alias.alias, alias.acquirerId, alias.merchantId)),
        )
    }

    @Test
    fun anUnreadableDateFailsTheWholeList() {
        // An empty input gives an empty list without error.
        assertEquals(emptyList<OcAliasesActiveModel>(), active.toModels(emptyList()))
        assertThrows(IllegalArgumentException::class.java) {
            // The first entry is readable; the second uses a dotted day-first date. The call
            // throws IllegalArgumentException rather than returning only the readable entry.
            active.toModels(listOf(dto("2025-03-01T10:15:30.250"), dto("01.03.2025")))
        }
    }
}
