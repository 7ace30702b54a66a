/*
 * Holds one bank account's data as a mutable bean: balances and limits as AmountDTO values, the
 * owning client, contract references, the IBAN and status strings, on top of the alias, contract
 * and ownership description inherited from BaseProductDTO. Every field starts null and is filled
 * through setters, and no field is derived from another. Identity rests only on the IBAN: equals,
 * hashCode and compareTo all go through it, so two accounts with the same IBAN count as equal
 * whatever their balances. Changing the IBAN after an account is put in a hash-based collection
 * leaves it in the wrong bucket.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.Objects;

/**
 * Implements raw Comparable, so compareTo accepts any Object and checks the type itself.
 */
public class AccountDTO extends BaseProductDTO implements Comparable {

    /**
     * Balances and limits are AmountDTO objects, each pairing a BigDecimal with a currency; this
     * class stores them as given and does no arithmetic on them.
     */
    private AmountDTO availableAutAmount;
    private AmountDTO availableNoAutAmount;
    private AmountDTO balanceIncludingPending;
    private ClientDTO client;
    private String contractDescription;
    /**
     * The countervalue fields are separate AmountDTO values supplied from outside; nothing here
     * computes them from the amounts above.
     */
    private AmountDTO countervalueAvailableAutAmount;
    private AmountDTO countervalueAvailableNoAutAmount;
    private AmountDTO countervalueCurrentBalanceAmount;
    private AmountDTO countervalueLimitAmount;
    private AmountDTO currentBalance;
    private Boolean indVisibleAlias;
    private AmountDTO limitAmount;
    private ContractDTO oldContract;
    /**
     * Written by setProductSubtype and read by getProductSubtypeDTO.
     */
    private ProductSubtypeDTO productSubtypeDTO;
    private String ownershipType;
    private AmountDTO withHoldingBalance;
    /**
     * The only field that takes part in equals, hashCode and compareTo.
     */
    private IBANDTO iban;
    private String accountId;
    private AmountDTO overdraftBalance;
    private AmountDTO overdraftLimit;
    private String accountShowableInfo;
    /**
     * Kept as the raw string it is given; no parsing or validation happens here.
     */
    private String tipoSituacionCto;

    /**
     * All fields, including the IBAN, stay null until their setters run.
     */
    public AccountDTO() {}

    public String getAccountId() {
        return accountId;
    }

    public String getAccountShowableInfo() {
        return accountShowableInfo;
    }

    public AmountDTO getAvailableAutAmount() {
        return availableAutAmount;
    }

    public AmountDTO getAvailableNoAutAmount() {
        return availableNoAutAmount;
    }

    public AmountDTO getBalanceIncludingPending() {
        return balanceIncludingPending;
    }

    public ClientDTO getClient() {
        return client;
    }

    public String getContractDescription() {
        return contractDescription;
    }

    public AmountDTO getCountervalueAvailableAutAmount() {
        return countervalueAvailableAutAmount;
    }

    public AmountDTO getCountervalueAvailableNoAutAmount() {
        return countervalueAvailableNoAutAmount;
    }

    public AmountDTO getCountervalueCurrentBalanceAmount() {
        return countervalueCurrentBalanceAmount;
    }

    public AmountDTO getCountervalueLimitAmount() {
        return countervalueLimitAmount;
    }

    public AmountDTO getCurrentBalance() {
        return currentBalance;
    }

    public IBANDTO getIban() {
        return iban;
    }

    public Boolean getIndVisibleAlias() {
        return indVisibleAlias;
    }

    public AmountDTO getLimitAmount() {
        return limitAmount;
    }

    public ContractDTO getOldContract() {
        return oldContract;
    }

    public AmountDTO getOverdraftBalance() {
        return overdraftBalance;
    }

    public AmountDTO getOverdraftLimit() {
        return overdraftLimit;
    }

    public String getOwnershipType() {
        return ownershipType;
    }

    public ProductSubtypeDTO getProductSubtypeDTO() {
        return productSubtypeDTO;
    }

    public String getTipoSituacionCto() {
        return tipoSituacionCto;
    }

