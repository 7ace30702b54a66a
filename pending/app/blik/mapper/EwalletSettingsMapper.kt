package app.blik.mapper

import blik2.BlikOtherSettingsModel
import com.calnono.one.domain.common.extension.isNotNullOrZero
import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto

class EwalletSettingsMapper {

    /**
     * A null alias gives an empty label.
     */
    fun toEwalletSettings(
        dto: BlikEwalletDto,
    ): BlikOtherSettingsModel =
        with(dto) {
            BlikOtherSettingsModel(
                noPinAvailable = limits.noPinLimit.isNotNullOrZero,
                isNoPinVisibleOnList = noPinTrnVisible,
                alias = alias?.label ?: "",
            )
        }
}
