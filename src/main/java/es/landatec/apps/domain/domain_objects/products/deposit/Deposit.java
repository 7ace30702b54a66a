/*
 * Wraps a DepositDTO received from the data layer as a product domain object, so list and display
 * code can read its balance, countervalue, contract description, identifier and ownership through
 * the GenericProduct accessors. Instances are built only through createFromDTO. The DTO reference
 * is kept as given and read on every call rather than copied into fields. Equality compares the
 * class and the trimmed contract description.
 */
package es.landatec.apps.domain.domain_objects.products.deposit;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.DepositDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;

import java.math.BigDecimal;
import java.util.Objects;

public class Deposit extends GenericProduct {

    /**
     * DTO at data layer
     */
    private DepositDTO depositDTO;

    /**
     * Constructor is private; Deposit objects are only generated through createFromDTO
     */
    private Deposit(DepositDTO depositDTO) {
        this.depositDTO = depositDTO;
    }

    /**
     * Creation point for a Deposit, arriving from data creating a domain object
     *
     * @param depositDTO
     * @return Deposit
     */
    public static Deposit createFromDTO(DepositDTO depositDTO) {
        return new Deposit(depositDTO);
    }

    //region - Object methods
    @Override
    public boolean equals(Object obj) {
        return obj != null &&
                obj.getClass() == this.getClass() &&
                ((Deposit) obj).getDetailUI().equals(this.getDetailUI());
    }

    @Override
    protected String getAlias() {
        return depositDTO.getAlias();
    }

    @Override
    public CharSequence getAliasAndInfo() {
        // Joins the camel-case alias, shortened to 20 characters by ellipsize, to the masked
        // contract with " | ", so a contract description "0049 1234" ends the text with " |
        // *1234".
        return StringExtensionsKt.ellipsize(this.getAliasCamelCase(), 20).concat(" | ").concat(this.getContractShort());
    }

    @Override
    public BigDecimal getAmountValue() {
        return depositDTO.getBalance() != null ? depositDTO.getBalance().getValue() : null;
    }

    public String getContractShort() {
        String aux = depositDTO.getContractDescription();
        // Keeps the last four characters of the raw description without trimming, so "0049 1234"
        // gives "*1234"; a null description shows "****".
        aux = (aux != null) ? "*".concat(aux.substring(aux.length() - 4)) : "****";
        return aux;
    }

    public BigDecimal getCounterValueAmountValue() {
        return depositDTO.getCountervalueCurrentBalance() != null ? depositDTO.getCountervalueCurrentBalance().getValue() : null;
    }

    public DepositDTO getDepositDTO() {
        return depositDTO;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return depositDTO.getBalance() != null ? depositDTO.getBalance().getCurrency() : null;
    }

    @Override
    public CharSequence getDetailUI() {
        if (depositDTO.getContractDescription() == null)
            return "";
        else
            return depositDTO.getContractDescription().trim();
    }

    public String getDetailUIShort() {
        // Unlike getContractShort, this removes spaces first, so "ES12 3456 7890" becomes
        // "ES1234567890" and yields "*7890"; four characters or fewer give an empty string.
        String deposit = this.getDetailUI().toString().trim().replace(" ", "");
        if (deposit.length() > 4) {
            char commaSeparator = 42; //*
            return String.valueOf(commaSeparator) + deposit.substring(deposit.length() - 4);

        } else {
            return "";
        }
    }

    @Override
    public String getId() {
        // The deposit list uses this identifier as the key into its display options map, and the
        // DTO must carry a contract for it to work.
        return depositDTO.getContract().getContratoPK();
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return depositDTO.getOwnershipTypeDesc();
    }

    @Override
    public int hashCode() {
        return Objects.hash(depositDTO);
    }
    //endregion
}
