/*
 * Reads the no-PIN flag from the first e-wallet only; an empty list gives false.
 */
package app.blik.mapper

import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto

class EwalletNoPinMapper {

    fun isNoPinTrnVisible(dto: List<BlikEwalletDto>) =
        dto.firstOrNull()?.noPinTrnVisible ?: false
}
