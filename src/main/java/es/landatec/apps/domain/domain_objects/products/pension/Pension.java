package es.landatec.apps.domain.domain_objects.products.pension;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.publicfiles.accountsinfo.model.ProductAllianzDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.PensionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.ProductSubtypeDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.logging4.Logger2;

/**
 * The entity represents the type of the element shown in the pension list.
 * This entity is a wrapper for a domain object that represents a pension in the domain.
 */
public class Pension extends GenericProduct {

    /**
     * The tag is the runtime class name and is used only when logging a parse failure in
     * isAllianz.
     */
    private final String LOG_TAG = this.getClass().getSimpleName();

    private PensionDTO pensionDTO;
    /**
     * Null when built with the single-argument constructor, in which case isAllianz returns false.
     */
    private List<ProductAllianzDTO> plansAllianzDTO;

    /**
     * Instantiates a new pension.
     *
     * @param pensionDTO   the pension DTO
     * @param allianzDTO the Allianz's plans DTO
     */
    protected Pension(PensionDTO pensionDTO, List<ProductAllianzDTO> allianzDTO) {
        this.pensionDTO = pensionDTO;
        this.plansAllianzDTO = allianzDTO;
    }

    /**
     * Instantiates a new pension.
     *
     * @param pensionDTO   the pension DTO
     */
    protected Pension(PensionDTO pensionDTO) {
        this.pensionDTO = pensionDTO;
    }

    /**
     * Create from DTO.
     *
     * @param pensionDTO the pension DTO
     * @param plansAllianzDTO the Allianz's plans DTO
     * @return the instance of the new domain object which is wrapped by this entity
     */
    public static Pension createFromDTO(PensionDTO pensionDTO, List<ProductAllianzDTO> plansAllianzDTO) {
        return new Pension(pensionDTO, plansAllianzDTO);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests only on the trimmed contract description. The plan list is not compared.
        return obj != null && obj.getClass() == this.getClass() &&
                ((Pension) obj).getDetailUI().equals(this.getDetailUI());
    }

    @Override
    protected String getAlias() {
        // Unlike Loan, a null alias is returned as null.
        return pensionDTO.getAlias();
    }

    @Override
    public CharSequence getAliasAndInfo() {
        return StringExtensionsKt.ellipsize(this.getAliasCamelCase(), 20).concat(" | ").concat(this.getContractShort());
    }

    @Override
    public BigDecimal getAmountValue() {
        return pensionDTO.getValueAmount() != null ? pensionDTO.getValueAmount().getValue() : null;
    }

    /**
     * Gets contract short.
     *
     * @return the last four characters of the contract in the form "***<last-4-characters>"
     */
    public String getContractShort() {
        String contract = pensionDTO.getContractDescription();
        // Masks the contract description, not the contract, with three asterisks. It needs at
        // least four characters and returns null, not a placeholder, when the description is
        // missing.
        return contract != null ? "***" + contract.substring(contract.length() - 4) : null;
    }

    public BigDecimal getCounterValueAmountValue() {
        return pensionDTO.getCountervalueAmount() != null ? pensionDTO.getCountervalueAmount().getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return pensionDTO.getValueAmount() != null ? pensionDTO.getValueAmount().getCurrency() : null;
    }

    @Override
    public CharSequence getDetailUI() {
        if (pensionDTO.getContractDescription() == null) {
            return "";
        }
        return pensionDTO.getContractDescription().trim();
    }

    /**
     * Gets the last four characters of the detail without blank spaces, prefixed with "*".
     *
     * @return the masked detail, or an empty string if it has four characters or fewer
     */
    public String getDetailUIShort() {
        // Inner spaces are removed first so the four characters kept are all significant. For
        // example, "ES12 3456 7890" gives "*7890".
        String detail = getDetailUI().toString().trim().replace(" ", "");
        String maskedContract = "";
        if (detail.length() > 4) {
            maskedContract = "*" + detail.substring(detail.length() - 4);
        }
        return maskedContract;
    }

    @Override
    public String getId() {
        return pensionDTO.getContract().getContratoPK();
    }

    /**
     * Gets pension dto.
     *
     * @return the pension DTO from which this domain object was created
     */
    public PensionDTO getPensionDTO() {
        return pensionDTO;
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return pensionDTO.getOwnershipTypeDesc();
    }

    @Override
    public int hashCode() {
        return Objects.hash(LOG_TAG, plansAllianzDTO, pensionDTO);
    }

    /**
     * Method that checks if a product (PensionDTO) is associated with an Allianz's plan.
     * To determine so, it's used the properties of the product (PensionDTO) "productSubtype"
     * and the properties of the Allianz's plan (ProductAllianzDTO) "subtypeFrom" and "subtypeTo".
     *
     * @return true, if the product is associated with an Allianz's plan.
     */
    public boolean isAllianz() {
        final ProductSubtypeDTO subtypeDTO = pensionDTO.getProductSubtypeDTO();
        // Both the subtype and the plan list are needed. Without either, the product is not
        // treated as Allianz.
        if (subtypeDTO != null && plansAllianzDTO != null) {
            return CollectionsKt.any(plansAllianzDTO, allianzDTO -> {
                try {
                    // A plan matches when its type equals the product type and the product subtype
                    // lies within subtypeFrom..subtypeTo, both ends inclusive. Example: from "100"
                    // and to "199" match subtypes "150" and "199" but not "200".
                    return Objects.equals(allianzDTO.getType(), subtypeDTO.getProductType())
                            && Integer.parseInt(allianzDTO.getSubtypeFrom()) <=
                            Integer.parseInt(subtypeDTO.getProductSubtype())
                            && Integer.parseInt(allianzDTO.getSubtypeTo()) >=
                            Integer.parseInt(subtypeDTO.getProductSubtype());
                } catch (NumberFormatException nfe) {
                    // A non-numeric or null bound or subtype counts as no match for that plan. It
                    // is logged instead of being thrown, so the remaining plans are still checked.
                    Logger2.log(LOG_TAG, nfe.getMessage());
                    return false;
                }
            });
        }

        return false;
    }
}
