/*
 * Abstract base for insurance products that pairs an InsuranceDTO with optional extra data. An
 * InsuranceData record may be supplied at construction or later through setInsuranceData.
 * Beneficiary, participant and coverage lists are built from DTO lists only by the five-argument
 * constructor. Display getters that read InsuranceData fall back to an empty string while it is
 * absent. Each family check returns false unless InsuranceData and its family id are both set, and
 * otherwise defers to InsuranceFamilyType. Equality compares the class and the detail text, taken
 * from the external reference or else the policy id.
 */
package es.landatec.apps.domain.domain_objects.products.insurance;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceBeneficiaryDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceCoverageDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceDTO;
import com.calnono.one.sanlibrary.v3.common.dto.InsuranceParticipantDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.InsuranceFamilyType;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Insurance object in the user's context, containing an original DTO and additional fields set in the use case.
 * Insurance is an abstract class since there are different insurance types (such as InsuranceSaving).
 * It "groups" common domain operations of the insurance products (properties, returning variables, etc)
 *
 */
public abstract class Insurance extends GenericProduct {

    /**
     * DTO at data layer
     */
    private InsuranceDTO insuranceDTO;

    /**
     * InsuranceData at data layer
     */
    private InsuranceData insuranceData;

    /**
     * InsuranceDataBeneficiaryList at data layer
     */
    private InsuranceBeneficiaryList insuranceBeneficiaryList;

    /**
     * InsuranceDataParticipant at data layer
     */
    private InsuranceParticipantList insuranceParticipantList;

    /**
     * InsuranceDataCoverage at data layer
     */
    private InsuranceCoverageList insuranceCoverageList;

    /**
     * Insurance constructor
     */
    protected Insurance(InsuranceDTO insuranceDTO, InsuranceData insuranceData) {
        this.insuranceDTO = insuranceDTO;
        this.insuranceData = (insuranceData == null) ? null : insuranceData;
    }

    /**
     * Insurance constructor
     */
    protected Insurance(InsuranceDTO insuranceDTO, InsuranceData insuranceData,
                        List<InsuranceBeneficiaryDTO> insuranceBeneficiaryList,
                        List<InsuranceParticipantDTO> insuranceParticipantList,
                        List<InsuranceCoverageDTO> insuranceCoverageList) {
        // A null DTO list leaves the matching list object null rather than empty, so callers of
        // the list getters must check for null.
        this.insuranceDTO = insuranceDTO;
        this.insuranceData = insuranceData;
        // Generate beneficiaries list object from backend response
        this.insuranceBeneficiaryList = (insuranceBeneficiaryList != null) ? InsuranceBeneficiaryList.createFromDTO(insuranceBeneficiaryList) : null;
        // Generate participants list object from backend response
        this.insuranceParticipantList = (insuranceParticipantList != null) ? InsuranceParticipantList.createFromDTO(insuranceParticipantList) : null;
        // Generate coverages list object from backend response
        this.insuranceCoverageList = (insuranceCoverageList != null) ? InsuranceCoverageList.createFromDTO(insuranceCoverageList) : null;
    }

    //region - Object methods
    @Override
    public boolean equals(Object obj) {
        // Two insurances match when they are the same concrete class and have equal detail text.
        // So an external reference and a policy id that render the same text compare equal.
        return obj != null && obj.getClass() == this.getClass() &&
                ((Insurance) obj).getDetailUI().equals(this.getDetailUI());
    }

    /**
     * Get the insurance address
     *
     * @return insurance address to display
     */
    public CharSequence getAddress() {

        // Starts as empty text so that an insurance without InsuranceData yields an empty string;
        // with data present, whatever InsuranceData returns is passed through.
        CharSequence address = "";

        if (this.getInsuranceData() != null) {
            address = this.getInsuranceData().getAddress();
        }

        return address;
    }

    @Override
    protected String getAlias() {
        // For insurances the alias is the trimmed contract description rather than a separate
        // alias field; a missing description yields an empty string.
        return insuranceDTO.getContractDescription() != null ? insuranceDTO.getContractDescription().trim() : "";
    }

