/*
 * Holds a customer's account products together with descriptors naming the product type and
 * subtype pairs that count as credit accounts, and totals their balances. Factories map account
 * DTOs, apply stored visibility and order under the account id, and copy descriptors from an
 * optional info wrapper. Without descriptors no account is a credit account. Each total walks the
 * visible accounts, filtered by ownership profile where one is given, splits them with
 * isCreditAccount and sums per-account amounts that fall back to zero. Native-currency totals
 * throw MultipleCurrencyException when an account's currency differs from the requested one.
 */
package es.landatec.apps.domain.domain_objects.products.account;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO;
import com.calnono.one.publicfiles.accountsinfo.model.CreditAccountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.common.OwnershipProfile;
import es.landatec.apps.domain.domain_objects.products.GenericProductList;
import es.landatec.apps.domain.exceptions.MultipleCurrencyException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class AccountList extends GenericProductList<Account> {

    /**
     * Never null after construction: both factories pass a fresh list, which is empty when the
     * wrapper or its descriptors are absent.
     */
    private List<AccountDescriptor> accountDescriptors;

    public static AccountList createFromDTO(List<AccountDTO> accountDTOlist) {
        // No wrapper and no display options, so every account counts as non-credit and keeps
        // default visibility.
        return createFromDTO(accountDTOlist, null, null);
    }

    public BigDecimal getTotalCounterValueFromCreditsAccounts() throws MultipleCurrencyException {
        return getTotalCounterValueFromCreditsAccounts(null);
    }

    public BigDecimal getTotalCounterValueWithoutCreditsAccounts() {
        return getTotalCounterValueWithoutCreditsAccounts(null);
    }

    public static AccountList createFromDTO(
            List<AccountDTO> accountDTOlist,
            Map<String, ProductDisplayOptionDTO> productVisibilityList
    ) {
        return createFromDTO(accountDTOlist, null, productVisibilityList);
    }

    public BigDecimal getTotalCounterValueFromCreditsAccounts(OwnershipProfile ownershipProfileDTO) throws MultipleCurrencyException {
        BigDecimal totalAccounts = BigDecimal.ZERO;
        for (Account a : getVisibles(ownershipProfileDTO)) {
            if (isCreditAccount(a)) {
                totalAccounts = totalAccounts.add(getCounterValueAmountNode(a));
            }
        }
        return totalAccounts;
    }

    public BigDecimal getTotalCounterValueWithoutCreditsAccounts(OwnershipProfile ownershipProfileDTO) {
        BigDecimal totalAccounts = BigDecimal.ZERO;
        for (Account a : getVisibles(ownershipProfileDTO)) {
            if (!isCreditAccount(a)) {
                totalAccounts = totalAccounts.add(getCounterValueAmountNode(a));
            }
        }
        return totalAccounts;
    }

    public static AccountList createFromDTO(
            List<AccountDTO> accountDTOlist,
            AccountInfoWrapperDTO accountInfoWrapperDTO,
            Map<String, ProductDisplayOptionDTO> productVisibilityList
    ) {
        // Display options are applied while mapping; a null DTO list gives an empty account list.
        List<Account> accountList = mapDtoListToDomain(accountDTOlist, productVisibilityList);
        List<AccountDescriptor> accountDescriptors = new ArrayList<>();

        if (accountInfoWrapperDTO != null && accountInfoWrapperDTO.getDescriptors() != null) {
            for (CreditAccountDTO creditAccountDTO : accountInfoWrapperDTO.getDescriptors()) {
                accountDescriptors.add(AccountDescriptor.createFromDTO(creditAccountDTO));
            }
        }

        return new AccountList(accountList, accountDescriptors);
    }

    private AccountList(List<Account> accountList, List<AccountDescriptor> accountDescriptors) {
        super(accountList);
        this.accountDescriptors = accountDescriptors;
    }

    /**
     * Copies the given accounts into a new list, so adding to or removing from the caller's list
     * later does not change this one; a null list gives an empty one.
     */
    public static AccountList create(List<Account> accountList, AccountInfoWrapperDTO accountInfoWrapperDTO) {

        List<Account> accountListTemp = new ArrayList<>();

        if (accountList != null) {
            accountListTemp.addAll(accountList);
        }

        List<AccountDescriptor> accountDescriptors = new ArrayList<>();
        if (accountInfoWrapperDTO != null && accountInfoWrapperDTO.getDescriptors() != null) {
            for (CreditAccountDTO creditAccountDTO : accountInfoWrapperDTO.getDescriptors()) {
                accountDescriptors.add(AccountDescriptor.createFromDTO(creditAccountDTO));
            }
        }

        return new AccountList(accountListTemp, accountDescriptors);
    }

    /**
     * Returns one account's native balance, available or current depending on the flag, or zero
     * when hasValidAmount is false. A currency other than currencyType throws instead of mixing
     * currencies, and a null currency skips the check. Example: EUR requested, current balance 50
     * USD throws, while 50 EUR returns 50.
     */
    private BigDecimal getAmountNode(Boolean useAvailableBalance, CurrencyType currencyType, Account a)
            throws MultipleCurrencyException {
        BigDecimal totalAccount = BigDecimal.ZERO;
        if (a.hasValidAmount()) {
            if (useAvailableBalance) {
                if ((a.getAvailableAmount() != null) && (a.getAvailableAmountCurrency().getCurrencyType() != currencyType)) {
                    throw new MultipleCurrencyException();
                }
                totalAccount = totalAccount.add(a.getAvailableAmount().getValue());
            } else {
                if ((a.getDeprecatedAmountCurrency() != null) && (a.getDeprecatedAmountCurrency().getCurrencyType() != currencyType)) {
                    throw new MultipleCurrencyException();
                }
                totalAccount = totalAccount.add(a.getAmountValue());
            }
        }
        return totalAccount;
    }

    /**
     * Zero when the DTO has no counter-value available amount.
     */
    private BigDecimal getAvailableCounterValueAmountNode(Account a) {
        BigDecimal totalAccount = BigDecimal.ZERO;
        if (a.getAccountDTO() != null && a.getAccountDTO().getCountervalueAvailableNoAutAmount() != null) {
            totalAccount = totalAccount.add(a.getAccountDTO().getCountervalueAvailableNoAutAmount().getValue());
        }
        return totalAccount;
    }

    /**
     * Prefers the counter value of the current balance. Without one, the native balance is used
     * only when it is in EUR; otherwise the account adds zero. Example: no counter value and 120
     * EUR gives 120, 120 USD gives 0, and a counter value of 110 gives 110 whatever the balance.
     */
    private BigDecimal getCounterValueAmountNode(Account a) {
        BigDecimal totalAccount = BigDecimal.ZERO;
        if (a.getCounterValueAmountValue() != null) {
            totalAccount = totalAccount.add(a.getCounterValueAmountValue());
        } else if (a.getAmountValue() != null && a.getDeprecatedAmountCurrency() != null && CurrencyType.EUR == a.getDeprecatedAmountCurrency().getCurrencyType()) {
            totalAccount = totalAccount.add(a.getAmountValue());
        }
        return totalAccount;
    }

    private static List<Account> mapDtoListToDomain(
            List<AccountDTO> dtoList,
            Map<String, ProductDisplayOptionDTO> productVisibilityList
    ) {
        // Collections.emptyList is immutable, and it is what the list is built on in this case.
        if (dtoList == null) return Collections.emptyList();

        List<Account> modelList = new ArrayList<>();
        for (AccountDTO dto : dtoList) {
            Account validatedAccount = Account.createFromDTO(dto);
            if (productVisibilityList != null) {
                ProductDisplayOptionDTO productDisplayOptionDTO = productVisibilityList.get(validatedAccount.getId());
                if (productDisplayOptionDTO != null) {
                    validatedAccount.setVisible(productDisplayOptionDTO.isVisible());
                    validatedAccount.setPositionInList(productDisplayOptionDTO.getOrder());
                }
            }
            modelList.add(validatedAccount);
        }
        return modelList;
    }

    public boolean anyDigitalStockAccount() {
        // Both conditions must hold on the same account, so a digital stock account the customer
        // does not hold does not count.
        return CollectionsKt.any(list, account -> account.isDigitalStockAccount() && account.isAccountHolder());
    }

    public boolean anyKidAccount() {
        for (Account account : list) {
            if (account.isKidAccount()) return true;
        }
        return false;
    }

    public List<Account> getOrderedVisiblesWithoutPiggyAccounts() {
        // Drops accounts for which isDigitalStockAccount is true from the ordered visible list.
        return CollectionsKt.filter(getOrderedVisibles(), account -> !account.isDigitalStockAccount());
    }

    public List<Account> getOrderedWithoutPiggyAccounts() {
        return CollectionsKt.filter(getOrdered(), account -> !account.isDigitalStockAccount());
    }

    /**
     * Stops with an exception at the first account in another currency, so no partial sum is
     * returned.
     */
    public BigDecimal getTotalAmountFromCreditsAccounts(Boolean useAvailableBalance, CurrencyType currencyType)
            throws MultipleCurrencyException {
        BigDecimal totalAccounts = BigDecimal.ZERO;
        for (Account a : getVisibles()) {
            if (isCreditAccount(a)) {
                totalAccounts = totalAccounts.add(getAmountNode(useAvailableBalance, currencyType, a));
            }
        }
        return totalAccounts;
    }

    public BigDecimal getTotalAmountWithoutCreditAccounts(Boolean useAvailableBalance, CurrencyType currencyType)
            throws MultipleCurrencyException {
        BigDecimal totalAccounts = BigDecimal.ZERO;
        for (Account a : getVisibles()) {
            if (!isCreditAccount(a)) {
                totalAccounts = totalAccounts.add(getAmountNode(useAvailableBalance, currencyType, a));
            }
        }
        return totalAccounts;
    }

    public BigDecimal getTotalAvailableCounterValueWithoutCreditsAccounts(OwnershipProfile ownershipProfileDTO) {
        BigDecimal totalAccounts = BigDecimal.ZERO;
        for (Account a : getVisibles(ownershipProfileDTO)) {
            if (!isCreditAccount(a)) {
                totalAccounts = totalAccounts.add(getAvailableCounterValueAmountNode(a));
            }
        }
        return totalAccounts;
    }

    /**
     * Unlike getAmountNode, accounts with no available amount or currency are skipped rather than
     * failing, and credit accounts are not split out. Example: EUR requested, 30 EUR and 20 EUR
     * give 50; adding a 10 USD account throws.
     */
    public BigDecimal getTotalAvailableFiltered(OwnershipProfile ownershipProfileDTO, CurrencyType currencyType)
            throws MultipleCurrencyException {
        BigDecimal totalAccount = BigDecimal.ZERO;

        for (Account account : getVisibles(ownershipProfileDTO)) {
            if (account.getAvailableAmount() != null && account.getAvailableAmountCurrency() != null) {
                if (account.getAvailableAmountCurrency().getCurrencyType() != currencyType) {
                    throw new MultipleCurrencyException();
                }
                totalAccount = totalAccount.add(account.getAvailableAmount().getValue());
            }
        }
        return totalAccount;
    }

    /**
     * Sums counter-value available amounts of all visible accounts for the profile, credit or not;
     * accounts without one add zero.
     */
    public BigDecimal getTotalAvailableFilteredCounterValue(OwnershipProfile ownershipProfileDTO)
            throws MultipleCurrencyException {
        BigDecimal totalAccount = BigDecimal.ZERO;
        for (Account account : getVisibles(ownershipProfileDTO)) {
            if (account.getAccountDTO() != null && account.getAccountDTO().getCountervalueAvailableNoAutAmount() != null) {
                totalAccount = totalAccount.add(account.getAccountDTO().getCountervalueAvailableNoAutAmount().getValue());
            }
        }
        return totalAccount;
    }

    /**
     * Each visible account is either credit or not, so the two partial sums count it exactly once.
     * Example: non-credit 300 plus credit 200 gives 500.
     */
    public BigDecimal getTotalCounterValue(OwnershipProfile ownershipProfileDTO) throws MultipleCurrencyException {
        BigDecimal totalAccount = BigDecimal.ZERO;
        totalAccount = totalAccount.add(getTotalCounterValueWithoutCreditsAccounts(ownershipProfileDTO));
        totalAccount = totalAccount.add(getTotalCounterValueFromCreditsAccounts(ownershipProfileDTO));

        return totalAccount;
    }

    public boolean isCreditAccount(Account account) {
        // Without descriptors no account can be a credit account.
        if (accountDescriptors.isEmpty()) return false;

        for (AccountDescriptor accountDescriptor : accountDescriptors) {
            // getProductSubtype returns null unless both codes are present, so the equals calls
            // never start from null on the account side; a descriptor with a null code simply
            // fails to match.
            if (
                    account.getProductSubtype() != null &&
                    (account.getProductSubtype().getProductType().equals(accountDescriptor.getType()) &&
                     account.getProductSubtype().getProductSubtype().equals(accountDescriptor.getSubtype()))
            ) {
                return true;
            }
        }
        return false;
    }
}
