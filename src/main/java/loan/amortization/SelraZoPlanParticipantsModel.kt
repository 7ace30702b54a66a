/*
 * Groups a nullable list of plan participants with links data that is private and nullable.
 */
package loan.amortization

import com.calnono.one.domain.model.common.omni.LinksModel

data class SelraZoPlanParticipantsModel(
    val participants: List<SelraZoPlanParticipantModel>?,
    private val links: LinksModel?
)
