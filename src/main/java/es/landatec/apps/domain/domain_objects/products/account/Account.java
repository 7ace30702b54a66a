/*
 * Wraps one account DTO as a product and derives display text, balances, IBAN forms and ownership
 * or subtype checks from it on demand. The DTO is kept for the object's life and read on each
 * call, while the GP account model is converted from it once in the constructor. The static
 * factories return null for a null DTO, and the map-taking factory also applies the stored
 * visibility and list position found under the account id. Each IBAN getter rebuilds an IBAN value
 * from the DTO's raw IBAN on every call.
 */
package es.landatec.apps.domain.domain_objects.products.account;

import gp.model.GpAccountModel;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.domain.common.extension.StringExtensionsKt;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO;
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO;
import com.calnono.one.sanlibrary.v3.common.dto.ProductSubtypeDTO;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipType;
import com.calnono.one.sanlibrary.v3.common.dto.type.OwnershipTypeDesc;

import es.landatec.apps.domain.domain_objects.common.IBAN;
import es.landatec.apps.domain.domain_objects.products.GenericProduct;
import es.landatec.apps.domain.extensions.AmountExtensionsKt;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

public class Account extends GenericProduct {

    /**
     * Alias length used by the no-argument getAliasAndInfo.
     */
    private static final int ALIAS_DEFAULT_LENGTH = 15;
    private final AccountDTO accountDTO;
    /**
     * Converted from the DTO once at construction and kept alongside it; hashCode also reads it.
     */
    public final GpAccountModel gpAccountModel;

    public static Account createFromDTO(AccountDTO dto) {
        if (dto != null) {
            return new Account(dto);
        }
        return null;
    }

    @Override
    public CharSequence getAliasAndInfo() {
        return getAliasAndInfo(ALIAS_DEFAULT_LENGTH);
    }

    /**
     * Display options are looked up by getId, the contract's primary key. An account with no entry
     * keeps the visibility and position it had after construction. The map must be non-null
     * whenever the DTO is non-null.
     */
    public static Account createFromDTO(AccountDTO dto, Map<String, ProductDisplayOptionDTO> productDisplayOptionDTOMap) {
        if (dto != null) {
            Account account = new Account(dto);
            ProductDisplayOptionDTO productDisplayOptionDTO =
                    productDisplayOptionDTOMap.get(account.getId());
            if (productDisplayOptionDTO != null) {
                account.setVisible(productDisplayOptionDTO.isVisible());
                account.setPositionInList(productDisplayOptionDTO.getOrder());
            }
            return account;
        }
        return null;
    }

    /**
     * Builds "<alias> | <short IBAN>". The camel-cased alias alone goes through ellipsize with the
     * given length before the separator and short IBAN are appended, so only the alias part is
     * limited.
     */
    public CharSequence getAliasAndInfo(int aliasDisplayedLength) {
        return StringExtensionsKt.ellipsize(getAliasCamelCase(), aliasDisplayedLength)
                .concat(" | ")
                .concat(getIBANShort());
    }

    protected Account(AccountDTO accountDTO) {
        this.accountDTO = accountDTO;
        // The DTO is converted at once here, so it must be non-null; both factories return before
        // this point when it is null.
        gpAccountModel = AccountExtensionsKt.toGpAccountModel(accountDTO);
    }

    /**
     * True only when the DTO has a subtype and both its product type and product subtype equal the
     * given codes exactly. A missing subtype yields false rather than an exception.
     */
    private boolean checkProductSubtype(String productType, String productSubtype) {
        return accountDTO.getProductSubtypeDTO() != null &&
               productType.equals(accountDTO.getProductSubtypeDTO().getProductType()) &&
               productSubtype.equals(accountDTO.getProductSubtypeDTO().getProductSubtype());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        // Exact class comparison, so an Account and an instance of a subclass are never equal,
        // even with the same IBAN.
        if (!obj.getClass().equals(this.getClass())) return false;

        Account account = (Account) obj;

        // Equality rests only on the paper form of the IBAN and ignores alias, balances and every
        // other DTO field.
        return account.getDetailUI().equals(this.getDetailUI());
    }

    public AccountDTO getAccountDTO() {
        return accountDTO;
    }

    @Override
    public String getAlias() {
        return accountDTO.getAlias();
    }

    @Override
    public BigDecimal getAmountValue() {
        if (accountDTO.getCurrentBalance() != null) {
            return accountDTO.getCurrentBalance().getValue();
        }
        return null;
    }