    public AmountDTO getWithHoldingBalance() {
        return withHoldingBalance;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountShowableInfo(String accountShowableInfo) {
        this.accountShowableInfo = accountShowableInfo;
    }

    public void setAvailableAutAmount(AmountDTO availableAutAmount) {
        this.availableAutAmount = availableAutAmount;
    }

    public void setAvailableNoAutAmount(AmountDTO availableNoAutAmount) {
        this.availableNoAutAmount = availableNoAutAmount;
    }

    public void setBalanceIncludingPending(AmountDTO balanceIncludingPending) {
        this.balanceIncludingPending = balanceIncludingPending;
    }

    public void setClient(ClientDTO client) {
        this.client = client;
    }

    public void setContractDescription(String contractDescription) {
        this.contractDescription = contractDescription;
    }

    public void setCountervalueAvailableAutAmount(AmountDTO countervalueAvailableAutAmount) {
        this.countervalueAvailableAutAmount = countervalueAvailableAutAmount;
    }

    public void setCountervalueAvailableNoAutAmount(AmountDTO countervalueAvailableNoAutAmount) {
        this.countervalueAvailableNoAutAmount = countervalueAvailableNoAutAmount;
    }

    public void setCountervalueCurrentBalanceAmount(AmountDTO countervalueCurrentBalanceAmount) {
        this.countervalueCurrentBalanceAmount = countervalueCurrentBalanceAmount;
    }

    public void setCountervalueLimitAmount(AmountDTO countervalueLimitAmount) {
        this.countervalueLimitAmount = countervalueLimitAmount;
    }

    public void setCurrentBalance(AmountDTO currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setIban(IBANDTO iban) {
        this.iban = iban;
    }

    public void setIndVisibleAlias(Boolean indVisibleAlias) {
        this.indVisibleAlias = indVisibleAlias;
    }

    public void setLimitAmount(AmountDTO limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setOldContract(ContractDTO oldContract) {
        this.oldContract = oldContract;
    }

    public void setOverdraftBalance(AmountDTO overdraftBalance) {
        this.overdraftBalance = overdraftBalance;
    }

    public void setOverdraftLimit(AmountDTO overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    /**
     * The name differs from the getter getProductSubtypeDTO; both use the productSubtypeDTO field.
     */
    public void setProductSubtype(ProductSubtypeDTO productSubtypeDTO) {
        this.productSubtypeDTO = productSubtypeDTO;
    }

    public void setTipoSituacionCto(String tipoSituacionCto) {
        this.tipoSituacionCto = tipoSituacionCto;
    }

    public void setWithHoldingBalance(AmountDTO withHoldingBalance) {
        this.withHoldingBalance = withHoldingBalance;
    }

    /**
     * Returns 0 when the argument is this instance, or an AccountDTO of the same class that equals
     * it by IBAN, and -1 in every other case, including null or another class. It never returns a
     * positive number, so it separates equal from unequal accounts but does not order them: for a
     * and b with different IBANs, both a.compareTo(b) and b.compareTo(a) give -1.
     */
    @Override
    public int compareTo(Object another) {
        final int result;
        // Identity is checked first, so an account compares to itself without reading its IBAN.
        if (this == another) result = 0;
        else if ((another == null) || (getClass() != another.getClass())) result = -1;
        else result = !equals((AccountDTO)another) ? -1 : 0;
        return result;
    }

    /**
     * Two accounts are equal when they are the same instance, or share the exact runtime class and
     * their IBANs are equal by IBANDTO.equals.
     */
    @Override
    public boolean equals(Object o) {
        final boolean result;
        if (this == o) result = true;
        else if (o == null || getClass() != o.getClass()) result = false;
        else {
            AccountDTO accountDTO = (AccountDTO)o;
            // The receiver's iban is dereferenced directly, so it must be non-null here; the other
            // account's iban is handed to IBANDTO.equals as it is.
            result = iban.equals(accountDTO.iban);
        }
        return result;
    }

    /**
     * Hashes only the IBAN, matching equals; Objects.hash accepts a null iban.
     */
    @Override
    public int hashCode() {
        return Objects.hash(iban);
    }
}
