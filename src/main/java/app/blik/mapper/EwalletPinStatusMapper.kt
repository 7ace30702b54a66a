/*
 * Looks only at the first e-wallet and returns true when its checks PIN status is SET; an empty
 * list or any other status gives false.
 */
package app.blik.mapper

import com.calnono.one.pl.data.remote.blik.dto.BlikEwalletDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckPinStatusDto

class EwalletPinStatusMapper {

    fun isPinSet(dto: List<BlikEwalletDto>): Boolean {
        val finalDto: BlikEwalletDto? = dto.firstOrNull()
        return finalDto?.checksPinStatus == BlikCheckPinStatusDto.SET
    }
}
