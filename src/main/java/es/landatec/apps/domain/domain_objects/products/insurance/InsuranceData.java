/*
 * Wraps one insurance data DTO and forwards each getter to the matching getter on it. Every value
 * is read from the DTO at call time, and none is stored or converted here. The only way in is the
 * static factory. It does not check its argument, so the DTO passed must be non-null before any
 * getter is called.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDataDTO;

public class InsuranceData {

    /**
     * Single source for every getter below; it is set once in the constructor and never replaced.
     */
    private InsuranceDataDTO insuranceDataDTO;

    private InsuranceData(InsuranceDataDTO insuranceDataDTO){
        this.insuranceDataDTO=insuranceDataDTO;
    }

    /**
     * Wraps the given DTO as is, with no copying or validation.
     */
    public static InsuranceData createFromDTO(InsuranceDataDTO insuranceBeneficiaryDatos) {
        return new InsuranceData(insuranceBeneficiaryDatos);
    }

    public String getAccountId() {
        return insuranceDataDTO.getAccountId();
    }
    public String getAddress() {
        return insuranceDataDTO.getAddress();
    }
    public String getDueDate() {
        return insuranceDataDTO.getDueDate();
    }
    public String getEffectiveDate() {
        return insuranceDataDTO.getEffectiveDate();
    }
    public String getFactoryName() {
        return insuranceDataDTO.getFactoryName();
    }
    public String getFactoryPolicyNumber() {
        return insuranceDataDTO.getFactoryPolicyNumber();
    }
    public String getFamilyDescription() {
        return insuranceDataDTO.getFamilyDescription();
    }
    public String getFamilyId() {
        return insuranceDataDTO.getFamilyId();
    }
    /**
     * Unlike the other getters, this returns a primitive int, passed through from the DTO
     * unchanged.
     */
    public int getHealthCardNumber() {
        return insuranceDataDTO.getHealthCardNumber();
    }
    public String getInstallmentAccountId() {
        return insuranceDataDTO.getInstallmentAccountId();
    }
    /**
     * Gives callers the wrapped DTO itself, for fields this class does not forward.
     */
    public InsuranceDataDTO getInsuranceDataDTO(){return insuranceDataDTO;}
    public String getPayMethodDescription() {
        return insuranceDataDTO.getPayMethodDescription();
    }
    public String getPolicyId() {
        return insuranceDataDTO.getPolicyId();
    }
    public String getProductName() {
        return insuranceDataDTO.getProductName();
    }
    public String getPropertyType() {
        return insuranceDataDTO.getPropertyType();
    }
    public String getPropertyUse() {
        return insuranceDataDTO.getPropertyUse();
    }
    public String getRemittanceNumber() {
        return insuranceDataDTO.getRemittanceNumber();
    }
    public String getThirdPartyInd() {
        return insuranceDataDTO.getThirdPartyInd();
    }
    public String getTown() {
        return insuranceDataDTO.getTown();
    }
}
