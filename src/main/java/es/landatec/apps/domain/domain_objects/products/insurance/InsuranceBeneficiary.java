package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceBeneficiaryDTO;

/**
 * Domain object for insurance beneficiary data.
 *
 */
public class InsuranceBeneficiary {

    /**
     * DTO at data layer
     */
    private InsuranceBeneficiaryDTO insuranceBeneficiaryDTO;

    /**
     * InsuranceBeneficiary constructor
     */
    private InsuranceBeneficiary(InsuranceBeneficiaryDTO insuranceBeneficiaryDTO) {
        // Private, so instances come only from createFromDTO.
        this.insuranceBeneficiaryDTO = insuranceBeneficiaryDTO;
    }

    /**
     * Creation point for a complete InsuranceBeneficiary, arriving from data creating a domain object
     *
     * @param insuranceBeneficiaryDTO
     * @return insurance beneficiary
     */
    public static InsuranceBeneficiary createFromDTO(InsuranceBeneficiaryDTO insuranceBeneficiaryDTO) {
        return new InsuranceBeneficiary(insuranceBeneficiaryDTO);
    }

    /**
     * Get the beneficiary name
     *
     * @return beneficiary name to display
     */
    public String getName() {
        // Passed straight through from the DTO, with no trimming and no default for null.
        return insuranceBeneficiaryDTO.getName();
    }

    /**
     * Get the beneficiary type
     *
     * @return beneficiary type to display
     */
    public String getType() {
        // Passed straight through from the DTO, so null stays null.
        return insuranceBeneficiaryDTO.getType();
    }
}
