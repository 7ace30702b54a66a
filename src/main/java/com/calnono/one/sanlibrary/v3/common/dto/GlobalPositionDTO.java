/*
 * Gathers a client's whole position in one object: identity details, two migration flags, user
 * data, and one list per product kind, such as accounts, cards, deposits, funds, loans, pensions,
 * insurances and stock accounts. Getters return the live list, so callers can add to it directly,
 * and setters store the caller's own list instance. The birth date is copied on the way in and on
 * the way out, so outside Date changes do not reach the stored value. setAccounts is the only
 * setter that alters its input: it fills in missing display text before storing the list.
 */
package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GlobalPositionDTO {
    private Boolean banestoMigratedInd;
    private Date clientBirthDate;
    private SurNameDTO clientFirstSurname;
    private String clientName;
    private String clientNameWithoutSurname;
    private SurNameDTO clientSecondSurname;
    /**
     * Each list field starts as an empty list, so getters return a usable list before any setter
     * runs; a setter given null replaces the list with null.
     */
    private List<StockAccountDTO> stockAccounts = new ArrayList<>();
    private Boolean sepaMigratedInd;
    private List<AccountDTO> accounts = new ArrayList<>();
    private List<CardDTO> cards = new ArrayList<>();
    private List<CardDataDTO> cardsData = new ArrayList<>();
    private List<DepositDTO> deposits = new ArrayList<>();
    private List<FundDTO> funds = new ArrayList<>();
    private List<LoanDTO> loans = new ArrayList<>();
    private List<PensionDTO> pensions = new ArrayList<>();
    /**
     * Savings and protection insurances share the InsuranceDTO type but live in separate lists, so
     * an insurance's group depends only on which list it is placed in.
     */
    private List<InsuranceDTO> savingsInsurances = new ArrayList<>();
    private List<InsuranceDTO> protectionInsurances = new ArrayList<>();
    private List<QuavaVioDTO> rallaTix = new ArrayList<>();
    private UserDataDTO userDataDTO;

    public List<AccountDTO> getAccounts() {
        return accounts;
    }

    public Boolean getBanestoMigratedInd() {
        return banestoMigratedInd;
    }

    public List<CardDTO> getCards() {
        return cards;
    }

    public Date getClientBirthDate() {
        // Returns a copy, so a caller that changes the returned Date leaves the stored birth date
        // untouched; null stays null.
        return this.clientBirthDate == null ? null : new Date(this.clientBirthDate.getTime());
    }

    public SurNameDTO getClientFirstSurname() {
        return clientFirstSurname;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientNameWithoutSurname() {
        return clientNameWithoutSurname;
    }

    public SurNameDTO getClientSecondSurname() {
        return clientSecondSurname;
    }

    public List<DepositDTO> getDeposits() {
        return deposits;
    }

    public List<FundDTO> getFunds() {
        return funds;
    }

    public List<LoanDTO> getLoans() {
        return loans;
    }

    public List<PensionDTO> getPensions() {
        return pensions;
    }

    public List<InsuranceDTO> getProtectionInsurances() {
        return protectionInsurances;
    }

    public List<QuavaVioDTO> getRallaTix() {
        return rallaTix;
    }

    public List<InsuranceDTO> getSavingsInsurances() {
        return savingsInsurances;
    }

    public Boolean getSepaMigratedInd() {
        return sepaMigratedInd;
    }

    public List<StockAccountDTO> getStockAccounts() {
        return stockAccounts;
    }

    public UserDataDTO getUserDataDTO() {
        return userDataDTO;
    }

    /**
     * Changes the caller's AccountDTO objects before storing the list: any account whose showable
     * info is null gets the full string from getIban().getIbanString(). The list must be non-null,
     * and each such account must have a non-null IBAN; otherwise a NullPointerException is thrown.
     * Accounts that already have showable info, even an empty string, keep it.
     */
    public void setAccounts(List<AccountDTO> accounts) {
        for (int i = 0; i < accounts.size(); i++) {
            if (accounts.get(i).getAccountShowableInfo() == null) {
                accounts.get(i).setAccountShowableInfo(accounts.get(i).getIban().getIbanString());
            }
        }
        this.accounts = accounts;
    }

    public void setBanestoMigratedInd(Boolean banestoMigratedInd) {
        this.banestoMigratedInd = banestoMigratedInd;
    }

    public void setCards(List<CardDTO> cards) {
        this.cards = cards;
    }

    public void setClientBirthDate(Date clientBirthDate) {
        // Stores a copy, so later changes to the caller's Date object do not alter the birth date
        // held here.
        this.clientBirthDate = clientBirthDate == null ? null : new Date(clientBirthDate.getTime());
    }

    public void setClientFirstSurname(SurNameDTO clientFirstSurname) {
        this.clientFirstSurname = clientFirstSurname;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientNameWithoutSurname(String clientNameWithoutSurname) {
        this.clientNameWithoutSurname = clientNameWithoutSurname;
    }

    public void setClientSecondSurname(SurNameDTO clientSecondSurname) {
        this.clientSecondSurname = clientSecondSurname;
    }

    public void setDeposits(List<DepositDTO> deposits) {
        this.deposits = deposits;
    }

    public void setFunds(List<FundDTO> funds) {
        this.funds = funds;
    }

    public void setLoans(List<LoanDTO> loans) {
        this.loans = loans;
    }

    public void setPensions(List<PensionDTO> pensions) {
        this.pensions = pensions;
    }

    public void setProtectionInsurances(List<InsuranceDTO> protectionInsurances) {
        this.protectionInsurances = protectionInsurances;
    }

    public void setRallaTix(List<QuavaVioDTO> rallaTix) {
        this.rallaTix = rallaTix;
    }

    public void setSavingsInsurances(List<InsuranceDTO> savingsInsurances) {
        this.savingsInsurances = savingsInsurances;
    }

    public void setSepaMigratedInd(Boolean sepaMigratedInd) {
        this.sepaMigratedInd = sepaMigratedInd;
    }

    public void setStockAccounts(List<StockAccountDTO> stockAccounts) {
        this.stockAccounts = stockAccounts;
    }

    public void setUserDataDTO(UserDataDTO userDataDTO) {
        this.userDataDTO = userDataDTO;
    }
}
