/*
 * Wraps a FundDTO as a product domain object, exposing value amount, countervalue, masked contract
 * text, identifier and ownership through the GenericProduct accessors. It also flags funds whose
 * product type and subtype match the Allianz codes. Instances come from createFromDTO or from
 * subclasses through the protected constructor. The DTO is read on every call, so results follow
 * any change to it. Equality compares the class and the trimmed contract description.
 */
package es.landatec.apps.domain.domain_objects.products.fund;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.FundDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;
import es.landatec.apps.domain.extensions.CharSequenceExtensionsKt;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Fund object in user's context, containing an original DTO and additional fields set in the use case.
 *
 */
public class Fund extends GenericProduct {

    /**
     * Allianz fund constants
     */
    private final static String TIPE_ALLIANZ = "831";
    private final static String SUBTIPE_ALLIANZ = "002";

    /**
     * DTO at data layer
     */
    private FundDTO fundDTO;

    /**
     * Fund objects are generated through createFromDTO or by subclasses
     */
    protected Fund(FundDTO fundDTO) {
        this.fundDTO = fundDTO;
    }

    /**
     * Check if Product has tipo/subtipo marked
     */
    private boolean checkProductSubtype(String tipe, String subtipe) {
        // Returns false when the DTO carries no subtype. The constant is the receiver of equals,
        // so a null type or subtype value in the DTO simply fails the match.
        return this.fundDTO.getProductSubtypeDTO() != null &&
                tipe.equals(this.fundDTO.getProductSubtypeDTO().getProductType()) &&
                subtipe.equals(this.fundDTO.getProductSubtypeDTO().getProductSubtype());
    }

    /**
     * Creation point for a Fund, arriving from data creating a domain object
     *
     * @param fundDTO
     * @return Fund
     */
    public static Fund createFromDTO(FundDTO fundDTO) {
        return new Fund(fundDTO);
    }

    //region - Object methods
    @Override
    public boolean equals(Object obj) {
        return obj != null &&
                obj.getClass() == this.getClass() &&
                ((Fund) obj).getDetailUI().equals(this.getDetailUI());
    }

    @Override
    protected String getAlias() {
        return fundDTO.getAlias();
    }

    @Override
    public CharSequence getAliasAndInfo() {
        // Uses a 13-character alias limit, shorter than the deposit version, followed by " | " and
        // the three-asterisk masked contract.
        return StringExtensionsKt.ellipsize(this.getAliasCamelCase(), 13).concat(" | ").concat(this.getContractShort());
    }

    @Override
    public BigDecimal getAmountValue() {
        return fundDTO.getValueAmount() != null ? fundDTO.getValueAmount().getValue() : null;
    }

    public String getContractShort() {
        String aux = fundDTO.getContractDescription();
        // Prefixes three asterisks instead of one, so "0049 1234" gives "***1234"; a null
        // description gives "****".
        aux = (aux != null) ? "***".concat(aux.substring(aux.length() - 4)) : "****";
        return aux;
    }

    public BigDecimal getCounterValueAmountValue() {
        return fundDTO.getCountervalueAmount() != null ? fundDTO.getCountervalueAmount().getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return fundDTO.getValueAmount() != null ? fundDTO.getValueAmount().getCurrency() : null;
    }

    @Override
    public CharSequence getDetailUI() {
        if (fundDTO.getContractDescription() == null) {
            return "";
        } else {
            return fundDTO.getContractDescription().trim();
        }
    }

    public String getDetailUIShort() {
        // Spaces are stripped before the last four characters are taken, so "FI 0001 2345" gives
        // "*2345"; four characters or fewer give an empty string.
        String fund = this.getDetailUI().toString().trim().replace(" ", "");
        if (fund.length() > 4) {
            char commaSeparator = 42; //*
            return String.valueOf(commaSeparator) + fund.substring(fund.length() - 4);

        } else {
            return "";
        }
    }

    public FundDTO getFundDTO() {
        return fundDTO;
    }

    @Override
    public String getId() {
        // Prefers the account id and falls back to the contract primary key only when the account
        // id is blank. FundList looks up display options with whichever key wins here.
        return !CharSequenceExtensionsKt.isBlank(fundDTO.getAccountId()) ?
                fundDTO.getAccountId() : fundDTO.getContract().getContratoPK();
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return fundDTO.getOwnershipTypeDesc();
    }

    @Override
    public int hashCode() {
        return Objects.hash(fundDTO);
    }

    public boolean isAllianz() {
        return checkProductSubtype(TIPE_ALLIANZ, SUBTIPE_ALLIANZ);
    }
    //endregion
}
