/*
 * Wraps one account transaction DTO together with its owning account and exposes amounts, dates,
 * description and the checks used for receipts and PDFs. Most getters read the DTO, while the
 * available amount comes from the account and the destination account is the account alias
 * captured when the transaction is built. The id and hashCode come from the getDgoNumber value,
 * and equals compares whole DTOs.
 */
package es.landatec.apps.domain.domain_objects.products.account;

import pfm.signal.LegacyAccountTransactionDTO;

import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.domain.common.id.Identifiable;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.transaction.AccountTransactionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.CurrencyType;

import es.landatec.apps.domain.domain_objects.products.ProductTransaction;
import es.landatec.apps.domain.extensions.AmountExtensionsKt;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class AccountTransaction extends ProductTransaction<Account> implements Identifiable {
    /**
     * Prefix matched case-insensitively against the processed description by
     * isAccountTransactionReceipt.
     */
    private static final String ACCOUNT_EASY_PAY_TRANSACTIONS_WORD = "Recibo";
    private static final String ACCOUNT_EASY_PAY_TRANSFERENCE_WORD = "Transferencia";

    private AccountTransactionDTO accountTransactionDTO;
    private Account account;

    private String destinationAccount;

    private boolean isAccountEasyPayAvailable = false;
    private boolean isLastBillAndTaxes = false;

    public static AccountTransaction createFromDTO(
            Account account,
            AccountTransactionDTO accountTransactionDTO
    ) {
        return new AccountTransaction(account, accountTransactionDTO);
    }

    public static AccountTransaction createFromDTO(Account account, LegacyAccountTransactionDTO legacyTransactionModel) {
        return new AccountTransaction(account, createFromLegacy(legacyTransactionModel));
    }

    protected AccountTransaction(Account account, AccountTransactionDTO accountTransactionDTO) {
        super(account);
        this.accountTransactionDTO = accountTransactionDTO;
        this.account = account;
        // Read once here, so the account must be non-null, and the stored string does not follow
        // any later alias change.
        destinationAccount = account.getAlias();
    }

    public static AccountTransactionDTO createFromLegacy(LegacyAccountTransactionDTO model) {
        AccountTransactionDTO dto = new AccountTransactionDTO();
        CurrencyDTO currency = CurrencyDTO.create(CurrencyType.parse(model.getBalance().getCurrency().getCurrencyType().getName()));
        dto.setBalance(new AmountDTO(model.getBalance().getValue(), currency));
        model.getNewContract();
        throw null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;

        if (obj.getClass().equals(this.getClass())) {
            AccountTransaction transaction = (AccountTransaction) obj;

            // Compares whole DTOs through AccountTransactionDTO's own equals.
            return accountTransactionDTO.equals(transaction.getAccountTransactionDTO());
        }

        return false;
    }

    public AccountTransactionDTO getAccountTransactionDTO() {
        return accountTransactionDTO;
    }

    public AmountModel getAmount() {
        return AmountExtensionsKt.toAmountModel(accountTransactionDTO.getAmount());
    }

    public AmountModel getAvailableAmount() {
        // Delegates to the account, so every transaction of one account reports the same available
        // amount rather than a per-transaction figure.
        if (account.getAvailableAmount() != null) {
            return account.getAvailableAmount();
        }
        return null;
    }

    public AmountModel getBalance() {
        if (accountTransactionDTO.getBalance() != null) {
            return AmountExtensionsKt.toAmountModel(accountTransactionDTO.getBalance());
        }
        return null;
    }

    public CurrencyDTO getCurrency() {
        // getValue and getCurrency both read the DTO amount and need it to be present.
        return accountTransactionDTO.getAmount().getCurrency();
    }

    public String getDescription() {
        // Trims before camel-casing, and a null description becomes an empty string, so callers
        // such as isAccountTransactionReceipt never see null.
        return accountTransactionDTO.getDescription() != null ?
                StringExtensionsKt.toAliasCamelCase(accountTransactionDTO.getDescription().trim()) :
                "";
    }

    public String getDestinationAccount() {
        return destinationAccount;
    }

    @Override
    public String getId() {
        // Both the id and hashCode depend on getDgoNumber being non-null.
        return accountTransactionDTO.getDgoNumber().toString();
    }

    public Date getOperationDate() {
        return accountTransactionDTO.getOperationDate();
    }

    public BigDecimal getValue() {
        return accountTransactionDTO.getAmount().getValue();
    }

    public Date getValueDate() {
        return accountTransactionDTO.getValueDate();
    }

    @Override
    public int hashCode() {
        return accountTransactionDTO.getDgoNumber().hashCode();
    }

    public boolean isAccountEasyPayAvailable() {
        return isAccountEasyPayAvailable;
    }

    public boolean isAccountTransactionReceipt() {
        // Works on the processed description, so leading spaces are already trimmed and letter
        // case is ignored.
        return StringExtensionsKt.startsWithIgnoreCase(getDescription(), ACCOUNT_EASY_PAY_TRANSACTIONS_WORD);
    }

    public boolean isPdfActive() {
        // True only when the PDF status equals "2", ignoring case; a null status gives false.
        return (accountTransactionDTO.getStatusPdf() != null) && ("2".equalsIgnoreCase(accountTransactionDTO.getStatusPdf()));
    }

    public boolean isValidDateForAccountEasyPay() {
        // The cutoff is local midnight today minus 60 days, and the comparison is inclusive.
        // Example: run at any time on day D, a transaction at 00:00 on D-60 qualifies, while one
        // at 23:59 on D-61 does not.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_YEAR, -60);
        Date minDateForAccountEasyPay = cal.getTime();
        return getOperationDate().getTime() >= minDateForAccountEasyPay.getTime();
    }

    public void setLastBillAndTaxes(boolean lastBillAndTaxes) {
        isLastBillAndTaxes = lastBillAndTaxes;
    }
}
