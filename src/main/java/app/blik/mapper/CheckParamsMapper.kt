/*
 * Copies the maximum check amount and the active checks limit, passed by position in that order,
 * from the DTO into the domain model.
 */
package app.blik.mapper

import com.calnono.one.pl.blik.domain.model.BlikCheckParamsModel
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckParamsDto

class CheckParamsMapper {

    fun map(checkParamsDto: BlikCheckParamsDto) =
        BlikCheckParamsModel(checkParamsDto.maxAmount,
            checkParamsDto.activeChecksLimit)
}
