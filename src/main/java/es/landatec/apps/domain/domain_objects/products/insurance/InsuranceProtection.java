/*
 * Protection-type insurance built on Insurance, adding only static factories that choose which
 * Insurance constructor runs. The one-argument factory passes null as the insurance data, and the
 * two-argument one passes the given data. The five-argument one also hands the beneficiary,
 * participant and coverage DTO lists to the parent constructor. Constructors are private, so these
 * factories are the only way to get an instance.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceBeneficiaryDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceCoverageDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceParticipantDTO;

import java.util.List;

public class InsuranceProtection extends Insurance {

    private InsuranceProtection(InsuranceDTO insuranceDTO, InsuranceData insuranceData) {
        super(insuranceDTO,insuranceData);
    }

    /**
     * InsuranceProtectionList uses this form, since it has only the product DTO at that point.
     */
    public static InsuranceProtection createFromDTO(InsuranceDTO insuranceDTO){
        return new InsuranceProtection(insuranceDTO,null);
    }

    private InsuranceProtection(InsuranceDTO insuranceDTO, InsuranceData insuranceData,
                                List<InsuranceBeneficiaryDTO> beneficiaryDTOS,List<InsuranceParticipantDTO> participantDTOS,
                                List<InsuranceCoverageDTO> coverageDTOS) {
        super(insuranceDTO,insuranceData,beneficiaryDTOS,participantDTOS,coverageDTOS);
    }

    public static InsuranceProtection createFromDTO(InsuranceDTO insuranceDTO,InsuranceData insuranceData){
        return new InsuranceProtection(insuranceDTO,insuranceData);
    }

    public static InsuranceProtection createFromDTO(InsuranceDTO insuranceDTO,InsuranceData insuranceData,
                                                    List<InsuranceBeneficiaryDTO> beneficiaryDTOS,
                                                    List<InsuranceParticipantDTO> participantDTOS,
                                                    List<InsuranceCoverageDTO>coverageDTOS){
        return new InsuranceProtection(insuranceDTO,insuranceData,beneficiaryDTOS,participantDTOS,coverageDTOS);
    }


}
