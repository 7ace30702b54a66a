/*
 * The register-alias mapper from its factory copies the model into the request DTO. It maps the
 * alias type to its DTO constant, formats the expiration date with YYYY_MM_DD_T_HHmmssSSS and
 * appends the login id. A UID alias keeps its merchant id, while MD drops it. A missing date
 * becomes "", and a missing login gives null.
 */
package app.blik.mapper

import app.di.providers3.TimeManagerProvider
import blik2.BlikRegisterOcAliasRequestModel
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
import com.calnono.one.pl.blik.domain.model.BlikOcAliasTypeModel
import com.calnono.one.pl.data.remote.blik.dto.BlikOcAliasTypeDto
import com.calnono.one.pl.data.remote.blik.dto.BlikRegisterOcAliasRequestDto
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

class BlikRegisterOcAliasMapperTest {

    /**
     * The expected date string comes from the same TimeManager, so the check does not depend on
     * the time zone.
     */
    private val timeManager = TimeManagerProvider.get()
    private val mapper = BlikRegisterOcAliasMapperFactory.create(TimeManagerProvider).get()

    /**
     * Every value is fixed except the alias type and the expiration date.
     */
    private fun model(type: BlikOcAliasTypeModel, date: Date?) =
        BlikRegisterOcAliasRequestModel("Shop", type, "alias-1", 7, "m-9", date, "https://pay", "android", true)

    @Test
    fun uidAliasKeepsMerchantAndSendsFormattedExpiration() {
        val date = Date(1_700_000_000_000)
        assertEquals(
            BlikRegisterOcAliasRequestDto(
                "Shop", BlikOcAliasTypeDto.UID, "alias-1", 7, "m-9",
                timeManager.instanceDateFormat(YYYY_MM_DD_T_HHmmssSSS).format(date), "https://pay", "android", true, "login"
            ),
            mapper.toRegisterRequest(model(BlikOcAliasTypeModel.UID, date), "login")
        )
    }

    @Test
    fun otherAliasDropsMerchantAndMissingDateIsEmpty() {
        val dto = mapper.toRegisterRequest(model(BlikOcAliasTypeModel.MD, null))
        // The four fields are compared as one list: type, merchant id, expiration and login id.
        assertEquals(listOf(BlikOcAliasTypeDto.MD, null, "", null), listOf(dto.aliasValueType, dto.merchantId, dto.expirationDate, dto.loginId))
    }
}
