/*
 * Maps the three medium types between the DTO enum and the domain enum in both directions; the two
 * functions are inverses of each other.
 */
package app.helpcenter.mapping

import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.MediumTypeDto
import com.calnono.one.pl.helpcenter.domain.model.advisor.AdvisorMediumTypeModel

/**
 * Because these are when expressions, they must be exhaustive, so either function stops compiling
 * if its enum gains a constant not handled here.
 */
fun MediumTypeDto.toAdvisorMediumType() =
    when (this) {
        MediumTypeDto.AUDIO -> AdvisorMediumTypeModel.AUDIO
        MediumTypeDto.CHAT -> AdvisorMediumTypeModel.CHAT
        MediumTypeDto.VIDEO -> AdvisorMediumTypeModel.VIDEO
    }

fun AdvisorMediumTypeModel.toMediumTypeDto() =
    when (this) {
        AdvisorMediumTypeModel.AUDIO -> MediumTypeDto.AUDIO
        AdvisorMediumTypeModel.CHAT -> MediumTypeDto.CHAT
        AdvisorMediumTypeModel.VIDEO -> MediumTypeDto.VIDEO
    }
