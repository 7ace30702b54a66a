/*
 * EwalletSettingsMapper turns one wallet DTO into BlikOtherSettingsModel. The first flag turns on
 * when the no-PIN limit is above zero, as with 50. The second is true in both cases here. The
 * third is the alias label, or "" when there is no alias.
 */
package app.blik.mapper

import blik2.BlikOtherSettingsModel
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletAliasDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletLimitsDetailsDto
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletLimitsDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckPinStatusDto
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

class EwalletSettingsMapperTest {

    /**
     * Every wallet value is fixed except the no-PIN limit and the alias.
     */
    private fun ewallet(noPinLimit: String, alias: BlikEwalletAliasDto?) = BlikEwalletDto(
        1, "ACTIVE", null, BlikCheckPinStatusDto.SET, alias, null,
        BlikEwalletLimitsDto(
            BlikEwalletLimitsDetailsDto(BigDecimal.TEN, BigDecimal.ONE),
            BlikEwalletLimitsDetailsDto(BigDecimal.TEN, BigDecimal.ONE),
            BigDecimal(noPinLimit)
        ),
        true, false
    )

    @Test
    fun noPinLimitEnablesMicroPaymentsAndAliasGivesLabel() {
        assertEquals(
            BlikOtherSettingsModel(true, true, "My phone"),
            EwalletSettingsMapper().toEwalletSettings(ewallet("50", BlikEwalletAliasDto("PHONE", true, "My phone")))
        )
    }

    @Test
    fun zeroNoPinLimitDisablesMicroPaymentsAndMissingAliasGivesEmptyLabel() {
        // "0.00" counts as zero despite its scale, so the limit is compared by value and
        // micro-payments stay off.
        assertEquals(
            BlikOtherSettingsModel(false, true, ""),
            EwalletSettingsMapper().toEwalletSettings(ewallet("0.00", null))
        )
    }
}
