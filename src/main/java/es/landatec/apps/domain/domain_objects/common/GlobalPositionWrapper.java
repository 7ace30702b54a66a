/*
 * Keeps ten product lists and a config fixed at construction, plus two portfolio lists that can be
 * replaced through setters, and derives per-profile basket totals from them. Each total getter
 * asks one list for a BigDecimal sum filtered by the OwnershipProfile and tags it as euros through
 * euros(). Only the two account totals and the three totals computed through eurosOf catch
 * MultipleCurrencyException; the loan, pension, stock, rallaTix, deposit and fund totals have no
 * catch. Cards and insurance protections have getters but no total here.
 */
package es.landatec.apps.domain.domain_objects.common;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.domain.model.common.CurrencyModel;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;
import es.landatec.apps.domain.domain_objects.config.GlobalPositionConfig;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;
import es.landatec.apps.domain.domain_objects.products.account.AccountList;
import es.landatec.apps.domain.domain_objects.products.card.CardList;
import es.landatec.apps.domain.domain_objects.products.deposit.DepositList;
import es.landatec.apps.domain.domain_objects.products.fund.FundList;
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceProtectionList;
import es.landatec.apps.domain.domain_objects.products.insurance.InsuranceSavingList;
import es.landatec.apps.domain.domain_objects.products.loan.LoanList;
import es.landatec.apps.domain.domain_objects.products.pension.PensionList;
import es.landatec.apps.domain.domain_objects.products.portfolio.PortfolioList;
import es.landatec.apps.domain.domain_objects.products.quavaVio.QuavaVioList;
import es.landatec.apps.domain.domain_objects.products.stockAccount.StockAccountList;
import es.landatec.apps.domain.exceptions.MultipleCurrencyException;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The user's products as loaded from the global position, with the basket totals the global
 * position screens show. Totals are the lists' counter values, in euros; a total whose products mix
 * currencies cannot be summed and is null. The portfolios do not come with the global position:
 * they stay empty until set.
 */
public class GlobalPositionWrapper {

    private final CardList cards;
    private final AccountList accounts;
    private final LoanList loans;
    private final PensionList pensions;
    private final StockAccountList stockAccounts;
    private final QuavaVioList rallaTix;
    private final DepositList deposits;
    private final FundList funds;
    private final InsuranceSavingList insuranceSavings;
    private final InsuranceProtectionList insuranceProtections;
    private final GlobalPositionConfig globalPositionConfig;
    /**
     * Starts as an empty list rather than null, so the portfolio totals can be read before any
     * setter runs. A setter swaps the whole list, and the list must be non-null because eurosOf
     * calls it directly.
     */
    private PortfolioList managedPortfolios = new PortfolioList(new ArrayList<>());
    private PortfolioList notManagedPortfolios = new PortfolioList(new ArrayList<>());

    public GlobalPositionWrapper(
            CardList cards,
            AccountList accounts,
            LoanList loans,
            PensionList pensions,
            StockAccountList stockAccounts,
            QuavaVioList rallaTix,
            DepositList deposits,
            FundList funds,
            InsuranceSavingList insuranceSavings,
            InsuranceProtectionList insuranceProtections,
            GlobalPositionConfig globalPositionConfig
    ) {
        this.cards = cards;
        this.accounts = accounts;
        this.loans = loans;
        this.pensions = pensions;
        this.stockAccounts = stockAccounts;
        this.rallaTix = rallaTix;
        this.deposits = deposits;
        this.funds = funds;
        this.insuranceSavings = insuranceSavings;
        this.insuranceProtections = insuranceProtections;
        this.globalPositionConfig = globalPositionConfig;
    }

    public CardList getCards() { return cards; }

    public AccountList getAccounts() { return accounts; }

    public LoanList getLoans() { return loans; }

    public PensionList getPensions() { return pensions; }

    public StockAccountList getStockAccounts() { return stockAccounts; }

