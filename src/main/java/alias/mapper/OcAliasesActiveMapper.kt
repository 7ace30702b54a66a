/*
 * Converts active one-click alias DTOs into domain models, one model per entry and in the same
 * order.
 */
package alias.mapper

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OneClickAliasStatusModel
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasesActiveDto

/**
 * TimeManager parses both the expiration and proposal dates with the YYYY_MM_DD_T_HHmmssSSS
 * pattern.
 */
class OcAliasesActiveMapper(private val timeManager: TimeManager) {
    /**
     * An empty input gives an empty list. Any failure on one entry aborts the whole conversion.
     */
    fun toModels(aliases: List<OcAliasesActiveDto>): List<OcAliasesActiveModel> {
        // Value type and status are matched by enum name through valueOf, which throws
        // IllegalArgumentException for unknown names. merchantId comes from the nested merchant. A
        // null result from either date parse throws IllegalArgumentException.
        return aliases.map { dto ->
            OcAliasesActiveModel(
                applicationId = dto.applicationId,
                aliasLabel = dto.aliasLabel,
                aliasValueType = AliasValueTypeModel.valueOf(dto.aliasValueType.name),
                alias = dto.alias,
                acquirerId = dto.acquirerId,
                merchantId = dto.merchant.id,
                expirationDate = timeManager.parseDate(
                    dto.expirationDate,
                    TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
                ) ?: throw IllegalArgumentException(),
                proposalDate = timeManager.parseDate(
                    dto.proposalDate,
                    TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
                ) ?: throw IllegalArgumentException(),
                status = OneClickAliasStatusModel.valueOf(dto.status.name)
            )
        }
    }
}
