/*
 * Builds a home tips section from its DTO, turning a null title into an empty string and a null
 * tip list into an empty list, with each tip converted by ZenveVelTip.createFromDto.
 */
package es.landatec.apps.domain.domain_objects.pull_offers

import com.calnono.one.publicfiles.zenvevel.config.model.HomeTipsSectionDTO

class HomeTipsSection private constructor(
    val sectionTitle: String,
    val sectionTips: List<ZenveVelTip>
) {
    companion object {
        fun createFromDTO(dto: HomeTipsSectionDTO): HomeTipsSection {
            return HomeTipsSection(
                sectionTitle = dto.sectionTitle.orEmpty(),
                sectionTips = dto.sectionTips?.map(ZenveVelTip::createFromDto) ?: emptyList()
            )
        }
    }
}