    public QuavaVioList getRallaTix() { return rallaTix; }

    public DepositList getDeposits() { return deposits; }

    public FundList getFunds() { return funds; }

    public InsuranceSavingList getInsuranceSavings() { return insuranceSavings; }

    public InsuranceProtectionList getInsuranceProtections() { return insuranceProtections; }

    public GlobalPositionConfig getGlobalPositionConfig() { return globalPositionConfig; }

    public PortfolioList getManagedPortfolios() { return managedPortfolios; }

    public void setManagedPortfolios(PortfolioList managedPortfolios) { this.managedPortfolios = managedPortfolios; }

    public PortfolioList getNotManagedPortfolios() { return notManagedPortfolios; }

    public void setNotManagedPortfolios(PortfolioList notManagedPortfolios) { this.notManagedPortfolios = notManagedPortfolios; }

    /**
     * Sums the counter values of the accounts that match the profile. A MultipleCurrencyException
     * gives null, and so does a null sum from the list, because euros() passes null through.
     */
    public AmountModel getTotalAccount(OwnershipProfile profile) {
        try {
            return euros(accounts.getTotalCounterValue(profile));
        } catch (MultipleCurrencyException e) {
            return null;
        }
    }

    /**
     * Works like getTotalAccount, but sums the available, filtered counter value rather than the
     * plain counter value. Its null rules are the same.
     */
    public AmountModel getTotalAvailableBalanceAccount(OwnershipProfile profile) {
        try {
            return euros(accounts.getTotalAvailableFilteredCounterValue(profile));
        } catch (MultipleCurrencyException e) {
            return null;
        }
    }

    /**
     * This total and the five after it wrap the list's sum directly with no catch. A null sum
     * still comes back as null through euros().
     */
    public AmountModel getTotalLoans(OwnershipProfile profile) {
        return euros(loans.getTotalCounterValue(profile));
    }

    public AmountModel getTotalPensions(OwnershipProfile profile) {
        return euros(pensions.getTotalCounterValue(profile));
    }

    public AmountModel getTotalStock(OwnershipProfile profile) {
        return euros(stockAccounts.getTotalCounterValue(profile));
    }

    public AmountModel getTotalRallaTix(OwnershipProfile profile) {
        return euros(rallaTix.getTotalCounterValue(profile));
    }

    public AmountModel getTotalDeposit(OwnershipProfile profile) {
        return euros(deposits.getTotalCounterValue(profile));
    }

    public AmountModel getTotalFunds(OwnershipProfile profile) {
        return euros(funds.getTotalCounterValue(profile));
    }

    /**
     * Insurance savings have no counter value of their own, so their total goes through eurosOf,
     * the same path the two portfolio totals take.
     */
    public AmountModel getInsuranceSavingTotal(OwnershipProfile profile) {
        return eurosOf(insuranceSavings, profile);
    }

    public AmountModel getPortfolioManagedTotal(OwnershipProfile profile) {
        return eurosOf(managedPortfolios, profile);
    }

    public AmountModel getPortfolioNotManagedTotal(OwnershipProfile profile) {
        return eurosOf(notManagedPortfolios, profile);
    }

    // Lists with no counter value of their own: the sum of their euro products.
    private static AmountModel eurosOf(GenericProductList<?> list, OwnershipProfile profile) {
        try {
            return euros(list.getTotalFiltered(profile, CurrencyType.EUR));
        } catch (MultipleCurrencyException e) {
            // Catching the exception here covers all three callers, so a mixed-currency
            // insurance-saving or portfolio basket yields null rather than an exception.
            return null;
        }
    }

    /**
     * The value is tagged as euros, not converted. For example, 1250.40 becomes
     * AmountModel(1250.40, EURO). A null sum stays null, so a missing total is never shown as
     * zero.
     */
    private static AmountModel euros(BigDecimal value) {
        return value == null ? null : new AmountModel(value, CurrencyModel.Companion.getEURO());
    }
}
