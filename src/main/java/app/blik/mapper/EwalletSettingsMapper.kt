/*
 * Builds a BlikOtherSettingsModel from a BlikEwalletDto's no-PIN limit, visibility flag and alias
 * label.
 */
package app.blik.mapper

import blik2.BlikOtherSettingsModel
import com.dorrebex.android.toolkit.isNotZeroOrNull as isNotNullOrZero
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto

class EwalletSettingsMapper {

    fun toEwalletSettings(
        dto: BlikEwalletDto,
    ): BlikOtherSettingsModel =
        with(dto) {
            // microPaymentLimitEnabled comes from the toolkit's isNotZeroOrNull, imported as
            // isNotNullOrZero; a null alias gives an empty label.
            BlikOtherSettingsModel(
                microPaymentLimitEnabled = limits.noPinLimit.isNotNullOrZero,
                detailsVisibilityChecked = noPinTrnVisible,
                customerLabel = alias?.label ?: "",
            )
        }
}