    @Override
    public CharSequence getAliasAndInfo() {
        // Same 20-character limit and separator as deposits, but the masked part comes from the
        // contract object's text rather than a description.
        return StringExtensionsKt.ellipsize(this.getAliasCamelCase(), 20).concat(" | ").concat(this.getContractShort());
    }

    @Override
    public BigDecimal getAmountValue() {
        return insuranceDTO.getImporteSaldoActual() != null ? insuranceDTO.getImporteSaldoActual().getValue() : null;
    }

    public String getCodeClient() {
        // Requires the DTO to carry a client; the person code is returned as is.
        return insuranceDTO.getClient().getPersonCode();
    }

    public String getContract() {
        // Uses the contract object's toString with all spaces removed, or an empty string when
        // there is no contract, so getContractShort always receives a non-null value.
        return insuranceDTO.getContract() != null ? insuranceDTO.getContract().toString().replace(" ", "") : "";
    }

    public String getContractShort() {
        String aux = this.getContract();
        // Only strings of at least four characters are masked. "0049 1234 5678" becomes
        // "004912345678" and gives "*5678", while a shorter or empty contract gives "****".
        aux = (aux != null && aux.length() >= 4) ? "*".concat(aux.substring(aux.length() - 4)) : "****";
        return aux;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return insuranceDTO.getImporteSaldoActual() != null ? insuranceDTO.getImporteSaldoActual().getCurrency() : null;
    }

    @Override
    public CharSequence getDetailUI() {
        // The external reference wins whenever it is non-empty, even if it holds only spaces, in
        // which case the trimmed result is empty. Otherwise the policy id text is used, and with
        // neither the result is an empty string.
        if (insuranceDTO.getReferenciaExterna() != null && insuranceDTO.getReferenciaExterna().length() > 0) {
            return insuranceDTO.getReferenciaExterna().trim();
        } else if (insuranceDTO.getIdPoliza() != null) {
            return insuranceDTO.getIdPoliza().toString();
        } else {
            return "";
        }
    }

    public String getExpiryDate() {
        return insuranceDTO.getExpiryDate();
    }

    /**
     * Get the insurance factory name
     *
     * @return factory name to display
     */
    public CharSequence getFactoryName() {

        // Same fallback as getAddress and getProductName: the result is empty text only when no
        // InsuranceData is attached.
        CharSequence factoryName = "";

        if (this.getInsuranceData() != null) {
            factoryName = this.getInsuranceData().getFactoryName();
        }
        return factoryName;
    }

    /**
     * Get the insurance family type description
     */
    public CharSequence getFamilyDescription() {
        // Returns the description straight from InsuranceData when it is present; only its absence
        // is mapped to an empty string.
        if (this.getInsuranceData() != null) {
            return this.getInsuranceData().getFamilyDescription();
        }
        return "";
    }

    public CharSequence getHealthCardNumber() {
        if (this.getInsuranceData() != null) {
            // Converted with String.valueOf, so the value held by InsuranceData is returned in its
            // text form.
            return String.valueOf(this.getInsuranceData().getHealthCardNumber());
        }
        return "";
    }

    @Override
    public String getId() {
        // Reads the contract primary key, so the DTO must carry a contract here even though
        // getContract tolerates its absence.
        return insuranceDTO.getContract().getContratoPK();
    }

    public InsuranceBeneficiaryList getInsuranceBeneficiaryList() {
        return insuranceBeneficiaryList;
    }

    public InsuranceCoverageList getInsuranceCoverageList() {
        return insuranceCoverageList;
    }

    public InsuranceDTO getInsuranceDTO() {
        return insuranceDTO;
    }

    public InsuranceData getInsuranceData() {
        return insuranceData;
    }

    public InsuranceParticipantList getInsuranceParticipantList() {
        return insuranceParticipantList;
    }

