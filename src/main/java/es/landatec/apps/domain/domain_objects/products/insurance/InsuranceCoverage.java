/*
 * Holds one coverage DTO as a domain object, built only through createFromDTO, and hands back
 * either the DTO itself or its name.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceCoverageDTO;

public class InsuranceCoverage {
    private InsuranceCoverageDTO insuranceCoverageDTO;

    private InsuranceCoverage(InsuranceCoverageDTO insuranceCoverageDTO) {
        this.insuranceCoverageDTO = insuranceCoverageDTO;
    }

    public static InsuranceCoverage createFromDTO(InsuranceCoverageDTO insuranceCoverageDTO){
        return new InsuranceCoverage(insuranceCoverageDTO);
    }

    public InsuranceCoverageDTO getInsuranceCoverageDTO(){return insuranceCoverageDTO;}

    /**
     * Reads the name from the wrapped DTO on each call, so nothing is cached here.
     */
    public String getName() {
        return insuranceCoverageDTO.getName();
    }

}