    public AmountModel getAvailableAmount() {
        // Presence is judged through the currency, so an available amount whose currency is null
        // is reported as absent.
        if (getAvailableAmountCurrency() != null) {
            return AmountExtensionsKt.toAmountModel(accountDTO.getAvailableNoAutAmount());
        }
        return null;
    }

    public CurrencyDTO getAvailableAmountCurrency() {
        if (accountDTO.getAvailableNoAutAmount() != null) {
            return accountDTO.getAvailableNoAutAmount().getCurrency();
        }
        return null;
    }

    /**
     * Counter-value current balance, read by AccountList when totalling; null when the DTO has
     * none.
     */
    protected BigDecimal getCounterValueAmountValue() {
        if (accountDTO.getCountervalueCurrentBalanceAmount() != null) {
            return accountDTO.getCountervalueCurrentBalanceAmount().getValue();
        }
        return null;
    }

    public AmountModel getCurrentBalance() {
        if (accountDTO.getCurrentBalance() != null) {
            return AmountExtensionsKt.toAmountModel(accountDTO.getCurrentBalance());
        }
        return null;
    }

    @Override
    public CurrencyDTO getDeprecatedAmountCurrency() {
        if (accountDTO.getCurrentBalance() != null) {
            return accountDTO.getCurrentBalance().getCurrency();
        }
        return null;
    }

    @Override
    public CharSequence getDetailUI() {
        // Paper IBAN form, the same value that equals compares.
        return IBAN.create(accountDTO.getIban()).getIBANPapel();
    }

    public String getFormattedAccountShowableInfo() {
        String accountShowableInfo = accountDTO.getAccountShowableInfo();
        // Null becomes an empty string, so callers can concatenate without a check.
        return accountShowableInfo == null ? "" : accountShowableInfo;
    }

    public String getIBAN() {
        return IBAN.create(accountDTO.getIban()).getFormattedIBAN();
    }

    public String getIBANCountryCode() {
        return IBAN.create(accountDTO.getIban()).getIBANCountryCode();
    }

    public String getIBANElec() {
        return IBAN.create(accountDTO.getIban()).getIBANElec();
    }

    public IBAN getIBANObject() {
        return IBAN.create(accountDTO.getIban());
    }

    public String getIBANPapel() {
        return IBAN.create(accountDTO.getIban()).getIBANPapel();
    }

    public String getIBANShort() {
        return IBAN.create(accountDTO.getIban()).getIBANShort();
    }

    @Override
    public String getId() {
        // The same key is used for display-option lookup in both factories here and in
        // AccountList.
        return accountDTO.getContract().getContratoPK();
    }

    /**
     * Returns the same value as getIBANElec.
     */
    public String getPfmID() {
        return IBAN.create(accountDTO.getIban()).getIBANElec();
    }

    /**
     * Returns the subtype only when it and both of its codes are present. Callers such as
     * AccountList.isCreditAccount can then read the codes without null checks.
     */
    public ProductSubtypeDTO getProductSubtype() {
        if (accountDTO.getProductSubtypeDTO() != null &&
                accountDTO.getProductSubtypeDTO().getProductType() != null &&
                accountDTO.getProductSubtypeDTO().getProductSubtype() != null) {

            return accountDTO.getProductSubtypeDTO();
        } else {
            return null;
        }
    }

    @Override
    public OwnershipTypeDesc getTipoInterv() {
        return accountDTO.getOwnershipTypeDesc();
    }

    protected boolean hasValidAmount() {
        return getAmount() != null;
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountDTO, gpAccountModel);
    }

    public boolean isAccountHolder() {
        // Holder status is accepted from either the raw ownership type value or the ownership
        // description; a match on either one is enough.
        boolean isAccountHolderOwnershipType = OwnershipType.HOLDER.getValue().equals(accountDTO.getOwnershipType());
        boolean isAccountHolderOwnershipTypeDesc = OwnershipTypeDesc.HOLDER.equals(accountDTO.getOwnershipTypeDesc());
        return isAccountHolderOwnershipType || isAccountHolderOwnershipTypeDesc;
    }

    public boolean isDigitalStockAccount() {
        return checkProductSubtype("300", "351");
    }

    public boolean isKidAccount() {
        // Matches either of two type and subtype pairs.
        return checkProductSubtype("300", "325") || checkProductSubtype("301", "549");
    }
}
