/*
 * Savings-type insurance on top of Insurance, mirroring the protection class, with private
 * constructors reached only through three createFromDTO overloads. The one-argument form passes
 * null for the insurance data, and the two-argument form passes the given data. The five-argument
 * form also forwards the beneficiary, participant and coverage DTO lists unchanged to the parent
 * constructor. This class declares no fields of its own; all state lives in Insurance.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceBeneficiaryDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceCoverageDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceParticipantDTO;

import java.util.List;

public class InsuranceSaving extends Insurance{
    private InsuranceSaving(InsuranceDTO insuranceDTO, InsuranceData insuranceData) {
        super(insuranceDTO, insuranceData);
    }

    /**
     * InsuranceSavingList uses this form, since it has only the product DTO at that point.
     */
    public static InsuranceSaving createFromDTO(InsuranceDTO insuranceDTO){
        return new InsuranceSaving(insuranceDTO,null);
    }

    private InsuranceSaving(InsuranceDTO insuranceDTO, InsuranceData insuranceData,
                                List<InsuranceBeneficiaryDTO> beneficiaryDTOS,List<InsuranceParticipantDTO> participantDTOS,
                                List<InsuranceCoverageDTO> coverageDTOS) {
        super(insuranceDTO,insuranceData,beneficiaryDTOS,participantDTOS,coverageDTOS);
    }

    public static InsuranceSaving createFromDTO(InsuranceDTO insuranceDTO,InsuranceData insuranceData){
        return new InsuranceSaving(insuranceDTO,insuranceData);
    }

    public static InsuranceSaving createFromDTO(InsuranceDTO insuranceDTO,InsuranceData insuranceData,
                                                    List<InsuranceBeneficiaryDTO> beneficiaryDTOS,
                                                    List<InsuranceParticipantDTO> participantDTOS,
                                                    List<InsuranceCoverageDTO>coverageDTOS){
        return new InsuranceSaving(insuranceDTO,insuranceData,beneficiaryDTOS,participantDTOS,coverageDTOS);
    }
}
