/*
 * Maps insurance policies to InsuranceDTOs: the policy name becomes the description, the policy
 * number becomes the external reference, and the details URL fills the fourth contract slot.
 */
package pg.mapping

import com.calnono.one.pl.data.remote.pg.dto.PolandInsuranceDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO

object InsuranceMapper {

    fun mapInsurances(polandInsurances: List<PolandInsuranceDTO>) =
        polandInsurances.map {
            InsuranceDTO().apply {
                contractDescription = it.policyName
                referenciaExterna = it.policyNumber
                contract = ContractDTO(
                    "", "", "", it.detailsUrl
                )
            }
        }
}