    /**
     * Get the insurance product name
     *
     * @return product name to display
     */
    public CharSequence getProductName() {

        CharSequence productName = "";

        if (this.getInsuranceData() != null) {
            productName = this.getInsuranceData().getProductName();
        }
        return productName;
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return insuranceDTO.getOwnershipTypeDesc();
    }

    public boolean hasBeneficiaries() {
        // A true result here does not mean getInsuranceBeneficiaryList is non-null. That list is
        // filled only when the five-argument constructor receives a non-null DTO list.
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasBeneficiaries(insuranceData.getFamilyId());
    }

    public boolean hasCoverages() {
        // Likewise independent of getInsuranceCoverageList, which stays null unless the
        // five-argument constructor received a coverage list.
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasCoverages(insuranceData.getFamilyId());
    }

    /**
     * Each family check shares this guard. Short-circuit evaluation stops before
     * InsuranceFamilyType is consulted when the data or family id is missing, so a missing record
     * reads as not belonging to the family.
     */
    public boolean hasFamilyTypeAG() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeAG(insuranceData.getFamilyId());
    }

    /**
     * Check if InsuranceFamily type is: AU
     */
    public boolean hasFamilyTypeAU() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeAU(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeCE() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeCE(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeCoverages() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeCoverages(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeDE() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeDE(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeHO() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeHO(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeIT() {
        // Compares the family id case-insensitively against the IT type code directly, not through
        // an InsuranceFamilyType helper; the guard keeps a null id from reaching equalsIgnoreCase.
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.IT.getType().equalsIgnoreCase(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeMU() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeMU(insuranceData.getFamilyId());
    }

    /**
     * Check if InsuranceFamily type is: PA
     */
    public boolean hasFamilyTypePA() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypePA(insuranceData.getFamilyId());
    }

    /**
     * Check if InsuranceFamily type is: RE
     */
    public boolean hasFamilyTypeRE() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeRE(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeSA() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeSA(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeSD() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeSD(insuranceData.getFamilyId());
    }

    /**
     * Check if InsuranceFamily type is: UNIT LINKED
     *
     * @return true if it's a Unit Linked insurance
     */
    public boolean hasFamilyTypeUL() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeUL(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeVN() {
        // Same direct case-insensitive comparison as hasFamilyTypeIT, here against the VN type
        // code.
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.VN.getType().equalsIgnoreCase(insuranceData.getFamilyId());
    }

    public boolean hasFamilyTypeZ1() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasFamilyTypeZ1(insuranceData.getFamilyId());
    }

    public boolean hasLastReceipt() {
        // The family id alone, through InsuranceFamilyType, also decides whether a last receipt,
        // periodic remittance and periodicity are offered.
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasLastReceipt(insuranceData.getFamilyId());
    }

    public boolean hasParticipants() {
        // Participants follow the same rule as beneficiaries: this answers from the family id
        // only, while getInsuranceParticipantList may still be null.
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasParticipants(insuranceData.getFamilyId());
    }

    public boolean hasPeriodicRemittance() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasPeriodicRemittance(insuranceData.getFamilyId());
    }

    public boolean hasPeriodicity() {
        return (
                (insuranceData != null) && (insuranceData.getFamilyId() != null)
        ) &&
                InsuranceFamilyType.hasPeriodicity(insuranceData.getFamilyId());
    }

    @Override
    public int hashCode() {
        // Covers all five fields, so attaching or replacing data with setInsuranceData changes the
        // resulting value.
        return Objects.hash(insuranceDTO, insuranceData, insuranceBeneficiaryList,
                insuranceParticipantList, insuranceCoverageList);
    }

    public boolean isSavingInsurance() {
        // True for InsuranceSaving and any subclass of it; the runtime type decides, not a DTO
        // field.
        return this instanceof InsuranceSaving;
    }

    public void setInsuranceData(InsuranceData insuranceData) {
        // Lets data loaded after construction be attached. Every family check and data-backed
        // getter reads this field on each call, so they start answering from it once it is set.
        this.insuranceData = insuranceData;
    }
    //endregion
}
