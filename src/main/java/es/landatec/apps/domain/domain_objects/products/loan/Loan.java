package es.landatec.apps.domain.domain_objects.products.loan;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.LoanDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.products.GenericProduct;
import es.landatec.apps.domain.extensions.AmountExtensionsKt;
import es.landatec.apps.domain.extensions.CharSequenceExtensionsKt;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * The entity represents the type of the element shown in the loan list.
 * This entity is a wrapper for a domain object that represents a loan in the domain.
 */
public class Loan extends GenericProduct {


    /**
     * Wrapped DTO. Every getter reads it on each call, so the entity keeps no values of its own.
     */
    private final LoanDTO loanDTO;

    /**
     * Instantiates a new loan.
     *
     * @param loanDTO the loan DTO
     */
    protected Loan(LoanDTO loanDTO) {
        this.loanDTO = loanDTO;
    }

    /**
     * Create from DTO.
     *
     * @param loanDTO the loan DTO
     * @return the instance of the new domain object which is wrapped by this entity
     */
    public static Loan createFromDTO(LoanDTO loanDTO) {
        return new Loan(loanDTO);
    }

    /**
     * Two loans are equal when their trimmed contract descriptions match. The DTO and alias are
     * not compared.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == this.getClass() &&
                ((Loan) obj).getDetailUI().equals(this.getDetailUI());
    }

    @Override
    protected String getAlias() {
        // A null alias becomes an empty string so callers can format it without a null check.
        return loanDTO.getAlias() != null ? loanDTO.getAlias() : "";
    }

    @Override
    public CharSequence getAliasAndInfo() {
        // Built as the alias passed through ellipsize with limit 20, then " | ", then the masked
        // contract, for example "Home loan | *1234".
        return StringExtensionsKt.ellipsize(this.getAliasCamelCase(), 20).concat(" | ").concat(this.getContractShort());
    }

    @Override
    public BigDecimal getAmountValue() {
        return loanDTO.getCurrentBalance() != null ? loanDTO.getCurrentBalance().getValue() : null;
    }

    /**
     * Gets contract.
     *
     * @return the contract as text
     */
    public String getContract() {
        return loanDTO.getContract().toString();
    }

    /**
     * Gets contract short.
     *
     * @return the last four characters of the contract, prefixed with "*"
     */
    public String getContractShort() {
        // The contract text must have at least four characters or substring throws. Example:
        // "00491234" gives "*1234".
        String contract = getContract();
        return contract != null ? "*" + contract.substring(contract.length() - 4) : "****";
    }

    public BigDecimal getCounterValueAmountValue() {
        // This is the balance already converted by the DTO. It is null when the DTO has none, and
        // LoanList then falls back to a euro balance.
        return loanDTO.getCountervalueCurrentBalanceAmount() != null ?
                loanDTO.getCountervalueCurrentBalanceAmount().getValue() : null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        return loanDTO.getCurrentBalance() != null ? loanDTO.getCurrentBalance().getCurrency() : null;
    }

    @Override
    public CharSequence getDetailUI() {
        // A missing description gives "" rather than null, so equals can compare descriptions
        // directly.
        if (loanDTO.getContractDescription() == null) {
            return "";
        }
        return loanDTO.getContractDescription().trim();
    }

    @Override
    public String getId() {
        // Falls back to the contract key when the account id is blank
        return (CharSequenceExtensionsKt.isBlank(loanDTO.getAccountId()))
                ? loanDTO.getContract().getContratoPK()
                : loanDTO.getAccountId();
    }

    /**
     * Gets loan dto.
     *
     * @return the loan DTO from which this domain object was created
     */
    public LoanDTO getLoanDTO() {
        return loanDTO;
    }

    /**
     * Gets overdue amount.
     *
     * @return the overdue amount
     */
    public AmountModel getOverdueAmount() {
        return (loanDTO.getOverdueAmount() != null) ?
                AmountExtensionsKt.toAmountModel(loanDTO.getOverdueAmount()) :
                null;
    }

    /**
     * Gets repayment amount.
     *
     * @return the repayment amount
     */
    public AmountModel getRepaymentAmount() {
        return (loanDTO.getRepaymentAmount() != null) ?
                AmountExtensionsKt.toAmountModel(loanDTO.getRepaymentAmount()) :
                null;
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return loanDTO.getOwnershipTypeDesc();
    }

    @Override
    public int hashCode() {
        return Objects.hash(loanDTO);
    }
}
